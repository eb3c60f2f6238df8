/*
 * Gson-mapped playback response for one camera of a unit, holding a list of recorded segments and
 * the streams_url field read into awakeUrl. At the top level only unitId and cameraId are declared
 * non-null, and each segment declares all four of its fields non-null.
 */
package net.quasanor.prometheus.core_feature_video.data.net.dto

import com.google.gson.annotations.SerializedName

data class DtoVideoPlayBack(
    @SerializedName("unit_id")
    val unitId: Long,
    @SerializedName("cameraid")
    val cameraId: String,
    @SerializedName("cameratype")
    val cameraType: String?,
    @SerializedName("videos")
    val data: List<DtoVideoSrc>?,
    @SerializedName("streams_url")
    val awakeUrl: String?
) {
    // Source video data
    data class DtoVideoSrc(
        @SerializedName("camera")
        val camera: Long,
        @SerializedName("start")
        val start: Long,
        @SerializedName("end")
        val end: Long,
        @SerializedName("next_url")
        val nextUrl: String
    )
}
