/*
 * A player view that decides whether its player should load and play, and shows either a play or a
 * reload icon on its play button. Every entry point updates a flag and then calls onStateChanged:
 * window attach and detach, visibility changes, onStart and onStop, player errors, setSource and
 * play-button presses routed through the custom control dispatcher. onStateChanged recomputes
 * whether playback is allowed and reports only changes to the listener. While the link is marked
 * broken or unresolved, the play button asks the listener to refresh or resolve it instead of
 * playing. A play request that arrives before a player exists waits in pendingPlaying until the
 * next recalculation.
 */
package net.quasanor.prometheus_mobile.ui.list_of_event.details

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.ErrorMessageProvider
import java.net.UnknownHostException
import net.quasanor.prometheus.core_feature_video.player.widget.CustomExoPlayer
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.common.UiVideoSource
import net.quasanor.prometheus_mobile.ui.common.getKey
import net.quasanor.prometheus_mobile.ui.widget.ICustomPlayerView
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class EventPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ICustomPlayerView(context, attrs, defStyleAttr) {

    /**
     * Set by onStart and onStop; it is one of the four conditions onStateChanged needs before
     * playback is allowed.
     */
    private var active: Boolean = false
    private var attached: Boolean = false
    /**
     * Last computed result of onStateChanged; the listener hears onLinkPlaying only when this
     * value flips, not on every recalculation.
     */
    private var preload: Boolean = false
    /**
     * True while the current link counts as broken, taken from source.broken or from a source
     * error; arriving tracks clear it.
     */
    private var reloadLink: Boolean = false
    /**
     * Whether the reload animation should be running; onStateChanged compares it with
     * mData.refreshing so the animation is not restarted needlessly.
     */
    private var reloadLinkProgress: Boolean = false
    /**
     * Null means no play request is waiting; otherwise it holds the playing flag from a setSource
     * call made while getPlayer() was null.
     */
    private var pendingPlaying: Boolean? = null
    private var resolveLink: Boolean = false
    private val controlDispatcher: ControlDispatcher
    protected var mTimeLimitProgress: ProgressBar? = null


    override fun getProgressView(): ProgressBar? {
        return mTimeLimitProgress
    }

    protected override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        onStateChanged()
    }

    protected override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        onStateChanged()
    }

    protected override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        onStateChanged()
    }

    override fun onStart() {
        active = true
        onStateChanged()
    }

    override fun onStop() {
        active = false
        onStateChanged()
    }

    /**
     * The player is paused before the flag is recomputed, so onStateChanged sees playWhenReady
     * false and reports the stop before onLinkBroken is sent.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        val player = getPlayer()
        player?.setPlayWhenReady(false)
        reloadLink = shouldReloadLink(error)
        onStateChanged()
        listener?.onLinkBroken(mData)
    }

    /**
     * Tracks arriving mean the source loaded, so both link flags are cleared; the icon is not
     * refreshed here and changes at the next state recalculation.
     */
    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        super.onTracksChanged(trackGroups, trackSelections)
        reloadLink = false
        resolveLink = false
    }

    private fun onStateChanged() {
        // A pending request is applied at most once and then cleared, so a later user choice is
        // not overwritten.
        getPlayer()?.let { p -> pendingPlaying?.let { p.playWhenReady = it; pendingPlaying = null } }
        val playWhenReady = getPlayer()?.playWhenReady ?: false
        val isAttached = attached
        val shown = isShown
        val play: ImageButton? = findViewById(R.id.exo_play)
        if (reloadLink) {
            play?.setImageResource(R.drawable.button_video_reload)
            val tmp = mData
            // With null mData, reloadLinkProgress becomes false and the animation stops; otherwise
            // the animation changes only when refreshing differs from the current progress flag.
            if (tmp == null || tmp.refreshing != reloadLinkProgress) {
                reloadLinkProgress = tmp?.refreshing ?: false
                if (reloadLinkProgress) startReloadAnimation() else stopReloadAnimation()
            }
        } else {
            play?.setImageResource(R.drawable.button_video_play)
            stopReloadAnimation()
        }
        // Playback is possible only while the view is attached, shown, started and has a source
        val canPlay = isAttached && shown && active && mMediaSource != null
        // Example: attached, shown, started, with a source and playWhenReady true, preload becomes
        // true, so preloadData runs and onLinkPlaying(true) is sent. After onStop, canPlay is
        // false, so the player is stopped with a reset.
        val shouldPreload = playWhenReady && canPlay
        if (preload != shouldPreload) {
            preload = shouldPreload
            if (shouldPreload) {
                preloadData()
                listener?.onLinkPlaying(mData, true)
            } else {
                // If playback is still possible and the user only paused, the player is just
                // paused and keeps its state; if it cannot play, it is stopped and reset.
                preloadDataStop(!canPlay)
                listener?.onLinkPlaying(mData, false)
            }
        }
    }

    /**
     * Only source errors mark the link for reload, and not when the cause's cause is
     * UnknownHostException, since the host lookup failed rather than the link; renderer and other
     * errors give false.
     */
    private fun shouldReloadLink(error: ExoPlaybackException): Boolean {
        return if (error.type == ExoPlaybackException.TYPE_SOURCE) {
            !(error.cause?.cause is UnknownHostException)
        } else {
            false
        }
    }

    /**
     * A source with a different key stops and resets the player and seeks to the default position;
     * a source with the same key keeps the current position.
     */
    override fun setSource(source: UiVideoSource) {
        val newKey = getKey(source)
        val oldKey = mData?.let { getKey(it) }
        if (newKey != oldKey) {
            preloadDataStop(true)
            getPlayer()?.seekToDefaultPosition()
        }
        super.setSource(source)
        if (source.broken != reloadLink) {
            reloadLink = source.broken
        }
        if (source.needResolve != resolveLink) {
            resolveLink = source.needResolve
        }
        val tmp = source.playing
        val player = getPlayer()
        // Example: with no player and source.playing true, pendingPlaying becomes true; with a
        // player present, it is cleared to null.
        pendingPlaying = if (player == null) tmp else null
        // With no player this writes nothing; the pending value is applied once the player exists.
        if (player == null || tmp != player.playWhenReady) {
            getPlayer()?.setPlayWhenReady(source.playing)
        }
        onStateChanged()
    }

    /**
     * Only logs.
     */
    private fun startReloadAnimation() {
        logger.debug("animate start")
    }

    private fun stopReloadAnimation() {
        logger.debug("animate stop")
    }

    /**
     * The source is prepared only when the player is idle, so repeated calls do not restart
     * loading; both flags passed to prepare are false.
     */
    private fun preloadData() {
        val source = mMediaSource
        if (source != null) {
            val player = getPlayer() as CustomExoPlayer?
            if (player != null && player.playbackState == Player.STATE_IDLE) {
                player.prepare(source, false, false)
            }
        }
    }

    /**
     * With reset false the player is only paused; with reset true it is stopped, which clears its
     * loaded media.
     */
    private fun preloadDataStop(reset: Boolean) {
        if (!reset) {
            getPlayer()?.setPlayWhenReady(false)
        } else {
            getPlayer()?.stop(reset)
        }
    }

    init {
        val ctx: Context = context.applicationContext
        setErrorMessageProvider(PlayerErrorMessageProvider(ctx))
        controlDispatcher = object : DefaultControlDispatcher() {
            // The play button of ExoPlayer 2.14 first asks to prepare an idle player, which 2.11 did
            // not; this view prepares its own media source in preloadData, so that request is passed over.
            override fun dispatchPrepare(player: Player): Boolean = false

            override fun dispatchSeekTo(player: Player, windowIndex: Int, positionMs: Long): Boolean {
                player.seekTo(windowIndex, positionMs)
                return true
            }

            override fun dispatchSetShuffleModeEnabled(
                player: Player,
                shuffleModeEnabled: Boolean
            ): Boolean {
                player.setShuffleModeEnabled(shuffleModeEnabled)
                return true
            }

            // While the link is broken or unresolved, any play or pause press goes to the listener
            // and starts the reload animation instead of changing the player; the press always
            // counts as handled.
            override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
                if (reloadLink) {
                    listener?.onLinkRefreshing(mData)
                    reloadLinkProgress = true
                    startReloadAnimation()
                } else if (resolveLink) {
                    listener?.onLinkResolving(mData)
                    reloadLinkProgress = true
                    startReloadAnimation()
                } else {
                    player.setPlayWhenReady(playWhenReady)
                    onStateChanged()
                }
                return true
            }

            override fun dispatchSetRepeatMode(player: Player, repeatMode: Int): Boolean {
                player.setRepeatMode(repeatMode)
                return true
            }

            // The player is stopped directly, and preloadDataStop then applies the same reset
            // again through getPlayer().
            override fun dispatchStop(player: Player, reset: Boolean): Boolean {
                player.stop(reset)
                preloadDataStop(reset)
                return true
            }
        }

        // The progress bar is found in the inflated layout and given a range of 0 to 100.
        mTimeLimitProgress = findViewById(R.id.limitProgress)
        setControlDispatcher(controlDispatcher)
        mTimeLimitProgress?.max = 100
    }

    private class PlayerErrorMessageProvider(val ctx: Context) :
        ErrorMessageProvider<ExoPlaybackException> {
        /**
         * The message defaults to the generic error; only a renderer error caused by a decoder
         * initialization failure gets a more specific text, and the first pair element is always
         * 0.
         */
        override fun getErrorMessage(e: ExoPlaybackException): Pair<Int, String> {
            var errorMessage = ctx.getString(R.string.error_generic)
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                val cause = e.getRendererException()
                if (cause is MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    val decoderInitializationException: MediaCodecRenderer.DecoderInitializationException = cause
                    // A null codecInfo means no decoder was chosen; the code then separates a
                    // failed decoder query, a missing secure decoder and a missing decoder.
                    // Otherwise it names the decoder that failed to start.
                    errorMessage = if (decoderInitializationException.codecInfo == null) {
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
            return Pair(0, errorMessage)
        }

    }

    companion object {
        @JvmStatic
        protected val logger: Logger = LoggerFactory.getLogger(EventPlayerView::class.java)
    }
}
