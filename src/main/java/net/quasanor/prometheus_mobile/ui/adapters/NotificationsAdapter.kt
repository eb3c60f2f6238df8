/*
 * Shows notifications in a RecyclerView through data binding, formatting each row with the
 * adapter's date and time templates. Rows are inflated in onCreateViewHolder with one shared
 * forwarding listener, and onBindViewHolder passes the item at that position together with both
 * templates to the holder. Clicks travel from the row binding to the private forwarder, then to
 * whatever public listener is set at that moment.
 */
package net.quasanor.prometheus_mobile.ui.adapters

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.app.Config
import net.quasanor.prometheus_mobile.databinding.ListItemNotificationBinding

class NotificationsAdapter : BaseAdapter<Notification, NotificationsAdapter.Companion.ViewHolder>() {

    /**
     * Read on every bind, so a change only shows on rows bound after it.
     */
    var timeTemplate = Config.DEFAULT_TIME_TEMPLATE
    var dateTemplate = Config.DEFAUL_DATE_TEMPLATE

    var onClickListener: NotificationClickListener? = null

    /**
     * Bound into every row once at creation; because it looks up onClickListener at click time,
     * the public listener can be set or swapped later without rebinding, and clicks are dropped
     * while it is null.
     */
    private val _onClickListener = object : NotificationClickListener {
        override fun onClicked(item: Notification) {
            onClickListener?.onClicked(item)
        }
    }

    interface NotificationClickListener {
        fun onClicked(item: Notification)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // mInflater comes from BaseAdapter and is asserted non-null, so this throws if it is unset
        // when a holder is created.
        val binding = DataBindingUtil.inflate<ListItemNotificationBinding>(mInflater!!, R.layout.list_item_notification, parent, false)
        val holder = ViewHolder(binding)
        binding.listener = _onClickListener
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bindView(getItem(position), timeTemplate, dateTemplate)


    companion object {
        class ViewHolder constructor(binding: ListItemNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
            private val mBinding = binding

            fun bindView(data: Notification?, timeTemplate: String, dateTemplate: String) {

                mBinding.viewModel = data
                mBinding.dateFormat = dateTemplate
                mBinding.timeFormat = timeTemplate

                // Applies the new values now rather than on the next frame, so a recycled row does
                // not show the previous item's data at layout.
                mBinding.executePendingBindings()
            }

        }
    }
}
