/*
 * Delivers data messages straight to PushMessagingService and reads the results from Robolectric's
 * shadow NotificationManager. A message must become a notification whose content intent opens
 * MainActivity. When two notifications are shown, each must still open the main screen after the
 * other was sent. Nothing may be shown while signed out or while the settings switch is off.
 * setPush must run on a started main screen, because it drives the settings tab of that activity.
 */
package net.quasanor.prometheus_mobile.ui.list_of_notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.RemoteMessage
import net.quasanor.prometheus.core_feature_login.services.PushMessagingService
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.AnalyticsPages
import net.quasanor.prometheus_mobile.ui.MainActivity
import net.quasanor.prometheus_mobile.ui.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNotificationManager

@RunWith(RobolectricTestRunner::class)
class PushJobTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * A getter, so each read takes the shadow of the current application's service rather than one
     * captured before the app started.
     */
    private val notifications: ShadowNotificationManager
        get() = shadowOf(RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Delivers a data message to the push service, as the push host does. */
    private fun deliverPush(text: String) {
        // A new service instance is built and created for each message, as the system would do.
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        // The test expects the text under "message" to become the notification's android.text
        // extra; "from" gives a topic sender.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "/topics/fleet")
            putString("message", text)
        }))
    }

    /** Turns push notifications on or off with the switch on the settings tab. */
    private fun setPush(main: MainActivity, on: Boolean) {
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.main_tabs)
            .getTabAt(MainActivity.TAB_SETTINGS)!!.select()
        var settings: Fragment? = null
        AppStart.waitFor("the settings") {
            // Only a SettingsFragment whose view already exists is accepted, because the switch is
            // looked up inside that view.
            settings = main.supportFragmentManager.fragments.firstOrNull { it is SettingsFragment && it.view != null }
            settings != null
        }
        val switch = AnalyticsPages.withText(settings!!.requireView(), "Push notifications") as SwitchCompat
        // The switch is clicked only when its state differs, so asking for the current state
        // leaves it unchanged.
        if (switch.isChecked != on) switch.performClick()
        AppStart.waitFor("push switched") { switch.isChecked == on }
    }

    @Test
    fun aPushMessageShowsANotificationThatOpensTheMainScreen() {
        val main = AppStart.mainScreen()
        setPush(main, true)

        deliverPush("Volvo FH 4521 entered Potsdam depot")

        AppStart.waitFor("the notification") { notifications.allNotifications.isNotEmpty() }
        // single() also fails if more than one notification was posted for one message.
        val shown = notifications.allNotifications.single()
        assertEquals("Volvo FH 4521 entered Potsdam depot", shown.extras.getCharSequence("android.text").toString())
        // savedIntent gives the PendingIntent's inner intent without sending it, so the target can
        // be checked directly.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
    }

    @Test
    fun eachOfTwoNotificationsStillOpensTheMainScreenAfterTheOtherWasTapped() {
        val main = AppStart.mainScreen()
        setPush(main, true)
        deliverPush("Volvo FH 4521 entered Potsdam depot")
        AppStart.waitFor("the first notification") { notifications.allNotifications.size == 1 }
        // Leaves a 5 ms gap of wall-clock time between the two deliveries.
        idleFor(5)
        deliverPush("Volvo FH 4521 left Potsdam depot")
        AppStart.waitFor("the second notification") { notifications.allNotifications.size == 2 }

        for (shown in notifications.allNotifications) {
            // Each notification's intent is sent in turn and the next started activity is read, so
            // the second must still resolve to MainActivity after the first was sent.
            shown.contentIntent.send()
            val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(MainActivity::class.java.name, opened.component!!.className)
        }
    }

    @Test
    fun aPushMessageShowsNothingWhenSignedOutOrWithPushOff() {
        // Signed out: the app is started, nobody has signed in.
        deliverPush("Volvo FH 4521 entered Potsdam depot")
        // Posting may happen asynchronously, so a second passes before the list is checked for
        // being empty.
        idleFor(1000)
        assertTrue(notifications.allNotifications.isEmpty())

        val main = AppStart.mainScreen()
        // The user is now signed in, so only the switch can keep the notification from showing.
        setPush(main, false)
        deliverPush("Volvo FH 4521 entered Potsdam depot")
        idleFor(1000)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /**
     * Polls until the wall clock passes the end time. The timeout is 5 s longer than the wait
     * itself, so the wait cannot fail on time: idleFor(1000) gets 6000 ms.
     */
    private fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        AppStart.waitFor("a while", ms + 5000) { System.currentTimeMillis() > end }
    }
}
