/*
 * Decides when a video player should actually run by combining several conditions: attached to a
 * window, shown on screen, started through onStart, holding a media source, and the player's
 * playWhenReady. Each lifecycle callback, error, control action and setSource updates its flag and
 * then calls onStateChanged. That method recomputes the combined value and prepares or stops the
 * player only when the value changes, reporting each change through onLinkPlaying. When the link
 * is broken or still needs resolving, a play or pause press asks the listener to refresh or
 * resolve the link instead of touching the player.
 */
package net.quasanor.prometheus_mobile.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar

import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

import java.net.UnknownHostException

import net.quasanor.prometheus.core_feature_video.player.widget.CustomExoPlayer
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.common.UiVideoSource

class CustomPlayerView3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ICustomPlayerView(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Set by onStart and onStop.
     */
    private var active = false
    private var attached = false
    /**
     * Holds the last combined value from onStateChanged, so prepare and stop run only on a change
     * and not on every call.
     */
    private var preload = false
    /**
     * Set from source.broken or from a source error, and cleared once tracks load.
     */
    private var reloadLink = false
    private var resolveLink = false

    /**
     * Compared with mData?.refreshing so the reload animation is started or stopped only when the
     * refreshing state changes.
     */
    private var reloadLinkProgress = false
    /**
     * Holds source.playing when setSource runs before a player exists; the next onStateChanged
     * with a player applies it and clears it.
     */
    private var pendingPlaying: Boolean? = null

    private val controlDispatcher = object : DefaultControlDispatcher() {
        override fun dispatchSeekTo(player: Player, windowIndex: Int, positionMs: Long): Boolean {
            player.seekTo(windowIndex, positionMs)
            return true
        }

        override fun dispatchSetShuffleModeEnabled(
            player: Player,
            shuffleModeEnabled: Boolean
        ): Boolean {
            player.shuffleModeEnabled = shuffleModeEnabled
            return true
        }

        // reloadLink is checked before resolveLink. In either case the requested value is ignored,
        // so a pause press is also turned into a refresh or resolve request.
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
                // The following onStateChanged call turns this change into a prepare or stop.
                player.playWhenReady = playWhenReady
                onStateChanged()
            }
            return true
        }

        override fun dispatchSetRepeatMode(player: Player, repeatMode: Int): Boolean {
            player.repeatMode = repeatMode
            return true
        }

        override fun dispatchStop(player: Player, reset: Boolean): Boolean {
            player.stop(reset)
            // Also calls stop(true), which releases the media loaded by preloadData.
            preloadDataStop()
            return true
        }
    }

    protected var mTimeLimitProgress: ProgressBar? =
        findViewById(R.id.limitProgress)

    init {
        setControlDispatcher(controlDispatcher)
        mTimeLimitProgress?.max = 100
    }

    override fun getProgressView(): ProgressBar? = mTimeLimitProgress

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
     * Clearing playWhenReady makes the following onStateChanged stop the player and report
     * onLinkPlaying false if it was running. onLinkBroken is sent last, after reloadLink has been
     * updated.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        player?.playWhenReady = false
        reloadLink = shouldReloadLink(error)
        onStateChanged()
        listener?.onLinkBroken(mData)
    }

    /**
     * Loaded tracks mean the link worked, so both link flags are cleared. The play icon keeps its
     * current image until the next onStateChanged.
     */
    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        super.onTracksChanged(trackGroups, trackSelections)
        reloadLink = false
        resolveLink = false
    }

    private fun onStateChanged() {
        player?.let { p -> pendingPlaying?.let { p.playWhenReady = it; pendingPlaying = null } }
        val playing = player?.playWhenReady ?: false
        val shown = isShown

        val icon = findViewById<ImageButton>(R.id.exo_play)

        // A broken link shows the reload icon. Any other state shows the play icon and stops the
        // animation.
        if (reloadLink) {
            icon?.setImageResource(R.drawable.button_video_reload)
            if (mData?.refreshing != reloadLinkProgress) {
                reloadLinkProgress = mData?.refreshing ?: false
                if (reloadLinkProgress) startReloadAnimation() else stopReloadAnimation()
            }
        } else {
            icon?.setImageResource(R.drawable.button_video_play)
            stopReloadAnimation()
        }

        // Example: attached, shown, started, with a source and playWhenReady true gives play true.
        // If preload was false, the player is prepared and onLinkPlaying(true) is sent. A later
        // onStop makes play false, which stops the player and sends false.
        val preload = this.attached && shown && this.active && mMediaSource != null
        val play = playing && preload

        if (this.preload != play) {
            this.preload = play
            if (play) {
                preloadData()
                listener?.onLinkPlaying(mData, true)
            } else {
                preloadDataStop()
                listener?.onLinkPlaying(mData, false)
            }
        }
    }

    private fun shouldReloadLink(error: ExoPlaybackException): Boolean {
        // Only source errors count. A source error whose cause's cause is UnknownHostException,
        // such as a lookup failure, leaves reloadLink false.
        return error.type == ExoPlaybackException.TYPE_SOURCE && error.cause?.cause !is UnknownHostException
    }

    override fun setSource(source: UiVideoSource) {
        super.setSource(source)
        if (source.broken != reloadLink) {
            reloadLink = source.broken
        }
        if (source.needResolve != resolveLink) {
            resolveLink = source.needResolve
        }
        val playing = source.playing
        // Without a player, the wanted state is kept for later. With a player, it is applied on
        // the next lines.
        pendingPlaying = if (player == null) playing else null
        if (player?.playWhenReady != playing) {
            player?.playWhenReady = source.playing
        }
        onStateChanged()
    }

    /**
     * Both animation methods only write a debug log.
     */
    private fun startReloadAnimation() {
        logger.debug("animate start")
    }

    private fun stopReloadAnimation() {
        logger.debug("animate stop")
    }

    /**
     * Does nothing when no media source is set. After prepare, playback starts at the default
     * position.
     */
    private fun preloadData() {
        mMediaSource?.let {
            (player as CustomExoPlayer?)?.prepare(it, true, true)
            player?.seekToDefaultPosition()
        }
    }

    private fun preloadDataStop() {
        this.player?.stop(true)
    }
}
