/*
 * Serves as a base for fragments backed by a plain BaseViewModel, with a lambda-based view model
 * factory, keyboard hiding, toast messages and a shortcut to the app's system settings page. The
 * viewModel field is lateinit and must be set by the subclass before use. The error overload
 * accepts null and leaves mapping to ExceptionMessagesUtils.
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

open class BaseFragment<T: BaseViewModel>: Fragment() {

    protected lateinit var viewModel: T

    /**
     * Every create call runs f again and returns its result cast to the requested type without
     * checking modelClass.
     */
    fun <VM : ViewModel> viewModelFactory(f: () -> VM) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <M : ViewModel> create(modelClass: Class<M>): M = f() as M
    }

    protected fun hideKeyboard()
    {
        // currentFocus is null when nothing has focus, and then there is nothing to hide.
        val view = activity!!.currentFocus
        if(view != null) {
            val inputManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    protected fun showMessage(error: Throwable?){
        // A null Throwable is passed on unchanged; a null message from parseException means no
        // toast.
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
            // If the fragment is detached, packageName is null here.
            data = Uri.fromParts("package", context?.packageName, null)
        })
    }
}
