/*
 * Gson-mapped response describing one unit's live camera, with its id, type, video type, status
 * strings and channel list; every field except unitId is nullable.
 */
package net.quasanor.prometheus.core_feature_video.data.net.dto

import com.google.gson.annotations.SerializedName

data class DtoVideoLive(
    @SerializedName("unit_id")
    val unitId: Long,
    @SerializedName("cameraid")
    val cameraId: String?,
    @SerializedName("cameratype")
    val cameraType: String?,
    @SerializedName("videotype")
    val videoType: String?,
    @SerializedName("channels")
    val channels: List<DtoVideoChannel>?,
    @SerializedName("status")
    val cameraStatus: String?
)
