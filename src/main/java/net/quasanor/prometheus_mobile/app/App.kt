/*
 * Sets up process-wide services once, when the process starts. onCreate first initialises
 * preferences, Firebase and the osmdroid map settings. It then starts Koin with the server URL and
 * push key as properties and every feature module, and finally builds the Updater and hands it to
 * a ForegroundTracker. The tracker turns activity start and stop callbacks into foreground and
 * background calls on the Updater. The companion holds the delegate interface and a keyboard
 * helper that need no App instance.
 */
package net.quasanor.prometheus_mobile.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.chibatching.kotpref.Kotpref
import com.google.firebase.FirebaseApp
import net.quasanor.prometheus.core_feature_analytics.analitycComponentModule
import net.quasanor.prometheus.core_feature_common.commonComponentModule
import net.quasanor.prometheus.core_feature_eld.eldComponentModule
import net.quasanor.prometheus.core_feature_login.loginComponentModule
import net.quasanor.prometheus.core_feature_notifications.notificationsComponentModule
import net.quasanor.prometheus.core_feature_objects.objectComponentModule
import net.quasanor.prometheus.core_feature_reports.reportComponentModule
import net.quasanor.prometheus.core_feature_routs.routsComponentModule
import net.quasanor.prometheus.core_feature_video.videoComponentModule
import net.quasanor.prometheus.core_feature_zone.zonesComponentModule
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.getInjectedModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.osmdroid.config.Configuration

open class App : Application() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var updater: Updater

    override fun onCreate() {
        super.onCreate()
        // Comes first, so preference models work in everything started below.
        Kotpref.init(this)
        // Push tokens come from Firebase; the app ships its options as resources (values/app_config.xml).
        FirebaseApp.initializeApp(this)
        // osmdroid sends this as the User-Agent of its tile downloads.
        Configuration.getInstance().userAgentValue = packageName

        // Read once and passed both as a Koin property and to getInjectedModules, so both see the
        // same URL.
        val serverUrl = getString(R.string.server_url)
        startKoin {
            androidContext(this@App)
            properties(mapOf(
                "server_url" to serverUrl,
                "push_token_key" to getString(R.string.push_token_key)))
            modules(listOf(
                commonComponentModule,
                loginComponentModule,
                objectComponentModule,
                zonesComponentModule,
                notificationsComponentModule,
                reportComponentModule,
                videoComponentModule,
                eldComponentModule,
                routsComponentModule,
                analitycComponentModule,
                getInjectedModules(serverUrl)))
        }

        // Updater resolves its use cases from Koin, so it is built after startKoin.
        updater = Updater()
        registerActivityLifecycleCallbacks(ForegroundTracker(updater))
    }

    /**
     * Counts started activities: the first start brings the app to the foreground, the last stop
     * sends it to the background.
     */
    private class ForegroundTracker(val delegate: Companion.LifecycleDelegate) : ActivityLifecycleCallbacks {
        /**
         * Changed only in lifecycle callbacks, which run on the main thread.
         */
        private var started = 0

        override fun onActivityStarted(activity: Activity) {
            // Compares the count from before the increment. Opening B from A starts B before A
            // stops, so the count goes 1, 2, 1, and only the first start and the last stop cross
            // zero.
            if (started++ == 0) delegate.onAppForegrounded()
        }

        override fun onActivityStopped(activity: Activity) {
            if (--started == 0) delegate.onAppBackgrounded()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {

        interface LifecycleDelegate {
            fun onAppBackgrounded()
            fun onAppForegrounded()
        }

        /**
         * Needs a view attached to a window, because the token comes from there.
         */
        fun hideKeyboard(context: Context, view: View) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
