/*
 * Gson model of one event that maps short JSON keys to readable property names, with an integer
 * alarm type and a nullable list of file entries.
 */
package net.quasanor.prometheus.core_feature_video.data.net.dto

import com.google.gson.annotations.SerializedName

data class DtoVideoEventStreamax(
    @SerializedName("eid")
    val eventId: String,
    @SerializedName("terid")
    val deviceId: String?,
    @SerializedName("alarmtype")
    val eventType: Int?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("files")
    val dataList: List<DtoFile>?
) {
    data class DtoFile(
        @SerializedName("cameraId")
        val cameraId: Long,
        @SerializedName("url")
        val url: String?,
        @SerializedName("fileType")
        val fileType: String?
    )
}
