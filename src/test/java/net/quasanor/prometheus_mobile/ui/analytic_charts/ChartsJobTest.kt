/*
 * Walks the charts job from the main screen. It opens the charts page of the analytics pager,
 * picks yesterday as the period, hands unit 101 back as the object picker's result, then waits for
 * the sensor list that unit brings. A build with no sensor ticked is refused with a toast. With
 * speed and fuel level ticked, the started ChartsViewActivity is built from that intent and must
 * draw two non-empty lines with a matching legend.
 */
package net.quasanor.prometheus_mobile.ui.analytic_charts

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import com.github.mikephil.charting.charts.LineChart
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.AnalyticsPages
import net.quasanor.prometheus_mobile.ui.analytic_charts.charts.ChartsViewActivity
import net.quasanor.prometheus_mobile.ui.analytic_charts.options.ChartOptionsFragment
import net.quasanor.prometheus_mobile.ui.select_object.SelectObjectListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChartsJobTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun chartsOfThePickedUnitsSpeedAndSensorAreBuilt() {
        val main = AppStart.mainScreen()
        val options = AnalyticsPages.open(main, R.string.tab_analytic_graph, ChartOptionsFragment::class.java)
        val root = options.requireView()
        root.findViewById<RadioButton>(R.id.report_fast_yesterday_button).performClick()

        AnalyticsPages.buttonOf(root, "Object").performClick()
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(SelectObjectListActivity::class.java.name, picker.intent.component!!.className)
        // The picker is not run. Its result is delivered straight to the main activity with the id
        // and name the form reads.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("id", 101L).putExtra("name", "Volvo FH 4521"))

        val sensors = root.findViewById<LinearLayout>(R.id.graphParamsContainer)
        // All five sensor rows must be in place before the first build, so the refusal below comes
        // from the unticked boxes.
        AppStart.waitFor("the unit's sensors") { sensors.childCount == 5 }
        // Nothing to draw without a sensor: the build is refused with a message.
        root.findViewById<android.view.View>(R.id.buildButton).performClick()
        AppStart.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "No selected sensor" }

        val speed = AnalyticsPages.withText(sensors, main.getString(R.string.speed)) as CheckBox
        val fuel = AnalyticsPages.withText(sensors, "Fuel level") as CheckBox
        speed.performClick()
        fuel.performClick()
        root.findViewById<android.view.View>(R.id.buildButton).performClick()

        // Robolectric only records the started intent, so the chart screen is built from it by
        // hand.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChartsViewActivity::class.java.name, intent.component!!.className)
        val charts = Robolectric.buildActivity(ChartsViewActivity::class.java, intent).setup().get()
        val chart = charts.findViewById<LineChart>(R.id.graph)
        // There is one data set per ticked sensor, and the wait covers the asynchronous load.
        AppStart.waitFor("the chart lines") { chart.data?.dataSetCount == 2 }
        val lines = (0 until chart.data.dataSetCount).map { chart.data.getDataSetByIndex(it) }
        assertTrue(lines.all { it.entryCount > 0 })
        // Legend texts are compared as a set, so their order does not matter.
        val legend = AppStart.visibleTexts(charts.findViewById(R.id.chart_legend_container_line1))
        assertEquals(setOf(main.getString(R.string.speed), "Fuel level"), legend.toSet())
    }
}
