/*
 * An abstract ExoPlayer view turns a UiPlaybackVideoSource into a media source chosen by its video
 * type, and caps playback time with a progress bar. initFactory must run before setSource, because
 * every builder reads the data source factory with !!. DD sources get a DashManifest built in
 * memory: the start-to-end range is cut into periods, and each period's URL comes from filling in
 * a template. The player is built when the view attaches and released when it detaches. Play and
 * pause events add up the played time and start or stop an Rx interval timer, which pauses
 * playback and calls onStop once the limit is passed.
 */
package net.quasanor.prometheus.core_feature_video.player

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ProgressBar

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.Period
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoType
import net.quasanor.prometheus.core_feature_video.player.dash_based.DDMediaSource
import net.quasanor.prometheus.core_feature_video.player.widget.CustomExoPlayer
import net.quasanor.prometheus.core_feature_video.player.widget.UiPlaybackVideoSource

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Also acts as the player's event listener: initPlayer registers this view on a player it builds,
 * so onIsPlayingChanged drives the timer.
 */
abstract class BasePlaybackPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PlayerView(context, attrs, defStyleAttr), Player.EventListener {

    companion object {
        @JvmStatic
        protected val logger: Logger = LoggerFactory.getLogger(BasePlaybackPlayerView::class.java)
    }

    /**
     * Stays null until initFactory runs; every media source builder dereferences it with !!, so
     * setSource before initFactory throws.
     */
    protected var dataSourceFactory: DataSource.Factory? = null

    /**
     * The progressive builder passes this through as it is, while the DASH, HLS and DD builders
     * require it to be non-null.
     */
    protected var drmSessionManager: DrmSessionManager? = null

    var listener: PlayerViewCallback? = null

    /**
     * Starts as an empty disposable, so startTimer and stopTimer can dispose it before any timer
     * has been created.
     */
    private var timerObservable: Disposable = Disposables.empty()

    /**
     * Set when the limit fires; the next play start then resets the progress bar and playedTime so
     * counting starts again.
     */
    private var timeLimitOccured = false

    /**
     * Milliseconds played in earlier sessions, added to on each pause.
     */
    private var playedTime: Long = 0

    /**
     * Wall-clock milliseconds at which the current playing session began.
     */
    private var playedSessionTimestamp: Long = 0

    protected var mData: UiPlaybackVideoSource? = null

    protected var mMediaSource: BaseMediaSource? = null

    /**
     * Compared in milliseconds against the accumulated played time, not against the media
     * position.
     */
    var timeLimit: Long = 60000L // 1 minute

    /**
     * When false, no interval runs and the progress bar is hidden on every play and pause.
     */
    var useTimer: Boolean = true

    fun initFactory(factory: DataSource.Factory, sessionManager: DrmSessionManager) {
        dataSourceFactory = factory
        drmSessionManager = sessionManager
    }

    /**
     * Stores the source and rebuilds mMediaSource right away from the current factory and DRM
     * manager.
     */
    open fun setSource(source: UiPlaybackVideoSource) {
        mData = source
        initMediaSource()
    }

