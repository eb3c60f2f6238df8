/*
 * Keeps a video player prepared only while this view is attached and visible, and stops it with a
 * reset otherwise. Attach and visibility callbacks route into onStart and onStop, which prepare or
 * stop the player. A new source set while attached replaces the current playback at once. Control
 * commands go through a dispatcher that applies each one straight to the player.
 */
package net.quasanor.prometheus_mobile.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.Player

import net.quasanor.prometheus.core_feature_video.player.widget.CustomExoPlayer
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.common.UiVideoSource

class CustomPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ICustomPlayerView(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Each override applies the command directly to the player and returns true, so the controls
     * treat every action as handled.
     */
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

        override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
            player.playWhenReady = playWhenReady
            return true
        }

        override fun dispatchSetRepeatMode(player: Player, repeatMode: Int): Boolean {
            player.repeatMode = repeatMode
            return true
        }

        override fun dispatchStop(player: Player, reset: Boolean): Boolean {
            player.stop(reset)
            return true
        }
    }

    /**
     * Null when the layout has no limitProgress view; the later uses are null-safe.
     */
    protected var mTimeLimitProgress: ProgressBar? =
        findViewById(R.id.limitProgress)

    init {
        setControlDispatcher(controlDispatcher)
        // With max 100 the bar reads as a percentage, so a progress of 50 fills half of it.
        mTimeLimitProgress?.max = 100
    }

    override fun getProgressView(): ProgressBar? = mTimeLimitProgress

    override fun onStart() {
        preloadData()
    }

    override fun onStop() {
        preloadDataStop()
    }

    /**
     * Each visible event prepares and seeks again, and any other visibility stops with reset, so
     * showing the view restarts from the default position.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            onStart()
        } else {
            onStop()
        }
    }

    override fun setSource(source: UiVideoSource) {
        super.setSource(source)
        // When detached, nothing is prepared here; onAttachedToWindow prepares the new source
        // later. stop(true) clears the old media before the new source is prepared.
        if (isAttachedToWindow) {
            player?.stop(true)
            preloadData()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onStart()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onStop()
    }

    /**
     * Does nothing when there is no media source. After prepare, seekToDefaultPosition starts
     * playback at the default position of the default window.
     */
    private fun preloadData() {
        mMediaSource?.let {
            (this.player as CustomExoPlayer?)?.prepare(it)
            this.player?.seekToDefaultPosition()
        }
    }

    private fun preloadDataStop() {
        this.player?.stop(true)
    }
}
