/*
 * Stores login credentials, tokens, notification and update settings as process-wide preferences
 * through Kotpref delegates, so each assignment writes storage and each read returns the stored
 * value or its default.
 */
package net.quasanor.prometheus.core_feature_login.data.db

import com.chibatching.kotpref.KotprefModel

object ProfilePrefs : KotprefModel() {
    var firebaseToken by stringPref("")
    var showPushNotify by booleanPref(false, "show_push_notify")
    var login by stringPref("")
    var password by stringPref("")
    var token by stringPref("")
    var automaticUpdate by booleanPref(false, "automatic_update")
    var refreshInterval by intPref(20, "refresh_interval")
}
