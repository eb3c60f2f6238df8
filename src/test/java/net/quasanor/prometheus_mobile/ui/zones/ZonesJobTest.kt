/*
 * Robolectric tests of the geozone screens: the zones tab list of MainActivity, AddGeozoneActivity
 * started from its add button, and SelectZoneActivity in single, multi and group modes. Helpers
 * find the zone list, read each visible row as its texts and read the zones drawn on the main map
 * from the zoneLayer of MyMapView. newZone fills in the add form the way a user would. The picker
 * tests build the picker directly with boolean extras after the main screen has signed in, then
 * read ids and names back from its result intent. Koin is stopped after each test.
 */
package net.quasanor.prometheus_mobile.ui.zones

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneFull
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.AnalyticsPages.all
import net.quasanor.prometheus_mobile.ui.MainActivity
import net.quasanor.prometheus_mobile.ui.add_geozone.AddGeozoneActivity
import net.quasanor.prometheus_mobile.ui.add_geozone.AddGeozoneParametersFragment
import net.quasanor.prometheus_mobile.ui.list_of_object.Units.checkLevel
import net.quasanor.prometheus_mobile.ui.list_of_object.Units.rowOrNull
import net.quasanor.prometheus_mobile.ui.list_of_object.Units.tapRow
import net.quasanor.prometheus_mobile.ui.list_of_zone.ListOfZoneFragment
import net.quasanor.prometheus_mobile.ui.main_map.MainMapFragment
import net.quasanor.prometheus_mobile.ui.select_zone.SelectZoneActivity
import net.quasanor.prometheus_mobile.ui.widget_map.MapZone
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.osmdroid.util.GeoPoint
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The zones jobs from the app's start: the zones tab, creating a zone, and the zone picker of the
 * reports screen.
 */
@RunWith(RobolectricTestRunner::class)
class ZonesJobTest {

    @After
    fun tearDown() = stopKoin()

    /** The rows of [list] as the texts each shows. */
    private fun rows(list: RecyclerView): List<List<String>> =
        (0 until list.childCount).map { AppStart.visibleTexts(list.getChildAt(it)) }

    /**
     * Selects the zones tab by index and waits until the "Depots" group row exists, so the
     * caller's row lookups run on a loaded list.
     */
    private fun zonesTab(main: MainActivity): RecyclerView {
        main.findViewById<TabLayout>(R.id.main_tabs).getTabAt(MainActivity.TAB_ZONES)!!.select()
        val list = main.supportFragmentManager.fragments.first { it is ListOfZoneFragment }
            .requireView().findViewById<RecyclerView>(R.id.recycler)
        AppStart.waitFor("the zone groups") { rowOrNull(list, "Depots") != null }
        return list
    }

    private fun mapView(main: MainActivity): MyMapView =
        main.supportFragmentManager.fragments.first { it is MainMapFragment }.requireView().findViewById(R.id.mapView)

    /**
     * Each zoneLayer item is cast to MapZone and its related object to GeozoneFull; an item of any
     * other type would throw a ClassCastException.
     */
    private fun mapZones(main: MainActivity): List<GeozoneFull> =
        mapView(main).zoneLayer.items.map { (it as MapZone).relatedObject as GeozoneFull }

    private fun mapZoneNames(main: MainActivity): List<String?> = mapZones(main).map { it.name }

    /**
     * The main screen is built first for its signed-in session. The picker is then started on its
     * own, with each Boolean pair put into the intent as an extra.
     */
    private fun picker(vararg extras: Pair<String, Boolean>): SelectZoneActivity {
        AppStart.mainScreen()
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectZoneActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(SelectZoneActivity::class.java, intent).setup().get()
    }

