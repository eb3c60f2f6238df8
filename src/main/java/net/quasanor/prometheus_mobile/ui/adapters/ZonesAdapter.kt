/*
 * Shows zone groups and the zones inside them as one flat list of parent and child rows. It
 * reports expand and selection taps to outside listeners. The list is replaced as a whole through
 * submitList, which triggers a full redraw; the adapter never changes mData in response to taps
 * itself. The inflater exists only between attach and detach, so view holders can be created only
 * in that window. getPositionById finds a row by matching id and type together.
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
import net.quasanor.prometheus_mobile.ui.list_of_zone.ListItem

class ZonesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var expandChangeListener: OnExpandChangeListener? = null
    var selectionChangeListener: OnSelectionChangeListener? = null

    /**
     * Null and empty both give an item count of zero. The list is kept by reference and is not
     * copied here.
     */
    protected var mData: List<ListItem>? = null
    protected var mInflater: LayoutInflater? = null

    fun submitList(data: List<ListItem>?) {
        mData = data
        // Rebinds every visible row with no diffing or item animations, since no per-item change
        // is reported.
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ListItem? {
        // Throws for a position outside the list, as List.get does. Returns null only when no list
        // is set.
        return mData?.get(position)
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val item = mData?.get(position)
        // Anything that is not a parent, including a null item, is treated as a zone row. This
        // means onCreateViewHolder always hits one of its two branches.
        return if (item?.type == ListItem.PARENT_TYPE) ListItem.PARENT_TYPE else ListItem.CHILD_TYPE
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The inflater is tied to the RecyclerView's context and dropped on detach.
        // onCreateViewHolder dereferences it with !!, so it throws if a holder is requested while
        // the adapter is detached.
        mInflater = LayoutInflater.from(recyclerView.context)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        mInflater = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun getPositionById(id: Long, type: Int): Int {
        // Linear scan that compares both type and id and returns the index of the first match, or
        // -1. For the list [group 7, zone 7], asking for id 7 with CHILD_TYPE returns 1, not 0.
        var position = 0
        mData?.let {
            if (it.isNotEmpty()) {
                it.forEach { item ->
                    if (item.type == type && item.id == id) {
                        return position
                    }

                    position++
                }
            }
        }

        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == ListItem.PARENT_TYPE) {
            val binding = DataBindingUtil.inflate<ListItemGroupOfZoneBinding>(
                mInflater!!,
                R.layout.list_item_group_of_zone,
                parent,
                false
            )
            holder = ParentViewHolder(binding)

            binding.listener = onClickListener
        } else if (viewType == ListItem.CHILD_TYPE) {
            val binding = DataBindingUtil.inflate<ListItemZoneBinding>(
                mInflater!!,
                R.layout.list_item_zone,
                parent,
                false
            )
            holder = ObjectViewHolder(binding)

            binding.listener = onClickListener
        }

        // Non-null because getItemViewType only returns PARENT_TYPE or CHILD_TYPE.
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the position instead of being taken from the holder. It
        // follows the same rule that was used when the holder was created.
        val type = getItemViewType(position)

        if (type == ListItem.PARENT_TYPE) {
            (holder as ParentViewHolder).bindView(getItem(position))
        } else if (type == ListItem.CHILD_TYPE) {
            (holder as ObjectViewHolder).bindView(getItem(position))
        }
    }

    /**
     * Group row taps go to the expand listener, while checkbox taps and zone taps go to the
     * selection listener. Both listeners are read at tap time, and a missing listener drops the
     * event.
     */
    protected val onClickListener: ListItemExpClicked =
        object : ListItemExpClicked {
            override fun onGroupClicked(v: View, id: Long) {
                expandChangeListener?.onToggle(id)
            }

            override fun onGroupChecked(v: View, id: Long) {
                selectionChangeListener?.onCheckedGroupChange(id)
            }

            override fun onUnitClicked(v: View, id: Long) {
                selectionChangeListener?.onSelectionUnitChange(id)
            }

            override fun onUnitChecked(v: View, id: Long) {
                selectionChangeListener?.onCheckedUnitChange(id)
            }
        }


    interface OnExpandChangeListener {
        fun onToggle(id: Long)
    }

    interface OnSelectionChangeListener {
        fun onSelectionUnitChange(id: Long)
        fun onCheckedUnitChange(id: Long)
        fun onCheckedGroupChange(id: Long)
    }

    /**
     * View holders for group rows and zone rows
     */
    companion object {
        class ParentViewHolder(binding: ListItemGroupOfZoneBinding) :
            RecyclerView.ViewHolder(binding.root) {
            private val mBinding: ListItemGroupOfZoneBinding = binding
            fun bindView(data: ListItem?) {
                mBinding.viewModel = data?.group
                // checked and objectsCount pass through as nullable, so a null item sets all three
                // bindings to null.
                mBinding.isSelected = data?.checked
                mBinding.unitCount = data?.objectsCount

                mBinding.executePendingBindings()
            }
        }

        class ObjectViewHolder(binding: ListItemZoneBinding) :
            RecyclerView.ViewHolder(binding.root) {

            private val mBinding: ListItemZoneBinding = binding

            fun bindView(data: ListItem?) {
                // executePendingBindings applies the unit at once, so a recycled zone row shows
                // its new item immediately.
                mBinding.viewModel = data?.unit
                mBinding.executePendingBindings()
            }
        }
    }
}
