/*
 * Describes a playback span for one camera, bounded by startTime and endTime; only urlTemplate is
 * mutable and nullable.
 */
package net.quasanor.prometheus.core_feature_video.domain.entity

data class VideoPlayback(
    val unitId: Long,
    val recordId : String,
    val deviceId: String,
    val cameraId: String,
    val cameraType: DeviceType,
    val startTime: Long,
    val endTime: Long,
    var urlTemplate: String?,
)
