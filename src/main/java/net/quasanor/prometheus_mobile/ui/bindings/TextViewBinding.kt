/*
 * Data-binding adapters that turn raw model values (ELD states, epoch-second timestamps,
 * durations, distances, speeds, errors and track load states) into the text, error or visibility
 * of TextViews and TextInputLayouts. Generated binding code calls each static companion method
 * when its layout attributes change, and the methods share no state. Null or non-positive inputs
 * show placeholders such as "--" or "--:--" instead of failing. setInt and getInt together form a
 * two-way Int binding on android:text: setInt writes only changed text, and getInt reads it back
 * as null when it cannot parse.
 */
package net.quasanor.prometheus_mobile.ui.bindings

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter

import com.google.android.material.textfield.TextInputLayout

import java.text.SimpleDateFormat
import java.util.Date

import net.quasanor.prometheus.core_feature_common.data.net.ServerException
import net.quasanor.prometheus.core_feature_common.domain.MeasureConverter
import net.quasanor.prometheus.core_feature_eld.domain.entity.EldState
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus.core_feature_reports.ExceptionMessagesUtils
import net.quasanor.prometheus_mobile.ui.Utils
import net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel

class TextViewBinding {

    companion object {
        /**
         * Выводит значение EldState в поле TextView.
         */
        @JvmStatic
        @BindingAdapter("app:eldStatus")
        fun bindIntEditTextData(view: TextView, newValue: EldState) {

            val context = view.context

            // Each listed state maps to its own label, and any other value falls back to the same
            // undefined label as UNDEFINED.
            val eldStateValue = when (newValue) {
                EldState.DRIVING -> context.getString(R.string.eld_state_driving)
                EldState.OFF_DUTY -> context.getString(R.string.eld_state_off_duty)
                EldState.SLEEPER_BERTH -> context.getString(R.string.eld_state_sleeper_berth)
                EldState.NOT_DRIVING -> context.getString(R.string.eld_state_not_driving)
                EldState.UNDEFINED -> context.getString(R.string.eld_state_undef)
                else -> context.getString(R.string.eld_state_undef)
            }
            // The chosen label is inserted into the status template, so the prefix wording lives
            // in resources.
            view.text = context.getString(R.string.eld_status_template, eldStateValue)
        }

        @JvmStatic
        @BindingAdapter(
            value = ["app:eldViolation", "app:timeTemplate", "app:dateTemplate"]
        )
        /**
         * requireAll is left at its default of true, so this adapter is used only when all three
         * attributes are set on the view.
         */
        fun bindEldViolation(
            view: TextView,
            newValue: Long,
            timeTemp: String? = null,
            dateTemp: String? = null
        ) {
            val initialString = view.context.getString(R.string.eld_violation_title)

            // Zero or a negative value means no violation time, and the title is followed by "--".
            if (newValue > 0) {
                // The pattern is the date template, a space, then the time template. trim drops
                // the space when one part is missing, so dateTemp "dd.MM" with a null timeTemp
                // gives "dd.MM". If both are missing, the short time resource is used instead.
                val dateformat = "${dateTemp ?: ""} ${timeTemp ?: ""}".trim()
                val dateFormatter = if (dateformat.isNotBlank()) {
                    SimpleDateFormat(dateformat)
                } else {
                    SimpleDateFormat(view.context.getString(R.string.template_lmsg_time_short))
                }
                // newValue holds seconds since the epoch, and Date needs milliseconds. For
                // example, 60 becomes 60000 ms. SimpleDateFormat uses the device's default locale
                // and time zone.
                val formatedDataTime = dateFormatter.format(Date(newValue * 1000L))
                view.text = "$initialString at ${formatedDataTime}"
            } else {
                view.text = "$initialString --"
            }
        }

        @JvmStatic
        @BindingAdapter("android:text")
        fun setInt(view: TextView, value: Int?) {

            val newValue = value?.toString() ?: ""
            // Identical text is not written again, which avoids re-triggering the inverse binding
            // and resetting the cursor while the user edits.
            if (view.text.toString() != newValue) {
                view.text = newValue
            }
        }

        /**
         * With requireAll = false, templates that are not set arrive as null and follow the same
         * fallback as the violation adapter.
         */
        @JvmStatic
        @BindingAdapter(value = ["app:dateTime", "app:timeTemplate", "app:dateTemplate"], requireAll = false)
        fun bindDateTime(
            textView: TextView,
            newValue: Long?,
            timeTemp: String? = null,
            dateTemp: String? = null
        ) {
            if (newValue != null) {
                val dateformat = "${dateTemp ?: ""} ${timeTemp ?: ""}".trim()
                val dateFormatter = if (dateformat.isNotBlank()) {
                    SimpleDateFormat(dateformat)
                } else {
                    SimpleDateFormat(textView.context.getString(R.string.template_lmsg_time_short))
                }
                textView.text = dateFormatter.format(Date(newValue * 1000L))
            } else {
                textView.text = "--"
            }
        }

        @InverseBindingAdapter(attribute = "android:text")
        @JvmStatic
        fun getInt(view: TextView): Int? {
            // empty or non-numeric text maps to null
            val value = view.text.toString()
            return if (value.isEmpty()) {
                null
            } else try {
                value.toInt()
            } catch (e: NumberFormatException) {
                null
            }
        }

        @JvmStatic
        @BindingAdapter(
            value = ["app:errorText"]
        )
        /**
         * This overload handles a plain String error and passes it to the layout unchanged.
         */
        fun bindIntEditTextData(pEditText: TextInputLayout, newValue: String) {
            pEditText.error = newValue
        }

        @JvmStatic
        @BindingAdapter(value = ["app:errorText"])
        fun bindIntEditTextData(pEditText: TextInputLayout, newValue: Throwable?) {

            // A ServerException is converted to text by ExceptionMessagesUtils. Other throwables
            // show their own message, which may be null. A null throwable sets an empty string.
            val value: String? = if (newValue != null) {
                when (newValue) {
                    is ServerException -> {
                        ExceptionMessagesUtils.parseException(
                            pEditText.context,
                            newValue
                        )
                    }
                    else -> {
                        newValue.message
                    }
                }
            } else
                ""
            pEditText.error = value
        }

        @JvmStatic
        @BindingAdapter("app:lastTimeInMove")
        fun bindLastTimeInMove(
            textView: TextView,
            newValue: Long?
        ) {
            if (newValue != null) {
                // The text is the interval from newValue until the current time, formatted by
                // Utils with 2 as its length argument.
                textView.text = Utils.timeIntervalTillNowFlexLengthFormat(
                    textView.context,
                    newValue,
                    2
                )
            } else {
                textView.text = "--:--"
            }
        }

        @JvmStatic
        @BindingAdapter("app:lastMessageTime")
        fun bindLastMessageTime(
            textView: TextView,
            newValue: Long?
        ) {
            if (newValue != null) {
                // This formats the same way as lastTimeInMove and is only bound under a different
                // attribute name.
                textView.text = Utils.timeIntervalTillNowFlexLengthFormat(
                    textView.context,
                    newValue,
                    2
                )
            } else {
                textView.text = "--:--"
            }
        }

        @JvmStatic
        @BindingAdapter("app:timeInterval")
        fun bindLastMessageTime2(
            textView: TextView,
            newValue: Long?
        ) {
            if (newValue != null) {
                // Unlike the two adapters above, newValue is formatted directly as an interval and
                // is not measured against the current time.
                textView.text = Utils.timeIntervalFlexLengthFormat(
                    textView.context,
                    newValue,
                    2
                )
            } else {
                textView.text = "--:--"
            }
        }

        @JvmStatic
        @BindingAdapter("app:timeInterval2")
        fun bindLastMessageTime3(
            textView: TextView,
            newValue: Long?
        ) {
            if (newValue != null) {
                // A positive interval is shown as hours and minutes. Zero or a negative value
                // shows the default ELD string, while null shows "--:--".
                if(newValue > 0) {
                    textView.text = Utils.timeIntervalHMFormat(
                        textView.context,
                        newValue,
                        2
                    )
                } else{
                    textView.text = textView.context.getString(R.string.default_eld_value)
                }
            } else {
                textView.text = "--:--"
            }
        }

        @JvmStatic
        @BindingAdapter("app:distance", "app:useMile", requireAll = false)
        fun bindDistance(
            textView: TextView,
            newValue: Float?,
            useMile: Boolean = false
        ) {
            // The unit label is resolved before the null check so the placeholder also carries the
            // unit, for example "-- km".
            val measureStringId = if(useMile) {
                R.string.mile
            } else {
                R.string.km
            }
            val measureString = textView.context.getString(measureStringId)
            if (newValue != null) {
                // newValue is taken as kilometres and is converted only when miles are requested.
                val distance = if (useMile) {
                    MeasureConverter.kmToMiles(newValue)
                } else {
                    newValue
                }
                // The value is rounded to two decimals in the default locale, so 3.456 km becomes
                // "3.46 km", or "3,46 km" where a comma is the decimal separator.
                textView.text = String.format("%.2f %s", distance, measureString)
            } else {
                textView.text = "-- $measureString"
            }
        }

        @JvmStatic
        @BindingAdapter("app:speed", "app:useMph", requireAll = false)
        fun bindSpeed(
            textView: TextView,
            newValue: Int?,
            useMph: Boolean = false
        ) {
            if (newValue != null) {
                // The Int speed is widened to Float, and Utils.speedFormat applies the unit
                // choice.
                textView.text = Utils.speedFormat(
                    textView.context,
                    newValue.toFloat(),
                    useMph
                )
            } else {
                // For null speed, only the unit label is shown after the placeholder dashes.
                val speedMeasureStringR = if(useMph) {
                    R.string.mph
                } else {
                    R.string.kph
                }

                val speedMeasureString = textView.context.getString(speedMeasureStringR)

                textView.text = "-- $speedMeasureString"
            }
        }

        @BindingAdapter("app:trackLoadStatus")
        @JvmStatic
        fun bindStatus(textView: TextView, newValue: TrackViewModel.LoadStatus) {
            // Only DATA clears and hides the label. The other three states show a message and keep
            // the view visible.
            when(newValue) {
                TrackViewModel.LoadStatus.LOADING -> {
                    textView.setText(R.string.chronology_loading)
                    textView.visibility = View.VISIBLE
                }
                TrackViewModel.LoadStatus.NO_DATA -> {
                    textView.setText(R.string.no_track_data)
                    textView.visibility = View.VISIBLE
                }
                TrackViewModel.LoadStatus.DATA -> {
                    textView.text = ""
                    textView.visibility = View.GONE
                }
                TrackViewModel.LoadStatus.NOT_SELECTED -> {
                    textView.setText(R.string.chronology_not_selected)
                    textView.visibility = View.VISIBLE
                }
            }
        }
    }
}
