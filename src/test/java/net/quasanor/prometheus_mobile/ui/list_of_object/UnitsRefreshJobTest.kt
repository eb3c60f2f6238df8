package net.quasanor.prometheus_mobile.ui.list_of_object

import net.quasanor.prometheus.core_feature_login.data.db.ProfilePrefs
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.AppStart.waitFor
import net.quasanor.prometheus_mobile.ui.MainActivity
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * With automatic refresh on (3 s), the units are fetched on that interval while the app
 * is in the foreground, not while it is in the background, and again once it is back.
 */
@RunWith(RobolectricTestRunner::class)
class UnitsRefreshJobTest {

    @After
    fun tearDown() = AppStart.endOfTest()

    private fun fetches() = AppStart.server.calls("get_units_paging")

    private fun waitForFetches(what: String, count: Int) {
        val from = fetches()
        waitFor(what, 20000) { fetches() >= from + count }
    }

    @Test
    fun unitsRefreshOnTheIntervalOnlyInTheForeground() {
        // The user's stored settings from an earlier session.
        ProfilePrefs.automaticUpdate = true
        ProfilePrefs.refreshInterval = 3
        val login = AppStart.signIn("demo", "demo123")
        val main = Robolectric.buildActivity(MainActivity::class.java, AppStart.startedMain(login)).setup()
        // The finished sign-in screen stops, as it would on a device.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(login); callActivityOnStop(login) }

        waitForFetches("two refreshes in the foreground", 2)

        main.pause().stop()
        Thread.sleep(1000)
        val inBackground = fetches()
        Thread.sleep(7000)
        waitFor("the main looper") { true }
        assertEquals("no refresh in the background", inBackground, fetches())

        main.start().resume()
        waitForFetches("refreshes once back in the foreground", 2)
    }
}
