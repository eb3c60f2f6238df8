/*
 * Request parameters for get_logbook: a driver id and a from/to range, which toString() renders as
 * JSON with the keys driver_id, from and to. The constructor stores the values as given, with no
 * range check.
 */
package net.quasanor.prometheus.core_feature_eld.data.net.dto.query;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_eld.data.net.Api;

public class QueryLogBookParams
{
    @SerializedName("driver_id") private long driverId;
    /** Epoch seconds */
    @SerializedName("from") private long from;
    @SerializedName("to") private long to;

    public QueryLogBookParams(long driverId, long from, long to)
    {
        this.driverId = driverId;
        this.from = from;
        this.to = to;
    }

    @Override
    public String toString()
    {
        return Api.getGson().toJson(this, QueryLogBookParams.class);
    }
}
