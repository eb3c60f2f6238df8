/*
 * Holds the sign-in form state and runs the login request. attemptLogin validates login and
 * password, then calls LoginUseCase.signIn and passes the result through LoadDataTransformer and
 * WithProgressSingle. On success it posts NAVIGATION_MAIN to navigationObject; on failure it sets
 * errorEvent. fieldsEnable and progressVisible both follow requestInProgress, so the input fields
 * are disabled exactly while the progress indicator is shown. The subscription is added to
 * compositeDisposable.
 */
package net.quasanor.prometheus_mobile.ui.sign_in

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import net.quasanor.prometheus.core_feature_login.domain.use_case.LoginUseCase
import net.quasanor.prometheus_mobile.SingleLiveData
import net.quasanor.prometheus_mobile.app.App
import net.quasanor.prometheus_mobile.app.Config
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel
import net.quasanor.prometheus_mobile.ui.common.AppException
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.slf4j.LoggerFactory

class SignInViewModel(val app: Application) : BaseCtxViewModel(app),
    KoinComponent {

    /**
     * by inject() resolves lazily on first use, so LoginUseCase must be registered with Koin
     * before attemptLogin runs.
     */
    private val modelInstance: LoginUseCase by inject()

    //data fields
    val login = MutableLiveData<String>().apply {
        value = ""
    }

    val password = MutableLiveData<String>().apply {
        value = ""
    }

    //ui behavior
    private val _fieldsEnable = MediatorLiveData<Boolean>().apply {
        value = true
        addSource(requestInProgress) { progress -> value = progress.not() }
    }
    val fieldsEnable: LiveData<Boolean> = _fieldsEnable

    private val _progressVisible = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(requestInProgress) { progress -> value = progress }
    }
    val progressVisible: LiveData<Boolean> = _progressVisible

    // navigation
    val navigationObject = SingleLiveData<Int>()

    // functions
    fun attemptLogin() {
        val email = login.value?.trim()
        val passwd = password.value?.trim()

        // check login and password validation
        if (email.isUserNameValid().not() || passwd.isPasswordValid().not()) {
            errorEvent.value = AppException(0, "Login and password shouldn't be empty")
            return
        }

        // email cannot be null here because isUserNameValid rejects null, and passwd being valid
        // means password.value is not null either.
        val loginDisposable = modelInstance
            .signIn(email!!, password.value!!)
            .compose(LoadDataTransformer(this.app as App))
            .compose(WithProgressSingle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                navigationObject.value = NAVIGATION_MAIN
            },
                {
                    logger.error(it.message)
                    errorEvent.value = it
                })

        compositeDisposable.add(loginDisposable)
    }

    private fun String?.isUserNameValid(): Boolean {
        return this != null && this.length > 0
    }

    private fun String?.isPasswordValid(): Boolean {
        return this != null && this.length > 2
    }

    class LoadDataTransformer(val application: App) : SingleTransformer<Boolean, Boolean> {
        override fun apply(upstream: Single<Boolean>): SingleSource<Boolean> {
            // For an authorised result, the app's updater first refreshes its data. A failure, or
            // a run longer than Config.STARTT_LOAD_TIMEOUT seconds, is replaced by the flag, and
            // map also returns the flag. So the value passed on is always the original
            // isAuthorised, and an update error never fails the login.
            return upstream.flatMap { isAuthorised ->
                if (isAuthorised) {
                    application.updater.updateAll()
                        .timeout(Config.STARTT_LOAD_TIMEOUT, TimeUnit.SECONDS)
                        .onErrorReturnItem(isAuthorised)
                        .map { isAuthorised }
                } else {
                    Single.just(isAuthorised)
                }
            }
        }
    }

    companion object {
        const val NAVIGATION_MAIN = 1
        private val logger = LoggerFactory.getLogger(SignInViewModel::class.java)
    }
}
