/*
 * Data-binding adapters for driver-status visuals. One fills a CircleStateView from a ListItemEld:
 * a state title, total time text, a progress arc of time1 against time1 plus time2, and a color.
 * The other tints a TextView's compound drawables.
 */
package net.quasanor.prometheus_mobile.ui.bindings

import android.graphics.Color
import android.widget.TextView

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.BindingAdapter

import java.util.Locale

import kotlin.jvm.JvmStatic

import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.circle_state_view.CircleStateView
import net.quasanor.prometheus_mobile.ui.Utils
import net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld

class CircleStateViewBinding {

    companion object {

        @BindingAdapter("app:data")
        @JvmStatic
        fun setEldData(view: CircleStateView, data: ListItemEld?) {

            if(data != null){
                val context = view.context

                // States outside the three listed ones all share the undefined title.
                val stateTitle = when(data.state) {
                    ListItemEld.State.DRIVING -> context.getString(R.string.eld_driving_title)
                    ListItemEld.State.ON_SHIFT -> context.getString(R.string.eld_onshift_title)
                    ListItemEld.State.ON_CYCLE -> context.getString(R.string.eld_oncycle_title)
                    else -> context.getString(R.string.eld_undef_title)
                }

                // A missing time counts as zero, e.g. time1 3600 and time2 1800 give a total of
                // 5400 with 3600 as progress, two thirds of the circle.
                val total = (data.time1 ?: 0) + (data.time2 ?: 0)

                val timeStr = Utils.timeIntervalHoursRounded(context, total.toInt().toLong())

                var max = total.toInt()
                var progress = 0

                if(max >= Int.MAX_VALUE) {
                    progress = ((data.time1 ?: 0L) * 100 / max).toInt()
                    max = 100
                } else {
                    progress = data.time1?.toInt() ?: 0
                }

                view.maxValue = max
                view.setProgress(progress)
                view.text = timeStr.uppercase(Locale.getDefault())
                view.textExtra = stateTitle
                view.setProgressColor( data.color )

            } else {
                // With no data only progress and text are reset; the previous color, max and extra
                // text stay on the view.
                view.setProgress(0)
                view.text = "--"
            }

        }

        /**
         * Tints every present compound drawable (start, top, end, bottom) with SRC_ATOP,
         * defaulting to green when no color is bound; null slots are skipped.
         */
        @BindingAdapter("app:eldStatusTint")
        @JvmStatic
        fun bindIntEditTextData(pView: TextView, newColor: Int?) {

            val selectedColor = newColor ?: Color.GREEN

            for(drawable in pView.compoundDrawablesRelative) {
                drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    selectedColor,
                    BlendModeCompat.SRC_ATOP
                )

            }

        }
    }
}
