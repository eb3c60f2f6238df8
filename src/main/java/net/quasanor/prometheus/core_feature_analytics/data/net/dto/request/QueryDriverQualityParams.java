/*
 * Builds the request parameters for one driver's driving-quality report over a time range;
 * toString turns them into JSON with the shared Gson instance so they travel as one query value.
 */
package net.quasanor.prometheus.core_feature_analytics.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_analytics.data.net.Api;

public class QueryDriverQualityParams
{
    @SerializedName("driver_id") private long driverId;
    @SerializedName("from") private long from;
    @SerializedName("to") private long to;
    @SerializedName("max_speed") private String maxSpeed;
    @SerializedName("measure_of_distance") private String mi;
    @SerializedName("measure_of_speed") private String measureOfSpeed;

    public QueryDriverQualityParams(long driverId, long from, long to, int maxSpeed, boolean measureSpeedMph, boolean measureDistanceMile)
    {
        this.driverId = driverId;
        this.from = from;
        this.to = to;
        // The speed limit is sent as text, e.g. 90 becomes "90".
        this.maxSpeed = String.valueOf(maxSpeed);

        // Each unit stays null when its flag is false; whether null keys appear in the JSON
        // depends on the Gson settings from Api.getGson.
        if(measureDistanceMile)
            this.mi = "mi";

        if(measureSpeedMph)
            this.measureOfSpeed = "mph";
    }

    @Override
    public String toString()
    {
        return Api.getGson().toJson(this, QueryDriverQualityParams.class);
    }
}
