/*
 * Runs an ExoPlayer inside a list playback view, starting it only while the view is attached,
 * shown and started, and swapping the play button for a reload button after a source error.
 * Lifecycle callbacks, player errors, button presses and new sources all end in onStateChanged,
 * which works out whether playback is wanted and acts only when that answer differs from the last
 * one. The control dispatcher intercepts play presses, so that while a reload is pending a press
 * asks the listener to refresh the link instead of playing. Nothing is prepared until setSource
 * has supplied a media source.
 */
package net.quasanor.prometheus_mobile.ui.list_of_event.playbacks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar

import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.ErrorMessageProvider

import java.net.UnknownHostException

import net.quasanor.prometheus.core_feature_video.player.BasePlaybackPlayerView
import net.quasanor.prometheus.core_feature_video.player.widget.CustomExoPlayer
import net.quasanor.prometheus.core_feature_video.player.widget.UiPlaybackVideoSource
import net.quasanor.prometheus.core_feature_video.player.widget.key
import net.quasanor.prometheus_mobile.R

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PlaybackPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BasePlaybackPlayerView(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        protected val logger: Logger = LoggerFactory.getLogger(PlaybackPlayerView::class.java)
    }

    /**
     * attached follows window attach and detach, and active follows onStart and onStop; together
     * with isShown they decide whether playback may run.
     */
    private var attached = false
    private var active = false

    /**
     * Holds the last play decision made by onStateChanged, so preloadData and the listener calls
     * run once per change rather than on every callback.
     */
    private var preload = false
    /**
     * Set by a source error or by source.broken, and cleared when new tracks arrive; while it is
     * true, play presses become refresh requests. reloadLinkProgress mirrors the model's
     * refreshing flag, so the reload animation is toggled only when that flag changes.
     */
    private var reloadLink = false
    private var reloadLinkProgress = false

    protected var mTimeLimitProgress: ProgressBar? = null

    override val progressView: ProgressBar?
        get() = mTimeLimitProgress

    private val controlDispatcherImpl = object: DefaultControlDispatcher() {

        // The play button of ExoPlayer 2.14 first asks to prepare an idle player, which 2.11 did
        // not; this view prepares its own media source in preloadData, so that request is passed over.
        override fun dispatchPrepare(player: Player): Boolean = false

        override fun dispatchSeekTo(player: Player, windowIndex: Int, positionMs: Long): Boolean {
            player.seekTo(windowIndex, positionMs)
            return true
        }

        override fun dispatchSetShuffleModeEnabled(player: Player, shuffleModeEnabled: Boolean): Boolean {
            player.shuffleModeEnabled = shuffleModeEnabled
            return true
        }

        // While a reload is pending, playWhenReady on the player is left unchanged and only the
        // refresh request and animation happen; otherwise onStateChanged runs after the change so
        // that preloading follows the new state.
        override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
            if (reloadLink) {
                mData?.let { listener?.onLinkRefreshing(it) }

                reloadLinkProgress = true

                startReloadAnimation()

            } else {
                player.playWhenReady = playWhenReady

                onStateChanged()
            }

            return true
        }

        override fun dispatchSetRepeatMode(player: Player, repeatMode: Int): Boolean {
            player.repeatMode = repeatMode
            return true
        }

        // preloadDataStop then stops the player a second time when reset is true; when reset is
        // false it clears playWhenReady.
        override fun dispatchStop(player: Player, reset: Boolean): Boolean {
            player.stop(reset)

            preloadDataStop(reset)

            return true
        }

    }

    init {
        val ctx = context.applicationContext

        setErrorMessageProvider(PlayerErrorMessageProvider(ctx))

        // findViewById may return null, so every use of the limit progress bar goes through safe
        // calls.
        mTimeLimitProgress = findViewById(R.id.limitProgress)
        setControlDispatcher(controlDispatcherImpl)

        mTimeLimitProgress?.max = 100
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        attached = true

        onStateChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        attached = false

        onStateChanged()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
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
     * Playback is paused and the reload decision is made before onStateChanged runs, so the button
     * already shows reload by the time the listener hears about the broken link.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)

        val player = getPlayer()

        player?.playWhenReady = false

        reloadLink = shouldReloadLink(error)

        onStateChanged()

        mData?.let { listener?.onLinkBroken(it) }
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        super.onTracksChanged(trackGroups, trackSelections)

        // No onStateChanged call follows, so the play icon comes back only at the next state
        // callback.
        reloadLink = false
    }

    private fun onStateChanged() {
        val isPlaying = getPlayer()?.playWhenReady ?: false

        val attached = attached
        val visible = isShown

        val imageButton: ImageButton? = findViewById(R.id.exo_play)

        if (reloadLink) {
            imageButton?.setImageResource(R.drawable.button_video_reload)

            val model = mData

            // A null model counts as not refreshing. For example, if a press set
            // reloadLinkProgress to true but the model is not refreshing, the flag drops back to
            // false and the animation stops.
            if (model?.refreshing != reloadLinkProgress) {
                reloadLinkProgress = model?.refreshing ?: false

                if (reloadLinkProgress) startReloadAnimation() else stopReloadAnimation()
            }
        } else {
            imageButton?.setImageResource(R.drawable.button_video_play)

            stopReloadAnimation()
        }

        // With the view attached, shown and started, a source present and playWhenReady true, play
        // is true and a change from false prepares the player. A detach makes needPreload false,
        // so the player is stopped with reset; a pause while still shown only clears
        // playWhenReady.
        var needPreload = attached && visible && active
        needPreload = needPreload && mMediaSource != null

        val play = isPlaying && needPreload

        if (preload != play) {
            preload = play

            if (play) {
                preloadData()

                mData?.let { listener?.onLinkPlaying(it, true) }
            } else {
                preloadDataStop(!needPreload)

                mData?.let { listener?.onLinkPlaying(it, false) }
            }
        }
    }

    // Source errors call for a link refresh unless the host could not be resolved
    private fun shouldReloadLink(error: ExoPlaybackException): Boolean {
        var link = false

        when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> {
                // Only the cause's own cause is checked, and a null cause counts as not a host
                // failure, so it asks for a reload.
                link = error.cause?.cause !is UnknownHostException
            }
        }

        return link
    }

    override fun setSource(source: UiPlaybackVideoSource) {
        val keyOld = source.key
        val keyNew = mData?.key

        // keyOld holds the incoming source's key and keyNew holds the current one. A different key
        // stops and resets the player and rewinds it before the base class takes the new source.
        if (keyOld != keyNew) {
            preloadDataStop(true)

            val player = getPlayer()

            player?.seekToDefaultPosition()
        }

        super.setSource(source)

        if (source.broken != reloadLink) {
            reloadLink = source.broken
        }

        val playing = source.playing
        val playWhenReady = getPlayer()?.playWhenReady

        // A null value means there is no player, and the safe-call assignment then does nothing.
        if (playWhenReady == null || playing != playWhenReady) {
            getPlayer()?.playWhenReady = source.playing
        }

        onStateChanged()
    }

    /**
     * Both animation hooks only write a debug log.
     */
    private fun startReloadAnimation() {
        logger.debug("animate start")
    }

    private fun stopReloadAnimation() {
        logger.debug("animate stop")
    }

    private fun preloadData() {
        val source = mMediaSource ?: return
        // The cast requires the player to be a CustomExoPlayer or null; any other player type
        // throws.
        val player = getPlayer() as CustomExoPlayer?

        if (player?.playbackState == Player.STATE_IDLE) {
            (getPlayer() as CustomExoPlayer?)?.prepare(source, false, false)
        }
    }

    /**
     * false pauses and keeps the prepared media; true stops the player with a reset, so it is idle
     * and can be prepared again.
     */
    private fun preloadDataStop(reset: Boolean) {
        if (!reset) {
            getPlayer()?.playWhenReady = false
        } else {
            getPlayer()?.stop(reset)
        }
    }

    /**
     * Gives specific messages only for renderer decoder-initialisation failures; every other error
     * gets the generic string.
     */
    private class PlayerErrorMessageProvider(val ctx: Context): ErrorMessageProvider<ExoPlaybackException> {

        override fun getErrorMessage(e: ExoPlaybackException): android.util.Pair<Int, String> {
            var errorString: String = ctx.getString(R.string.error_generic)

            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                val cause = e.rendererException

                if (cause is MediaCodecRenderer.DecoderInitializationException) {
                    // With no codecInfo, the message depends on why no decoder was found: a failed
                    // decoder query, a missing secure decoder, or no decoder for the MIME type.
                    if (cause.codecInfo == null) {
                        errorString = if (cause.cause is MediaCodecUtil.DecoderQueryException) {
                            ctx.getString(R.string.error_querying_decoders)

                        } else if (cause.secureDecoderRequired) {
                            ctx.getString(
                                R.string.error_no_secure_decoder,
                                cause.mimeType
                            )
                        } else {
                            ctx.getString(R.string.error_no_decoder, cause.mimeType)
                        }
                    } else {
                        errorString = ctx.getString(
                            R.string.error_instantiating_decoder,
                            cause.codecInfo!!.name
                        )
                    }
                }
            }

            // The first element of the pair is always 0.
            return android.util.Pair(0, errorString)
        }

    }

}
