package net.quasanor.prometheus_mobile.ui.widget.timed_chart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart

/**
 * Line chart whose x values are times in seconds; callers label them with a TimeAxisValueFormatter.
 */
class TimeLineChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LineChart(context, attrs, defStyle)
