/*
 * Keeps the signed-in user's login, password and auth token in memory, loading them once from
 * ProfilePrefs on a computation thread when the repository is built, and hands them out as
 * Singles. Sign-in and token refresh get a token from AuthApi, clear local data when a different
 * user signs in, store the result and push state through loadPublishSubject. Readers wait on
 * loadPublishSubject while the first load runs, and getCredential also waits on
 * restoreTokenPublishSubject while tokenTimeoutError fetches a new token with the saved password.
 * Four private transformers hold the preference writes and Firebase push-token calls that sign-in,
 * refresh and sign-out compose.
 */
package net.quasanor.prometheus.core_feature_login.data

import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import net.quasanor.prometheus.core_feature_common.data.net.AuthManager
import net.quasanor.prometheus.core_feature_common.data.net.ServerException
import net.quasanor.prometheus.core_feature_common.domain.PrometheusException
import net.quasanor.prometheus.core_feature_login.data.db.ProfileDb
import net.quasanor.prometheus.core_feature_login.data.db.ProfilePrefs
import net.quasanor.prometheus.core_feature_login.data.db.UserDao
import net.quasanor.prometheus.core_feature_login.data.net.AuthApi
import net.quasanor.prometheus.core_feature_login.data.net.AuthUIInteractor
import net.quasanor.prometheus.core_feature_login.domain.gateways.AuthDataRepository
import org.slf4j.LoggerFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * When uiInteractor is null, cleanup before a user switch falls back to Single.just(true), and
 * tokenAuthError opens no credential screen.
 */
