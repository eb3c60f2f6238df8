/*
 * Pairs a VideoPlayback with mutable UI state flags; ids and URL read through to the source, while
 * device and video type are fixed constants.
 */
package net.quasanor.prometheus.core_feature_video.player.widget

import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoType

/**
 * The var flags take part in equals and hashCode, so toggling them changes equality.
 */
data class UiPlaybackVideoSource(
    val source: VideoPlayback,
    var playing : Boolean = false,
    var refreshing: Boolean = false,
    var broken: Boolean = false
) {
    companion object {
        val SEGMENT_DURATION = 10L
    }


    val id get() = source.unitId
    val cameraId get() = source.cameraId
    val deviceId get() = source.deviceId
    val deviceType get() = DeviceType.UNDEFINED
    val videoType get() = VideoType.DD
    val url get() = source.urlTemplate
}
