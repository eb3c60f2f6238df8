/*
 * Declares authentication operations (sign in, sign out, current login, authorisation check), each
 * returned as a deferred RxJava Single.
 */
package net.quasanor.prometheus.core_feature_login.domain.gateways

import io.reactivex.Single

interface AuthDataRepository {
    fun signIn(login:String, password: String): Single<Boolean>
    fun signOut(): Single<Boolean>
    fun getLogin(): Single<String>
    fun isAuthorised(): Single<Boolean>
}