class LoginRepository(dataRepo: UserDao,
                           api: AuthApi,
                           db: ProfileDb,
                           private val uiInteractor: AuthUIInteractor?
) : AuthDataRepository, AuthManager {
    companion object {
        private val logger = LoggerFactory.getLogger(LoginRepository::class.java)
    }

    private val dataRepository: UserDao = dataRepo

    private val apiRepository: AuthApi = api

    private val dataBase: ProfileDb = db

    /**
     * The fields are written from Rx callback threads and read by callers on other threads, so
     * they are volatile.
     */
    @Volatile private var mLogin: String? = null

    @Volatile
    private var mPass: String? = null

    @Volatile
    private var mToken: String? = null

    /**
     * Becomes true after a non-empty token loads or after sign-in or refresh succeeds;
     * tokenAuthError acts only while it is true, so repeated auth errors open the credential
     * screen once.
     */
    @Volatile private var loggedIn: Boolean = false
    private var initInProgress: Boolean = false
    /**
     * A BehaviorSubject replays its latest value, so a reader that subscribes after the load has
     * finished still gets the result at once.
     */
    private var loadPublishSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    @Volatile private var restoreTokenInProgress: Boolean = false
    /**
     * Replaced at the start of each refresh, so an error from an earlier refresh is not replayed
     * to new waiters.
     */
    private var restoreTokenPublishSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    init {
        firstInit()
    }


    /**
     * The fields are assigned before initInProgress is cleared and before onNext. As a result, a
     * waiter whose map runs after the emission reads the loaded values and not null.
     */
    private fun firstInit() {
        if (!initInProgress) {
            initInProgress = true
            Single.fromCallable {
                Triple(ProfilePrefs.login, ProfilePrefs.password, ProfilePrefs.token)
            }
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    {
                        mLogin = it.first
                        mPass = it.second
                        mToken = it.third

                        initInProgress = false
                        // A stored token of "" gives loggedIn false, even when a login and
                        // password are stored.
                        loggedIn = !mToken.isNullOrEmpty()

                        loadPublishSubject.onNext(loggedIn)
                    },
                    {
                        // On a failed read the fields stay null, and waiters receive false.
                        initInProgress = false

                        loggedIn = false
                        loadPublishSubject.onNext(false)

                    })
        }
    }

    override fun signIn(login: String, password: String): Single<Boolean> {
        return apiRepository.obtainToken(login = login,
            password = password,
            lang = getLanguage())
            .flatMap { newAuthToken ->
                if (mLogin.isNullOrEmpty() || mLogin == login) {
                    Single.just(newAuthToken)
                } else {
                    val cleanLocalData = uiInteractor?.cleanUpData() ?: Single.just(true)
                    cleanLocalData.compose(DeleteFirebaseToken(mToken, mLogin)).map { newAuthToken }
                }
            }
            .compose(SaveCredentials(login, password))
            .doOnSuccess {
                mLogin = login
                mPass = password
                mToken = it

                loggedIn = true
                loadPublishSubject.onNext(true)
            }
            .compose(PublishFirebaseToken(login))
            .map {
                true
            }
    }

    /**
     * The token and login are captured when signOut is called. mLogin and the stored login are
     * kept, so getLogin still returns the last user, and signing in again as that user keeps local
     * data.
     */
    override fun signOut(): Single<Boolean> {
        return Single.just(true)
            .compose(DeleteFirebaseToken(mToken, mLogin))
            .doOnSuccess {
                mPass = ""
                mToken = ""
                loggedIn = false
                loadPublishSubject.onNext(false)
            }
            .observeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .doOnSuccess {
                dataBase.clearAllTables()
            }
            .compose(ClearCredentials())
    }

    /**
     * While loading, it waits for the first loadPublishSubject value, then reads mLogin after a
     * short delay.
     */
    override fun getLogin(): Single<String> {
        return if (initInProgress) {
            loadPublishSubject.delay(10, TimeUnit.MICROSECONDS)
                .map {
                    mLogin ?: ""
                }
                .first("")
        } else {
            Single.just(mLogin ?: "")
        }
    }

    /**
     * While loading, the answer is the loaded loggedIn value, which checks only the token.
     * Afterwards all three fields must be non-empty. For example, a stored token with an empty
     * password gives true during load and false later.
     */
    override fun isAuthorised(): Single<Boolean> {
        return if (initInProgress) {
            loadPublishSubject.delay(10, TimeUnit.MICROSECONDS).first(false)
        } else {
            Single.fromCallable {
                !mLogin.isNullOrEmpty() && !mPass.isNullOrEmpty() && !mToken.isNullOrEmpty()
            }
        }
    }

    override fun getCredential(): Single<String> {
        return if (initInProgress) {
            loadPublishSubject.delay(10, TimeUnit.MICROSECONDS).first(false).map {
                mToken ?: ""
            }
        } else if (restoreTokenInProgress) {
            // Waits for the running refresh; if the refresh fails, its error reaches this caller.
            restoreTokenPublishSubject.firstOrError().map {
                mToken ?: ""
            }
        } else {
            // defer reads mToken at subscription time, not when getCredential is called.
            Single.defer {
                Single.just(mToken ?: "")
            }
        }
            .doOnSuccess { if (it.isEmpty()) {
                throw ServerException(ServerException.NOT_AUTHORIZED, "Not authorized")
            }

            }
    }

    override fun getLanguage(): String  {
        return Locale.getDefault().language
    }

    /**
     * The code is ignored. Only the token is cleared, in memory and in prefs; login and password
     * stay so tokenTimeoutError can still refresh.
     */
    override fun tokenAuthError(code: Int) {
        if (loggedIn) {
            loggedIn = false
            mToken = ""
            ProfilePrefs.token = ""
            uiInteractor?.openCredentialScreen()
        }
    }

    /**
     * The double check lets only one refresh start; concurrent callers share the same subject.
     * With no saved login or password, it fails at once with a PrometheusException.
     */
    override fun tokenTimeoutError(): Single<Boolean> {
        if (!restoreTokenInProgress) {
            synchronized(restoreTokenInProgress) {
                if (!restoreTokenInProgress) {
                    restoreTokenInProgress = true
                    restoreTokenPublishSubject = BehaviorSubject.create()
                    val login = mLogin
                    val pass = mPass
                    if(login.isNullOrEmpty() || pass.isNullOrEmpty()) {
                        restoreTokenInProgress = false
                        return Single.error(PrometheusException(PrometheusException.NOT_AUTHORIZED, "no saved login/password"))
                    } else {
                        // onNext comes before the flag is cleared, so a getCredential waiting on
                        // the subject maps to the new token.
                        refreshToken(login, pass).subscribe({
                            restoreTokenPublishSubject.onNext(true)
                            restoreTokenInProgress = false
                        }, {
                            restoreTokenPublishSubject.onError(it)
                            restoreTokenInProgress = false
                        })
                    }
                }
            }
        }
        return restoreTokenPublishSubject.firstOrError()
    }

    /**
     * Like signIn up to the token, but it stores only the token in prefs and does not register a
     * push token.
     */
    private fun refreshToken(login: String, password: String): Single<Boolean> {
        return apiRepository.obtainToken(login = login,
            password = password,
            lang = getLanguage())
            .flatMap { newAuthToken ->
                if (mLogin.isNullOrEmpty() || mLogin == login) {
                    Single.just(newAuthToken)
                } else {
                    val cleanLocalData = uiInteractor?.cleanUpData() ?: Single.just(true)
                    cleanLocalData.compose(DeleteFirebaseToken(mToken, mLogin)).map { newAuthToken }
                }
            }
            .doOnSuccess {
                ProfilePrefs.token = it
                mToken = it

                loggedIn = true
                loadPublishSubject.onNext(true)
            }
            .map {
                true
            }
    }

    /**
     * Fails with NOT_AUTHORIZED when no token is held; otherwise it registers the push token under
     * the current mLogin.
     */
    fun updatePushToken(token: String): Single<Boolean> {
        return getCredential().compose(PublishFirebaseToken(mLogin)).map{ true }
    }

    /**
     * Runs on the success path only, so a failed token request leaves the stored credentials
     * unchanged.
     */
    private inner class SaveCredentials(val login: String, val pass: String): SingleTransformer<String, String>  {
        override fun apply(upstream: Single<String>): SingleSource<String> {
            return upstream.doOnSuccess {
                ProfilePrefs.login = login
                ProfilePrefs.password = pass
                ProfilePrefs.token = it
            }
        }
    }

    /**
     * Clears the password and token but leaves the stored login.
     */
    private inner class ClearCredentials: SingleTransformer<Boolean, Boolean>  {
        override fun apply(upstream: Single<Boolean>): SingleSource<Boolean> {
            return upstream.doOnSuccess {
                ProfilePrefs.password = ""
                ProfilePrefs.token = ""
            }
        }
    }

    /**
     * Needs both a non-empty auth token and a login; otherwise it sets showPushNotify to false.
     * The server's boolean answer sets showPushNotify, and a successful registration stores the
     * Firebase token that DeleteFirebaseToken later reads. Failures of addPushToken are swallowed
     * by the empty error handler.
     */
    private inner class PublishFirebaseToken(val login: String?): SingleTransformer<String, String> {
        override fun apply(upstream: Single<String>): SingleSource<String> {
            return upstream.flatMap { authToken ->
                if (!authToken.isNullOrEmpty() && !login.isNullOrEmpty()) {
                    FirebaseInstanceId.getInstance().instanceId
                        .addOnCompleteListener {
                            if (!it.isSuccessful) {
                                logger.debug("getInstanceId failed" + it.exception)
                                return@addOnCompleteListener
                            }

                            // Get new Instance ID token
                            val token = it.result?.token ?: ""
                            logger.debug("getInstanceId success:$token")
                            apiRepository.addPushToken(token = authToken, userLogin = login,
                                pushToken = token)
                                .doOnSuccess {
                                    if(it) {
//                                save new push token to prefs
                                        ProfilePrefs.firebaseToken = token
                                        ProfilePrefs.showPushNotify = true
                                    } else {
                                        ProfilePrefs.showPushNotify = false
                                    }
                                }
                                .subscribe({

                                }, {

                                })
                        }
                    Single.just(authToken)
                } else {
                    ProfilePrefs.showPushNotify = false
                    Single.just(authToken)
                }
            }
        }
    }

    /**
     * Needs a stored Firebase token, an auth token and a login; if any is empty, it emits true
     * without calls. It replaces the upstream value with its own result and leaves
     * ProfilePrefs.firebaseToken as it is.
     */
    private inner class DeleteFirebaseToken(val authToken: String?, val login: String?): SingleTransformer<Boolean, Boolean> {
        override fun apply(upstream: Single<Boolean>): SingleSource<Boolean> {
            return upstream.flatMap {
                val oldToken = ProfilePrefs.firebaseToken
                if (!oldToken.isNullOrEmpty() && !authToken.isNullOrEmpty() && !login.isNullOrEmpty()) {
                    apiRepository
                        .deletePushToken(token = authToken,userLogin = login,pushToken =  oldToken)
                        .map {
                            // The local instance ID is deleted even if the server call fails, by
                            // the onErrorReturn below. The result is false only when
                            // deleteInstanceId throws.
                            return@map try {
                                FirebaseInstanceId.getInstance().deleteInstanceId()
                                true
                            } catch (e: Exception) {
                                false
                            }
                        }
                        .onErrorReturn {
                            return@onErrorReturn try {
                                FirebaseInstanceId.getInstance().deleteInstanceId()
                                true
                            } catch (e: Exception) {
                                false
                            }
                        }

                } else {
                    Single.just(true)
                }
            }
        }
    }
}
