package net.quasanor.prometheus.core_feature_video.data.net.dto;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_video.data.net.Api;

/**
 * Sent as the params query value of the live video call; Retrofit writes it through toString.
 */
public class QueryVideoParams {

    @SerializedName("id_unit")
    private long unitId;

    public QueryVideoParams(long unitId) {
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return Api.getGson().toJson(this, QueryVideoParams.class);
    }
}
