/*
 * Shows drivers in data-bound rows. Every row gets the same internal click listener, which
 * forwards the clicked driver to whatever onClickListener is set at click time, so the external
 * listener can be set or replaced after rows exist. Clicks are dropped while it is null.
 */
package net.quasanor.prometheus_mobile.ui.adapters

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ListItemDriverBinding

class DriversAdapter : BaseAdapter<Driver, DriversAdapter.Companion.ViewHolder>() {

    private val itemClickListener = object : DriverClickListener {
        override fun onClicked(item: Driver) {
            onClickListener?.onClicked(item)
        }
    }

    var onClickListener: DriverClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ListItemDriverBinding =
            DataBindingUtil.inflate(mInflater!!, R.layout.list_item_driver, parent, false)
        // Inflation needs mInflater, which is set only while the adapter is attached to a
        // RecyclerView.
        return ViewHolder(binding).apply { binding.listener = itemClickListener }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bindView(getItem(position))

    companion object {
        class ViewHolder(
            binding: ListItemDriverBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            private val mBinding = binding
            fun bindView(data: Driver?) {
                mBinding.viewModel = data
                // Applies the bindings immediately so a recycled row does not show the previous
                // driver during layout.
                mBinding.executePendingBindings()
            }
        }
    }

    interface DriverClickListener {
        fun onClicked(item: Driver)
    }
}
