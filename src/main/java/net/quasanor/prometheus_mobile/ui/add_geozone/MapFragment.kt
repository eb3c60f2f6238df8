/*
 * Gives the new-geozone screen a map whose centre is the candidate zone centre, plus a preview of
 * the zone being drafted. Each move of the map writes its centre as a Point into the
 * activity-scoped NewGeozoneViewModel. The fragment also observes that view model's displayedZone
 * and redraws one draft circle from it. The map and the other parts of the activity therefore edit
 * one shared state, and the map never keeps its own copy of the zone. The zoom buttons drive the
 * map controller. The location action asks for fine location permission before it turns on the
 * my-location layer.
 */
package net.quasanor.prometheus_mobile.ui.add_geozone

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneFull
import net.quasanor.prometheus.core_feature_zone.domain.entity.Point
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentAddZoneMapBinding
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.main_map.MainMapViewModel
import net.quasanor.prometheus_mobile.ui.main_map.UnitMapAdapter
import net.quasanor.prometheus_mobile.ui.widget_map.MapZone
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polygon

/**
 * The map of AddGeozoneActivity: the units as on the main map, the map centre reported to the
 * activity's NewGeozoneViewModel as the candidate zone centre, and the draft circle once the centre
 * is accepted.
 */
class MapFragment : BaseCtxFragment<MainMapViewModel>() {

    private lateinit var binding: FragmentAddZoneMapBinding
    /**
     * Taken from the activity, not the fragment, so it outlives this view and is the one the rest
     * of the add-geozone flow writes displayedZone into.
     */
    private lateinit var zoneViewModel: NewGeozoneViewModel

    /**
     * The draft zone is a plain overlay, replaced whenever displayedZone changes.
     */
    private var newZone: MapZone? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application
        // Fragment-scoped and bound into the layout as viewModel, for the unit data the map shows.
        viewModel = ViewModelProvider(this, viewModelFactory { MainMapViewModel(application) })
            .get(MainMapViewModel::class.java)
        // The activity's instance, shared with AddGeozoneActivity and AddGeozoneParametersFragment.
        zoneViewModel = ViewModelProvider(requireActivity(), viewModelFactory { NewGeozoneViewModel(application) })
            .get(NewGeozoneViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is needed by every later callback, so nothing that touches binding may run
        // before onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_zone_map, container, false)
        // The view's lifecycle, so bound LiveData stops updating when the view is destroyed even
        // if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The layout gets the fragment itself as handler, so it can reach its public methods.
        binding.handler = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on MapZone itself, before any draft zone is built below.
        MapZone.setTitleSize(resources.getDimensionPixelSize(R.dimen.zoneTextSize).toFloat())
        binding.mapView.setAdapter(UnitMapAdapter())

        requireView().findViewById<AppCompatImageView>(R.id.zoom_in).setOnClickListener {
            binding.mapView.controller.zoomIn()
        }
        requireView().findViewById<AppCompatImageView>(R.id.zoom_out).setOnClickListener {
            binding.mapView.controller.zoomOut()
        }

        // Every pan or zoom reports a new centre; together with the posted call below, center gets
        // a value even if the user never moves the map.
        binding.mapView.setMapCenterChangedListener { updateCenter() }
        // Posted, so it runs once the map is attached and has restored its last position.
        binding.mapView.post { updateCenter() }

        // LiveData delivers its current value on observe, so a recreated view redraws the draft it
        // had.
        zoneViewModel.displayedZone.observe(viewLifecycleOwner) { showNewGeoZone(it) }
    }

    private fun updateCenter() {
        val center = binding.mapView.mapCenter
        // Only latitude and longitude are known from the map, so altitude stays null.
        zoneViewModel.center.value = Point(lat = center.latitude, lon = center.longitude, alt = null)
    }

    /**
     * A circle around the first point of the zone; null removes the draft. A radius above 0 zooms
     * the map so the whole circle is visible.
     */
    private fun showNewGeoZone(zone: GeozoneFull?) {
        // The old overlay is detached and removed before a new one is made; otherwise every change
        // of displayedZone would stack another circle on the map.
        newZone?.let {
            it.onDetach(binding.mapView)
            binding.mapView.overlayManager.remove(it)
        }
        newZone = null
        val point = zone?.points?.firstOrNull()
        // A null zone, a zone without points, or a first point missing either coordinate only
        // clears the draft.
        if (point?.lat != null && point.lon != null) {
            val center = GeoPoint(point.lat, point.lon)
            // A missing radius counts as 0, which gives a circle with no extent and leaves the
            // zoom as it is. With a radius of 500, pointsAsCircle draws 500 m around the centre,
            // and the map fits a box about 1 km across.
            val radius = zone?.radius ?: 0f
            val circle = Polygon.pointsAsCircle(center, radius.toDouble())
            newZone = MapZone(context).apply {
                relatedObject = zone
                setStrokeColor(ContextCompat.getColor(requireContext(), R.color.colorZoneStroke))
                setFillColor(ContextCompat.getColor(requireContext(), R.color.colorZoneFill))
                setStrokeWidth(resources.getDimensionPixelSize(R.dimen.zoneStrokeWidth).toFloat())
                setPoints(circle)
                setBoundsEdge(center, radius)
            }
            binding.mapView.overlayManager.add(newZone)
            if (radius > 0) {
                binding.mapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(circle))
            }
        }
        // Runs on the clearing path too, so a removed draft disappears at once.
        binding.mapView.invalidate()
    }

    fun onLocationClicked() {
        // With the permission already granted, the location layer is turned on directly and no
        // dialog is shown.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            binding.mapView.enableMyLocation()
        } else {
            // Requested through the fragment, so the answer comes back to this fragment's
            // onRequestPermissionsResult with this request code.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), FINE_LOCATION_PERMISSION_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == FINE_LOCATION_PERMISSION_REQUEST) {
            // The grant is found by the permission's index. A cancelled request gives empty arrays
            // and an index of -1, and nothing is enabled.
            val i = permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
            if (i >= 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                binding.mapView.enableMyLocation()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
        /**
         * Tells this fragment's location request apart from others passed on to super.
         */
        const val FINE_LOCATION_PERMISSION_REQUEST = 11
    }
}
