/*
 * Describes a video source for one camera; every field except needResolve, which defaults to
 * false, is nullable, and all but cameraId are mutable.
 */
package net.quasanor.prometheus.core_feature_video.domain.entity

data class VideoSource(
    var unitId: Long?,
    var deviceId : String?,
    val cameraId: String?,
    var deviceType: DeviceType?,
    var videoType: VideoType?,
    var name: String?,
    var url: String?,
    var needResolve: Boolean = false
)