    /**
     * Waits for the activity to finish and requires RESULT_OK before returning the result intent.
     */
    private fun result(activity: Activity): Intent {
        AppStart.waitFor("the picker to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    /** Opens "+", moves the map, accepts the centre and types the parameters. */
    private fun newZone(main: MainActivity, name: String, radius: String, group: String): AddGeozoneActivity {
        main.findViewById<View>(R.id.add_zone_view).performClick()
        // The add button must have started AddGeozoneActivity for a result; that intent is then
        // used to build the activity by hand.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(AddGeozoneActivity::class.java.name, started.intent.component!!.className)
        val add = Robolectric.buildActivity(AddGeozoneActivity::class.java, started.intent).setup().get()
        val map = add.findViewById<MyMapView>(R.id.mapView)
        // The wait for layout comes first, so the zoom and centre below apply to a map that
        // already has its size.
        AppStart.waitFor("the map laid out") { map.isLayoutOccurred }
        map.controller.setZoom(16.0)
        // This centre is what the accept button takes as the zone's point; the creation test
        // compares the saved point with 52.4310 and 13.2590 within 1e-4.
        map.controller.setCenter(GeoPoint(52.4310, 13.2590))
        add.findViewById<View>(R.id.accept_button).performClick()
        val params = add.findViewById<ViewGroup>(R.id.popup_fragment)
        AppStart.waitFor("the zone parameters") { params.isShown }
        // The panel's first EditText is filled as the name and its second as the radius.
        val fields = all(params).filterIsInstance<EditText>()
        fields[0].setText(name)
        fields[1].setText(radius)
        val spinner = add.findViewById<AppCompatSpinner>(R.id.group_spinner)
        // The groups load asynchronously. The selection below takes the first entry whose text
        // equals group, and first() throws if there is none.
        AppStart.waitFor("the groups") { (spinner.adapter?.count ?: 0) > 0 }
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == group })
        // Running the main looper delivers the spinner selection before Create is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        // The button is found by its text, compared without regard to case.
        all(params).filterIsInstance<Button>().first { it.text.toString().equals("Create", true) }.performClick()
        return add
    }

    @Test
    fun zonesTabListsTheSeedZonesByGroup() {
        val list = zonesTab(AppStart.mainScreen())
        // A zone in no group is listed under "Without group", open from the start.
        AppStart.waitFor("the zone in no group") { rowOrNull(list, "Berlin centre") != null }
        val start = rows(list)
        // The row right after "Without group" is the ungrouped zone, which shows that this group
        // is open from the start.
        assertEquals(listOf("Berlin centre"), start[start.indexOfFirst { it.firstOrNull() == "Without group" } + 1])

        tapRow(list, "Depots")

        AppStart.waitFor("the zones of Depots") { rowOrNull(list, "Wedding depot") != null }
        // Rows before "Depots" are dropped, so the first four are the group row with its count of
        // 3 and its three zones in the asserted order.
        val rows = rows(list).dropWhile { it.firstOrNull() != "Depots" }
        assertEquals(listOf(listOf("Depots", "3"), listOf("Brandenburg yard"), listOf("Potsdam depot"), listOf("Wedding depot")), rows.take(4))
        // The stand-in server lives through the whole run, so Customers may hold a zone another test made.
        assertEquals("Customers", rows[4][0])
    }

    @Test
    fun aZoneCreatedThroughAddGeozoneReachesTheServerAndComesBackChecked() {
        val main = AppStart.mainScreen()
        val list = zonesTab(main)

        // The form is filled for a 50 m zone in Customers. The result is then handed to the main
        // screen by receiveResult, because Robolectric does not deliver it on its own.
        val add = newZone(main, "Zehlendorf yard", "50", "Customers")

        AppStart.waitFor("the zone created") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        shadowOf(main).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        tapRow(list, "Customers")
        // The row comes from the server's zone list, fetched again after the create.
        AppStart.waitFor("the new zone checked") { checkLevel(list, "Zehlendorf yard") == 1 }
        assertEquals(listOf("Customers", "2"), rows(list).first { "Customers" in it })
        // The map shows the checked zone as the server gives it back: the chosen centre, 50 m.
        AppStart.waitFor("the new zone on the map") { "Zehlendorf yard" in mapZoneNames(main) }
        val zone = mapZones(main).first { it.name == "Zehlendorf yard" }
        // The radius and centre read back from the map must match what was typed and where the map
        // was centred.
        assertEquals(50f, zone.radius)
        assertEquals(52.4310, zone.points!![0].lat!!, 1e-4)
        assertEquals(13.2590, zone.points!![0].lon!!, 1e-4)
    }

    @Test
    fun theZoneEditorKeepsOneParametersPanelWhenRecreated() {
        val main = AppStart.mainScreen()
        zonesTab(main)
        main.findViewById<View>(R.id.add_zone_view).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        // recreate() after setup rebuilds the activity as a configuration change would; the count
        // shows that the restored panel is not added a second time.
        val add = Robolectric.buildActivity(AddGeozoneActivity::class.java, started.intent).setup()
        add.recreate()
        assertEquals(1, add.get().supportFragmentManager.fragments.count { it is AddGeozoneParametersFragment })
    }

    @Test
    fun singleModePickerReturnsThePickedZoneAndCloses() {
        // In single mode the first tap opens the group, and the second tap, on a zone, finishes
        // the picker.
        val picker = picker(SelectZoneActivity.MULTISELECT to false)
        val list = picker.findViewById<RecyclerView>(R.id.recycler)

        tapRow(list, "Depots")
        tapRow(list, "Potsdam depot")

        val data = result(picker)
        // The ids and names come back as arrays with one element each here; 41 is the id expected
        // for that seed zone.
        assertEquals(listOf(41L), data.getLongArrayExtra(SelectZoneActivity.SELECTED_IDS)!!.toList())
        assertEquals(listOf("Potsdam depot"), data.getStringArrayExtra(SelectZoneActivity.SELECTED_NAMES)!!.toList())
    }

