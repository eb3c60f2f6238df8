package net.quasanor.prometheus.core_feature_routs.domain.entity

// class for storing short info for each message
data class MessageShort(
    val time: Long,
    val position: Point,
    val speed: Int = 0,
    val bearing: Int = 0,
    val sats: Int = 0,
    val address: String?,
    val lastTimeInMove: Long = 0,
    val ignition: Boolean = false,
    val isLocValid: Boolean = true
)
