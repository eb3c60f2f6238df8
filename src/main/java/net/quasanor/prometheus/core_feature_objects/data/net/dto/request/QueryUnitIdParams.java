/*
 * Wraps a single unit id under the JSON key id; get_unit_info, get_templates_cmd and get_unit_icon
 * all send this shape.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_objects.data.net.Api;

public class QueryUnitIdParams
{
    @SerializedName("id") private long id;

    public QueryUnitIdParams(long id)
    {
        this.id = id;
    }

    @Override
    public String toString()
    {
        return Api.getGson().toJson(this, QueryUnitIdParams.class);
    }
}
