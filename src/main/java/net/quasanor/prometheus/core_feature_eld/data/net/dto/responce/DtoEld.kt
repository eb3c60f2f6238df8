/*
 * Holds one driver's hours-of-service summary parsed from JSON by Gson, with each property bound
 * to the exact key in its @SerializedName. Property names can change freely, but the key strings
 * must match the JSON. Driving, on-duty and weekly on-duty time each come as a number, a display
 * string and a color.
 */
package net.quasanor.prometheus.core_feature_eld.data.net.dto.responce

import com.google.gson.annotations.SerializedName

/**
 * Keys are case-sensitive: driverId is camelCase while every other key is PascalCase. A missing
 * Next30BreakTimestamp leaves the primitive Long at 0.
 */
data class DtoEld(
    @SerializedName("driverId")
    val driverId: Long,
    @SerializedName("LastLocation")
    val lastLocation: String,
    @SerializedName("LastUpdateTimestamp")
    val lastUpdateTimestamp: Long,
    @SerializedName("DriverName")
    val driverName: String,
    @SerializedName("HOSDriverId")
    val hOSDriverId: Long,
    @SerializedName("HOSUserName")
    val hOSUserName: String,
    @SerializedName("HOSRuleSetId")
    val hOSRuleSetId: Long,
    @SerializedName("DrivingAmount")
    val drivingAmount: Double,
    @SerializedName("DrivingString")
    val drivingString: String,
    @SerializedName("DrivingColor")
    val drivingColor: String,
    @SerializedName("OnDutyAmount")
    val onDutyAmount: Double,
    @SerializedName("OnDutyString")
    val onDutyString: String,
    @SerializedName("OnDutyColor")
    val onDutyColor: String,
    @SerializedName("OnDutyWeekAmount")
    val onDutyWeekAmount: Double,
    @SerializedName("OnDutyWeekString")
    val onDutyWeekString: String,
    @SerializedName("OnDutyWeekColor")
    val onDutyWeekColor: String,
    @SerializedName("CurrentDutyStatus")
    val currentDutyStatus: String,
    @SerializedName("CurrentDutyStatusColor")
    val currentDutyStatusColor: String,
    @SerializedName("Next30BreakTimestamp")
    val next30BreakTimestamp: Long = 0
)
