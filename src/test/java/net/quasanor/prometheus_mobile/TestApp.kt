package net.quasanor.prometheus_mobile

import com.chibatching.kotpref.Kotpref
import net.quasanor.prometheus.core_feature_login.data.db.ProfilePrefs
import net.quasanor.prometheus_mobile.app.App
import net.quasanor.prometheus_mobile.app.UIPrefs

/**
 * The app as Robolectric starts it for each test (robolectric.properties). Kotpref's models are
 * objects that outlive one test's App and keep its preferences, so each start begins signed out.
 * The app of the test before goes to the background, as a closed app would, and its units timer stops.
 */
class TestApp : App() {
    companion object {
        private var last: TestApp? = null
    }

    override fun onCreate() {
        last?.updater?.onAppBackgrounded()
        last = this
        Kotpref.init(this)
        ProfilePrefs.clear()
        UIPrefs.clear()
        super.onCreate()
    }
}
