/*
 * Carries a notification query's from/to bounds and turns itself into JSON through Api's Gson when
 * converted to a string.
 */
package net.quasanor.prometheus.core_feature_notifications.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_notifications.data.net.Api;

/**
 * Request for get_stats_notifications: the time range in epoch seconds.
 */
public class QueryNotificationsParams {

    @SerializedName("from")
    private long timeFrom;
    @SerializedName("to")
    private long timeTo;

    /**
     * Stores both bounds as given; nothing checks that timeFrom is not after timeTo.
     */
    public QueryNotificationsParams(long timeFrom, long timeTo) {
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
    }

    @Override
    public String toString() {
        return Api.getGson().toJson(this, QueryNotificationsParams.class);
    }
}
