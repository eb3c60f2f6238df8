/*
 * Carries only for_mobile, preset to 1, and renders it as JSON through Api.getGson() for the
 * params value of getNotificationsSett.
 */
package net.quasanor.prometheus.core_feature_notifications.data.net.dto.request;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_notifications.data.net.Api;

public class QueryNotificationSettingsListParams {

    @SerializedName("for_mobile")
    private Integer forMobile = 1;

    @Override
    public String toString() {
        return Api.getGson().toJson(this, QueryNotificationSettingsListParams.class);
    }
}
