package net.quasanor.prometheus_mobile.ui.widget.timed_chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * Axis formatter for time axes: hands the value on as whole seconds.
 */
abstract class TimeAxisValueFormatter : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase): String =
        getFormattedValue(value.toLong(), axis)

    abstract fun getFormattedValue(value: Long, axis: AxisBase): String
}