    /**
     * Does nothing while mData is null, which leaves any earlier mMediaSource untouched.
     */
    protected fun initMediaSource() {
        // Initialize MediaSource based on the type of the video
        mData?.also {
            // With a null url nothing is built and mMediaSource stays cleared. The DD branch
            // reads source but still needs url to be non-null.
            mMediaSource = null
            if (it.url != null) {
                if (it.videoType == VideoType.DD) {
                    initDdMediaSource(it.source)
                } else {
                    when (it.videoType) {
                        VideoType.HLS -> initHlsMediaSource(it.url)
                        VideoType.DASH -> initDashMediaSource(it.url!!)
                        else -> {
                            initMp4MediaSource(it.url!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reached for every type other than DD, HLS and DASH, which are all loaded as progressive
     * media.
     */
    private fun initMp4MediaSource(url: String) {
        mMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory!!)
            .setDrmSessionManager(drmSessionManager)
            .createMediaSource(Uri.parse(url))
    }

    private fun initDashMediaSource(url: String) {
        mMediaSource = DashMediaSource.Factory(dataSourceFactory!!)
            .setDrmSessionManager(drmSessionManager!!)
            .createMediaSource(Uri.parse(url))
    }

    private fun initHlsMediaSource(url: String?) {
        mMediaSource = HlsMediaSource.Factory(dataSourceFactory!!)
            .setDrmSessionManager(drmSessionManager!!)
            .createMediaSource(Uri.parse(url))
    }

    private fun initDdMediaSource(data: VideoPlayback) {
        val source =
            createVideoSourceManifest(data)

        mMediaSource = DDMediaSource.Factory(dataSourceFactory!!)
            .setDrmSessionManager(drmSessionManager!!)
            .createMediaSource(source)
    }

    /**
     * Works in seconds and converts to milliseconds only for the manifest's fields. Example, for a
     * segment length of 60 and a 150 s video: 150 > 90 adds period 0 covering 0–60, leaving 90; 90
     * is not > 90, so the final period starts at 60 and lasts 90.
     */
    private fun createVideoSourceManifest(
        data: VideoPlayback,
    ): DashManifest {
        // The duration in seconds.
        val videoDuration = data.endTime - data.startTime

        // Number of full segments.
        val segmentsNumber = videoDuration / UiPlaybackVideoSource.SEGMENT_DURATION

        // A video shorter than one segment gets a single period spanning all of it, because the
        // loop below then never runs.
        val segmentDuration = if (segmentsNumber == 0L) {
            videoDuration
        } else {
            UiPlaybackVideoSource.SEGMENT_DURATION
        }

        val periods = mutableListOf<Period>()

        // Sum of all previous periods.
        var nextPeriodStartsec = 0L
        // Duration of each full period.
        var nextPeriodDurationSec = segmentDuration

        var iterator = 0L

        var currrent = videoDuration

        // Generate segments except last one.
        while (currrent > segmentDuration * 1.5) {
            // The absolute start goes into the URL, while the offset from the video start becomes
            // the period's start time.
            val startTimestamp: Long = data.startTime + nextPeriodStartsec

            periods.add(
                createPeriod(
                    iterator++.toLong(),
                    data.urlTemplate!!,
                    startTimestamp,
                    nextPeriodStartsec,
                    nextPeriodDurationSec
                )
            )

            nextPeriodStartsec += segmentDuration
            currrent -= segmentDuration
        }

        // Adds the remainder as the last period; a zero or negative total duration produces no
        // periods at all.
        if (currrent > 0L) {
            val startTimestamp: Long = data.startTime + nextPeriodStartsec

            periods.add(
                createPeriod(
                    iterator++.toLong(),
                    data.urlTemplate!!,
                    startTimestamp,
                    nextPeriodStartsec,
                    currrent
                )
            )
        }

        // A static manifest whose total duration is the whole range in milliseconds, with the
        // periods in time order.
        return DashManifest(
            /* availabilityStartTimeMs= */ C.TIME_UNSET,
            /* durationMs= */ videoDuration * 1000,
            /* minBufferTimeMs= */ 2000,
            /* dynamic= */ false,
            /* minUpdatePeriod= */ C.TIME_UNSET,
            /* timeShiftBufferDepth= */ C.TIME_UNSET,
            /* suggestedPresentationDelay = */ C.TIME_UNSET,
            /* publishTimeMs= */ C.TIME_UNSET,
            /* programInformation= */ null,
            /* utcTiming= */ null,
            /* serviceDescription= */ null,
            /* location= */ null,
            /* periods= */ periods,
        )
    }

    /**
     * Fills the {start} and {duration} placeholders in the template. Each period holds one video
     * adaptation set with one representation, and SingleSegmentBase makes the filled URL a single
     * resource for that period.
     */
    private fun createPeriod(
        periodIdCounter: Long,
        value: String,
        startTimestamp: Long,
        nextPeriodStartsec: Long,
        nextPeriodDurationSec: Long,
    ): Period {
        val contextUrl = value
            .replace("{start}", "$startTimestamp")
            .replace("{duration}", "$nextPeriodDurationSec")


        return Period(
            /* id= */ periodIdCounter.toString(),
            /* startMs= */ nextPeriodStartsec * 1000,
            /* adaptationSets= */
            arrayListOf(
                AdaptationSet(
                    /* id= */ 0,
                    /* type= */ C.TRACK_TYPE_VIDEO,
                    /* representations= */ arrayListOf(
                        Representation.newInstance(
                            /* revisionId= */ -1L,
                            /* format= */ createFormat(),
                            /* baseUrl= */ contextUrl,
                            /* segmentBase= */ SegmentBase.SingleSegmentBase(),
                        )
                    ),
                    /* accessibilityDescriptors= */ arrayListOf(),
                    /* essentialProperties= */ arrayListOf(),
                    /* supplementalProperties= */ arrayListOf(),
                )
            ),
        )
    }

    /**
     * Every representation shares this format: an MP4 container with AVC video, and bitrate and
     * size left unset.
     */
    private fun createFormat() = Format.createVideoContainerFormat(
        /* id= */ "1",
        /* label= */ null,
        /* containerMimeType= */ "video/mp4",
        /* sampleMimeType= */ "video/avc",
        /* codecs= */ "avc1",
        /* metadata= */ null,
        /* bitrate= */ Format.NO_VALUE,
        /* width= */ Format.NO_VALUE,
        /* height= */ Format.NO_VALUE,
        /* frameRate= */ -1.0f,
        /* initializationData= */ null,
        /* selectionFlags= */ 0,
        /* roleFlags= */ 0,
    )

    /**
     * The player exists only while the view is attached, so a view that is detached and attached
     * again gets a fresh player.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initPlayer()
    }

    override fun onDetachedFromWindow() {
        releasePlayer()
        super.onDetachedFromWindow()
    }

    private fun initPlayer() {
        var player: CustomExoPlayer? = null

        // Only a player this view builds gets the listener added; an existing player is cast to
        // CustomExoPlayer and reused.
        if (getPlayer() == null) {
            player = CustomExoPlayer
                .Builder(context)
                .build()
            setPlayer(player)
            getPlayer()?.addListener(this)
        } else {
            player = getPlayer() as CustomExoPlayer
        }

        player.seekToDefaultPosition()
    }

    /**
     * The listener is removed before stop, so stopping no longer reaches onIsPlayingChanged.
     * Clearing the player afterwards makes the next attach build a new one.
     */
    private fun releasePlayer() {
        getPlayer()?.removeListener(this)
        stopTimer()
        getPlayer()?.stop(true)
        getPlayer()?.seekToDefaultPosition()
        getPlayer()?.release()
        setPlayer(null)
    }

    /**
     * Example: play for 20 s and pause, and playedTime becomes 20000. On the next play the timer
     * counts on from 20000 plus the new session's elapsed time.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)

        if (isPlaying) {
            progressView?.visibility = VISIBLE

            // Only after the limit has fired does a new play start from zero; ordinary pauses keep
            // the accumulated time.
            if (timeLimitOccured) {
                progressView?.progress = 0
                timeLimitOccured = false
                playedTime = 0
            }

            playedSessionTimestamp = System.currentTimeMillis()

            startTimer()
        } else {
            stopTimer()

            // Adds the length of the session that just ended to the running total.
            playedTime += (System.currentTimeMillis() - playedSessionTimestamp)
        }
    }

    abstract fun onStart()

    abstract fun onStop()

    protected fun startTimer() {
        // Disposing first ensures at most one interval runs, even if play events repeat.
        timerObservable.dispose()

        if (useTimer) {
            timerObservable = Observable.interval(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    playedTime + (System.currentTimeMillis() - playedSessionTimestamp)
                }
                .doOnNext { passedTime ->
                    val progressInPercent = (passedTime * 100) / timeLimit

                    progressView?.progress =
                        if (progressInPercent > 100) {
                            100
                        } else if (progressInPercent < 0) {
                            0
                        } else {
                            progressInPercent.toInt()
                        }
                }
                .filter { passedTime ->
                    passedTime > timeLimit
                }
                .firstElement()
                .subscribe({
                    timeLimitOccured = true

                    progressView?.visibility = GONE
                    (getPlayer() as CustomExoPlayer?)?.playWhenReady = false

                    onStop()
                }, {

                })
        } else {
            progressView?.visibility = GONE
        }
    }

    /**
     * With the timer on, the bar stays visible and keeps its last progress while paused.
     */
    protected fun stopTimer() {
        timerObservable.dispose()

        if (!useTimer) {
            progressView?.visibility = GONE
        }
    }

    /**
     * Supplied by the subclass; when it is null, the progress updates and visibility changes are
     * skipped.
     */
    protected abstract val progressView: ProgressBar?

    interface PlayerViewCallback {
        fun onLinkResolving(data: UiPlaybackVideoSource)

        fun onLinkRefreshing(data: UiPlaybackVideoSource)

        fun onLinkPlaying(data: UiPlaybackVideoSource, playing: Boolean)

        fun onLinkBroken(data: UiPlaybackVideoSource)
    }

    /**
     * An ExtractorsFactory that can be handed wherever ExoPlayer asks for one, so only the MP4
     * container is recognised.
     */
    class CustomMediaExtractor : ExtractorsFactory {
        // Provides only the MP4 extractor.
        override fun createExtractors(): Array<Extractor> {
            return arrayOf<Extractor>(Mp4Extractor())
        }
    }
}
