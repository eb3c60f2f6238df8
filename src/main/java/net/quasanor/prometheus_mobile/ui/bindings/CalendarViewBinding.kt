/*
 * Data-binding adapters that show a Calendar as formatted text on a TextView, open a date or time
 * picker when the TextView is tapped, and turn the checked RadioButton of a RadioGroup into a
 * start and end Calendar. Each setter with a change listener attaches a click handler. That
 * handler, or a picker's callback, fires onChange. Data binding then calls the matching
 * no-argument getter to read the new value back. For TextViews the picked Calendar travels through
 * view.tag. For the RadioGroup the range is computed afresh from the checked button id.
 */
package net.quasanor.prometheus_mobile.ui.bindings

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.jvm.JvmStatic

import net.quasanor.prometheus_mobile.R

class CalendarViewBinding {

    companion object {

        /**
         * Two-way setter for app:selectedDate; any of the four attributes may be absent because
         * requireAll is false.
         */
        @BindingAdapter(
                requireAll=false,
                value = ["app:selectedDate", "app:template", "app:selectedDateAttrChanged", "app:selectedDateFormat"]
        )
        @JvmStatic
        fun setTextDateBinding(view: TextView, dateTime: Calendar?, template: Int?, valueAttrChanged: InverseBindingListener?, templateString: String?) {

            val context = view.context
            // With no bound value the current moment is shown and edited. When a value is bound,
            // this is the model's own Calendar instance, so a pick changes it in place.
            val calendar = dateTime ?: Calendar.getInstance()

            // Without an inverse listener the view is display-only and gets no click handler.
            if(valueAttrChanged != null){
                view.setOnClickListener {
                    val datePickerDialog = DatePickerDialog(
                        context,
                        DatePickerDialog.OnDateSetListener {
                            _, year, month, dayOfMonth ->

                            calendar.set(Calendar.YEAR, year)
                            // Calendar.MONTH is zero-based, the same as the picker's month
                            // argument, so it is copied without adjustment.
                            calendar.set(Calendar.MONTH, month)
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                            // The tag is where the inverse adapter below reads the picked value,
                            // so it must be set before onChange fires.
                            view.tag = calendar
                            valueAttrChanged.onChange()

                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )
                    datePickerDialog.show()
                }
            }

            // A blank or missing pattern falls back to the locale's MEDIUM date style; otherwise
            // the pattern is used as given.
            val dateStr = if(templateString.isNullOrBlank()) {
                val dataFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())

                dataFormat.format(calendar.time)
            } else {
                SimpleDateFormat(templateString).format(calendar.time)
            }

            // The string resource is used as a format string with the date text as its argument,
            // e.g. a resource "Date: %s" yields "Date: " plus the formatted date.
            if(template != null){
                view.text = String.format(context.resources.getString(template), dateStr)
            } else {
                view.text = dateStr
            }

        }

        /**
         * Returns null until a date has been picked on this view, or whenever the tag holds
         * something other than a Calendar.
         */
        @InverseBindingAdapter(attribute = "app:selectedDate", event = "app:selectedDateAttrChanged")
        @JvmStatic
        fun setTextDateBinding(view: TextView): Calendar? {
            return view.tag as? Calendar
        }

        @BindingAdapter(
                requireAll=false,
                value = ["app:selectedTime", "app:template", "app:selectedTimeAttrChanged", "selectedTimeFormat"]
        )
        @JvmStatic
        fun setTextTimeBinding(view: TextView, dateTime: Calendar?, template: Int?, valueAttrChanged: InverseBindingListener?, templateString: String?) {

            val context = view.context
            // Same defaulting as the date setter: a bound Calendar is changed in place by the
            // picker.
            val calendar = dateTime ?: Calendar.getInstance()


            // check for 12/24 hour format
            val is24HourFormat = if (templateString.isNullOrBlank()) true else {
                // check template has AM/PM
                val hasAMPM = templateString.contains("( [a])".toRegex())

                // A pattern with a space before 'a' counts as 12-hour; "hh:mm a" gives false,
                // while "HH:mm" or no pattern gives true.
                !hasAMPM
            }

            var mIs24HourFormat = is24HourFormat

            // The picker only changes hour and minute; the date, seconds and milliseconds of the
            // Calendar stay as they were.
            if(valueAttrChanged != null){
                view.setOnClickListener {
                    val timePickerDialog = TimePickerDialog(
                        context,
                        TimePickerDialog.OnTimeSetListener {
                            _, hourOfDay, minute ->

                            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                            calendar.set(Calendar.MINUTE, minute)

                            view.tag = calendar
                            valueAttrChanged.onChange()

                        },
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        mIs24HourFormat
                    )
                    timePickerDialog.show()
                }
            }

            // With no pattern the locale's SHORT time style is used.
            val timeStr = if(templateString.isNullOrBlank()) {
                val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
                timeFormat.format(calendar.time)
            } else {
                SimpleDateFormat(templateString).format(calendar.time)
            }

            if(template != null){
                view.text = String.format(context.resources.getString(template), timeStr)
            } else {
                view.text = timeStr
            }

        }

        @InverseBindingAdapter(attribute = "app:selectedTime", event = "app:selectedTimeAttrChanged")
        @JvmStatic
        fun setTextTimeBinding(view: TextView): Calendar? {
            return view.tag as? Calendar
        }

        /**
         * The bound start and end values are not read; this setter only wires clicks so that a
         * button tap makes binding re-read both ends through the two getters below.
         */
        @BindingAdapter(
                requireAll = false,
                value = ["app:startTime", "app:endTime", "app:startTimeAttrChanged", "app:endTimeAttrChanged"]
        )
        @JvmStatic
        fun setTextTimeBinding(
            view: RadioGroup,
            dateTime1: Calendar?,
            dateTime2: Calendar?,
            value1AttrChanged: InverseBindingListener?,
            value2AttrChanged: InverseBindingListener?
        ) {

            val onClickListener = View.OnClickListener {
                if (value1AttrChanged != null) {
                    value1AttrChanged.onChange()
                }

                if (value2AttrChanged != null) {
                    value2AttrChanged.onChange()
                }
            }

            // Only direct RadioButton children get the listener, and any click listener they
            // already had is replaced.
            if (value1AttrChanged != null || value2AttrChanged != null) {
                view.children.forEach { childView ->
                    if (childView is RadioButton) {
                        childView.setOnClickListener(onClickListener)
                    }
                }
            }

        }

        /**
         * Start of range at local midnight; any unmatched id, including no selection, means today.
         */
        @InverseBindingAdapter(attribute = "app:startTime", event = "app:startTimeAttrChanged")
        @JvmStatic
        fun setTextTimeBinding1(view: RadioGroup): Calendar? {
            var selectedDateTime = Calendar.getInstance().apply {
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.HOUR_OF_DAY, 0)
            }

            when (view.checkedRadioButtonId) {
                R.id.report_fast_yesterday_button -> {
                    selectedDateTime.add(Calendar.DAY_OF_YEAR, -1)
                }
                // Six days back plus today makes a seven-day span, e.g. a Wednesday gives the
                // previous Thursday at 00:00.
                R.id.report_fast_week_button -> {
                    selectedDateTime.add(Calendar.DAY_OF_YEAR, -6)
                }
            }

            return selectedDateTime
        }

        /**
         * End of range at 23:59:59.999 today; with the week button checked the range ends today.
         */
        @InverseBindingAdapter(attribute = "app:endTime", event = "app:endTimeAttrChanged")
        @JvmStatic
        fun setTextTimeBinding2(view: RadioGroup): Calendar? {
            var selectedDateTime = Calendar.getInstance().apply {
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
                set(Calendar.MINUTE, 59)
                set(Calendar.HOUR_OF_DAY, 23)
            }
            // Only "yesterday" moves the end, so that range covers yesterday's 00:00:00.000 to
            // 23:59:59.999.
            if (view.checkedRadioButtonId == R.id.report_fast_yesterday_button) {
                selectedDateTime.add(Calendar.DAY_OF_YEAR, -1)
            }

            return selectedDateTime
        }

    }
}
