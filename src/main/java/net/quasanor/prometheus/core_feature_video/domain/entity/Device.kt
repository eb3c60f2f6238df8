/*
 * Mutable record of a unit's device, where every field may be null.
 */
package net.quasanor.prometheus.core_feature_video.domain.entity

data class Device(
    var unitId: Long?,
    var deviceId: String?,
    var deviceType: DeviceType?,
    var deviceStatus: DeviceStatus?,
    var video: List<VideoSource>?
)
