package net.quasanor.prometheus.core_feature_routs.domain.entity

// track per day basic info
data class TrackDay(
    val id: Long,
    val startTime: Long,
    val endTime: Long,
    var mileage: Float? = null,
    var timeInMove: Long? = null,
    var timeParked: Long? = null,
    var maxSpeed: Float? = null,
    var eventFirstId: Long? = null,
    var eventLastId: Long? = null
)
