/*
 * Exercises LoginRepository.tokenAuthError without any UI. Each test starts a Koin context with
 * the common and login modules plus an AuthUIInteractor whose openCredentialScreen only counts its
 * calls in opened. Without saved credentials, an unauthorised error opens nothing. With a saved
 * login, password and token, two authorisation failures open the sign-in screen once and leave the
 * token empty. Preferences are cleared before and after each test, and Koin and the Rx scheduler
 * hook are reset afterwards.
 */
package net.quasanor.prometheus_mobile.ui.settings

import android.app.Application
import com.chibatching.kotpref.Kotpref
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import net.quasanor.prometheus.core_feature_common.commonComponentModule
import net.quasanor.prometheus.core_feature_common.data.net.ServerException
import net.quasanor.prometheus.core_feature_login.data.LoginRepository
import net.quasanor.prometheus.core_feature_login.data.db.ProfilePrefs
import net.quasanor.prometheus.core_feature_login.data.net.AuthUIInteractor
import net.quasanor.prometheus.core_feature_login.loginComponentModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** When an unauthorised answer means a lost session that sends the user to the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionLossTest {

    /**
     * Counts openCredentialScreen calls; JUnit makes a new instance for each test, so it starts at
     * 0 every time.
     */
    private var opened = 0

    @Before
    fun setUp() {
        // The saved session is loaded on the computation scheduler; run that load in place.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        // Kotpref needs a context before ProfilePrefs can be read, written or cleared.
        Kotpref.init(RuntimeEnvironment.getApplication())
        ProfilePrefs.clear()
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test call startKoin again, since Koin refuses a second start
        // while a context is running.
        stopKoin()
        ProfilePrefs.clear()
        RxJavaPlugins.reset()
    }

    /**
     * Starts Koin and resolves the repository from it. The second test writes the preferences
     * before calling this, so the repository is created with a session already saved.
     */
    private fun loginRepository(): LoginRepository = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        // Koin properties supplied to the modules, with localhost given as the server URL.
        properties(mapOf("server_url" to "http://localhost/", "push_token_key" to "test_app"))
        modules(listOf(commonComponentModule, loginComponentModule, module {
            single<AuthUIInteractor> {
                object : AuthUIInteractor {
                    /**
                     * cleanUpData answers true at once and does nothing else; only
                     * openCredentialScreen is observed.
                     */
                    override fun cleanUpData(): Single<Boolean> = Single.just(true)
                    override fun openCredentialScreen() { opened++ }
                }
            }
        }))
    }.koin.get()

    @Test
    fun withoutASavedSessionAnUnauthorisedAnswerOpensNothing() {
        loginRepository().tokenAuthError(ServerException.NOT_AUTHORIZED)
        assertEquals(0, opened)
    }

    @Test
    fun aSavedSessionTheServerEndsOpensTheSignInScreenOnceAndForgetsTheToken() {
        ProfilePrefs.login = "demo"
        ProfilePrefs.password = "demo123"
        ProfilePrefs.token = "token-1"
        val repo = loginRepository()

        // Called twice with the same failure; the count of 1 below shows that the second call does
        // not open the screen again.
        repo.tokenAuthError(ServerException.AUTHORIZATION_FAILED)
        repo.tokenAuthError(ServerException.AUTHORIZATION_FAILED)

        assertEquals(1, opened)
        // The token is left as the empty string rather than removed.
        assertEquals("", ProfilePrefs.token)
    }
}
