/*
 * Holds one notification id, sent as id_notification; toString turns it into JSON through
 * Api.getGson() for the params value of deleteNotificationsSett.
 */
package net.quasanor.prometheus.core_feature_notifications.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_notifications.data.net.Api;

public class QueryNotificationDeleteParams {

    @SerializedName("id_notification")
    private long id;

    public QueryNotificationDeleteParams(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return Api.getGson().toJson(this, QueryNotificationDeleteParams.class);
    }
}
