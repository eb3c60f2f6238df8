/*
 * Shows a list of playback video sources in a RecyclerView, one player view per row, and tracks
 * one selected row by its key. When the adapter is attached to its RecyclerView, it builds a data
 * source factory and a DRM session manager that every view holder receives when it is created. A
 * row's player starts when its view attaches to the window and stops when it detaches. Tapping a
 * row toggles its selection and refreshes only the affected rows.
 */
package net.quasanor.prometheus_mobile.ui.list_of_event.playbacks

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import net.quasanor.prometheus.core_feature_video.player.net.DrmTokenWrapper
import net.quasanor.prometheus.core_feature_video.player.net.HttpMediaTokenDataSourceFactory
import net.quasanor.prometheus.core_feature_video.player.widget.UiPlaybackVideoSource
import net.quasanor.prometheus.core_feature_video.player.widget.getKey
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ListItemVideoFrameBinding
import net.quasanor.prometheus_mobile.ui.adapters.BaseAdapter
import net.quasanor.prometheus_mobile.ui.adapters.ListItemClickedStringId

class VideoRecyclerAdapter constructor(
    val drmTokenTokenWrapper: DrmTokenWrapper
) : BaseAdapter<UiPlaybackVideoSource, VideoRecyclerAdapter.Companion.BaseViewHolder>() {

    /**
     * Built in onAttachedToRecyclerView and shared by every holder. onCreateViewHolder
     * dereferences it with !!, so holders can only be created while the adapter is attached.
     */
    private var dataSourceFactory: DataSource.Factory? = null
    private var drmSessionManager: DrmSessionManager? = null

    /**
     * Holds the selected item's key, or is empty when nothing is selected. It changes only through
     * setSelectedDate.
     */
    var selectedItemId = ""
        private set

    protected val onClickListener: ListItemClickedStringId =
        object : ListItemClickedStringId {
            // Tapping the selected row clears the selection, and tapping any other row selects it.
            // So a second tap on "a" returns the selection to "".
            override fun onUnitClicked(v: View, id: String) {
                if (selectedItemId == id) setSelectedDate("") else setSelectedDate(
                    id
                )
            }
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val context: Context = recyclerView.context
        val httpDataSourceFactory: HttpDataSource.Factory = buildHttpDataSourceFactory(context)
        // The default factory handles local URI schemes itself and hands network requests to the
        // token-aware HTTP factory.
        dataSourceFactory = DefaultDataSourceFactory(context, httpDataSourceFactory)
        drmSessionManager = buildDrmSessionManager(context)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        dataSourceFactory = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    private fun buildHttpDataSourceFactory(context: Context): HttpDataSource.Factory {
        val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
        return HttpMediaTokenDataSourceFactory(userAgent, drmTokenTokenWrapper).apply {
            // A default header sent with each request, asking for the whole resource starting at
            // byte 0.
            defaultRequestProperties.set("Range", "bytes=0-")
        }
    }

    private fun buildDrmSessionManager(context: Context): DrmSessionManager {
        // Returns the library's placeholder manager, which opens no DRM sessions.
        return DrmSessionManager.getDummyDrmSessionManager()
    }

    fun submitRawList(data: List<UiPlaybackVideoSource>) {
        // Replaces the whole list. The current selection key is kept even if no new item matches
        // it.
        updatePlayers(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val mybinding = DataBindingUtil.inflate<ListItemVideoFrameBinding>(
            mInflater!!,
            R.layout.list_item_video_frame, parent, false
        )
        mybinding.setListener(onClickListener)

        return ViewHolderSum(
            mybinding, dataSourceFactory!!, drmSessionManager!!
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = getItem(position)
        // A row is shown as selected when its key equals selectedItemId. A null item gives a null
        // key and is never selected.
        holder.bindView(data, selectedItemId == data?.getKey())
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Runs after the holder is bound, because RecyclerView binds before attaching. initPlayer
        // depends on this, since it dereferences mData with !!.
        holder.resume()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        // Stops the player before the view leaves the window, so rows that scroll off screen stop
        // playing.
        holder.suspend()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Scans the list in order and returns the index of the first item whose key matches. It
     * returns -1 when the list is unset or nothing matches. For example, keys [x, y] with "y" give
     * 1.
     */
    private fun getItemPosition(itemId: String): Int {
        return if (mData != null) {
            for ((pos, item: UiPlaybackVideoSource) in mData!!.withIndex()) {
                if (item.getKey() == itemId) {
                    return pos
                }
            }
            -1
        } else {
            -1
        }
    }

    companion object {
        @BindingAdapter("app:playbackTimeLimitSeconds")
        @JvmStatic
        fun setMapObjects(view: RecyclerView, value: Int?) {}

        abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var mData: UiPlaybackVideoSource? = null
            abstract fun bindView(data: UiPlaybackVideoSource?, isSelected: Boolean)
            abstract fun resume()
            abstract fun suspend()
        }

        class ViewHolderSum(
            binding: ListItemVideoFrameBinding,
            dataSourceFactory: DataSource.Factory,
            sessionManager: DrmSessionManager
        ) :
            BaseViewHolder(binding.root) {

            private val mBinding: ListItemVideoFrameBinding = binding
            private val mSessionManager: DrmSessionManager = sessionManager
            private val mDataSourceFactory: DataSource.Factory

            val DEFAULT_TIME_LIMIT_SECONDS = 60

            /**
             * The factories are set once per holder and kept for every item the holder is later
             * rebound to.
             */
            init {
                mDataSourceFactory = dataSourceFactory
                mBinding.playbackPlayerView.initFactory(mDataSourceFactory, mSessionManager)
            }

            override fun resume() {
                initPlayer()
            }

            override fun suspend() {
                releasePlayer()
            }

            override fun bindView(data: UiPlaybackVideoSource?, isSelected: Boolean) {
                mData = data
                mBinding.viewModel = data?.getKey()

                mBinding.cameraName = "rec"

                mBinding.root.isActivated = isSelected
                // Applies the key, the fixed camera name and the activated state right away,
                // rather than on the next frame.
                mBinding.executePendingBindings()

                // Converts 60 seconds to milliseconds: 60 * 1000 = 60000.
                mBinding.playbackPlayerView.timeLimit = (DEFAULT_TIME_LIMIT_SECONDS * 1000).toLong()
                mBinding.playbackPlayerView.useTimer = false
            }

            private fun initPlayer() {
                // Sets the currently bound item as the source first, so a recycled holder plays
                // its new item and not the previous one.
                mBinding.playbackPlayerView.setSource(mData!!)
                mBinding.playbackPlayerView.onStart()
            }

            private fun releasePlayer() {
                mBinding.playbackPlayerView.onStop()
            }
        }
    }

    interface OnSelectionChangeListener {
        fun onSelectionChange(listItemId: String?)
    }

    /**
     * Refreshes the previously selected row and then the newly selected one, so both redraw. For
     * example, moving from "a" at 0 to "b" at 3 calls notifyItemChanged(0) and then
     * notifyItemChanged(3). Null is stored as empty, which clears the selection. Passing the
     * current key does nothing.
     */
    fun setSelectedDate(value: String?) {
        var value = value
        if (selectedItemId != value) {
            if (selectedItemId.isNotEmpty()) {
                getItemPosition(selectedItemId).takeIf { it >= 0 }?.let { notifyItemChanged(it) }
            }
            if (value == null) {
                value = ""
            }
            selectedItemId = value
            getItemPosition(selectedItemId).takeIf { it >= 0 }?.let { notifyItemChanged(it) }
        }
    }

    private fun pausePlayers() {}

    fun onPause() {}

    private fun resumePlayers() {}

    fun onResume() {}

    private fun updatePlayers(data: List<UiPlaybackVideoSource>?) {
        // Stores the new list and redraws every row, because items are not compared.
        mData = data
        notifyDataSetChanged()
    }

    private fun initSourceAndPlayer(data: UiPlaybackVideoSource?) {}
}
