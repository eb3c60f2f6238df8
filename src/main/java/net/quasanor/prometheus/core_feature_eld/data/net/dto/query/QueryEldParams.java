/*
 * Request parameters for get_eld_data: one driver id, which toString() renders as a JSON object
 * under the key driver_id.
 */
package net.quasanor.prometheus.core_feature_eld.data.net.dto.query;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_eld.data.net.Api;

public class QueryEldParams
{
    @SerializedName("driver_id") private long driverId;

    public QueryEldParams(long driverId)
    {
        this.driverId = driverId;
    }

    @Override
    public String toString()
    {
        return Api.getGson().toJson(this, QueryEldParams.class);
    }
}
