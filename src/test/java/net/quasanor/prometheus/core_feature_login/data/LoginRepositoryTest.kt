/*
 * Robolectric tests that build a LoginRepository through Koin, using the common and login modules,
 * and check whether it is authorised from what ProfilePrefs holds before the repository is made.
 * setUp readies Kotpref and empties the prefs. Each test then starts Koin itself through
 * loginRepository(). tearDown stops Koin and resets the RxJava hooks, so the next test can start
 * Koin again.
 */
package net.quasanor.prometheus.core_feature_login.data

import android.app.Application
import com.chibatching.kotpref.Kotpref
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import net.quasanor.prometheus.core_feature_common.commonComponentModule
import net.quasanor.prometheus.core_feature_common.data.net.ServerException
import net.quasanor.prometheus.core_feature_login.data.db.ProfilePrefs
import net.quasanor.prometheus.core_feature_login.loginComponentModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * What the app's start decides on: a LoginRepository made by the login module is authorised only
 * with the credentials a sign-in saved, and without them every token request fails NOT_AUTHORIZED.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRepositoryTest {

    @Before
    fun setUp() {
        // The saved credentials are loaded on the computation scheduler; run that load in place.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        // Kotpref needs a context before ProfilePrefs is read or written, so it is initialised
        // before clear().
        Kotpref.init(RuntimeEnvironment.getApplication())
        // Each test starts with no saved login; the second test writes its own values afterwards.
        ProfilePrefs.clear()
    }

    @After
    fun tearDown() {
        // Koin allows one started context at a time; stopping it lets the next test's
        // loginRepository() call startKoin again.
        stopKoin()
        // Drops the trampoline handler set in setUp so later tests get the default computation
        // scheduler.
        RxJavaPlugins.reset()
    }

    /**
     * Starts a new Koin context on each call, so call it at most once per test, before tearDown
     * has stopped the previous one.
     */
    private fun loginRepository(): LoginRepository = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        properties(mapOf("server_url" to "http://localhost/", "push_token_key" to "test_app"))
        modules(listOf(commonComponentModule, loginComponentModule))
    }.koin.get()

    @Test
    fun withoutSavedCredentialsNoTokenIsHandedOut() {
        val repo = loginRepository()

        // With the prefs cleared, isAuthorised yields false and getCredential ends in a
        // ServerException with NOT_AUTHORIZED rather than a value.
        assertFalse(repo.isAuthorised().blockingGet())
        repo.getCredential().test().assertError { it is ServerException && it.errorCode == ServerException.NOT_AUTHORIZED }
    }

    @Test
    fun credentialsSavedBySignInAuthoriseTheNextStart() {
        // Written before loginRepository() so the repository finds them when it is created, as a
        // previous sign-in would have left them.
        ProfilePrefs.login = "demo"
        ProfilePrefs.password = "secret"
        ProfilePrefs.token = "token-1"

        val repo = loginRepository()

        assertTrue(repo.isAuthorised().blockingGet())
        // The token handed out is exactly the saved ProfilePrefs.token.
        assertEquals("token-1", repo.getCredential().blockingGet())
        assertEquals("demo", repo.getLogin().blockingGet())
    }
}
