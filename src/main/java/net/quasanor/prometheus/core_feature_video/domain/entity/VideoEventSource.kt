/*
 * One camera source of a unit's event, read-only except for updateProgress.
 */
package net.quasanor.prometheus.core_feature_video.domain.entity

data class VideoEventSource(
    val unitId: Long,
    val eventId: String,
    val cameraId: String,
    val deviceId: String,
    val cameraType: DeviceType,
    val name: String?,
    val isPrimary: Boolean,
    val file: String?,
    val fileType: String?,
    val url: String?
) {
    /**
     * It is a body property, so equals, hashCode and copy ignore it.
     */
    var updateProgress: Boolean? = null
}
