/*
 * Shows zone ListItem rows as a two-level group and zone list in a RecyclerView, with a group
 * layout for PARENT_TYPE rows and a zone layout for all others. The shared click listener forwards
 * every interaction as a bare id. Group taps go to expandChangeListener, while group checks, unit
 * checks and unit taps each go to a separate method of selectionChangeListener, which must find
 * the row itself. submitList replaces the data wholesale. Holders can be created only while the
 * adapter is attached, because the inflater is set on attach and cleared on detach.
 */
package net.quasanor.prometheus_mobile.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ListItemGroupOfZoneBinding
import net.quasanor.prometheus_mobile.databinding.ListItemZoneBinding
import net.quasanor.prometheus_mobile.ui.select_zone.ListItem

class SelectZonesAdapter(private val checkable: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected var mData: List<ListItem>? = null
    protected var mInflater: LayoutInflater? = null

    var selectionChangeListener: OnSelectionChangeListener? = null
    var expandChangeListener: OnExpandChangeListener? = null

    /**
     * This single instance is placed in every binding, and each callback passes through the id the
     * binding supplies.
     */
    protected val onClickListener = object : ListItemExpClicked {
        override fun onGroupClicked(v: View, id: Long) {
            expandChangeListener?.onToggle(id)
        }

        override fun onGroupChecked(v: View, id: Long) {
            // Check toggles and taps go to different listener methods, so a receiver can handle
            // selecting separately from expanding or opening.
            selectionChangeListener?.onCheckedGroupChange(id)
        }

        override fun onUnitClicked(v: View, id: Long) {
            selectionChangeListener?.onSelectionUnitChange(id)
        }

        override fun onUnitChecked(v: View, id: Long) {
            selectionChangeListener?.onCheckedUnitChange(id)
        }
    }

    /**
     * Replaces the list reference and rebinds all rows through notifyDataSetChanged, with no
     * diffing.
     */
    fun submitList(data: List<ListItem>?) {
        mData = data
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ListItem? = mData?.get(position)

    override fun getItemCount(): Int = mData?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // Non-parent rows and null rows both fall to CHILD_TYPE, so only the two handled layouts
        // are ever requested.
        val data = mData?.let { it[position]?.type == ListItem.PARENT_TYPE } ?: false
        return if (data) ListItem.PARENT_TYPE else ListItem.CHILD_TYPE
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mInflater = LayoutInflater.from(recyclerView.context)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cleared on detach, so the adapter keeps no context; until it is attached again,
        // onCreateViewHolder fails on mInflater!!.
        mInflater = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Returns the index of the first row with both the given type and id, or -1 if there is none
     * or no list. With rows [group 1, zone 1, zone 2], id 1 with CHILD_TYPE gives 1, not 0.
     */
    fun getPositionById(id: Long, type: Int): Int = mData?.let { data ->
        if (data.isNotEmpty()) {
            data.forEachIndexed { index, listItemObject ->
                if (listItemObject.type == type && listItemObject.id == id) {
                    return index
                }
            }
        }
        return -1
    } ?: -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        if (viewType == ListItem.PARENT_TYPE) {
            val binding = DataBindingUtil.inflate<ListItemGroupOfZoneBinding>(mInflater!!, R.layout.list_item_group_of_zone, parent, false)
            holder = ParentViewHolder(binding).apply {
                binding.listener = onClickListener
            }
        } else if (viewType == ListItem.CHILD_TYPE) {
            val binding = DataBindingUtil.inflate<ListItemZoneBinding>(mInflater!!, R.layout.list_item_zone, parent, false)
            holder = ObjectViewHolder(binding).apply {
                binding.listener = onClickListener
            }
        }

        // Never null here, because getItemViewType yields only the two types handled above.
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == ListItem.PARENT_TYPE) (holder as ParentViewHolder).bindView(getItem(position))
        else if (viewType == ListItem.CHILD_TYPE) (holder as ObjectViewHolder).bindView(getItem(position))
    }

    companion object {

        class ObjectViewHolder(private val binding: ListItemZoneBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bindView(data: ListItem?) {
                // Zone rows bind only the unit, and the listener set at creation stays on the
                // binding when the row is recycled.
                binding.viewModel = data?.unit
                binding.executePendingBindings()
            }
        }

        class ParentViewHolder(private val binding: ListItemGroupOfZoneBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindView(data: ListItem?) {
                // A null item sets the group, the checked flag and the count to null together.
                binding.viewModel = data?.group
                binding.isSelected = data?.checked
                binding.unitCount = data?.objectsCount
                binding.executePendingBindings()
            }
        }
    }

    interface OnSelectionChangeListener {
        fun onCheckedGroupChange(id: Long)
        fun onCheckedUnitChange(id: Long)
        fun onSelectionUnitChange(id: Long)
    }

    interface OnExpandChangeListener {
        fun onToggle(id: Long)
    }
}
