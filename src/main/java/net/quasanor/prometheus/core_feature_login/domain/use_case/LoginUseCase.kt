/*
 * Exposes the authentication gateway to callers. Each method passes its arguments unchanged to the
 * AuthDataRepository given at construction and returns that repository's Single as is. No
 * scheduling or error handling is added, so results and errors come straight from the repository.
 */
package net.quasanor.prometheus.core_feature_login.domain.use_case

import io.reactivex.Single

import net.quasanor.prometheus.core_feature_login.domain.gateways.AuthDataRepository
import net.quasanor.prometheus.core_feature_login.domain.gateways.ProfileDataRepository

class LoginUseCase (
    dataRepo: AuthDataRepository,
    profileRepo: ProfileDataRepository
) {
    private val dataRepository: AuthDataRepository = dataRepo

    fun signIn(login: String, password: String): Single<Boolean> {
        return  dataRepository.signIn(login, password)
    }

    fun signOut(): Single<Boolean> {
        return dataRepository.signOut()
    }

    fun getLogin(): Single<String> {
        return dataRepository.getLogin()
    }

    fun isAuthorised(): Single<Boolean> {
        return dataRepository.isAuthorised()
    }
}
