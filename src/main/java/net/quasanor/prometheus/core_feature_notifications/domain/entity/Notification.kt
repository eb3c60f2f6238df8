package net.quasanor.prometheus.core_feature_notifications.domain.entity

/**
 * A received notification; time is epoch seconds and locationString is "lat,lon".
 */
data class Notification(
    val id: Long,
    val time: Long,
    val message: String,
    val unitId: Long,
    val locationString: String
)
