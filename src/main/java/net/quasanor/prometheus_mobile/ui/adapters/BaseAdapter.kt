/*
 * Generic RecyclerView adapter base holding a nullable list, an inflater tied to the attached
 * RecyclerView, and a highlighted item; every data or highlight change redraws all rows.
 */
package net.quasanor.prometheus_mobile.ui.adapters

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNUSED")
abstract class BaseAdapter<T, H: RecyclerView.ViewHolder>()
    : RecyclerView.Adapter<H>() {

    /**
     * Set on attach and cleared on detach, so subclasses can inflate only while attached.
     */
    protected var mInflater: LayoutInflater? = null
    protected var mData: List<T>? = null
    protected var mItem: T? = null
    open fun submitList(data: List<T>?) {
        mData = data
        notifyDataSetChanged()
    }

    fun highlightItem(data: T?) {
        mItem = data
        notifyDataSetChanged()
    }

    /**
     * Null when no list is set; a position outside the list throws.
     */
    fun getItem(position: Int): T? = mData?.get(position)

    override fun getItemCount(): Int = mData?.size ?: 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mInflater = LayoutInflater.from(recyclerView.context)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        mInflater = null
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
