/*
 * Wraps one group id under the key id_group, the params value that getUnits sends to select that
 * group's units.
 */
package net.quasanor.prometheus.core_feature_objects.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_objects.data.net.Api;

public class QueryUnitsParams
{
    @SerializedName("id_group") private long groupId;

    public QueryUnitsParams(long groupId)
    {
        this.groupId = groupId;
    }

    @Override
    public String toString()
    {
        return Api.getGson().toJson(this, QueryUnitsParams.class);
    }
}
