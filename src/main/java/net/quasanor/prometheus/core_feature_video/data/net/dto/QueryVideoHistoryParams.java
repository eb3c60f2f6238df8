package net.quasanor.prometheus.core_feature_video.data.net.dto;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_video.data.net.Api;

/**
 * Sent as the params query value of the events and playback calls; from and to are epoch seconds.
 */
public class QueryVideoHistoryParams {

    @SerializedName("id_unit")
    private long unitId;

    @SerializedName("from")
    private long from;

    @SerializedName("to")
    private long to;

    public QueryVideoHistoryParams(long unitId, long from, long to) {
        this.unitId = unitId;
        this.from = from;
        this.to = to;
    }

    @Override
    public String toString() {
        return Api.getGson().toJson(this, QueryVideoHistoryParams.class);
    }
}
