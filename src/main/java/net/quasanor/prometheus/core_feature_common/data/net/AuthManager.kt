/*
 * Supplies credentials and language, and receives token timeout and authorization failure
 * notifications.
 */
package net.quasanor.prometheus.core_feature_common.data.net

import io.reactivex.Single

interface AuthManager {

    fun getCredential(): Single<String>

    fun getLanguage(): String

    fun tokenTimeoutError(): Single<Boolean>

    fun tokenAuthError(code: Int)
}
