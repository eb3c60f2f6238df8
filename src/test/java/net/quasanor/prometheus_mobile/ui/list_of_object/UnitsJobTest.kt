package net.quasanor.prometheus_mobile.ui.list_of_object

import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.AppStart.visibleTexts
import net.quasanor.prometheus_mobile.AppStart.waitFor
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.MainActivity
import net.quasanor.prometheus_mobile.ui.list_of_object.Units.row
import net.quasanor.prometheus_mobile.ui.list_of_object.Units.rowOrNull
import net.quasanor.prometheus_mobile.ui.main_map.MainMapFragment
import net.quasanor.prometheus_mobile.ui.main_map.UnitMapAdapter
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Issue 4a: the units tab lists the seed units by group; a tap goes to the map focused on the unit. */
@RunWith(RobolectricTestRunner::class)
class UnitsJobTest {

    @After
    fun tearDown() = Units.endOfTest()

    @Test
    fun unitsByGroupAndTapGoesToMapFocusedOnUnit() {
        val main = AppStart.mainScreen()
        val list = Units.list(main)
        waitFor("the seed groups") { visibleTexts(list).containsAll(listOf("Berlin fleet", "US fleet")) }

        row(list, "Berlin fleet").performClick()
        waitFor("the units of Berlin fleet") {
            visibleTexts(list).containsAll(listOf("Volvo FH 4521", "Ford Transit Reefer 77", "Trailer 3"))
        }
        assertFalse("US fleet stays collapsed", "Kenworth T680 #12" in visibleTexts(list))

        row(list, "Volvo FH 4521").performClick()
        val map = main.supportFragmentManager.fragments.first { it is MainMapFragment }
        waitFor("the map tab") { map.isVisible }
        assertEquals(MainActivity.TAB_MAP, main.findViewById<TabLayout>(R.id.main_tabs)!!.selectedTabPosition)
        val mapView = map.requireView().findViewById<MyMapView>(R.id.mapView)!!
        val adapter = mapView.adapter as UnitMapAdapter
        waitFor("the map focused on the unit") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            adapter.getFocusedId() == 101L && adapter.getItemById(101) != null
        }
    }

    @Test
    fun checkingAGroupChecksItsUnits() {
        val main = AppStart.mainScreen()
        val list = Units.list(main)
        waitFor("the seed groups") { visibleTexts(list).contains("US fleet") }
        row(list, "US fleet").performClick()
        waitFor("the units of US fleet") { visibleTexts(list).contains("Camera Van 9") }

        row(list, "US fleet").findViewById<View>(R.id.indicatorViewContainer)!!.performClick()

        waitFor("both US units shown checked, the group fully checked") {
            fun level(text: String, id: Int) = rowOrNull(list, text)?.findViewById<ImageView>(id)?.drawable?.level
            level("Kenworth T680 #12", R.id.childIndicatorView) == 1 && level("Camera Van 9", R.id.childIndicatorView) == 1 &&
                level("US fleet", R.id.indicatorViewContainer) == 2
        }
    }
}
