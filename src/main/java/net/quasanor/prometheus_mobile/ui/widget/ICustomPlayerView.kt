/*
 * Builds an ExoPlayer media source for a UiVideoSource based on its video type, creates a player
 * when the view is attached, and releases it when the view is detached. initFactory must run
 * before setSource, because initMediaSource dereferences dataSourceFactory and drmSessionManager
 * with !!. Changes in playing state drive a viewing timer. Starting playback launches a 250 ms
 * interval that adds the current session's elapsed time to playedTime and updates the progress
 * bar. Pausing stops the interval and adds the session time to playedTime. Once the total exceeds
 * timeLimit, playback is paused and onStop is called, and the next playback start resets the
 * count.
 */
package net.quasanor.prometheus_mobile.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import android.widget.ProgressBar

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.ErrorMessageProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

import net.quasanor.prometheus.core_feature_video.domain.entity.VideoType
import net.quasanor.prometheus.core_feature_video.player.dash_based.DDMediaSource
import net.quasanor.prometheus.core_feature_video.player.widget.CustomExoPlayer
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.common.UiVideoSource

import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class ICustomPlayerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr), Player.EventListener {

    companion object {
        @JvmStatic
        protected val logger: Logger = LoggerFactory.getLogger(ICustomPlayerView::class.java)
    }

    // The limit is in milliseconds: 1 * 60 * 1000 = 60000, which is one minute of accumulated
    // play.
    var timeLimit = 1 * 60 * 1000L
    var useTimer = true
    // Starts empty, so the dispose at the top of the first startTimer call does nothing.
    private var timerObservable: Disposable = Disposables.empty()

    protected var dataSourceFactory: DataSource.Factory? = null
    protected var drmSessionManager: DrmSessionManager? = null
    // playedTime sums the milliseconds from earlier sessions, added on each pause.
    // playedSessionTimestamp is the wall-clock start of the current session.
    private var playedTime = 0L
    private var playedSessionTimestamp = 0L
    // Set when the limit fires, so the next start of playback clears the progress bar and
    // playedTime before counting again.
    private var timeLimitOccured = false

    var listener: PlayerViewCallback? = null
    protected var mData: UiVideoSource? = null
    protected var mMediaSource: BaseMediaSource? = null

    init {
        // Initialize and set custom ErrorMessageProvider
        setErrorMessageProvider(
            PlayerErrorMessageProvider(
                context.applicationContext
            )
        )
    }

    fun initFactory(
        factory: DataSource.Factory,
        sessionManager: DrmSessionManager
    ) {
        this.dataSourceFactory = factory
        this.drmSessionManager = sessionManager
    }

    open fun setSource(source: UiVideoSource) {
        mData = source
        initMediaSource()
    }

    // This is the only place mMediaSource is assigned. It is built here but not passed to the
    // player.
    protected fun initMediaSource() {
        mData?.let {
            // Sources that still need resolving, or that have no url, leave mMediaSource
            // cleared.
            mMediaSource = null
            if (!it.needResolve && it.url != null) {
                val uri = Uri.parse(it.url)

                // The HLS, DASH and DD branches require both the factory and the session manager
                // to be non-null. Any other type falls back to a progressive source, which
                // receives the session manager as it is.
                mMediaSource = when (it.videoType) {
                    VideoType.HLS -> HlsMediaSource.Factory(dataSourceFactory!!)
                        .setDrmSessionManager(drmSessionManager!!)
                        .createMediaSource(uri)

                    VideoType.DASH -> DashMediaSource.Factory(dataSourceFactory!!)
                        .setDrmSessionManager(drmSessionManager!!)
                        .createMediaSource(uri)

                    VideoType.DD -> DDMediaSource.Factory(dataSourceFactory!!)
                        .setDrmSessionManager(drmSessionManager!!)
                        .createMediaSource(uri)

                    else -> ProgressiveMediaSource.Factory(dataSourceFactory!!)
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(uri)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initPlayer()
    }

    override fun onDetachedFromWindow() {
        releasePlayer()
        super.onDetachedFromWindow()
    }

    // Reuses the current player, or builds one and registers this view as a listener only in that
    // case, so repeated attaches do not add a second listener. In both cases playback moves to the
    // default position.
    private fun initPlayer() {
        ((player as CustomExoPlayer?) ?: CustomExoPlayer.Builder(context).build().also {
            player = it
            player?.addListener(this)
        }).seekToDefaultPosition()
    }

    // Stops with reset and unregisters the listener before releasing. Setting player to null makes
    // the next attach build a fresh player.
    private fun releasePlayer() {
        player?.stop(true)
        player?.removeListener(this)
        player?.seekToDefaultPosition()
        player?.release()
        player = null
    }

    // Example: playing for 20 s and then pausing leaves playedTime at 20000. On resume, the timer
    // counts from 20000 plus the new session time, so the bar continues from 33 instead of
    // restarting.
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying) {
            getProgressView()?.visibility = View.VISIBLE
            if (timeLimitOccured) {
                getProgressView()?.progress = 0
                timeLimitOccured = false
                playedTime = 0L
            }
            playedSessionTimestamp = System.currentTimeMillis()
            startTimer()
        } else {
            stopTimer()
            playedTime += System.currentTimeMillis() - playedSessionTimestamp
        }
    }

    abstract fun onStart()

    abstract fun onStop()

    protected abstract fun getProgressView(): ProgressBar?

    protected fun startTimer() {
        // Disposing any running interval first keeps at most one timer subscription alive.
        timerObservable.dispose()
        if (useTimer) {
            timerObservable = Observable.interval(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Example: playedTime of 30000 plus 15000 ms into the current session gives
                    // 45000, and 45000 * 100 / 60000 = 75 percent.
                    playedTime + (System.currentTimeMillis() - playedSessionTimestamp)
                }
                .doOnNext { mills ->
                    var progress = ((mills * 100) / timeLimit).coerceAtMost(100L)
                    // The value is capped at 100 above, and a negative sum is raised to 0 here.
                    if (progress < 0) {
                        progress = 0
                    }
                    getProgressView()?.progress = progress.toInt()
                }
                .filter { mills ->
                    mills > timeLimit
                }
                .firstElement()
                .subscribe({
                    // firstElement ends the stream at the first value above timeLimit, so this
                    // block runs at most once per startTimer call. The empty error handler drops
                    // any error.
                    timeLimitOccured = true
                    getProgressView()?.visibility = View.GONE
                    (player as CustomExoPlayer?)?.playWhenReady = false
                    onStop()
                }, {
                })
        } else {
            getProgressView()?.visibility = View.GONE
        }
    }

    // When useTimer is on, the bar stays visible so the paused progress remains shown.
    protected fun stopTimer() {
        timerObservable.dispose()
        if (!useTimer) {
            getProgressView()?.visibility = View.GONE
        }
    }

    // Only decoder-initialization failures from a renderer get specific text, and all other errors
    // use the generic string. The Int in the returned pair is always 0.
    private class PlayerErrorMessageProvider(val ctx: Context) : ErrorMessageProvider<ExoPlaybackException> {
        override fun getErrorMessage(e: ExoPlaybackException): Pair<Int, String> {
            var errorString = ctx.getString(R.string.error_generic)
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                val cause = e.rendererException
                if (cause is MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    val decoderInitializationException = cause
                    // A null codecInfo leads to one of three messages: failed decoder queries, a
                    // missing secure decoder, or no decoder for the mime type. Otherwise the
                    // message names the decoder that failed to instantiate.
                    errorString = if (decoderInitializationException.codecInfo == null) {
                        if (cause.cause is MediaCodecUtil.DecoderQueryException) {
                            ctx.getString(R.string.error_querying_decoders)
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            ctx.getString(
                                R.string.error_no_secure_decoder,
                                decoderInitializationException.mimeType
                            )
                        } else {
                            ctx.getString(
                                R.string.error_no_decoder,
                                decoderInitializationException.mimeType
                            )
                        }
                    } else {
                        ctx.getString(
                            R.string.error_instantiating_decoder,
                            decoderInitializationException.codecInfo!!.name
                        )
                    }
                }
            }
            return android.util.Pair(0, errorString)
        }

    }

    interface PlayerViewCallback {
        fun onLinkBroken(data: UiVideoSource?)

        fun onLinkResolving(data: UiVideoSource?)

        fun onLinkRefreshing(data: UiVideoSource?)

        fun onLinkPlaying(data: UiVideoSource?, playing: Boolean)
    }
}
