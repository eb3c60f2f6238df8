/*
 * Lists days counting back from today, position 0 being today and position n the day n days
 * earlier, up to maxDay rows. Each row's date is computed from the current clock at bind time
 * rather than stored. A click moves the tapped time to the start of its day, stores it as the
 * selection, redraws the old and new rows found by getItemPosition and notifies
 * selectionChangeListener. The selectedDate and currentDate setters do the same redraw only when
 * the instant changes, without calling the listener.
 */
package net.quasanor.prometheus_mobile.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Locale
import kotlin.math.min
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ListItemChronologyDateBinding

class DateAdapter : RecyclerView.Adapter<DateAdapter.Companion.ViewHolder>() {

    /**
     * Row count, at most MAX_DATE.
     */
    private var maxDay: Int = MAX_DATE
    var selectionChangeListener: OnSelectionChangeListener? = null

    private var _selectedDate: Calendar? = null

    var selectedDate: Calendar?
        get() = _selectedDate
        set(newValue) {
            val oldValue = _selectedDate?.time
            // Calendars are compared by instant, so the same day at a different time counts as a
            // change.
            if (oldValue != newValue?.time) {
                _selectedDate?.let { notifyItemChanged(getItemPosition(it)) }
                _selectedDate = newValue
                _selectedDate?.let { notifyItemChanged(getItemPosition(it)) }
            }
        }

    var currentDate: Calendar? = null
        set(newValue) {
            val oldValue = field?.time
            if (oldValue != newValue?.time) {
                field?.let { notifyItemChanged(getItemPosition(it)) }
                field = newValue
                field?.let { notifyItemChanged(getItemPosition(it)) }
            }
        }

    protected var mInflater: LayoutInflater? = null

    protected val onClickListener = object : ListItemClicked {
        override fun onUnitClicked(v: View, timeInMillis: Long) {
            // E.g. a tap carrying 14:35:20.500 becomes 00:00:00.000 of the same day in the default
            // time zone.
            val dayStart = Calendar.getInstance().apply {
                this.timeInMillis = timeInMillis
                set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
                set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
                set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
            }

            // Redraws the row of the previous selection; the call after the assignment redraws the
            // new one.
            selectedDate?.let { notifyItemChanged(getItemPosition(it)) }
            // assigned directly, bypassing the setter's change check and notifications
            _selectedDate = dayStart
            selectedDate?.let { notifyItemChanged(getItemPosition(it)) }

            // The listener receives the day start, which is never null here.
            selectionChangeListener?.onSelectionChange(selectedDate)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mInflater = LayoutInflater.from(recyclerView.context)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        mInflater = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ListItemChronologyDateBinding =
            DataBindingUtil.inflate(mInflater!!, R.layout.list_item_chronology_date, parent, false)
        return ViewHolder(binding).apply { binding.listener = onClickListener }
    }

    override fun getItemCount(): Int = maxDay

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dayCalendar = Calendar.getInstance().apply {
            // Keeps the current time of day; only the date moves back by position days.
            add(Calendar.DAY_OF_MONTH, -position)
        }
        // Selection is matched by day of year.
        val isSelected = dayCalendar.get(Calendar.DAY_OF_YEAR) ==
                selectedDate?.get(Calendar.DAY_OF_YEAR)
        holder.bindView(dayCalendar, isSelected)
    }

    fun setMaxDay(newValue: Int?) {
        if (maxDay != newValue) {
            // Null restores MAX_DATE and larger values are capped, e.g. 500 gives 300 and 30 stays
            // 30; the whole list is then redrawn.
            maxDay = min(MAX_DATE, newValue ?: MAX_DATE)
            notifyDataSetChanged()
        }
    }

    // whole days between now and the given date
    private fun getItemPosition(date: Calendar): Int = ((Calendar.getInstance().timeInMillis - date.timeInMillis) / 24000 / 3600).toInt()

    companion object {

        class ViewHolder(
            binding: ListItemChronologyDateBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            private val mBinding = binding

            fun bindView(date: Calendar?, selected: Boolean) {
                mBinding.timeMillis = date?.timeInMillis ?: 0
                mBinding.dayTextView.text = date?.get(Calendar.DAY_OF_MONTH).toString()
                mBinding.monthTextView.text = date?.getDisplayName(
                    Calendar.MONTH, Calendar.LONG, Locale.getDefault()
                )

                if (selected) {
                    // Selected rows get background level 1 and activated state, others level 0 and
                    // not activated.
                    mBinding.root.background.level = 1
                    mBinding.root.isActivated = true
                } else {
                    mBinding.root.background.level = 0
                    mBinding.root.isActivated = false
                }
            }
        }

        // Upper limit on how many days back the list reaches.
        const val MAX_DATE = 300
    }

    interface OnSelectionChangeListener {
        fun onSelectionChange(date: Calendar?)
    }
}
