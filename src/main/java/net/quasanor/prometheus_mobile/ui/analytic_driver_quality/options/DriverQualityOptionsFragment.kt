/*
 * Shows the driving-quality options as a tab and turns the chosen options into a launch of the
 * chart screen. It binds a view model shared with the host activity to the layout and watches two
 * of its streams. Errors become messages, and each command value starts DriverQualityActivity with
 * the current times, driver and speed. The driver is picked in DriversListActivity, and
 * onActivityResult writes the result back into the view model, which updates its enable check.
 */
package net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ContentDriverQualityOptionsBinding
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.DriverQualityActivity
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.driver_selection.DriversListActivity
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.object_info.TabFragment

class DriverQualityOptionsFragment : BaseCtxFragment<DriverQualityOptionsViewModel>(), TabFragment {

    private lateinit var binding: ContentDriverQualityOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = activity!!.application
        // The provider is keyed on the activity, not the fragment, so every fragment of that
        // activity gets the same view model. Its selected times, driver and speed survive the
        // fragment being recreated.
        viewModel = ViewModelProvider(activity!!, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return DriverQualityOptionsViewModel(app) as T
            }

        }).get(DriverQualityOptionsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.content_driver_quality_options, container, false)
        this.binding.lifecycleOwner = viewLifecycleOwner
        this.binding.viewModel = viewModel
        // Exposes this fragment to the layout so binding expressions can call its public methods.
        this.binding.listener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use the view lifecycle, so they detach when the view is destroyed and are
        // attached again on the next onViewCreated.
        viewModel.errorEventLive.observe(viewLifecycleOwner, Observer {
            showMessage(it)
        })
        viewModel.command.observe(viewLifecycleOwner, Observer {
            showDriverQualityData()
        })
    }

    private fun showDriverQualityData() {

        // These fallbacks only matter if a value is null, because executeRequest rejects null
        // times, a driver id of -1 and speeds of 1 or less before it sets command.
        val fromTime = viewModel.startTime.value?.timeInMillis ?: 0
        val toTime = viewModel.endTime.value?.timeInMillis ?: 0
        val driverId = viewModel.driver.value?.id ?: -1
        val driverName = viewModel.driver.value?.name ?: ""
        val maxSpeed = viewModel.maxSpeed.value ?: 1
        startActivity(DriverQualityActivity.newInstance(context!!, fromTime, toTime, driverId, driverName, maxSpeed))
    }

    fun startSelectDriver() {
        val intent = Intent(context, DriversListActivity::class.java)
        startActivityForResult(intent, SELECT_DRIVER_RESULT_FLAG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SELECT_DRIVER_RESULT_FLAG -> {
                val driverId: Long
                val driverName: String
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    val extras = data?.extras
                    // With RESULT_OK the returned intent must carry extras; missing keys fall back
                    // to id -1 and an empty name.
                    driverId = extras!!.getLong("id", -1)
                    driverName = extras.getString("name", "")
                } else {
                    // A cancelled pick resets the driver to id -1, which makes executeEnable false
                    // again.
                    driverId = -1
                    driverName = ""
                }
                viewModel.driver.value = Driver(driverId, driverName)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {

        const val SELECT_DRIVER_RESULT_FLAG = 1

        fun buildFragment(): DriverQualityOptionsFragment {
            return DriverQualityOptionsFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun getTitleResourceId(): Int {
        return  R.string.tab_analytic_driving
    }

    override fun tabSelected() {
        //nothing
    }
}
