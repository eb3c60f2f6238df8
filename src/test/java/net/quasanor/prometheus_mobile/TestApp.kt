package net.quasanor.prometheus_mobile

import com.chibatching.kotpref.Kotpref
import net.quasanor.prometheus.core_feature_login.data.db.ProfilePrefs
import net.quasanor.prometheus_mobile.app.App
import net.quasanor.prometheus_mobile.app.UIPrefs

/**
 * The app as Robolectric starts it for each test (robolectric.properties). Kotpref's models are
 * objects that outlive one test's App and keep its preferences, so each start begins signed out.
 */
class TestApp : App() {
    override fun onCreate() {
        Kotpref.init(this)
        ProfilePrefs.clear()
        UIPrefs.clear()
        super.onCreate()
    }
}
