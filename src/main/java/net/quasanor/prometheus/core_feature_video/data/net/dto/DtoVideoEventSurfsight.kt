/*
 * Gson model of one event with a numeric id and a string event type, holding both a nullable file
 * list and a single primary file of the same nested shape.
 */
package net.quasanor.prometheus.core_feature_video.data.net.dto

import com.google.gson.annotations.SerializedName

data class DtoVideoEventSurfsight(
    @SerializedName("id")
    val eventId: Long,
    @SerializedName("cameraid")
    val deviceId: String?,
    @SerializedName("eventType")
    val eventType: String?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("files")
    val dataList: List<DtoFile>?,
    @SerializedName("file")
    val primaryData: DtoFile?
) {
    data class DtoFile(
        @SerializedName("cameraId")
        val cameraId: String?,
        @SerializedName("fileId")
        val file: String?,
        @SerializedName("fileType")
        val fileType: String?
    )
}
