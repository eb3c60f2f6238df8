/*
 * Pairs a VideoSource with played and attached flags and an optional player and media source.
 * getKey concatenates deviceId and cameraId into one string key.
 */
package net.quasanor.prometheus_mobile.ui.widget

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource

import net.quasanor.prometheus.core_feature_video.domain.entity.VideoSource

data class UiVideoSourceContainer(
    val source: VideoSource,
    var played: Boolean = false,
    var attached: Boolean = false,
    var player: Player? = null,
    var mediaSource: MediaSource? = null
)

fun UiVideoSourceContainer.getKey(): String {
    return source.run {
        deviceId + cameraId
    }
}
