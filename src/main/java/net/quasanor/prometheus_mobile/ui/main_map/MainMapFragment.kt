/*
 * Runs the main map screen. It sets up the map view and its zoom buttons, and it draws geozones, a
 * track route and parking points that come from two view models. MainMapViewModel is scoped to
 * this fragment and holds the focused object id and the zone list. TrackViewModel comes from the
 * activity scope, so its track data is shared with other screens. EventBus events arrive only
 * between onStart and onStop; they change the focused unit or zone and reapply map settings. On
 * each resume the fragment checks the storage permission and, after the first request, explains a
 * denial in a snackbar placed at the top of the screen.
 */
package net.quasanor.prometheus_mobile.ui.main_map

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneFull
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentMainMapBinding
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.app.UIPrefs
import net.quasanor.prometheus_mobile.ui.events.MapSettingsChangedEvent
import net.quasanor.prometheus_mobile.ui.events.TrackSettingsChangedEvent
import net.quasanor.prometheus_mobile.ui.events.TrafficSettingsChangedEvent
import net.quasanor.prometheus_mobile.ui.events.UnitDitailsEvent
import net.quasanor.prometheus_mobile.ui.events.UnitDitailsStateEvent
import net.quasanor.prometheus_mobile.ui.events.ZoneDitailsEvent
import net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel
import net.quasanor.prometheus_mobile.ui.widget_map.MapZone
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polygon
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MainMapFragment : BaseCtxFragment<MainMapViewModel>() {

    /**
     * The last zone list from viewModel.zones. Each emission replaces it as a whole and
     * notifyZoneSetChanged redraws it.
     */
    var mZones: List<GeozoneFull> = arrayListOf()
    /**
     * MapZone overlays now in the map's zoneLayer, one for each zone that was built without error.
     * removeAllZones empties the layer and this list together, and focusZone searches this list.
     */
    private val zonesList = ArrayList<MapZone>()
    /**
     * A single preview zone that goes into overlayManager instead of zoneLayer, so removeAllZones
     * has to remove it on its own.
     */
    internal var newZone: MapZone? = null
    /**
     * The colours and stroke width stay zero until initMap fills them, so createMapZone gives
     * correctly styled zones only after initMap has run.
     */
    private var colorZoneFill: Int = 0
    private var colorZoneStroke: Int = 0
    private var widthZoneStroke: Int = 0
    /**
     * Kept so the storage snackbar can be dismissed when permission arrives, or replaced when a
     * new one is shown.
     */
    private var storagePermissionSnackBar: Snackbar? = null
    private lateinit var binding: FragmentMainMapBinding

    private lateinit var trackViewModel: TrackViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The callback is bound to viewLifecycleOwner, so it goes away with the view. While it is
        // active, Back finishes the whole activity instead of popping the fragment.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().apply {

            val application = requireActivity().application
            // The factory passes the application to the view model, and the provider keeps the
            // instance for this fragment across recreation.
            viewModel = ViewModelProvider(this@MainMapFragment, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return MainMapViewModel(application) as T
                }

            }).get(MainMapViewModel::class.java)

            // Track view model is shared with the rest of the activity
            trackViewModel = ViewModelProvider(this@apply, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return TrackViewModel(application) as T
                }

            }).get(TrackViewModel::class.java)
        }

        // A missing bundle and a missing key both give -1. The focusedId observer acts only on
        // values of zero or more, so -1 means no unit is focused.
        val objectId = arguments?.getLong(KEY_OBJECT_ID, -1L) ?: -1
        viewModel.focusedId.value = objectId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_main_map,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.handler = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initMap()

        // Each id of zero or more, including the first one from the arguments, announces the unit
        // and clears the previous track. When this fragment's own handler gets the event, the id
        // already equals focusedId, so it does not set the value again.
        viewModel.focusedId.observe(viewLifecycleOwner) {
            if (it >= 0) {
                EventBus.getDefault().post(UnitDitailsEvent(it))
                trackViewModel.cleanUp()
            }
        }

        viewModel.zones.observe(viewLifecycleOwner) { list ->
            mZones = list
            notifyZoneSetChanged()
        }

        // Time and date are joined with a space, and trim removes the extra space when one of them
        // is missing. For example, "12:00" with a null date gives "12:00".
        trackViewModel.trackPoints.observe(viewLifecycleOwner) { list ->
            val text =
                "${trackViewModel.timeTemplate.value ?: ""} ${trackViewModel.dateTemplate.value ?: ""}".trim()
            requireView().findViewById<MyMapView>(R.id.mapView)
                .showParking(list, text)
        }
        trackViewModel.trackRoute.observe(viewLifecycleOwner) { list ->
            requireView().findViewById<MyMapView>(R.id.mapView)
                .showTrack(list)
        }

    }

    private fun initMap() {
        // The colours and stroke width are read once and reused for every zone created later.
        colorZoneFill = ContextCompat.getColor(requireContext(), R.color.colorZoneFill)
        colorZoneStroke = ContextCompat.getColor(requireContext(), R.color.colorZoneStroke)
        widthZoneStroke = resources.getDimensionPixelSize(R.dimen.zoneStrokeWidth).toInt()

        MapZone.setTitleSize(resources.getDimensionPixelSize(R.dimen.zoneTextSize).toFloat())

        // onMessageEvent(UnitDitailsStateEvent) later casts the map's adapter back to
        // UnitMapAdapter to turn following of the focused item on or off.
        val mapAdapter = UnitMapAdapter()
        requireView().findViewById<MyMapView>(R.id.mapView).setAdapter(mapAdapter)

        requireView().findViewById<AppCompatImageView>(R.id.zoom_in)
            .setOnClickListener {
                requireView().findViewById<MyMapView>(R.id.mapView).controller.zoomIn()
            }
        requireView().findViewById<AppCompatImageView>(R.id.zoom_out)
            .setOnClickListener {
                requireView().findViewById<MyMapView>(R.id.mapView).controller.zoomOut()
            }
    }

    /**
     * Each change of the zone list rebuilds every overlay and then tries the pending focus again.
     * A zone picked before the list arrived is therefore zoomed to once it appears.
     */
    private fun notifyZoneSetChanged() {
        removeAllZones()
        mZones.forEach {
            addZone(it, true)
        }
        focusZone()
    }

    private fun removeAllZones() {
        for (zone in zonesList) {
            requireView().findViewById<MyMapView>(R.id.mapView).zoneLayer.remove(zone)
        }
        zonesList.clear()
        if (newZone != null) {
            requireView().findViewById<MyMapView>(R.id.mapView).overlayManager.remove(newZone)
            newZone = null
        }
    }

    /**
     * A zone that fails to build, for example because a required coordinate is null and `!!`
     * throws, is logged and skipped while the rest are still added. A skipped zone is not in
     * zonesList, so it can never be focused.
     */
    protected fun addZone(geoItem: GeozoneFull, show: Boolean) {
        try {
            val z: MapZone = createMapZone(geoItem, show)
            requireView().findViewById<MyMapView>(R.id.mapView).zoneLayer.add(z)
            zonesList.add(z)
        } catch (e: Throwable) {
            logger.warn(Log.getStackTraceString(e))
        }
    }

    /**
     * The shape depends on the number of points. Two or more points make a polygon whose bounds
     * come from maxPoint and minPoint. Exactly one point makes a circle of the given radius around
     * it. No points, or a null list, leave a styled zone with no geometry.
     */
    private fun createMapZone(geoItem: GeozoneFull, show: Boolean): MapZone {
        val z = MapZone(context)
        z.relatedObject = geoItem
        z.setTitle(geoItem.name)
        z.setStrokeColor(colorZoneStroke)
        z.setFillColor(colorZoneFill)
        z.setStrokeWidth(widthZoneStroke.toFloat())
        z.setVisible(show)
        if ((geoItem.points?.size ?: 0) > 1) {
            val points = ArrayList<GeoPoint>()
            geoItem.points!!.forEach {
                points.add(GeoPoint(it.lat!!, it.lon!!))
            }
            z.setPoints(points)
            // The bounds are passed with maxPoint first and minPoint second.
            z.setBoundsEdge(
                GeoPoint(geoItem.maxPoint!!.lat!!, geoItem.maxPoint!!.lon!!),
                GeoPoint(geoItem.minPoint!!.lat!!, geoItem.minPoint!!.lon!!)
            )
        } else if ((geoItem.points?.size ?: 0) == 1) {
            // A single point describes a circular zone
            val point = geoItem.points!![0]
            val geoPoint = GeoPoint(point.lat!!, point.lon!!)
            // In osmdroid the circle radius is in metres, so a radius of 200 gives a ring of
            // points 200 m from the centre.
            z.setPoints(Polygon.pointsAsCircle(geoPoint, geoItem.radius!!.toDouble()))
            z.setBoundsEdge(geoPoint, geoItem.radius!!)
        }
        return z
    }

    /**
     * Any earlier preview is removed first. invalidate makes the new overlay appear without
     * waiting for the next map redraw.
     */
    fun showNewGeoZone(results: GeozoneFull) {
        removeNewGeoZone()
        newZone = createMapZone(results, true)
        requireView().findViewById<MyMapView>(R.id.mapView).overlayManager.add(newZone)
        requireView().findViewById<MyMapView>(R.id.mapView).invalidate()
    }

    /**
     * This detaches the overlay and removes it from overlayManager but leaves the newZone field
     * set.
     */
    fun removeNewGeoZone() {
        if (newZone != null) {
            newZone!!.onDetach(requireView().findViewById<MapView?>(R.id.mapView))
            requireView().findViewById<MyMapView>(R.id.mapView).overlayManager.remove(newZone)
        }
    }

    /**
     * The circle is rebuilt around the first point of the preview's GeozoneFull and the map zooms
     * to fit it. A radius of 500 gives a circle about 1 km across. The radius stored in the
     * related object is left unchanged.
     */
    fun setNewZoneRadius(radius: Float) {
        if (newZone != null) {
            val geoZone = newZone!!.relatedObject as GeozoneFull?
            val point = geoZone!!.points?.get(0)
            val pointList = Polygon.pointsAsCircle(
                GeoPoint(point?.lat!!, point?.lon!!),
                radius.toDouble()
            )
            newZone!!.setPoints(pointList)

            requireView().findViewById<MyMapView>(R.id.mapView)
                .zoomToBoundingBox(
                    BoundingBox.fromGeoPoints(pointList)
                )
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits event handling to the started
        // state, when the handlers' requireView calls have a view to use.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UnitDitailsEvent) {
        trackViewModel.cleanUp()
        // Skipping an unchanged id keeps the focusedId observer from posting the same event again.
        // A null objectId is stored as -1, which clears the focus.
        if (viewModel.focusedId.value != event.objectId) {
            viewModel.focusedId.value = event.objectId ?: -1L
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UnitDitailsStateEvent) {
        (requireView().findViewById<MyMapView>(R.id.mapView).adapter as UnitMapAdapter?)?.mFollowFocusedItem =
            event.opened
    }

    /**
     * The settings tab posts these after saving UIPrefs; the map applies them at once (setMapType
     * re-reads the traffic switch too, showTrack the track colour and width).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MapSettingsChangedEvent) {
        requireView().findViewById<MyMapView>(R.id.mapView).setMapType(UIPrefs.mapType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TrafficSettingsChangedEvent) {
        requireView().findViewById<MyMapView>(R.id.mapView).setMapType(UIPrefs.mapType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TrackSettingsChangedEvent) {
        requireView().findViewById<MyMapView>(R.id.mapView).showTrack(trackViewModel.trackRoute.value)
    }

    /**
     * The zone picked in the zones list; the map zooms to it once it is among the shown zones.
     */
    private var focusedZoneId: Long? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ZoneDitailsEvent) {
        // The id stays pending until focusZone finds a matching zone, which may happen only after
        // a later zone list arrives.
        focusedZoneId = event.objectId
        focusZone()
    }

    private fun focusZone() {
        val zone = zonesList.firstOrNull { (it.relatedObject as GeozoneFull).zoneId == focusedZoneId } ?: return
        focusedZoneId = null
        requireView().findViewById<MyMapView>(R.id.mapView).zoomToBoundingBox(BoundingBox.fromGeoPoints(zone.points))
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(MainMapFragment::class.java)
        const val KEY_OBJECT_ID = "unit_id"
        /**
         * These request codes tell onRequestPermissionsResult which of the two permission requests
         * is answering.
         */
        const val EXTERNAL_STORAGE_PERMISSION_REQUEST = 10
        const val FINE_LOCATION_PERMISSION_REQUEST = 11

        fun newInstance(): MainMapFragment = MainMapFragment()
    }


    override fun onResume() {
        super.onResume()
        // The check runs on every resume. If the user comes back from the app settings with
        // storage granted, the old snackbar is dismissed here.
        checkMemoryPermission()
    }

    /**
     * With permission already granted, my-location is turned on at once. Otherwise the answer
     * comes back in onRequestPermissionsResult, which turns it on only if granted.
     */
    fun onLocationClicked() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionGranted()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), FINE_LOCATION_PERMISSION_REQUEST
            )
        }
    }

    private fun checkMemoryPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request directly only on the first start, later explain via snackbar
            if (arguments?.getBoolean("isFirstStart", true) != false) {
                (arguments ?: Bundle()).let {
                    it.putBoolean("isFirstStart", false)
                    arguments = it
                }
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    EXTERNAL_STORAGE_PERMISSION_REQUEST
                )
            } else {
                // A true rationale flag means the user denied but can still be asked, so the
                // snackbar offers a retry. False, as after "don't ask again", points the user to
                // the app settings instead.
                showSnackBar(shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            }
        } else {
            storagePermissionSnackBar?.dismiss()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            EXTERNAL_STORAGE_PERMISSION_REQUEST -> {
                // The permission is found by its index instead of assuming position 0. An empty
                // result, as when the request is cancelled, gives -1 and is ignored.
                val i = permissions.indexOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (i >= 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    mapViewPermissionGranted()
                }
            }
            FINE_LOCATION_PERMISSION_REQUEST -> {
                val i = permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)
                if (i >= 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    locationPermissionGranted()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun mapViewPermissionGranted() {
        // Redrawing the map lets it use the newly granted storage, and any rationale snackbar is
        // no longer needed.
        requireView().findViewById<MyMapView>(R.id.mapView).invalidate()
        storagePermissionSnackBar?.dismiss()
    }

    private fun locationPermissionGranted() {
        requireView().findViewById<MyMapView>(R.id.mapView).enableMyLocation()
    }

    private fun showSnackBar(shouldRetry: Boolean) {
        // Dismissing first means only one indefinite snackbar is shown at a time.
        storagePermissionSnackBar?.dismiss()
        if (shouldRetry) {
            storagePermissionSnackBar = Snackbar.make(
                binding.root,
                getString(R.string.permissions_storage_rationale_map_retry),
                Snackbar.LENGTH_INDEFINITE
            ).setAction(android.R.string.ok) {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    EXTERNAL_STORAGE_PERMISSION_REQUEST
                )
            }
        } else {
            storagePermissionSnackBar = Snackbar.make(
                binding.root,
                getString(R.string.permissions_storage_rationale_map_in_settings),
                Snackbar.LENGTH_INDEFINITE
            ).setAction(android.R.string.ok) {
                openAppSettings()
            }
        }
        val snbView = storagePermissionSnackBar!!.view
        // This moves the snackbar to the top of the screen. The cast needs the snackbar's parent
        // to be a CoordinatorLayout.
        val lp = snbView.layoutParams as CoordinatorLayout.LayoutParams
        lp.gravity = Gravity.TOP
        snbView.layoutParams = lp

        // Allowing three lines of text lets the longer rationale message wrap instead of being cut
        // off.
        snbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).maxLines = 3
        storagePermissionSnackBar!!.show()
    }
}
