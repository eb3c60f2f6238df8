/*
 * Drives the units tab against the seed data. It covers expanding one group and not the other, and
 * tapping a unit, which switches to the map tab and focuses unit 101. It also covers the map
 * re-centring on the focused unit on each automatic refresh, checking a whole group from its
 * indicator, and search filtering. Each test opens the main screen through AppStart.mainScreen and
 * gets its list from Units.list. Map checks idle the main looper on each poll so that posted map
 * work runs. AppStart.endOfTest runs after each test.
 */
package net.quasanor.prometheus_mobile.ui.list_of_object

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import net.quasanor.prometheus.core_feature_login.data.db.ProfilePrefs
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
import org.osmdroid.util.GeoPoint
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The units tab lists the seed units by group; a tap goes to the map focused on the unit. */
@RunWith(RobolectricTestRunner::class)
class UnitsJobTest {

    @After
    fun tearDown() = AppStart.endOfTest()

    @Test
    fun unitsByGroupAndTapGoesToMapFocusedOnUnit() {
        val main = AppStart.mainScreen()
        val list = Units.list(main)
        // Groups start collapsed, so only their rows are waited for; units appear once a group row
        // is clicked.
        waitFor("the seed groups") { visibleTexts(list).containsAll(listOf("Berlin fleet", "US fleet")) }

        row(list, "Berlin fleet").performClick()
        waitFor("the units of Berlin fleet") {
            visibleTexts(list).containsAll(listOf("Volvo FH 4521", "Ford Transit Reefer 77", "Trailer 3"))
        }
        // Expanding one group must leave the other's units hidden.
        assertFalse("US fleet stays collapsed", "Kenworth T680 #12" in visibleTexts(list))

        row(list, "Volvo FH 4521").performClick()
        // The map fragment already exists in the fragment manager; selecting a unit only has to
        // make it visible.
        val map = main.supportFragmentManager.fragments.first { it is MainMapFragment }
        waitFor("the map tab") { map.isVisible }
        assertEquals(MainActivity.TAB_MAP, main.findViewById<TabLayout>(R.id.main_tabs)!!.selectedTabPosition)
        val mapView = map.requireView().findViewById<MyMapView>(R.id.mapView)!!
        val adapter = mapView.adapter as UnitMapAdapter
        waitFor("the map focused on the unit") {
            // Each poll advances the main looper by 300 ms of simulated time, so focus and loading
            // posted to it can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // Focus alone is not enough: the unit's item must also be loaded in the adapter for
            // the map to have a position to show.
            adapter.getFocusedId() == 101L && adapter.getItemById(101) != null
        }
    }

    @Test
    fun theMapFollowsTheFocusedUnitOnEachRefresh() {
        // These stored preferences are set before the main screen starts, so it begins with
        // automatic refresh every 3 seconds.
        ProfilePrefs.automaticUpdate = true
        ProfilePrefs.refreshInterval = 3
        val main = AppStart.mainScreen()
        val list = Units.list(main)
        waitFor("the seed groups") { "Berlin fleet" in visibleTexts(list) }
        row(list, "Berlin fleet").performClick()
        waitFor("the units of Berlin fleet") { "Volvo FH 4521" in visibleTexts(list) }
        row(list, "Volvo FH 4521").performClick()
        val mapView = main.supportFragmentManager.fragments.first { it is MainMapFragment }.requireView().findViewById<MyMapView>(R.id.mapView)!!
        val adapter = mapView.adapter as UnitMapAdapter
        fun onTheUnit(): Boolean {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            val unit = adapter.getItemById(101) ?: return false
            // The tolerance of 1e-3 degrees is about 111 m in latitude, so the centre must be
            // close to the unit's reported position.
            return Math.abs(mapView.mapCenter.latitude - unit.lat!!) < 1e-3 && Math.abs(mapView.mapCenter.longitude - unit.lon!!) < 1e-3
        }
        waitFor("the map on the unit") { onTheUnit() }

        // The user pans away; the next refresh brings the map back to the unit.
        mapView.controller.setCenter(GeoPoint(48.0, 11.0))
        // setCenter takes effect at once, so right after panning the map is off the unit.
        assertFalse(onTheUnit())
        // The 20 s limit leaves room for several 3 s refresh cycles before the test gives up.
        waitFor("the map back on the unit", 20000) { onTheUnit() }
    }

    @Test
    fun checkingAGroupChecksItsUnits() {
        val main = AppStart.mainScreen()
        val list = Units.list(main)
        waitFor("the seed groups") { visibleTexts(list).contains("US fleet") }
        row(list, "US fleet").performClick()
        waitFor("the units of US fleet") { visibleTexts(list).contains("Camera Van 9") }

        // A click on the indicator container checks the group, whereas a click on the row, as
        // above, only expands it.
        row(list, "US fleet").findViewById<View>(R.id.indicatorViewContainer)!!.performClick()

        waitFor("both US units shown checked, the group fully checked") {
            // A child indicator level of 1 means checked; the group's level 2 means all of its
            // units are checked.
            fun level(text: String, id: Int) = rowOrNull(list, text)?.findViewById<ImageView>(id)?.drawable?.level
            level("Kenworth T680 #12", R.id.childIndicatorView) == 1 && level("Camera Van 9", R.id.childIndicatorView) == 1 &&
                level("US fleet", R.id.indicatorViewContainer) == 2
        }
    }

    @Test
    fun searchKeepsTheMatchingUnitsAndTheirGroups() {
        val main = AppStart.mainScreen()
        val list = Units.list(main)
        waitFor("the seed groups") { visibleTexts(list).containsAll(listOf("Berlin fleet", "US fleet")) }

        main.supportFragmentManager.fragments.first { it is ListOfObjectsFragment }.requireView()
            .findViewById<EditText>(R.id.searchText)!!.setText("van")
        // A group with no matching unit disappears; the matching group stays but remains collapsed
        // until it is clicked below.
        waitFor("only the group with a match") { "Berlin fleet" !in visibleTexts(list) && "US fleet" in visibleTexts(list) }
        row(list, "US fleet").performClick()
        waitFor("the matching unit") { "Camera Van 9" in visibleTexts(list) }
        // A sibling unit that does not match is hidden even inside a group that is kept.
        assertFalse("Kenworth T680 #12" in visibleTexts(list))
    }
}
