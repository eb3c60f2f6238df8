package net.quasanor.prometheus_mobile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import net.quasanor.prometheus_mobile.ui.LoginActivity
import net.quasanor.prometheus_mobile.ui.MainActivity
import net.quasanor.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a person would under Robolectric, its host here: the stand-in server on the
 * address the app's server_url names, the launcher activity, the sign-in form, then MainActivity.
 * Tests call stopKoin() after each test, since every test gets a new App that starts Koin.
 */
object AppStart {

    /** One stand-in server for the whole test run, on the port of R.string.server_url. */
    val server: StubServer by lazy { StubServer.start(18080) }

    fun waitFor(what: String, timeoutMs: Long = 30000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Launches the launcher activity, types login and password and taps "sign in". */
    fun signIn(login: String, password: String): LoginActivity {
        server
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitFor("the sign-in form") { activity.findViewById<View>(R.id.login_text) != null }
        activity.findViewById<EditText>(R.id.login_text).setText(login)
        activity.findViewById<EditText>(R.id.pass_text).setText(password)
        activity.findViewById<Button>(R.id.submit_button).performClick()
        return activity
    }

    /** The intent with which [activity] started MainActivity. */
    fun startedMain(activity: AppCompatActivity): Intent {
        var started: Intent? = null
        waitFor("the main screen") {
            started = shadowOf(activity).nextStartedActivity
            started != null
        }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        return started!!
    }

    /** Signs in as the seed user and follows the intent to the main screen. */
    fun mainScreen(login: String = "demo", password: String = "demo123"): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, startedMain(signIn(login, password))).setup().get()

    /** The texts a person sees in [view], in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
