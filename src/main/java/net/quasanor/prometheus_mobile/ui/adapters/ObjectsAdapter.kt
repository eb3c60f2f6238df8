/*
 * Shows a flat list of group rows and unit rows in a RecyclerView with data binding, where each
 * entry's type picks its layout. submitList replaces the whole list, getItemViewType maps every
 * entry to a parent or child type, and onCreateViewHolder and onBindViewHolder use that type to
 * pick the holder. All rows share one click forwarder that routes group clicks to the expand
 * listener and the check and select events to the selection listener. The inflater exists only
 * while the adapter is attached to a RecyclerView, so holders must be created after attachment.
 */
package net.quasanor.prometheus_mobile.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ListItemGroupCheckableBinding
import net.quasanor.prometheus_mobile.databinding.ListItemObjectCheckableBinding
import net.quasanor.prometheus_mobile.ui.common.ListItemObject

class ObjectsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed to every unit row on bind; changing it alone does not refresh rows already on screen.
     */
    var useMph = false

    protected var mData: List<ListItemObject>? = null
    protected var mInflater: LayoutInflater? = null

    private var selectionChangeListener: OnSelectionChangeListener? = null
    private var expandChangeListener: OnExpandChangeListener? = null

    /**
     * Keeps the given list by reference and rebinds every row; null empties the list.
     */
    fun submitList(data: List<ListItemObject>?) {
        mData = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mData?.count() ?: 0

    override fun getItemViewType(position: Int): Int {
        val item = mData?.get(position)
        // A null entry, or any entry whose type is not PARENT_TYPE, counts as a child, so the
        // result is always one of the two types.
        return when (item != null && item.type == ListItemObject.PARENT_TYPE) {
            true -> ListItemObject.PARENT_TYPE
            false -> ListItemObject.CHILD_TYPE
        }
    }

    fun getItem(position: Int): ListItemObject? = mData?.get(position)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Creates the inflater that onCreateViewHolder requires, tied to the RecyclerView's
        // context.
        mInflater = LayoutInflater.from(recyclerView.context)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cleared so the adapter keeps no reference to that context after detaching.
        mInflater = null

        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Linear scan returning the first index whose entry matches both type and id, or -1 for no
     * match, a null list or an empty list. For example, with a group of id 5 at index 0 and a unit
     * of id 5 at index 1, asking for id 5 with the child type gives 1.
     */
    fun getPositionById(id: Long, type: Int): Int {
        if (mData != null && mData!!.isNotEmpty()) {
            var index = 0
            for (item in mData!!) {
                if (item.type == type && item.id != null && item.id == id) {
                    return index
                }
                index++
            }
        }
        return -1
    }

    /**
     * Since getItemViewType yields only the parent or child type, one branch always sets the
     * holder; both layouts get the same shared forwarder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        if (viewType == ListItemObject.PARENT_TYPE) {
            val binding = DataBindingUtil.inflate<ListItemGroupCheckableBinding>(mInflater!!, R.layout.list_item_group_checkable, parent, false)
            holder = ParentViewHolder(binding)
            binding.listener = onClickListener
        } else if (viewType == ListItemObject.CHILD_TYPE) {
            val binding = DataBindingUtil.inflate<ListItemObjectCheckableBinding>(mInflater!!, R.layout.list_item_object_checkable, parent, false)
            holder = ObjectViewHolder(binding)
            binding.listener = onClickListener
        }

        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the position, so the cast matches the holder that was built
        // for that same type.
        val viewType = getItemViewType(position)

        if (viewType == ListItemObject.PARENT_TYPE) {
            (holder as ParentViewHolder).bindView(getItem(position))
        } else if (viewType == ListItemObject.CHILD_TYPE) {
            (holder as ObjectViewHolder).bindView(getItem(position), useMph)
        }
    }

    /**
     * Single instance shared by all rows; each event goes to the listener current at click time
     * and is dropped when that listener is null.
     */
    protected val onClickListener = object : ListItemExpClicked {

        // A group row click toggles expansion rather than selection.
        override fun onGroupClicked(v: View, id: Long) {
            expandChangeListener?.onToggle(id)
        }

        override fun onGroupChecked(v: View, id: Long) {
            selectionChangeListener?.onCheckedGroupChange(id)
        }

        // A unit click is reported as a selection change, separate from the checkbox event below.
        override fun onUnitClicked(v: View, id: Long) {
            selectionChangeListener?.onSelectionUnitChange(id)
        }

        override fun onUnitChecked(v: View, id: Long) {
            selectionChangeListener?.onCheckedUnitChange(id)
        }

    }

    fun getSelectionChangeListener(): OnSelectionChangeListener? {
        return selectionChangeListener
    }

    fun setSelectionChangeListener(selectionChangeListener: OnSelectionChangeListener?) {
        this.selectionChangeListener = selectionChangeListener
    }

    fun getExpandChangeListener(): OnExpandChangeListener? {
        return expandChangeListener
    }

    fun setExpandChangeListener(expandChangeListener: OnExpandChangeListener?) {
        this.expandChangeListener = expandChangeListener
    }

    interface OnExpandChangeListener {
        fun onToggle(id: Long)
    }

    interface OnSelectionChangeListener {

        fun onCheckedGroupChange(id: Long)

        fun onCheckedUnitChange(id: Long)

        fun onSelectionUnitChange(id: Long)

    }

    companion object {

        class ParentViewHolder constructor(binding: ListItemGroupCheckableBinding) : RecyclerView.ViewHolder(binding.root) {
            private val mBinding = binding

            fun bindView(data: ListItemObject?) {

                // A null entry binds null to all three variables.
                mBinding.viewModel = data?.group
                mBinding.isSelected = data?.checked
                mBinding.unitCount = data?.objectsCount

                mBinding.executePendingBindings()
            }

        }

        class ObjectViewHolder constructor(binding: ListItemObjectCheckableBinding) : RecyclerView.ViewHolder(binding.root) {
            private val mBinding = binding

            /**
             * useMph is passed in on each bind rather than stored in the holder, so every rebind
             * picks up the adapter's current flag.
             */
            fun bindView(data: ListItemObject?, useMph: Boolean) {
                mBinding.viewModel = data?.unit
                mBinding.useMph = useMph
                mBinding.executePendingBindings()
            }

        }
    }
}
