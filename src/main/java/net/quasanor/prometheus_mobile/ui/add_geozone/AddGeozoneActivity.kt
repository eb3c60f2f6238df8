/*
 * Drives the add-geozone screen in two stages: the user first places a center marker and presses
 * accept, then a parameters fragment, added hidden, is shown over the same layout. Both stages use
 * one NewGeozoneViewModel scoped to this activity, so the fragment reads and writes the same
 * state. The view model's centerAccepted value switches between the marker with its buttons and
 * the fragment. Its navigation value ends the screen and returns the new zone id.
 */
package net.quasanor.prometheus_mobile.ui.add_geozone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.activity_add_geozone.*
import net.quasanor.prometheus_mobile.R

class AddGeozoneActivity : AppCompatActivity() {

    protected lateinit var viewModel: NewGeozoneViewModel
    private var geozoneParameters: AddGeozoneParametersFragment? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_geozone)

        initView()

        // The factory runs only when no NewGeozoneViewModel is stored for this activity yet. So
        // the instance survives configuration changes, and the fragment receives this same
        // instance.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return NewGeozoneViewModel(application) as T
            }
        }).get(NewGeozoneViewModel::class.java)

        viewModel.navigationObject.observe(this, {
            if (it == NewGeozoneViewModel.NAVIGATION_BACK) {
                // The id is returned as the "newId" string extra with RESULT_OK. setResult must
                // run before onBackPressed, which finishes the activity.
                setResult(RESULT_OK, Intent().putExtra("newId", viewModel.newZoneId.toString()))
                onBackPressed()
            }
        })
        viewModel.updateProgress.observe(this, {
            progress_bar.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        accept_button.setOnClickListener {
            viewModel.acceptZoneCenter()
        }
        cancel_button.setOnClickListener {
            onBackPressed()
        }

        // The fragment must exist before the centerAccepted observer is registered, because show
        // and hide do nothing while geozoneParameters is null.
        createParamsFragment()

        viewModel.centerAccepted.observe(this, {
            if (it) {
                showParamsFragment()
                button_container.visibility = View.GONE
                center_marker.visibility = View.GONE
            } else {
                hideParamsFragment()
                button_container.visibility = View.VISIBLE
                center_marker.visibility = View.VISIBLE
            }
        })
    }

    private fun initView() {
        supportActionBar?.setTitle(R.string.set_zone_center_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
    }

    private fun createParamsFragment() {
        // After recreation the fragment manager restores the fragment under the tag "sf", so it is
        // looked up first. Adding another one would place a second copy in popup_fragment.
        geozoneParameters = supportFragmentManager.findFragmentByTag("sf") as AddGeozoneParametersFragment?
        if (geozoneParameters == null){
            geozoneParameters = AddGeozoneParametersFragment.newInstance()
            supportFragmentManager.beginTransaction().add(R.id.popup_fragment, geozoneParameters!!, "sf")
                    .hide(geozoneParameters!!).commit()
        }
    }

    private fun showParamsFragment() {
        if (geozoneParameters != null) supportFragmentManager.beginTransaction().show(geozoneParameters!!).commit()
    }

    private fun hideParamsFragment() {
        if (geozoneParameters != null) {
            hideKeyboard()
            supportFragmentManager.beginTransaction().hide(geozoneParameters!!).commit()
        }
    }

    protected fun hideKeyboard(){
        currentFocus?.let {
            val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken,0)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> { // Press Back Icon
                onBackPressed()
            }
        }

        // The home item is not reported as consumed here; the return value is whatever the
        // superclass gives.
        return super.onOptionsItemSelected(item)
    }

}
