/*
 * Contract for an asynchronous data clean-up that reports a Boolean, and for opening the
 * credential screen.
 */
package net.quasanor.prometheus.core_feature_login.data.net

import io.reactivex.Single

interface AuthUIInteractor {
    fun cleanUpData(): Single<Boolean>
    fun openCredentialScreen()
}
