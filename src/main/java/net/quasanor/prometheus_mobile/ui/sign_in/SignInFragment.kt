/*
 * Runs the sign-in screen. It creates a SignInViewModel scoped to this fragment in onCreate,
 * before onCreateView binds that view model to the fragment_sign_in layout. Once the view exists,
 * a click handler toggles password masking. Errors from errorEventLive go to showMessage, and a
 * NAVIGATION_MAIN value from navigationObject opens MainActivity and closes the host activity.
 */
package net.quasanor.prometheus_mobile.ui.sign_in

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentSignInBinding
import net.quasanor.prometheus_mobile.ui.MainActivity
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.base.BaseCtxViewModel

class SignInFragment : BaseCtxFragment<SignInViewModel>() {

    private lateinit var binding: FragmentSignInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws if the fragment is not attached; the Application is captured so the
        // factory can pass it to the view model's constructor.
        val app = activity!!.application
        // The factory ignores the requested class and always builds a SignInViewModel, which the
        // provider then keeps for this fragment across configuration changes.
        this.viewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return SignInViewModel(app) as T
                }
            })[SignInViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_sign_in, container, false)
        binding.apply {
            // Without a lifecycle owner, LiveData expressions in the layout would not update the
            // views; the view's owner stops those updates once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SignInFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatImageView>(R.id.pass_toggle).setOnClickListener {
            // A null transformation method means the password is shown as plain text, so this
            // click masks it and sets image level 0; otherwise it unmasks the text and sets level
            // 1.
            if (requireView().findViewById<AppCompatEditText>(R.id.pass_text).transformationMethod == null) {
                requireView().findViewById<AppCompatEditText>(R.id.pass_text).transformationMethod =
                    PasswordTransformationMethod()
                requireView().findViewById<AppCompatImageView>(R.id.pass_toggle).setImageLevel(0)
            } else {
                requireView().findViewById<AppCompatEditText>(R.id.pass_text).transformationMethod =
                    null
                requireView().findViewById<AppCompatImageView>(R.id.pass_toggle).setImageLevel(1)
            }
        }
        viewModel.errorEventLive.observe(viewLifecycleOwner) { error ->
            showMessage(error)
        }
        viewModel.navigationObject.observe(viewLifecycleOwner) { navigation ->
            if (navigation != null && navigation == SignInViewModel.NAVIGATION_MAIN)
                startMain()
        }
    }

    private fun startMain() {
        // RESULT_OK is set before finish so that a caller that started the host activity for a
        // result sees success.
        activity?.setResult(Activity.RESULT_OK)
        val intent = Intent(context, MainActivity::class.java)
        startActivity(intent)
        activity?.finish()
    }

    companion object {
        fun newInstance(): SignInFragment = SignInFragment()
    }
}