    @Test
    fun multiModePickerReturnsEveryPickedZoneWithItsName() {
        val picker = picker(SelectZoneActivity.MULTISELECT to true)
        val list = picker.findViewById<RecyclerView>(R.id.recycler)

        tapRow(list, "Depots")
        tapRow(list, "Potsdam depot")
        tapRow(list, "Brandenburg yard")
        // In multi mode, taps only check zones. The picker stays open until back is pressed, and
        // then every checked zone is returned.
        AppStart.waitFor("both checked") { checkLevel(list, "Potsdam depot") == 1 && checkLevel(list, "Brandenburg yard") == 1 }
        assertFalse(picker.isFinishing)
        picker.onBackPressed()

        val data = result(picker)
        // The reports screen pairs ids and names by position.
        assertEquals(
            setOf(41L to "Potsdam depot", 42L to "Brandenburg yard"),
            data.getLongArrayExtra(SelectZoneActivity.SELECTED_IDS)!!.toList()
                .zip(data.getStringArrayExtra(SelectZoneActivity.SELECTED_NAMES)!!.toList()).toSet()
        )
    }

    @Test
    fun groupModePickerReturnsThePickedGroupAndCloses() {
        // With SHOW_ONLY_GROUP, one tap on a group finishes the picker. The result holds a single
        // long and a single string extra instead of arrays, and -1 is only the default for a
        // missing id.
        val picker = picker(SelectZoneActivity.MULTISELECT to false, SelectZoneActivity.SHOW_ONLY_GROUP to true)
        val list = picker.findViewById<RecyclerView>(R.id.recycler)

        tapRow(list, "Customers")

        val data = result(picker)
        assertEquals(32L, data.getLongExtra(SelectZoneActivity.SELECTED_IDS, -1))
        assertEquals("Customers", data.getStringExtra(SelectZoneActivity.SELECTED_NAMES))
    }

    @Test
    fun checkingAZoneInTheListFocusesItOnTheMapAndUncheckingStaysOnTheList() {
        val main = AppStart.mainScreen()
        val tabs = main.findViewById<TabLayout>(R.id.main_tabs)
        val list = zonesTab(main)
        tapRow(list, "Depots")

        // Checking a zone in the list switches to the map tab, draws the zone and centres the map
        // on it; the centre is checked within 0.01 degrees.
        tapRow(list, "Potsdam depot")

        AppStart.waitFor("the map tab") { tabs.selectedTabPosition == MainActivity.TAB_MAP }
        AppStart.waitFor("the zone on the map") { "Potsdam depot" in mapZoneNames(main) }
        AppStart.waitFor("the map on the zone") {
            mapView(main).mapCenter.let { Math.abs(it.latitude - 52.3984) < 0.01 && Math.abs(it.longitude - 13.0520) < 0.01 }
        }

        // Called again to go back to the zones tab; the earlier list reference is reused.
        zonesTab(main)
        tapRow(list, "Potsdam depot")
        // Unchecking takes the zone off the map but leaves the zones tab selected.
        AppStart.waitFor("the zone unchecked") { checkLevel(list, "Potsdam depot") == 0 }
        AppStart.waitFor("the zone off the map") { "Potsdam depot" !in mapZoneNames(main) }
        assertEquals(MainActivity.TAB_ZONES, tabs.selectedTabPosition)
    }

    @Test
    fun aRadiusTypedInYardsMustReachFiveMetres() {
        // fleetus measures distances in miles, so the radius is typed in yards: 5 yd is 4.57 m.
        val main = AppStart.mainScreen("fleetus", "trucks2024")
        main.findViewById<TabLayout>(R.id.main_tabs).getTabAt(MainActivity.TAB_ZONES)!!.select()

        val add = newZone(main, "Dock 9", "5", "Terminals")

        AppStart.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "too small radius" }
        assertFalse(add.isFinishing)
        // Only the radius field is changed; the name and group that newZone entered stay for the
        // second Create.
        val radius = all(add.findViewById(R.id.popup_fragment)).filterIsInstance<EditText>()[1]
        radius.setText("6")
        all(add.findViewById(R.id.popup_fragment)).filterIsInstance<Button>().first { it.text.toString().equals("Create", true) }.performClick()
        AppStart.waitFor("the zone created") { add.isFinishing }
        // The new zone's id comes back as the string extra newId, which must parse to a positive
        // number.
        assertTrue(shadowOf(add).resultIntent.getStringExtra("newId")!!.toLong() > 0)
    }
}
