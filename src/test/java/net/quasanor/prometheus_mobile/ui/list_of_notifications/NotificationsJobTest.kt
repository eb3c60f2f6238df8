/*
 * Runs the notifications report from end to end. The options page turns the chosen range into an
 * intent, and the list screen shows the rows the server returns for that range. Tapping a row
 * opens a map panel tagged "sf" with the unit's name and text. After the panel is closed and the
 * activity is recreated, exactly one list fragment and no panel may remain. Expected values come
 * from direct server calls with the same range, so they match the data the screen is given.
 */
package net.quasanor.prometheus_mobile.ui.list_of_notifications

import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.AnalyticsPages
import net.quasanor.prometheus_mobile.ui.list_of_notifications.details.MapNotificationFragment
import net.quasanor.prometheus_mobile.ui.list_of_notifications.notifications_list_options.NotificationsOptionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theWeeksNotificationsAreListedAndATapShowsOneOnTheMap() {
        val main = AppStart.mainScreen()
        val options = AnalyticsPages.open(main, R.string.tab_analytic_notif, NotificationsOptionsFragment::class.java)
        options.requireView().findViewById<RadioButton>(R.id.report_fast_week_button).performClick()
        AnalyticsPages.withText(options.requireView(), "Show notifications").performClick()

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(NotificationsListActivity::class.java.name, intent.component!!.className)
        // The extras are in milliseconds and the server query uses seconds; integer division drops
        // the remainder, so 1 700 000 000 123 becomes 1 700 000 000.
        val from = intent.getLongExtra("from", 0) / 1000
        val to = intent.getLongExtra("to", 0) / 1000
        // The range runs from the start of the first day to the last second of the seventh: 6 ×
        // 86400 + 86399 = 604799 seconds.
        assertEquals(6 * 86400L + 86399L, to - from)
        val expected = AnalyticsPages.serverCall("get_stats_notifications", """{"from":$from,"to":$to}""")
            .asJsonArray.map { it.asJsonObject }
        // Without this check, an empty week would let every later step pass without showing
        // anything.
        assertTrue("the server has notifications this week", expected.isNotEmpty())

        val controller = Robolectric.buildActivity(NotificationsListActivity::class.java, intent).setup()
        val list = controller.get()
        val recycler = list.findViewById<RecyclerView>(R.id.recycler)
        // Both conditions are waited for: a matching item count alone does not mean rows are laid
        // out, and getChildAt below needs a bound child.
        AppStart.waitFor("the notifications") { recycler.adapter!!.itemCount == expected.size && recycler.childCount > 0 }

        val row = recycler.getChildAt(0)
        val shown = AppStart.visibleTexts(row)
        // The first visible row need not be the first array entry, so the expected entry is
        // matched by the text shown on that row.
        val first = expected.first { it.get("text").asString in shown }
        row.performClick()

        var panel: MapNotificationFragment? = null
        AppStart.waitFor("the map panel") {
            // The panel is looked up by its tag, and the wait lasts until its view exists so that
            // requireView below cannot throw.
            panel = list.supportFragmentManager.findFragmentByTag("sf") as? MapNotificationFragment
            panel?.view != null
        }
        // The unit's name is not in the notification entry, so it is fetched by the entry's
        // unit_id to know what the panel should show.
        val unitName = AnalyticsPages.serverCall("get_unit_info", """{"id":${first.get("unit_id").asLong}}""")
            .asJsonObject.get("name").asString
        AppStart.waitFor("the unit's name on the panel") {
            AppStart.visibleTexts(panel!!.requireView()).contains(unitName)
        }
        assertTrue(AppStart.visibleTexts(panel!!.requireView()).contains(first.get("text").asString))

        // The panel closed, then the screen recreated (a rotation): one list, and no panel again.
        list.onBackPressed()
        // Back must remove the panel before recreating; otherwise the null check after recreation
        // would test nothing about restored state.
        AppStart.waitFor("the panel closed") { list.supportFragmentManager.findFragmentByTag("sf") == null }
        val again = controller.recreate().get()
        AppStart.waitFor("the list again") { again.findViewById<RecyclerView>(R.id.recycler) != null }
        assertNull(again.supportFragmentManager.findFragmentByTag("sf"))
        // Recreation restores fragments from saved state, so counting them shows whether a second
        // list was added on top of the restored one.
        assertEquals(1, again.supportFragmentManager.fragments.count { it is ListOfNotificationsFragment })
    }
}
