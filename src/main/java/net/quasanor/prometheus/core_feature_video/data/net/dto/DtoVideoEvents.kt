/*
 * Gson model tying a unit and camera to a payload read from either the events or the videos key
 * and kept as an unparsed JsonElement.
 */
package net.quasanor.prometheus.core_feature_video.data.net.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoVideoEvents(
    @SerializedName("unit_id")
    val unitId: Long,

    @SerializedName("cameraid")
    val cameraId: String?,

    @SerializedName("cameratype")
    val cameraType: String?,

    @SerializedName(value = "events", alternate = ["videos"])
    val data: JsonElement?,
)
