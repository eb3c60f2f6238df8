package net.quasanor.prometheus_mobile

import android.content.Intent
import android.net.ConnectivityManager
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
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a person would under Robolectric, its host here: the stand-in server on the
 * address the app's server_url names, the launcher activity, the sign-in form, then MainActivity.
 * Tests call stopKoin() or endOfTest() after each test, since every test gets a new App that starts Koin.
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

    /**
     * osmdroid sees no network, so the map fetches no tile (the app's own calls go to the stand-in
     * server and don't look at connectivity).
     */
    private fun offlineTiles() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    /** Launches the launcher activity, types login and password and taps "sign in". */
    fun signIn(login: String, password: String): LoginActivity {
        server
        offlineTiles()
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

    /**
     * Ends a test so the next one in this JVM starts clean: Koin stopped and no subscriber of this
     * test's activities left on the default EventBus (the activities are never destroyed).
     */
    fun endOfTest() {
        stopKoin()
        val bus = EventBus.getDefault()
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (subscribers.get(bus) as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
    }

    /** The first shown view under [root] whose text is [text]. */
    fun findText(root: View, text: String): TextView? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { findText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Taps [view] where a person would: the nearest view that takes clicks. */
    fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        checkNotNull(v) { "nothing to tap around $view" }.performClick()
    }

    /** The texts a person sees in [view], in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
