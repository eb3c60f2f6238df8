/*
 * Lists ListItemSensor rows in a RecyclerView through BaseAdapter, which supplies mData, mInflater
 * and getItem, using a single row layout. Every binding receives the same copy listener, which
 * puts the given text on the system clipboard and then shows a short toast.
 */
package net.quasanor.prometheus_mobile.ui.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.view.ViewGroup
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ListItemSensorBinding
import net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor

class SensorAdapter : BaseAdapter<ListItemSensor, SensorAdapter.Companion.ViewHolder>() {

    private val onClickListener = object : CopyListener {

        // Looks up ClipboardManager through ContextCompat and builds a clip that uses the text as
        // both label and content; the toast follows the call that sets the clip.
        override fun onCopy(v: View, data: String) {
            val clipboard = ContextCompat.getSystemService(v.context, ClipboardManager::class.java)
            val clip = ClipData.newPlainText(data, data)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(v.context, R.string.coord_copied_in_clipboard, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Matches on id alone because this list has one row type, and returns the first matching
     * index, or -1 for no match or no list. For example, ids [7, 9] with 9 give 1.
     */
    fun getPositionById(id: Long): Int = mData?.let { data ->
        if (data.isNotEmpty()) {
            data.forEachIndexed { index, item ->
                if (item.id == id) {
                    return index
                }
            }
        }
        return -1
    } ?: -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // mInflater comes from BaseAdapter and must be set before holders are created, or the !!
        // throws.
        val binding = DataBindingUtil.inflate<ListItemSensorBinding>(mInflater!!, R.layout.list_item_sensor, parent, false)
        return ViewHolder(binding).apply {
            binding.listener = onClickListener
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(getItem(position))
    }

    companion object {

        class ViewHolder(private val binding: ListItemSensorBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bindView(data: ListItemSensor?) {
                // The whole row object becomes the view model, and a null item clears it;
                // executePendingBindings applies the change before the row is laid out.
                binding.viewModel = data
                binding.executePendingBindings()
            }
        }
    }

    interface CopyListener {
        fun onCopy(v: View, data: String)
    }
}
