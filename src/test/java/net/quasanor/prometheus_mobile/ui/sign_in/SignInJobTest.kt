/*
 * Robolectric tests of signing in through AppStart. A valid login reaches MainActivity on the map
 * tab, and a LoginActivity started afterwards finishes itself. A password with spaces around it
 * gets through as typed, and a wrong or empty password shows a toast with its message. Koin is
 * stopped after each test, so the next app start can start it again.
 */
package net.quasanor.prometheus_mobile.ui.sign_in

import com.google.android.material.tabs.TabLayout
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.AnalyticsPages
import net.quasanor.prometheus_mobile.ui.LoginActivity
import net.quasanor.prometheus_mobile.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The sign-in job, from the launcher activity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun signsInLandsOnTheMainScreenAndStaysSignedInOnRestart() {
        val main = AppStart.mainScreen()
        AppStart.waitFor("the map tab") {
            main.findViewById<TabLayout>(R.id.main_tabs).selectedTabPosition == MainActivity.TAB_MAP
        }
        // The README's start command runs this test: it prints what the main screen shows.
        println("Main screen: " + AppStart.visibleTexts(main.window.decorView))

        // A fresh launcher activity, built while the session from the first sign-in is saved; it
        // is passed to startedMain and must already be finishing.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppStart.startedMain(again)
        assertTrue(again.isFinishing)
    }

    @Test
    fun aPasswordWithSpacesAroundItIsSentAsTyped() {
        // nanoTime gives a login that is new to the server on each run, so create_user does not
        // meet an existing user.
        val login = "spaced" + System.nanoTime()
        AnalyticsPages.serverCall("create_user", """{"login":"$login","password":" pass word "}""")
        // The spaces are typed in as well; reaching the main screen shows they were neither
        // trimmed nor refused.
        AppStart.startedMain(AppStart.signIn(login, " pass word "))
    }

    @Test
    fun wrongPasswordShowsTheServersText() {
        AppStart.signIn("demo", "wrong-password")
        // The toast comes after the answer arrives, so it is awaited before its text is compared.
        AppStart.waitFor("an error message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong login or password", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyFieldShowsTheFormsMessage() {
        AppStart.signIn("demo", "")
        AppStart.waitFor("an error message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Login and password shouldn't be empty", ShadowToast.getTextOfLatestToast())
    }
}
