/*
 * Robolectric tests of the settings tab on the main screen. Each test opens the tab through
 * settings(), taps preference rows and switches, and checks the stored values in ProfilePrefs and
 * UIPrefs. They also check the events posted on the default EventBus and the effects elsewhere:
 * get_units_count polling on the server, the traffic tile layer on the map and grouping in the
 * units list. The sign-out and ended-session tests wait through awaitStarted for LoginActivity to
 * start and check that the token is emptied. The dialog helpers act on the latest dialog shown, so
 * each must follow the click that opens it.
 */
package net.quasanor.prometheus_mobile.ui.settings

import android.content.Intent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.tabs.TabLayout
import java.net.URL
import java.net.URLEncoder
import net.quasanor.prometheus.core_feature_login.data.db.ProfilePrefs
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.AppStart.findText
import net.quasanor.prometheus_mobile.AppStart.visibleTexts
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.app.UIPrefs
import net.quasanor.prometheus_mobile.ui.LoginActivity
import net.quasanor.prometheus_mobile.ui.MainActivity
import net.quasanor.prometheus_mobile.ui.events.MapSettingsChangedEvent
import net.quasanor.prometheus_mobile.ui.events.TrackSettingsChangedEvent
import net.quasanor.prometheus_mobile.ui.events.TrafficSettingsChangedEvent
import net.quasanor.prometheus_mobile.ui.list_of_object.Units
import net.quasanor.prometheus_mobile.ui.main_map.MainMapFragment
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.FolderOverlay
import org.osmdroid.views.overlay.TilesOverlay
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings tab, sign-out and a session the server ends. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    /** The settings events, as the map and the track would receive them. */
    class Events {
        /**
         * Every settings event received, in arrival order. Tests clear it just before the action
         * they check, so events from earlier steps do not count.
         */
        val posted = mutableListOf<Any>()
        @Subscribe fun on(e: MapSettingsChangedEvent) { posted.add(e) }
        @Subscribe fun on(e: TrackSettingsChangedEvent) { posted.add(e) }
        @Subscribe fun on(e: TrafficSettingsChangedEvent) { posted.add(e) }
    }

    private val events = Events()

    @After
    fun tearDown() = AppStart.endOfTest()

    /** Waits for a started activity of class [activity] among those [next] hands out (others are passed over). */
    private fun awaitStarted(activity: Class<*>, next: () -> Intent?): Intent {
        // The match is kept in found because the waitFor predicate can only return a boolean.
        var found: Intent? = null
        AppStart.waitFor("${activity.simpleName} started") {
            // generateSequence calls next until it returns null, so each poll drains every started
            // intent queued so far and discards those of other classes; a later poll sees only
            // intents started after that.
            found = generateSequence(next).firstOrNull { it.component?.className == activity.name }
            found != null
        }
        return found!!
    }

    private fun settings(activity: MainActivity): View {
        // Selecting the tab by index loads the page; the wait below uses the "Automatic refresh"
        // label as the sign that the settings content is in main_container.
        activity.findViewById<TabLayout>(R.id.main_tabs).getTabAt(MainActivity.TAB_SETTINGS)!!.select()
        val page = activity.findViewById<View>(R.id.main_container)
        AppStart.waitFor("the settings") { findText(page, "Automatic refresh") != null }
        return page
    }

    private fun pickNumber(value: Int) {
        // Acts on whatever dialog was shown last, so it must follow the click that opens a number
        // dialog; it sets the picker value and then presses that dialog's button1.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<NumberPicker>(R.id.numberPicker1)!!.value = value
        dialog.findViewById<View>(R.id.button1)!!.performClick()
    }

    private fun pickItem(position: Int) {
        // Clicks a row of the latest AlertDialog's list by passing a view the adapter builds for
        // that position, so the item listener gets the position and an id equal to it.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    }

    @Test
    fun settingsChangesPersistTakeEffectAndPostTheirEvents() {
        val activity = AppStart.mainScreen()
        val page = settings(activity)
        // Registering after the page is open keeps any events from opening the page out of posted.
        EventBus.getDefault().register(events)

        // Automatic refresh, every 3 s: the units are fetched again and again.
        page.findViewById<View>(R.id.pref_refresh_interval)!!.performClick()
        // The value 3 is shown as "3 s" and stored as 3 in ProfilePrefs.refreshInterval.
        pickNumber(3)
        val interval = page.findViewById<TextView>(R.id.pref_refresh_interval_value)!!
        AppStart.waitFor("the new interval") { interval.text.toString() == "3 s" }
        assertEquals(3, ProfilePrefs.refreshInterval)
        (findText(page, "Automatic refresh") as SwitchCompat).performClick()
        assertTrue(ProfilePrefs.automaticUpdate)
        // A baseline count, so the wait needs two fetches made after automatic refresh is on; at a
        // 3 s interval two polls fit within the 15000 ms limit.
        val polled = AppStart.server.calls("get_units_count")
        AppStart.waitFor("two more refreshes", 15000) { AppStart.server.calls("get_units_count") >= polled + 2 }

        (findText(page, "Push notifications") as SwitchCompat).performClick()
        assertTrue(ProfilePrefs.showPushNotify)
        // The starting values are read rather than assumed, so each switch check only shows that
        // the tap flipped the value.
        val grouping = UIPrefs.displayGroup
        (findText(page, "Group units on the map") as SwitchCompat).performClick()
        assertEquals(!grouping, UIPrefs.displayGroup)
        val traffic = UIPrefs.trafficSwitch
        events.posted.clear()
        (findText(page, "Show traffic") as SwitchCompat).performClick()
        assertEquals(!traffic, UIPrefs.trafficSwitch)
        // single() also fails if a second event was posted, so the traffic switch must post
        // exactly one event.
        assertTrue(events.posted.single() is TrafficSettingsChangedEvent)

        events.posted.clear()
        page.findViewById<View>(R.id.pref_map)!!.performClick()
        // Position 7 of the map list is the entry stored as "mapnik" and shown as "OpenStreetMap".
        pickItem(7)
        assertEquals("mapnik", UIPrefs.mapType)
        assertEquals("OpenStreetMap", page.findViewById<TextView>(R.id.pref_map_value)!!.text.toString())
        assertTrue(events.posted.single() is MapSettingsChangedEvent)

        events.posted.clear()
        page.findViewById<View>(R.id.pref_track_color)!!.performClick()
        pickItem(1)
        // The stored colour is the value at the same index of track_color_values, index 1 here,
        // which is shown as "Red".
        assertEquals(activity.resources.getIntArray(R.array.track_color_values)[1], UIPrefs.trackColor)
        assertEquals("Red", page.findViewById<TextView>(R.id.pref_track_color_value)!!.text.toString())
        page.findViewById<View>(R.id.pref_track_width)!!.performClick()
        pickNumber(12)
        assertEquals(12, UIPrefs.trackWidth)
        // The colour change and the width change each post one TrackSettingsChangedEvent, which
        // gives two.
        assertEquals(2, events.posted.count { it is TrackSettingsChangedEvent })
    }

    /** The tile layers drawn over the map (the traffic layer's), not the map's own tiles. */
    private fun trafficLayers(map: MyMapView) =
        map.overlays.filterIsInstance<FolderOverlay>().sumOf { folder -> folder.items.count { it is TilesOverlay } }

    @Test
    fun trafficSwitchDrawsOneTrafficLayerOrNone() {
        // Set before the main screen is built, so the map starts with traffic on.
        UIPrefs.trafficSwitch = true
        val activity = AppStart.mainScreen()
        val map = activity.supportFragmentManager.fragments.first { it is MainMapFragment }
            .requireView().findViewById<MyMapView>(R.id.mapView)!!
        val page = settings(activity)
        // trafficLayers counts only TilesOverlay items inside FolderOverlays, so the base map
        // tiles do not count.
        assertEquals(1, trafficLayers(map))

        val traffic = findText(page, "Show traffic") as SwitchCompat
        traffic.performClick()
        assertEquals(0, trafficLayers(map))
        traffic.performClick()
        assertEquals(1, trafficLayers(map))
        page.findViewById<View>(R.id.pref_map)!!.performClick()
        // Changing the base map must leave exactly one traffic layer, neither dropping it nor
        // adding a second.
        pickItem(7)
        assertEquals(1, trafficLayers(map))
    }

    @Test
    fun groupUnitsReachesTheOpenUnitsTab() {
        val activity = AppStart.mainScreen()
        // While grouping is on, group rows such as "Berlin fleet" are listed.
        val list = Units.list(activity)
        AppStart.waitFor("the seed groups") { "Berlin fleet" in visibleTexts(list) }

        (findText(settings(activity), "Group units on the map") as SwitchCompat).performClick()
        // The seed state has grouping on, so one tap turns it off.
        assertFalse(UIPrefs.displayGroup)
        // Called again to go back to the units tab; the earlier list reference is reused in the
        // wait below.
        Units.list(activity)
        // A flat list shows a unit row and no group row.
        AppStart.waitFor("a flat list") { "Camera Van 9" in visibleTexts(list) && "Berlin fleet" !in visibleTexts(list) }
    }

    @Test
    fun logOutRemovesThePushTokenAndReturnsToSignIn() {
        val activity = AppStart.mainScreen()
        // The device's push token, registered for this user before (Firebase hands none out offline).
        val pushToken = "device-push-token-1"
        // The request params are a URL-encoded JSON object naming the push token, the login and
        // the app name; the call carries the current session token.
        val params = URLEncoder.encode("{\"push_token\":\"$pushToken\",\"login\":\"demo\",\"app_name\":\"prometheus_mobile\"}", "UTF-8")
        URL("${AppStart.server.url()}?svc=add_push_token&token=${ProfilePrefs.token}&params=$params").readText()
        // Stored locally as well, so the sign-out has a token to remove from the server.
        ProfilePrefs.firebaseToken = pushToken
        // Precondition: the server holds the token before sign-out.
        assertTrue(pushToken in AppStart.server.pushTokens("demo"))

        // The settings page's toolbar_right_button starts the sign-out.
        settings(activity).findViewById<View>(R.id.toolbar_right_button)!!.performClick()

        // The start is read from the main activity's shadow, where the sign-out's LoginActivity
        // start is expected.
        awaitStarted(LoginActivity::class.java) { shadowOf(activity).nextStartedActivity }
        assertFalse(pushToken in AppStart.server.pushTokens("demo"))
        // Both token and password are emptied.
        assertEquals("", ProfilePrefs.token)
        assertEquals("", ProfilePrefs.password)
    }

    @Test
    fun aSessionTheServerEndedOpensTheSignInScreen() {
        val activity = AppStart.mainScreen()
        val page = settings(activity)
        // The tokens are revoked before automatic refresh is turned on, so the next poll meets an
        // ended session.
        AppStart.server.revokeTokens()

        // The next refresh of the units meets the ended session.
        (findText(page, "Automatic refresh") as SwitchCompat).performClick()

        // Watched on the application's shadow, which records activity starts made through the
        // application context.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val signIn = awaitStarted(LoginActivity::class.java) { app.nextStartedActivity }
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the sign-in screen replaces the whole task and
        // leaves no main screen behind it.
        assertNotEquals(0, signIn.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals("", ProfilePrefs.token)
    }
}
