/*
 * Carries the four values that name one Surfsight file and renders them as one JSON object under
 * the id_unit, camera_id, file_id and file_type keys.
 */
package net.quasanor.prometheus.core_feature_video.data.net.dto;

import com.google.gson.annotations.SerializedName;

import net.quasanor.prometheus.core_feature_video.data.net.Api;

/**
 * Sent as the params query value when a Surfsight event file needs its download link.
 */
public class QuerySurfsightUrlParams {

    @SerializedName("id_unit")
    private long unitId;

    @SerializedName("camera_id")
    private String cameraId;

    @SerializedName("file_id")
    private String fileId;

    @SerializedName("file_type")
    private String fileType;

    public QuerySurfsightUrlParams(long unitId, String cameraId, String fileId, String fileType) {
        this.unitId = unitId;
        this.cameraId = cameraId;
        this.fileId = fileId;
        this.fileType = fileType;
    }

    @Override
    public String toString() {
        // With unitId 42 the JSON starts {"id_unit":42, and the three strings follow whatever null
        // handling Api's Gson is set up with.
        return Api.getGson().toJson(this, QuerySurfsightUrlParams.class);
    }
}
