/*
 * Shows a vertically scrolling list of UiVideoSource items, drawing JPG items as still images
 * loaded by Picasso and every other type as an ICustomPlayerView row. addViews replaces the item
 * list, and initPlayers then reconciles the rows. Rows whose getKey value is gone are removed, and
 * each remaining item reuses its cached row or gets a newly inflated one, after which rows are
 * reordered to match the list. The two caches, keyed by getKey, are shared by the insert and clear
 * methods. Data-binding adapters supply the listeners and settings that rows report state changes
 * to or read when they are built.
 */
package net.quasanor.prometheus_mobile.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter

import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import net.quasanor.prometheus.core_feature_video.domain.entity.VideoType
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.common.UiVideoSource
import net.quasanor.prometheus_mobile.ui.common.getKey

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The scroll view's single child is a wrapper LinearLayout holding mContainer, so rows stack
 * vertically and scroll together.
 */
class VideoContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    /**
     * A null or empty value leaves mDataList empty, which makes initPlayers drop every row and
     * forget both caches.
     */
    fun addViews(value: List<UiVideoSource>?) {

        // Clearing first means a null call also empties the list instead of keeping the old items.
        mDataList.clear()
        value?.let {
            if (value.size > 0) {
                // Items are copied, so later changes to the caller's list have no effect until
                // addViews is called again.
                mDataList.addAll(value)
            }
        }
        initPlayers()
    }

    /**
     * Each listener is assigned by a binding adapter, and while it is null the matching events are
     * dropped by the safe calls.
     */
    private var resolvingListener: ResolveLinkListener? = null
    private var brokenListener: BrokenLinkListener? = null
    private var playingListener: PLayLinkListener? = null
    private var reloadListener: BrokenLinkListener? = null
    private var awakeListener: OnClickListener? = null
    /**
     * Applied to each player in milliseconds on every insertVideo call, and a value of 0 or less
     * turns the player timer off.
     */
    private var timeLimitSeconds: Int = DEFAULT_TIME_LIMIT_SECONDS
    /**
     * Read only when a video row is first inflated, so changing it later does not change the
     * layout of rows already cached.
     */
    private var isLiveVideo: Boolean = true
    /**
     * When true, new live rows use list_item_video_frame_2 instead of the live frame_4 layout.
     */
    protected var bufferByDefault = false
        private set

    private val mDataList: MutableList<UiVideoSource> = ArrayList()
    /**
     * Maps a getKey value to its player and row root. Items sharing a key share one row, and the
     * last of them sets its source.
     */
    private val mPlayerList = HashMap<String, Pair<ICustomPlayerView, View>>()
    /**
     * Image rows keyed the same way, holding their views so a reused row needs no further lookups.
     */
    private val mImageList = HashMap<String, SnapshotHolder>()
    private val mContainer: LinearLayout = LinearLayout(context)
    private var dataSourceFactory: DataSource.Factory

    private val drmSessionManager: DrmSessionManager

    /**
     * Forwards lifecycle to each cached player, while image rows have nothing to stop.
     */
    fun onStop() {
        mPlayerList.values.forEach { it.first.onStop() }
    }

    fun onStart() {
        mPlayerList.values.forEach { it.first.onStart() }
    }

    private fun initPlayers() {
        if (mDataList.size > 0) {
            // Stale rows are removed before inserting, so the remaining children are only rows
            // still in the list.
            clearUnusedVideo()
            clearUnusedImages()

            val ltInflater = LayoutInflater.from(context)

            mDataList.forEachIndexed { index, uiVideoSource ->
                if (uiVideoSource.videoType == VideoType.JPG) {
                    insertImage(ltInflater, uiVideoSource, index)
                } else {
                    // Every non-JPG type, live or recorded, goes through the player path.
                    insertVideo(ltInflater, uiVideoSource, index)
                }
            }
        } else {
            // With no items, all rows and both caches are dropped at once.
            mContainer.removeAllViews()
            mPlayerList.clear()
            mImageList.clear()
        }
        invalidate()
    }

    private fun insertImage(
        ltInflater: LayoutInflater,
        item: UiVideoSource,
        index: Int
    ) {
        var imgBroadcast: ImageView
        var loadBtn: ImageButton
        var progressView: ProgressBar
        var imgItem: View?
        var textView: TextView

        // A hit means the row is already attached to mContainer with its views found.
        val holder = mImageList[getKey(item)]
        if (holder == null) { //create instance
            val layout =
                ltInflater.inflate(
                    R.layout.list_item_video_frame_snapshot,
                    mContainer,
                    false
                )
            loadBtn = layout.findViewById(R.id.imgLoadBtn)
            progressView = layout.findViewById(R.id.imgBuffering)
            imgBroadcast = layout.findViewById(R.id.contentView)
            textView = layout.findViewById(R.id.nameView)
            mImageList[getKey(item)] =
                SnapshotHolder(layout, imgBroadcast, progressView, loadBtn, textView)
            imgItem = layout
        } else { //get views from holder
            imgBroadcast = holder.contentImage
            loadBtn = holder.loadButton
            progressView = holder.progressView
            imgItem = holder.rootView
            textView = holder.nameView
        }

        // A reused view is already attached. Only newly inflated views are added at the index;
        // each view is then moved to the end without detaching it, so done in list order the
        // children end up in list order.
        if (holder == null) {
            mContainer.addView(imgItem, index)
        }
        mContainer.bringChildToFront(imgItem)
        textView.text = item.name
        // Set on every call so the click captures the current item, not the one the row was built
        // for.
        loadBtn.setOnClickListener {
            progressView.visibility = View.VISIBLE
            loadBtn.visibility = View.GONE
            resolvingListener?.onLinkResolve(item)
        }
        // State mapping, for example needResolve false, broken true, refreshing false shows the
        // reload icon with no spinner. broken and refreshing both true shows the spinner and hides
        // the button.
        if (item.refreshing) {
            progressView.visibility = View.VISIBLE
        } else {
            progressView.visibility = View.GONE
        }
        if (item.broken) {
            loadBtn.setImageResource(R.drawable.button_video_reload)
        } else {
            loadBtn.setImageResource(R.drawable.button_video_play)
        }
        if (item.needResolve || (item.broken && !item.refreshing)) {
            loadBtn.visibility = View.VISIBLE
        } else {
            loadBtn.visibility = View.GONE
        }

        // An image is only loaded when the item is ready, and otherwise the old picture is cleared
        // so a stale frame is not shown.
        if (item.needResolve || item.broken || item.refreshing) {
            imgBroadcast.setImageDrawable(null)
        } else {
            // Success reports the item as playing and failure reports it as broken, and the
            // spinner is hidden in both cases.
            Picasso.get().load(item.url).into(imgBroadcast, object : Callback {
                override fun onSuccess() {
                    progressView.visibility = View.GONE
                    playingListener?.onLinkPlaying(item, true)
                }

                override fun onError(e: Exception?) {
                    progressView.visibility = View.GONE
                    brokenListener?.onLinkBroken(item)
                }
            })
        }
    }

    private fun clearUnusedImages() {
        // The entries are copied to a list so removing from the map during the loop does not
        // disturb the iteration.
        mImageList.entries.toList().forEach { entry ->
            mDataList.find { getKey(it) == entry.key }?.let {
            } ?: run {
                mContainer.removeView(entry.value.rootView)
                mImageList.remove(entry.key)
            }
        }
    }

    private fun insertVideo(
        ltInflater: LayoutInflater,
        item: UiVideoSource,
        index: Int
    ) {
        var playerView: ICustomPlayerView
        var videoItem: View

        val player = mPlayerList[getKey(item)]
        if (player == null) {
            // The layout is chosen only on first inflation, from live or recorded mode and
            // bufferByDefault.
            if (isLiveVideo) {
                if (bufferByDefault) {
                    videoItem = ltInflater.inflate(R.layout.list_item_video_frame_2, mContainer, false)
                } else {
                    videoItem =
                        ltInflater.inflate(R.layout.list_item_video_frame_4_live, mContainer, false)
                }
            } else {
                videoItem =
                    ltInflater.inflate(R.layout.list_item_video_frame_4, mContainer, false)
            }
            playerView = videoItem.findViewById(R.id.playerView)
            // Every new player shares the one data source factory and DRM session manager built in
            // init.
            playerView.initFactory(dataSourceFactory, drmSessionManager)
            // Player events are relayed to the container's listeners, and onLinkRefreshing is sent
            // to reloadListener through its onLinkBroken method.
            playerView.listener = (object : ICustomPlayerView.PlayerViewCallback {
                override fun onLinkPlaying(data: UiVideoSource?, playing: Boolean) {
                    playingListener?.onLinkPlaying(data, playing)
                }

                override fun onLinkBroken(data: UiVideoSource?) {
                    brokenListener?.onLinkBroken(data)
                }

                override fun onLinkRefreshing(data: UiVideoSource?) {
                    reloadListener?.onLinkBroken(data)
                }

                override fun onLinkResolving(data: UiVideoSource?) {
                    resolvingListener?.onLinkResolve(data)
                }
            })
            mPlayerList[getKey(item)] = Pair(playerView, videoItem)
        } else {
            playerView = player.first
            videoItem = player.second
        }
        val textView = videoItem.findViewById<TextView>(R.id.nameView)
        textView.text = item.name
        // Called for reused rows too, so a cached player picks up the item's changed state.
        playerView.setSource(item)
        // For example, 60 seconds gives 60000 ms with the timer on, while 0 gives 0 ms and
        // useTimer false.
        playerView.timeLimit = timeLimitSeconds * 1000L

        playerView.useTimer = timeLimitSeconds > 0
        if (player == null)
            mContainer.addView(videoItem, index)
        // Moves the view to the end without detaching it, as for images.
        mContainer.bringChildToFront(videoItem)
        // Runs on every insert, including reused rows, after the source and timer are set.
        playerView.onStart()
    }

    private fun clearUnusedVideo() {
        // Same reconciliation as clearUnusedImages, removing both the row view and its cache
        // entry.
        mPlayerList.entries.toList().forEach { entry ->
            mDataList.find { getKey(it) == entry.key }?.let {
            } ?: run {
                mContainer.removeView(entry.value.second)
                mPlayerList.remove(entry.key)
            }
        }
    }

    companion object {
        val DEFAULT_TIME_LIMIT_SECONDS = 60
        private val logger: Logger = LoggerFactory.getLogger(VideoContainer::class.java)

        @BindingAdapter("app:timeLimitSeconds")
        @JvmStatic
        fun setMapObjects(view: VideoContainer, value: Int?) {
            // A null attribute value falls back to 60 seconds.
            view.timeLimitSeconds = value ?: DEFAULT_TIME_LIMIT_SECONDS
        }

        @BindingAdapter("app:isLiveVideo")
        @JvmStatic
        fun setMapObjectVl(view: VideoContainer, value: Boolean?) {
            // A null attribute value falls back to live mode.
            view.isLiveVideo = value ?: true

        }

        @BindingAdapter("app:onReloadLink")
        @JvmStatic
        fun setOnLayoutChangeListener(
            view: VideoContainer,
            oldValue: BrokenLinkListener?,
            newValue: BrokenLinkListener?
        ) {
            // Only the new listener is stored, and existing players read it at event time, so a
            // swap also reaches rows already built.
            view.reloadListener = newValue
        }

        @BindingAdapter("app:onBrokenLink")
        @JvmStatic
        fun setOnBrokenChangeListener(
            view: VideoContainer,
            oldValue: BrokenLinkListener?,
            newValue: BrokenLinkListener?
        ) {
            view.brokenListener = newValue
        }

        @BindingAdapter("app:onPlayingLink")
        @JvmStatic
        fun setOnPlayChangeListener(
            view: VideoContainer,
            oldValue: PLayLinkListener?,
            newValue: PLayLinkListener?
        ) {
            view.playingListener = newValue
        }

        @BindingAdapter("app:onAwakeAction")
        @JvmStatic
        fun setOnAwakeActionListener(
            view: VideoContainer,
            oldValue: OnClickListener?,
            newValue: OnClickListener?
        ) {
            view.awakeListener = newValue
        }

        @BindingAdapter("app:onResolveLink")
        @JvmStatic
        fun setOnResolveChangeListener(
            view: VideoContainer,
            oldValue: ResolveLinkListener?,
            newValue: ResolveLinkListener?
        ) {
            view.resolvingListener = newValue
        }

        /**
         * Kept per image row so reuse in insertImage skips findViewById.
         */
        data class SnapshotHolder(
            val rootView: View,
            val contentImage: ImageView,
            val progressView: ProgressBar,
            val loadButton: ImageButton,
            val nameView: TextView
        )

        interface BrokenLinkListener {
            fun onLinkBroken(data: UiVideoSource?)
        }

        interface ResolveLinkListener {
            fun onLinkResolve(data: UiVideoSource?)
        }

        interface PLayLinkListener {
            fun onLinkPlaying(data: UiVideoSource?, playing: Boolean)
        }
    }

    init {
        drmSessionManager = DrmSessionManager.getDummyDrmSessionManager()
        // Property initializers run before this block, so mContainer already exists here.
        mContainer.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        mContainer.orientation = LinearLayout.VERTICAL
        // NestedScrollView accepts one direct child, so mContainer sits inside this wrapper.
        addView(LinearLayout(context).apply {
            layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
            addView(mContainer)
        })


        // The user agent is built from the app name and used by every request made through the
        // shared data source factory.
        val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
        dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
    }

}
