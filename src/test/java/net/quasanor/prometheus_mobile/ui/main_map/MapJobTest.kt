/*
 * Drives the map tab. Units are checked on the units tab, then the map tab is selected, and each
 * wait idles the main looper 300 ms per poll so posted map updates run. Markers are read from the
 * single UnitMarkersClusterer overlay. The active tile source and the computed clusters are read
 * by reflection from osmdroid's private fields mTileProvider and mClusters, which ties these
 * checks to those field names. Location tests grant the permission and enable GPS on the shadow
 * LocationManager before the main screen starts.
 */
package net.quasanor.prometheus_mobile.ui.main_map

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import net.quasanor.prometheus_mobile.AppStart
import net.quasanor.prometheus_mobile.AppStart.visibleTexts
import net.quasanor.prometheus_mobile.AppStart.waitFor
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.FragmentMainMapBinding
import net.quasanor.prometheus_mobile.ui.MainActivity
import net.quasanor.prometheus_mobile.ui.list_of_object.Units
import net.quasanor.prometheus_mobile.ui.list_of_object.Units.row
import net.quasanor.prometheus_mobile.ui.settings.SettingsFragment
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView
import net.quasanor.prometheus_mobile.ui.widget_map.UnitMarkersClusterer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.bonuspack.clustering.MarkerClusterer
import org.osmdroid.bonuspack.clustering.StaticCluster
import org.osmdroid.tileprovider.MapTileProviderBase
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.TilesOverlay
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The map tab shows the checked units and zooms to them, groups crowded ones, applies the map type chosen in
 * settings, and shows my position once location is allowed.
 */
@RunWith(RobolectricTestRunner::class)
class MapJobTest {

    @After
    fun tearDown() = AppStart.endOfTest()

    /**
     * The map fragment exists from the start, so its view can be taken without selecting the map
     * tab first.
     */
    private fun mapView(main: MainActivity): MyMapView =
        main.supportFragmentManager.fragments.first { it is MainMapFragment }.requireView().findViewById(R.id.mapView)!!

    /**
     * items are all markers handed to the clusterer, whether or not they are currently drawn
     * inside a cluster; single() fails if a second clusterer overlay is present.
     */
    private fun markers(mapView: MyMapView): List<Marker> =
        mapView.overlays.filterIsInstance<UnitMarkersClusterer>().single().items

    private fun tileSourceName(mapView: MyMapView): String {
        // TilesOverlay exposes no getter for its provider here, so its private field is opened by
        // reflection.
        val provider = TilesOverlay::class.java.getDeclaredField("mTileProvider").apply { isAccessible = true }
        return (provider.get(mapView.overlayManager.tilesOverlay) as MapTileProviderBase).tileSource.name()
    }

