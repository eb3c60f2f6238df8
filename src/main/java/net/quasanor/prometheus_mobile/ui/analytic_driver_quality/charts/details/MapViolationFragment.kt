/*
 * Shows driving violations on a map, sharing the activity-scoped DriverChartViewModel with the
 * other detail screens. onCreate fetches the view model before onCreateView runs, so the inflated
 * data-bound layout can be handed it. onViewCreated then wires the close button to back navigation
 * and attaches a fresh ViolationsMapAdapter to the map view, which draws one marker per violation.
 */
package net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentViolationOnMapBinding
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.DriverChartViewModel
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MapViolationFragment : BaseCtxFragment<DriverChartViewModel>() {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(MapViolationFragment::class.java)
        fun newInstance() = MapViolationFragment()
    }

    private lateinit var binding: FragmentViolationOnMapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity rather than to this fragment gives every fragment that fetches
        // DriverChartViewModel this way the same instance; activity!! throws if the fragment is
        // not attached.
        viewModel = ViewModelProvider(activity!!).get(DriverChartViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_violation_on_map,
            container,
            false
        )

        // Using the view's lifecycle rather than the fragment's stops the layout's LiveData
        // bindings when the view is destroyed, even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.close_window_button)
            .setOnClickListener {
                // The close button behaves exactly like the system back button, so leaving this
                // screen follows the same back-stack rules.
                activity!!.onBackPressed()
            }

        // The adapter is built anew each time the view is created, so it carries no markers or map
        // reference over from a previous view.
        val adapter = ViolationsMapAdapter()
        requireView().findViewById<MyMapView>(R.id.mapView).setAdapter(adapter)
    }
}
