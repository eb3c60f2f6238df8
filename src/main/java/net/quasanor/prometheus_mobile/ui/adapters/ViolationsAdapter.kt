/*
 * Lists driver-quality violations, using one data-binding layout for every row. Each row is bound
 * to its Violation together with the adapter's current date and time patterns. All rows share a
 * single forwarding click listener, which passes taps on to whichever ViolationClickListener is
 * set when the tap happens.
 */
package net.quasanor.prometheus_mobile.ui.adapters

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult.Violation
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.app.Config
import net.quasanor.prometheus_mobile.databinding.ListItemViolationBinding

class ViolationsAdapter : BaseAdapter<Violation, ViolationsAdapter.Companion.ViewHolder>() {
    var onClickListener: ViolationClickListener? = null

    /**
     * These patterns are read in onBindViewHolder, so rows already bound keep the old patterns
     * until they are rebound.
     */
    var timeTemplate: String = Config.DEFAULT_TIME_TEMPLATE
    var dateTemplate: String = Config.DEFAUL_DATE_TEMPLATE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ListItemViolationBinding>(
            mInflater!!,
            R.layout.list_item_violation,
            parent,
            false
        )

        val holder = ViewHolder(binding)

        // The forwarder is attached once per holder, at creation, and recycling keeps it.
        binding.listener = _onClickListener
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The item may be null, and the holder passes it unchanged into the binding.
        holder.bindView(item, timeTemplate, dateTemplate)
    }

    /**
     * Reads onClickListener on each tap, so a listener set after rows exist still receives clicks.
     * When no listener is set, taps are dropped.
     */
    private val _onClickListener: ViolationClickListener =
        object : ViolationClickListener {
            override fun onClicked(item: Violation) {
                onClickListener?.onClicked(item)
            }
        }

    interface ViolationClickListener {
        fun onClicked(item: Violation)
    }

    companion object {

        class ViewHolder(binding: ListItemViolationBinding) :
            RecyclerView.ViewHolder(binding.root) {

            private val mBinding: ListItemViolationBinding = binding

            fun bindView(
                data: Violation?,
                timeTemplate: String,
                dateTemplate: String
            ) {
                mBinding.viewModel = data
                mBinding.dateFormat = dateTemplate
                mBinding.timeFormat = timeTemplate

                // Applies the new values immediately instead of on the next frame, so a recycled
                // row does not briefly show its previous violation.
                mBinding.executePendingBindings()
            }
        }
    }
}