    @Test
    fun theMapShowsAMarkerPerCheckedUnitAndZoomsToThem() {
        val main = AppStart.mainScreen()
        val list = Units.list(main)
        waitFor("the seed groups") { "Berlin fleet" in visibleTexts(list) }
        row(list, "Berlin fleet").findViewById<View>(R.id.indicatorViewContainer)!!.performClick()
        waitFor("Berlin fleet checked") {
            // Level 2 on the group indicator means every unit in the group is checked.
            row(list, "Berlin fleet").findViewById<ImageView>(R.id.indicatorViewContainer)!!.drawable.level == 2
        }

        Units.selectTab(main, MainActivity.TAB_MAP)
        val mapView = mapView(main)
        waitFor("a marker per checked unit, all in view") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            val shown = markers(mapView)
            // The marker titles must be exactly the three units of Berlin fleet, the zoom must be
            // above 5, and every marker must lie inside the visible box.
            shown.map { it.title }.toSet() == setOf("Volvo FH 4521", "Ford Transit Reefer 77", "Trailer 3") &&
                mapView.zoomLevelDouble > 5 && shown.all { mapView.boundingBox.contains(it.position) }
        }
    }

    @Test
    fun crowdedUnitsFormAClusterThatZoomsToThemWhenTapped() {
        val main = AppStart.mainScreen()
        val list = Units.list(main)
        waitFor("the seed groups") { "Berlin fleet" in visibleTexts(list) }
        row(list, "Berlin fleet").findViewById<View>(R.id.indicatorViewContainer)!!.performClick()
        Units.selectTab(main, MainActivity.TAB_MAP)
        val mapView = mapView(main)
        waitFor("the checked units in view") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            markers(mapView).size == 3 && mapView.zoomLevelDouble > 5 && markers(mapView).all { mapView.boundingBox.contains(it.position) }
        }

        // Zoomed out to the whole country, the three units stand as one marker of a cluster of three.
        mapView.controller.setZoom(5.0)
        // The looper is idled so the zoom change settles before clusters are computed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Drawing once onto an off-screen bitmap of the view's size makes the clusterer compute
        // clusters for the current zoom, which mClusters then holds.
        mapView.draw(Canvas(Bitmap.createBitmap(mapView.width, mapView.height, Bitmap.Config.ARGB_8888)))
        val layer = mapView.overlays.filterIsInstance<UnitMarkersClusterer>().single()
        val shown = MarkerClusterer::class.java.getDeclaredField("mClusters").apply { isAccessible = true }
        // single() requires that all checked units fall into one cluster at zoom 5.
        val cluster = (shown.get(layer) as List<*>).single() as StaticCluster
        assertEquals(3, cluster.size)
        // Building clusters must not change the zoom that was set.
        assertEquals(5.0, mapView.zoomLevelDouble, 0.01)

        // Tapping it zooms back in to its units (the box of the three, edges included). While a unit
        // is on its morning route the box spans tens of kilometres, so the zoom can stay below 10.
        val at = mapView.projection.toPixels(cluster.marker.position, null)
        layer.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x.toFloat(), at.y.toFloat(), 0), mapView)
        waitFor("the cluster's units in view") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // increaseByScale(1.01f) widens the box by 1%, so markers lying exactly on its edge
            // still count as inside.
            mapView.zoomLevelDouble > 5 && markers(mapView).all { mapView.boundingBox.increaseByScale(1.01f).contains(it.position) }
        }
    }

    @Test
    fun theMapTypeChosenInSettingsIsApplied() {
        val main = AppStart.mainScreen()
        val mapView = mapView(main)
        // Before any setting changes, the map uses its default tile source.
        assertEquals("GoogleMapStandard", tileSourceName(mapView))

        Units.selectTab(main, MainActivity.TAB_SETTINGS)
        val settings = main.supportFragmentManager.fragments.first { it is SettingsFragment }
        settings.requireView().findViewById<View>(R.id.pref_map)!!.performClick()
        // Clicking the map preference opens a list dialog, and Robolectric hands back the most
        // recent one.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val items = dialog.listView
        // The entry is found by its label, so the test does not depend on the order of the list.
        val osm = (0 until items.adapter.count).first { items.adapter.getItem(it) == "OpenStreetMap" }
        // performItemClick with the entry's view calls the list's click listener as a tap on that
        // entry would.
        items.performItemClick(items.adapter.getView(osm, null, items), osm, items.adapter.getItemId(osm))

        Units.selectTab(main, MainActivity.TAB_MAP)
        // osmdroid names its standard OpenStreetMap tile source "Mapnik", so that name shows the
        // choice was applied.
        waitFor("OpenStreetMap tiles") { tileSourceName(mapView) == "Mapnik" }
    }

    @Test
    fun myPositionIsShownOnceLocationIsAllowed() {
        val app = RuntimeEnvironment.getApplication()
        // The permission and the enabled GPS provider are set before the main screen starts, so
        // the map fragment finds location available.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val main = AppStart.mainScreen()
        val fragment = main.supportFragmentManager.fragments.first { it is MainMapFragment }
        val mapView = mapView(main)

        // The location button is reached through the fragment's data binding, because the test has
        // no view id for it.
        DataBindingUtil.findBinding<FragmentMainMapBinding>(fragment.requireView())!!.locationFragment.performClick()
        // simulateLocation hands a GPS fix to the shadow LocationManager's listeners, as a device
        // fix would.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.4215
            longitude = 13.179
            accuracy = 5f
            time = System.currentTimeMillis()
        })

        waitFor("the map on my position") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // The map centre must come within 1e-3 degrees of the simulated fix on both axes.
            Math.abs(mapView.mapCenter.latitude - 52.4215) < 1e-3 && Math.abs(mapView.mapCenter.longitude - 13.179) < 1e-3
        }
    }
}
