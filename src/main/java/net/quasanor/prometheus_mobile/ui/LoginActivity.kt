/*
 * Decides at launch whether sign-in can be skipped. It asks LoginUseCase whether the user is
 * authorised and, on the main thread, either starts MainActivity and finishes or shows
 * SignInFragment in login_container. The subscription is kept in authDisposable and disposed in
 * onDestroy, so no result arrives after the activity is destroyed.
 */
package net.quasanor.prometheus_mobile.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import net.quasanor.prometheus.core_feature_login.domain.use_case.LoginUseCase
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.sign_in.SignInFragment
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The launcher: a signed-in user goes straight on to MainActivity, anyone else gets the sign-in form.
 */
class LoginActivity : AppCompatActivity(), KoinComponent {

    private val loginUseCase: LoginUseCase by inject()

    /**
     * Starts disposed, so onDestroy can dispose it even when no check was started.
     */
    private var authDisposable: Disposable = Disposables.disposed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // After recreation the restored form is kept and no new check starts; if nothing was
        // restored, the check runs again.
        if (savedInstanceState != null && supportFragmentManager.findFragmentById(R.id.login_container) != null) return
        // An error counts as not authorised, so the sign-in form is shown. Results move to the
        // main thread because they start an activity or commit a fragment transaction.
        authDisposable = loginUseCase.isAuthorised()
            .onErrorReturnItem(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { authorised ->
                if (authorised) {
                    startActivity(Intent(this, MainActivity::class.java))
                    // Finishing drops this activity, so Back from MainActivity does not return
                    // here.
                    finish()
                } else {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.login_container, SignInFragment.newInstance())
                        .commit()
                }
            }
    }

    override fun onDestroy() {
        authDisposable.dispose()
        super.onDestroy()
    }
}
