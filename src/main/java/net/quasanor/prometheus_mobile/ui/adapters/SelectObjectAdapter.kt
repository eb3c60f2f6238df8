/*
 * Shows a flat list of ListItemObject rows as a two-level group and object list in a RecyclerView,
 * using a group layout for PARENT_TYPE rows and an object layout for every other row. Data enters
 * only through submitList, which replaces the whole list and redraws every row. One click listener
 * object goes into every inflated binding. It forwards group taps to expandChangeListener as an
 * id, and forwards unit taps to selectionChangeListener as the matching child item. The inflater
 * exists only while the adapter is attached to a RecyclerView, so holders can be created only
 * during that time.
 */
package net.quasanor.prometheus_mobile.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ListItemGroupBinding
import net.quasanor.prometheus_mobile.databinding.ListItemObjectBinding
import net.quasanor.prometheus_mobile.ui.common.ListItemObject

class SelectObjectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected var mData: List<ListItemObject>? = null
    protected var mInflater: LayoutInflater? = null

    var selectionChangeListener: OnSelectionChangeListener? = null
    var expandChangeListener: OnExpandChangeListener? = null

    /**
     * This single instance is shared by every holder, and the bindings hand back the row id rather
     * than its position, so any lookup goes through mData.
     */
    protected val onClickListener = object : ListItemExpClicked {
        override fun onGroupClicked(v: View, id: Long) {
            expandChangeListener?.onToggle(id)
        }

        override fun onGroupChecked(v: View, id: Long) {

        }

        override fun onUnitClicked(v: View, id: Long) {
            // Matches on both type and id because a group and a child may share an id; if no child
            // matches, null is passed on to the listener.
            val item = mData?.firstOrNull { it.type == ListItemObject.CHILD_TYPE && it.id == id }
            selectionChangeListener?.onSelectionUnitChange(item)
        }

        override fun onUnitChecked(v: View, id: Long) {

        }
    }

    /**
     * This is read only at bind time, so changing it reaches just the rows bound afterwards.
     */
    var useMph = false

    /**
     * Swaps the list reference and calls notifyDataSetChanged, so every visible row is rebound and
     * no diffing is done.
     */
    fun submitList(data: List<ListItemObject>?) {
        mData = data
        notifyDataSetChanged()
    }

    /**
     * Returns null when no list is set, but an index outside a set list still throws.
     */
    fun getItem(position: Int): ListItemObject? = mData?.get(position)

    override fun getItemCount(): Int = mData?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // Any type other than PARENT_TYPE, including a null row, is reported as CHILD_TYPE, so
        // onCreateViewHolder only ever sees these two types.
        val data = mData?.let { it[position]?.type == ListItemObject.PARENT_TYPE } ?: false
        return if (data) ListItemObject.PARENT_TYPE else ListItemObject.CHILD_TYPE
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Taken from the RecyclerView's context; onCreateViewHolder depends on this having run
        // first.
        mInflater = LayoutInflater.from(recyclerView.context)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        mInflater = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * A linear scan returns the first index whose type and id both match, or -1 when nothing
     * matches or no list is set. For example, id 5 with PARENT_TYPE sitting at index 3 gives 3.
     * The return inside forEachIndexed leaves the whole function, because let and forEachIndexed
     * are both inline.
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

    /**
     * Each new holder gets the shared click listener in its binding, and mInflater!! throws if
     * this runs before the adapter is attached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        if (viewType == ListItemObject.PARENT_TYPE) {
            val binding = DataBindingUtil.inflate<ListItemGroupBinding>(mInflater!!, R.layout.list_item_group, parent, false)
            holder = ParentViewHolder(binding).apply {
                binding.listener = onClickListener
            }
        } else if (viewType == ListItemObject.CHILD_TYPE) {
            val binding = DataBindingUtil.inflate<ListItemObjectBinding>(mInflater!!, R.layout.list_item_object, parent, false)
            holder = ObjectViewHolder(binding).apply {
                binding.listener = onClickListener
            }
        }

        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        // The cast matches the holder because the type is computed the same way here as when the
        // holder was created for this row.
        if (viewType == ListItemObject.PARENT_TYPE) (holder as ParentViewHolder).bindView(getItem(position))
        else if (viewType == ListItemObject.CHILD_TYPE) (holder as ObjectViewHolder).bindView(getItem(position), useMph)
    }

    companion object {

        class ObjectViewHolder(private val binding: ListItemObjectBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Only the row's unit and the useMph flag reach the layout; executePendingBindings
             * applies them at once so a recycled row doesn't briefly show old values.
             */
            fun bindView(data: ListItemObject?, useMph: Boolean) {
                binding.viewModel = data?.unit
                binding.useMph = useMph
                binding.executePendingBindings()
            }
        }

        class ParentViewHolder(private val binding: ListItemGroupBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindView(data: ListItemObject?) {
                // Group rows bind the group, its checked flag and objectsCount; a null item sets
                // all three to null.
                binding.viewModel = data?.group
                binding.isSelected = data?.checked
                binding.unitCount = data?.objectsCount
                binding.executePendingBindings()
            }
        }
    }

    interface OnSelectionChangeListener {
        fun onSelectionUnitChange(id: ListItemObject?)
    }

    interface OnExpandChangeListener {
        fun onToggle(id: Long)
    }
}
