/*
 * Wraps the id of the unit to delete and serializes it as a JSON object with the single key id
 * through Api's Gson.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_objects.data.net.Api;

public class QueryDeleteUnitParams
{
    @SerializedName("id") private long id;

    public QueryDeleteUnitParams(long id)
    {
        this.id = id;
    }

    @Override
    public String toString()
    {
        return Api.getGson().toJson(this, QueryDeleteUnitParams.class);
    }
}
