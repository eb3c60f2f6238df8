/*
 * Shows a mixed list of date headers, recorded video events and playback ranges in one
 * RecyclerView, with a layout chosen per row from the item's type. getItemViewType turns each
 * UiVideoEventItem into a view type, and onCreateViewHolder inflates the matching data-binding
 * layout. onBindViewHolder casts the holder back and passes it the item with the adapter's current
 * time and date patterns. All event and playback rows share one internal listener, which forwards
 * clicks to whatever onClickListener is set at the moment of the click. The inflater comes from
 * BaseAdapter and is dereferenced with !!, so rows can only be created while it is set.
 */
package net.quasanor.prometheus_mobile.ui.adapters

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventData
import net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.app.Config
import net.quasanor.prometheus_mobile.databinding.ListItemVideoEventBinding
import net.quasanor.prometheus_mobile.databinding.ListItemVideoEventHeaderBinding
import net.quasanor.prometheus_mobile.databinding.ListItemVideoPlaybackBinding
import net.quasanor.prometheus_mobile.ui.common.UiVideoEventItem

class VideoEventsAdapter : BaseAdapter<UiVideoEventItem, RecyclerView.ViewHolder>() {

    var onClickListener: NotificationClickListener? = null

    /**
     * Both patterns are read at bind time, so a change affects only rows bound afterwards. Nothing
     * here refreshes rows that are already on screen.
     */
    var timeTemplate: String = Config.DEFAULT_TIME_TEMPLATE

    var dateTemplate: String = Config.DEFAUL_DATE_TEMPLATE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both header kinds share one layout and holder class. They differ only in which bindView
        // overload onBindViewHolder calls.
        if (viewType == UiVideoEventItem.HEADER_EVENT || viewType == UiVideoEventItem.HEADER_PLAYBACK) {
            val binding = DataBindingUtil.inflate<ListItemVideoEventHeaderBinding>(
                mInflater!!,
                R.layout.list_item_video_event_header,
                parent,
                false
            )

            return ViewHeader(binding)
        } else if (viewType == UiVideoEventItem.EVENT) {
            val binding = DataBindingUtil.inflate<ListItemVideoEventBinding>(
                mInflater!!,
                R.layout.list_item_video_event,
                parent,
                false
            )

            val holder = ViewRecord(binding)

            // The shared forwarder is attached once, when the holder is created, so recycled
            // holders keep it without being wired again.
            binding.listener = _onClickListener
            return holder
        } else {
            val binding = DataBindingUtil.inflate<ListItemVideoPlaybackBinding>(
                mInflater!!,
                R.layout.list_item_video_playback,
                parent,
                false
            )

            val holder = ViewPlayback(binding)

            binding.listener = _onClickListener
            return holder
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val type = item?.type
        // A missing item, or an item without a type, is treated as an event header, so a row can
        // still be created for it.
        return type ?: UiVideoEventItem.HEADER_EVENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The -1 fallback matches no branch, so a null item leaves the holder showing whatever it
        // was last bound to. Each cast below relies on getItemViewType having produced the same
        // type for this position.
        val itemType = item?.type ?: -1
        if (itemType == UiVideoEventItem.HEADER_EVENT) {
            (holder as ViewHeader).bindView(
                item?.startTime,
                timeTemplate,
                dateTemplate
            )
        } else if (itemType == UiVideoEventItem.HEADER_PLAYBACK) {
            (holder as ViewHeader).bindView(
                item?.startTime,
                item?.endTime,
                timeTemplate,
                dateTemplate
            )
        } else if (itemType == UiVideoEventItem.EVENT) {
            (holder as ViewRecord).bindView(item?.event, timeTemplate, dateTemplate)
        } else if (itemType == UiVideoEventItem.PLAYBACK) {
            (holder as ViewPlayback).bindView(item?.playback, timeTemplate, dateTemplate)
        }
    }

    fun isHeader(itemPosition: Int): Boolean {
        val item = getItem(itemPosition)
        // A missing item counts as a header, which matches the HEADER_EVENT fallback in
        // getItemViewType.
        return item?.isHeader() ?: true
    }

    /**
     * Created once per adapter. It reads onClickListener on every click, so replacing or clearing
     * that property takes effect on rows that already exist.
     */
    private val _onClickListener: NotificationClickListener =
        object : NotificationClickListener {
            override fun onClicked(item: VideoEventData) {
                onClickListener?.onClicked(item)
            }

            override fun onClicked(item: VideoPlayback) {
                onClickListener?.onClicked(item)
            }
        }


    interface NotificationClickListener {
        fun onClicked(item: VideoEventData)
        fun onClicked(item: VideoPlayback)
    }


    companion object {

        /**
         * Shows the start time of a group of rows. The label in parentheses is quoted in the
         * pattern, so the date formatter prints it as literal text.
         */
        class ViewHeader(binding: ListItemVideoEventHeaderBinding

        ) : RecyclerView.ViewHolder(binding.root) {

            private val mBinding: ListItemVideoEventHeaderBinding = binding

            fun bindView(
                data: Long?,
                timeTemplate: String,
                dateTemplate: String
            ) {
                mBinding.viewModel = data
                mBinding.dateFormat = "MMM dd '(Event)'"
                mBinding.timeFormat = timeTemplate
                mBinding.executePendingBindings()

            }

            fun bindView(
                data: Long?,
                endDate: Long?,
                timeTemplate: String,
                dateTemplate: String
            ) {
                mBinding.viewModel = data
                // Same layout as the event header. The two are told apart only by the literal
                // label in the date pattern.
                mBinding.dateFormat = "MMM dd '(Play back)'"
                mBinding.timeFormat = timeTemplate
                mBinding.executePendingBindings()
            }
        }

        class ViewRecord(binding: ListItemVideoEventBinding) :
            RecyclerView.ViewHolder(binding.root) {

            private val mBinding: ListItemVideoEventBinding = binding

            fun bindView(
                data: VideoEventData?,
                timeTemplate: String,
                dateTemplate: String
            ) {
                mBinding.viewModel = data
                mBinding.dateFormat = dateTemplate
                mBinding.timeFormat = timeTemplate

                mBinding.executePendingBindings()

            }


        }

        class ViewPlayback(binding: ListItemVideoPlaybackBinding) :
            RecyclerView.ViewHolder(binding.root) {

            private val mBinding: ListItemVideoPlaybackBinding = binding

            /**
             * Binds the playback object and then overwrites the row's text with a formatted
             * start–end time range.
             */
            fun bindView(
                data: VideoPlayback?,
                timeTemplate: String,
                dateTemplate: String
            ) {
                mBinding.viewModel = data
                mBinding.dateFormat = dateTemplate
                mBinding.timeFormat = timeTemplate

                mBinding.executePendingBindings()

                // Start and end times are in seconds
                val format = SimpleDateFormat(timeTemplate)
                // Multiplying by 1000L gives the milliseconds that Date expects: a startTime of 90
                // becomes 90,000 ms. A null playback or time falls back to 0, which prints the
                // epoch time in the default time zone.
                val start = format.format(Date((data?.startTime ?: 0L) * 1000L))
                val end = format.format(Date((data?.endTime ?: 0L) * 1000L))

                // Set after executePendingBindings, so this explicit range is the text the row
                // shows once this bind finishes.
                mBinding.childTextViewName.text = String.format("%s - %s", start, end)

            }
        }
    }
}
