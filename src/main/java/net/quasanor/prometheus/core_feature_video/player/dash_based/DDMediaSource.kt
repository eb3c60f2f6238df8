package net.quasanor.prometheus.core_feature_video.player.dash_based

import android.net.Uri

import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.upstream.DataSource

/**
 * Media source for recorded (DD) playback. The recording is played as DASH: either from a
 * manifest built on the device, one period per segment with the segment's own URL, or from a
 * manifest URI.
 */
class DDMediaSource private constructor() {

    /**
     * Builds the sources through DashMediaSource.Factory over the given data source factory, so
     * every segment request goes through it (and through its media-token handling).
     */
    class Factory(dataSourceFactory: DataSource.Factory) {

        private val dashFactory = DashMediaSource.Factory(dataSourceFactory)

        fun setDrmSessionManager(drmSessionManager: DrmSessionManager?): Factory {
            dashFactory.setDrmSessionManager(drmSessionManager)
            return this
        }

        fun createMediaSource(manifest: DashManifest): DashMediaSource =
            dashFactory.createMediaSource(manifest)

        fun createMediaSource(uri: Uri): DashMediaSource =
            dashFactory.createMediaSource(uri)
    }
}
