/*
 * Event record for a unit, where only startTime is required and immutable.
 */
package net.quasanor.prometheus.core_feature_video.domain.entity

data class VideoEventData(
    var unitId: Long?,
    var eventId: String?,
    val startTime: Long,
    var name: String?
)
