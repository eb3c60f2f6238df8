/*
 * Wraps a VideoSource with the view state of one video tile: playing, refreshing and broken flags.
 * Every other property reads through to the wrapped source on each access, so it always shows the
 * source's current values.
 */
package net.quasanor.prometheus_mobile.ui.common

import net.quasanor.prometheus.core_feature_video.domain.entity.DeviceType
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoSource
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoType

/**
 * As a data class, equals and hashCode cover source and the three flags, so toggling a flag
 * changes equality; the read-through getters take no part in it.
 */
data class UiVideoSource (
    val source: VideoSource,
    var playing: Boolean = false,
    var refreshing : Boolean = false,
    var broken : Boolean = false
) {
    /**
     * Comes from unitId, not from cameraId or deviceId.
     */
    val id : Long?
        get() {
            return source.unitId
        }

    val cameraId : String?
        get() {
            return source.cameraId
        }

    val deviceId : String?
        get() {
            return source.deviceId
        }

    val deviceType : DeviceType?
        get() {
            return source.deviceType
        }


    val videoType : VideoType?
        get() {
            return source.videoType
        }


    val name : String?
        get() {
            return source.name
        }

    val url : String?
        get() {
            return source.url
        }

    val needResolve : Boolean
        get() {
            return source.needResolve
        }
}
