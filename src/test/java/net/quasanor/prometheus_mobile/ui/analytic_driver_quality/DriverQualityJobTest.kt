/*
 * Follows the driving-quality job end to end: the options page with this week and a speed limit of
 * 60, the real driver picker run on its own intent, the quality screen started from the form, and
 * a violation opened on the map. Expected values are asked of the server with the same driver,
 * interval and limit, so the screens are checked against what it holds. Steps wait on the main
 * looper because lists and the map fill asynchronously.
 */
package net.quasanor.prometheus_mobile.ui.analytic_driver_quality

import android.os.Looper
import java.time.Duration
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView
import net.quasanor.prometheus_mobile.ui.AnalyticsPages
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.DriverQualityActivity
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.details.MapViolationFragment
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.driver_selection.DriversListActivity
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DriverQualityJobTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun thePickedDriversQualityAndViolationsAreShownAndOneOpensOnTheMap() {
        val main = AppStart.mainScreen()
        val options = AnalyticsPages.open(main, R.string.tab_analytic_driving, DriverQualityOptionsFragment::class.java)
        val root = options.requireView()
        root.findViewById<RadioButton>(R.id.report_fast_week_button).performClick()
        // The form's only text field is the speed limit. "60" comes back as the int extra spd and
        // is sent as the string "60" in max_speed.
        AnalyticsPages.all(root).filterIsInstance<EditText>().single().setText("60")

        // With no driver the form refuses to build.
        assertFalse(AnalyticsPages.withText(root, "Show driving quality").isEnabled)

        // The driver picker: search, then tap the driver; its result goes back to the options.
        AnalyticsPages.buttonOf(root, "Driver").performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(DriversListActivity::class.java.name, request.intent.component!!.className)
        val picker = Robolectric.buildActivity(DriversListActivity::class.java, request.intent).setup().get()
        val drivers = picker.findViewById<RecyclerView>(R.id.recycler)
        // There are four drivers before the search. "Lena" must leave one item in the adapter and
        // one laid-out row, so the tap hits a real view.
        AppStart.waitFor("the drivers") { drivers.childCount == 4 }
        picker.findViewById<EditText>(R.id.searchText).setText("Lena")
        AppStart.waitFor("the search result") { drivers.adapter!!.itemCount == 1 && drivers.childCount == 1 }
        drivers.getChildAt(0).performClick()
        assertTrue(picker.isFinishing)
        // The picker's own result code and intent are handed back by hand, since Robolectric
        // delivers no result between activities.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        AppStart.waitFor("the picked driver") { AnalyticsPages.buttonOf(root, "Driver").text.toString() == "Lena Fischer" }

        AnalyticsPages.withText(root, "Show driving quality").performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DriverQualityActivity::class.java.name, intent.component!!.className)
        assertEquals(60, intent.getIntExtra("spd", 0))
        // The extras are in milliseconds and the server call takes seconds, so 5000 ms becomes 5.
        val from = intent.getLongExtra("from", 0) / 1000
        val to = intent.getLongExtra("to", 0) / 1000
        // Asks the server for driver 202 over the same interval and limit. The rank and the
        // violations below are compared with this answer.
        val expected = AnalyticsPages.serverCall("get_driving_quality_of_driver",
            """{"driver_id":202,"from":$from,"to":$to,"max_speed":"60"}""").asJsonObject.getAsJsonObject("result")
        val violations = expected.getAsJsonArray("violation")
        // Without violations, the filter and tap steps below would have nothing to work on.
        assertTrue("the server has violations this week", violations.size() > 0)

        val quality = Robolectric.buildActivity(DriverQualityActivity::class.java, intent).setup().get()
        val mark = quality.findViewById<TextView>(R.id.quality_mark_text)
        AppStart.waitFor("the quality mark") { mark.text.isNotEmpty() }
        // The mark shown must equal the ranking field of the quality object, read as a string.
        assertEquals(expected.getAsJsonObject("quality").get("ranking").asString, mark.text.toString())
        val list = quality.findViewById<RecyclerView>(R.id.recycler)
        AppStart.waitFor("the violations") { list.adapter!!.itemCount == violations.size() && list.childCount > 0 }

        // The violations tab: its filter keeps the violations of one type.
        quality.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // One second of looper time lets the tab change and its posted work settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val filter = quality.findViewById<AppCompatSpinner>(R.id.filter)
        assertEquals(quality.getString(R.string.driving_quality_violations_filter_all), filter.selectedItem.toString())
        // Entry 0 is the all filter, and entry 1, the first single type, is the one used below.
        val type = filter.adapter.getItem(1).toString()
        // The spinner as on a device: the pick is reported from its layout, with the picked row.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // The property is cleared in finally, so it holds only for this selection even if idling
        // throws.
        try {
            filter.setSelection(1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
        // The filtered list should hold as many rows as the server has violations of that type.
        val ofType = violations.count { it.asJsonObject.get("mn_type_name").asString == type }
        AppStart.waitFor("the violations of one type") { list.adapter!!.itemCount == ofType && list.childCount > 0 }
        assertTrue(AppStart.visibleTexts(list.getChildAt(0)).contains(type))

        // The tapped violation (found by its address) opens on the map at its coordinates.
        val rowTexts = AppStart.visibleTexts(list.getChildAt(0))
        // Several violations can share a type, so the address shown in the row picks out the
        // tapped one. first() fails if none matches.
        val tapped = violations.map { it.asJsonObject }.first { it.get("mn_type_name").asString == type && it.get("address").asString in rowTexts }
        list.getChildAt(0).performClick()
        AppStart.waitFor("the violation on the map") {
            (quality.supportFragmentManager.findFragmentByTag("sf") as? MapViolationFragment)?.view != null
        }
        val map = quality.supportFragmentManager.findFragmentByTag("sf")!!.requireView().findViewById<MyMapView>(R.id.mapView)
        // Each pass idles 300 ms so the map can move, and accepts a center within 1e-4 degrees of
        // the violation's lat and lon.
        AppStart.waitFor("the map on the violation") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Math.abs(map.mapCenter.latitude - tapped.get("lat").asDouble) < 1e-4 && Math.abs(map.mapCenter.longitude - tapped.get("lon").asDouble) < 1e-4
        }
    }
}
