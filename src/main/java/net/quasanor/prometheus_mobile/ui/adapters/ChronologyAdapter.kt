/*
 * Shows a chronology of day summaries, parking sections and moving sections, each with its own
 * data-bound row layout. getItemViewType picks the layout, onCreateViewHolder inflates it and
 * wires one shared click listener, and onBindViewHolder hands the item and unit flags to the
 * holder. A row click toggles selectedItemId through setSelectedDate, which redraws only the old
 * and new selected rows, then reports the id to selectionChangeListener. Inflation needs the
 * adapter attached to a RecyclerView first.
 */
package net.quasanor.prometheus_mobile.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.app.Config
import net.quasanor.prometheus_mobile.databinding.ListItemChronologyItemMoveBinding
import net.quasanor.prometheus_mobile.databinding.ListItemChronologyItemParkBinding
import net.quasanor.prometheus_mobile.databinding.ListItemChronologySumBinding
import net.quasanor.prometheus_mobile.ui.object_info.track.ListItem

class ChronologyAdapter : BaseAdapter<ListItem, ChronologyAdapter.Companion.BaseViewHolder>() {

    /**
     * These unit flags and the template are read at bind time, so a change shows only on rows
     * bound afterwards, e.g. after submitList.
     */
    var useMph = false
    var useMile = false
    var timeTemplate = Config.DEFAULT_TIME_TEMPLATE
    var selectionChangeListener: OnSelectionChangeListener? = null

    /**
     * -1 means nothing is selected; other values are compared with ListItem.id.
     */
    var selectedItemId = -1L
        private set
    /**
     * Null when nothing is selected or the selected id is not in the current list.
     */
    var selectedItemType: ListItem.ItemType? = null
        private set
    protected val onClickListener = object : ListItemClicked {
        override fun onUnitClicked(v: View, id: Long) {
            // Clicking the selected row again clears the selection to -1 and clicking another row
            // selects it; the listener then gets -1 or the new id.
            if (selectedItemId == id) setSelectedDate(-1L) else setSelectedDate(id)
            selectionChangeListener?.onSelectionChange(selectedItemId)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Day summaries map to 0, parking sections to 1, and everything else, including a null
        // item or missing section, to 2; onCreateViewHolder uses the same numbers.
        return if (item?.type == ListItem.ItemType.DAY_SUMMARY) {
            0
        } else {
            when(item?.section?.type) {
                ListItem.ListItemSection.ItemType.PARKING -> 1
                else -> 2
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewype: Int): BaseViewHolder {
        return when(viewype) {
            0 -> {
                val binding: ListItemChronologySumBinding =
                    DataBindingUtil.inflate(mInflater!!, R.layout.list_item_chronology_sum, parent, false)
                binding.listener = onClickListener
                ViewHolderSum(binding)
            }
            1 -> {
                val binding: ListItemChronologyItemParkBinding =
                    DataBindingUtil.inflate(mInflater!!, R.layout.list_item_chronology_item_park, parent, false)
                binding.listener = onClickListener
                ViewHolderItemParking(binding)
            }
            else -> {
                val binding: ListItemChronologyItemMoveBinding =
                    DataBindingUtil.inflate(mInflater!!, R.layout.list_item_chronology_item_move, parent, false)
                binding.listener = onClickListener
                ViewHolderItemMoving(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            // A row is drawn selected only when its id equals selectedItemId.
            holder.bindView(item, selectedItemId == item.id, useMph, useMile, timeTemplate)
        } else {
            holder.bindView(null, false, useMph, useMile, timeTemplate)
        }
    }

    /**
     * -1 when there is no list or no item has that id; with duplicate ids the first one wins.
     */
    private fun getItemPosition(itemId: Long): Int = mData?.indexOfFirst{ it.id == itemId } ?: -1

    fun setSelectedDate(newValue: Long?) {
        // Runs when clearing with null or when the id actually changes; passing the current id
        // again does nothing.
        if (newValue == null || selectedItemId != newValue) {
            // The old row is redrawn before the id changes, since afterwards its position can no
            // longer be found.
            if (selectedItemId >= 0) {
                val position = getItemPosition(selectedItemId)
                if (position >= 0) notifyItemChanged(position)
            }

            // Null maps to -1, so setSelectedDate(null) clears; e.g. with 7 selected, passing null
            // redraws the row of 7 and leaves selectedItemType null.
            selectedItemId = newValue ?: -1L
            val position = getItemPosition(selectedItemId)
            selectedItemType = mData?.getOrNull(position)?.type
            if (position >= 0) notifyItemChanged(position)
        }
    }

    companion object {
        class ViewHolderSum(binding: ListItemChronologySumBinding) :
            BaseViewHolder(binding.root) {
            private val mBinding = binding

            override fun bindView(
                data: ListItem?,
                isSelected: Boolean,
                useMph: Boolean,
                useMile: Boolean,
                timeFormat: String
            ) {
                // Summary rows bind the item's summary and only the mile flag.
                mBinding.viewModel = data?.summary
                mBinding.useMile = useMile
                // Activated state marks the row as selected for state-based drawables.
                mBinding.root.isActivated = isSelected
                // Applies the bindings now rather than on the next frame, so the row has its
                // content before RecyclerView measures it.
                mBinding.executePendingBindings()
            }
        }

        class ViewHolderItemParking(binding: ListItemChronologyItemParkBinding) :
            BaseViewHolder(binding.root) {
            private val mBinding = binding

            override fun bindView(
                data: ListItem?,
                isSelected: Boolean,
                useMph: Boolean,
                useMile: Boolean,
                timeFormat: String
            ) {
                mBinding.viewModel = data?.section
                mBinding.root.isActivated = isSelected
                mBinding.executePendingBindings()
            }
        }

        class ViewHolderItemMoving(binding: ListItemChronologyItemMoveBinding) :
            BaseViewHolder(binding.root) {
            private val mBinding = binding

            override fun bindView(
                data: ListItem?,
                isSelected: Boolean,
                useMph: Boolean,
                useMile: Boolean,
                timeFormat: String
            ) {
                mBinding.viewModel = data?.section
                mBinding.useMph = useMph
                mBinding.useMile = useMile
                // Uses the device locale's short time style, like the parking row; empty when there
                // is no section.
                mBinding.timeTextView.text = data?.section?.let { DateFormat.getTimeInstance(DateFormat.SHORT).format(it.timeMills) } ?: ""
                mBinding.root.isActivated = isSelected
                mBinding.executePendingBindings()
            }
        }

        /**
         * Shared base letting onBindViewHolder bind any of the three row layouts through one
         * bindView call.
         */
        abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            abstract fun bindView(data: ListItem?,
                                  isSelected: Boolean,
                                  useMph: Boolean,
                                  useMile: Boolean,
                                  timeFormat: String)
        }
    }

    /**
     * Receives the selected id after each row click, -1 when the click cleared the selection.
     */
    interface OnSelectionChangeListener {
        fun onSelectionChange(listItemId: Long)
    }
}
