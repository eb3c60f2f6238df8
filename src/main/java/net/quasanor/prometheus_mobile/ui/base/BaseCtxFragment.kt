/*
 * Gives fragments a shared base with a typed view model and small UI helpers: a ViewModelProvider
 * factory built from a lambda, hiding the soft keyboard, long toasts for errors, text or string
 * resources, and opening this app's system details screen. Because viewModel is lateinit,
 * subclasses must assign it before reading it.
 */
package net.quasanor.prometheus_mobile.ui.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus.core_feature_reports.ExceptionMessagesUtils

abstract class BaseCtxFragment<T: BaseCtxViewModel>: Fragment() {

    protected lateinit var viewModel: T

    /**
     * The factory ignores modelClass and casts whatever f returns, so a mismatched type only fails
     * with a ClassCastException where the result is used.
     */
    fun <VM : ViewModel> viewModelFactory(f: () -> VM) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <M : ViewModel> create(modelClass: Class<M>): M = f() as M
    }

    protected fun hideKeyboard()
    {
        // With no focused view there is no window token, so the keyboard is left alone; activity!!
        // throws if the fragment is detached.
        val view = activity!!.currentFocus
        if(view != null) {
            (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    protected fun showMessage(error: Throwable){
        // parseException may return null, and then no toast is shown.
        ExceptionMessagesUtils.parseException(context!!, error)
                ?.let {
                    Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                }
    }

    protected fun showMessage(msg: String){
        Toast.makeText(context!!, msg, Toast.LENGTH_LONG).show()
    }

    protected fun showMessage(@StringRes msgRes: Int){
        Toast.makeText(context!!, msgRes, Toast.LENGTH_LONG).show()
    }

    protected fun openAppSettings()
    {
        startActivity(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The "package" scheme with this app's package name selects the app's own details
            // page.
            data = Uri.fromParts("package", context?.packageName, null)
        })
    }
}
