package net.quasanor.prometheus.core_feature_video.player.widget

import android.content.Context
import android.os.Looper

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util

/**
 * Instances come from Builder, which supplies every component the SimpleExoPlayer constructor
 * needs.
 */
class CustomExoPlayer protected @JvmOverloads constructor(
        context: Context,
        renderersFactory: RenderersFactory,
        trackSelector: TrackSelector,
        loadControl: LoadControl,
        bandwidthMeter: BandwidthMeter,
        analyticsCollector: AnalyticsCollector,
        clock: Clock,
        applicationLooper: Looper,
        useLazyPreparation: Boolean = true
) : SimpleExoPlayer(context, renderersFactory, trackSelector, DefaultMediaSourceFactory(context), loadControl,
        bandwidthMeter, analyticsCollector, useLazyPreparation, clock, applicationLooper) {

    private var mSource: BaseMediaSource? = null

    /**
     * Delegates to prepare, which resets position and state for the new source.
     */
    fun setSource(source: BaseMediaSource) {
        prepare(source)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        super.setPlayWhenReady(playWhenReady)
    }

    /**
     * Defaults keep 10000 ms of back buffer, not retained from keyframes, and buffer between 10000
     * and 30000 ms. Playback starts once 2500 ms are buffered, or 5000 ms after a rebuffer. The
     * default bandwidth meter is the process-wide singleton, so players built with it share
     * bandwidth estimates. The default looper is the current thread's looper, falling back to the
     * main looper.
     */
    class Builder @JvmOverloads constructor(
            private val context: Context,
            private val renderersFactory: RenderersFactory = DefaultRenderersFactory(context),
            private var trackSelector: TrackSelector = DefaultTrackSelector(context),
            private var loadControl: LoadControl = DefaultLoadControl.Builder()
                    .setBackBuffer(10000, false)
                    .setBufferDurationsMs(10000, 30000, 2500, 5000)
                    .createDefaultLoadControl(),
            private var bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context),
            private var looper: Looper = Util.getCurrentOrMainLooper(),
            private var analyticsCollector: AnalyticsCollector = AnalyticsCollector(Clock.DEFAULT),
            private var useLazyPreparation: Boolean = true,
            private var clock: Clock = Clock.DEFAULT
    ){
        /**
         * Makes the builder single-use: every setter and build check this flag and throw
         * IllegalStateException once it is set.
         */
        private var buildCalled = false;

        /**
         * Sets the [TrackSelector] that will be used by the player.
         *
         * @param trackSelector A [TrackSelector].
         * @return This builder.
         * @throws IllegalStateException If [.build] has already been called.
         */
        fun setTrackSelector(trackSelector: TrackSelector): Builder {
            Assertions.checkState(!buildCalled)
            this.trackSelector = trackSelector
            return this
        }

        /**
         * Sets the [LoadControl] that will be used by the player.
         *
         * @param loadControl A [LoadControl].
         * @return This builder.
         * @throws IllegalStateException If [.build] has already been called.
         */
        fun setLoadControl(loadControl: LoadControl): Builder {
            Assertions.checkState(!buildCalled)
            this.loadControl = loadControl
            return this
        }

        /**
         * Sets the [BandwidthMeter] that will be used by the player.
         *
         * @param bandwidthMeter A [BandwidthMeter].
         * @return This builder.
         * @throws IllegalStateException If [.build] has already been called.
         */
        fun setBandwidthMeter(bandwidthMeter: BandwidthMeter): Builder {
            Assertions.checkState(!buildCalled)
            this.bandwidthMeter = bandwidthMeter
            return this
        }

        /**
         * Sets the [Looper] that must be used for all calls to the player and that is used to
         * call listeners on.
         *
         * @param looper A [Looper].
         * @return This builder.
         * @throws IllegalStateException If [.build] has already been called.
         */
        fun setLooper(looper: Looper): Builder {
            Assertions.checkState(!buildCalled)
            this.looper = looper
            return this
        }

        /**
         * Sets the [AnalyticsCollector] that will collect and forward all player events.
         *
         * @param analyticsCollector A [AnalyticsCollector].
         * @return This builder.
         * @throws IllegalStateException If [.build] has already been called.
         */
        fun setAnalyticsCollector(analyticsCollector: AnalyticsCollector): Builder {
            Assertions.checkState(!buildCalled)
            this.analyticsCollector = analyticsCollector
            return this
        }

        /**
         * Sets whether media sources should be initialized lazily.
         *
         *
         * If false, all initial preparation steps (e.g., manifest loads) happen immediately. If
         * true, these initial preparations are triggered only when the player starts buffering the
         * media.
         *
         * @param useLazyPreparation Whether to use lazy preparation.
         * @return This builder.
         * @throws IllegalStateException If [.build] has already been called.
         */
        fun setUseLazyPreparation(useLazyPreparation: Boolean): Builder {
            Assertions.checkState(!buildCalled)
            this.useLazyPreparation = useLazyPreparation
            return this
        }

        /**
         * Sets the [Clock] that will be used by the player. Should only be set for testing purposes.
         *
         * @param clock A [Clock].
         * @return This builder.
         * @throws IllegalStateException If [.build] has already been called.
         */
        fun setClock(clock: Clock): Builder {
            // The default analytics collector keeps Clock.DEFAULT; the clock set here reaches only
            // the player.
            Assertions.checkState(!buildCalled)
            this.clock = clock
            return this
        }

        /**
         * Builds an [CustomExoPlayer] instance with the given components.
         *
         * @throws IllegalStateException If [.build] has already been called.
         */
        fun build(): CustomExoPlayer {
            Assertions.checkState(!buildCalled)
            // Set before constructing, so the builder stays spent even if the player constructor
            // throws.
            buildCalled = true
            return CustomExoPlayer(
                    context,
                    renderersFactory,
                    trackSelector,
                    loadControl,
                    bandwidthMeter,
                    analyticsCollector,
                    clock,
                    looper,
                    useLazyPreparation
            )
        }

    }
}
