/*
 * Holds one logbook event parsed by Gson from JSON keys named in @SerializedName.
 */
package net.quasanor.prometheus.core_feature_eld.data.net.dto.responce

import com.google.gson.annotations.SerializedName

/**
 * A missing EventCode leaves eventCode at 0.
 */
data class DtoLogBookEvent(
    @SerializedName("HOSEventId")
    val hosEventId: Long,
    @SerializedName("EpochTimestamp")
    val epochTimestamp: Long,
    @SerializedName("EventType")
    val eventType: Int,
    @SerializedName("EventCode")
    val eventCode: Int=0,
    @SerializedName("NewDriverStatus")
    val newDriverStatus: String
)
