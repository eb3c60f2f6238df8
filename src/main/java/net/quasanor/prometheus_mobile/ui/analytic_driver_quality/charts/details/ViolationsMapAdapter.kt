/*
 * Places one marker per violation on a MyMapView, using a RecyclerView-style adapter contract.
 * submitList stores the data and notifies the map. The map reads getItemCount, asks
 * onCreateViewHolder for a marker and has onBindViewHolder fill it by position.
 * onAttachedToMapView caches the map and the default pin that new holders start with, and
 * onDetachedFromMapView drops that reference. Tapping a bound marker pans and zooms the cached map
 * to it.
 */
package net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.details

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView
import net.quasanor.prometheus_mobile.ui.widget_map.UnitMarker
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class ViolationsMapAdapter internal constructor() :
    MyMapView.Adapter<ViolationsMapAdapter.Companion.ViewHolder>() {

    /**
     * Null means no list has been submitted, so getItemCount reports 0.
     */
    private var mData: List<DriverQualityResult.Violation>? = null

    private var mMapView: MapView? = null

    /**
     * Null until the adapter is attached; bindView always replaces it with a type-specific icon
     * anyway.
     */
    private var pinIcon: Drawable? = null

    override fun onAttachedToMapView(mapView: MyMapView) {
        super.onAttachedToMapView(mapView)
        mMapView = mapView

        pinIcon = ContextCompat.getDrawable(
            mapView.context,
            R.drawable.ic_map_pin_default
        )
    }

    override fun onDetachedFromMapView(mapView: MyMapView) {
        // The click listener is cleared before the reference is dropped.
        mMapView?.setOnClickListener(null)
        mMapView = null
        super.onDetachedFromMapView(mapView)
    }

    fun submitList(data: List<DriverQualityResult.Violation>?) {
        mData = data
        notifyDataSetChanged()
    }

    /**
     * Returns null while no list is set; a position past the list's end throws.
     */
    fun getItem(position: Int) = mData?.get(position)

    /**
     * A single view type makes every holder interchangeable between positions.
     */
    override fun getItemViewType(position: Int) = 1

    override fun getItemCount() = mData?.size ?: 0

    private fun focusToObjectOnMap(item: Marker) {
        // After a 100 ms delay, the map animates to the marker at zoom 14.0 over 1000 ms. mMapView
        // is read again inside the delayed block, so if the adapter is detached meanwhile, nothing
        // happens.
        mMapView?.postDelayed({
            mMapView?.controller?.animateTo(item.position, 14.0, 1000L)
        }, 100L)
    }

    override fun onCreateViewHolder(parent: MyMapView, viewType: Int): ViewHolder {
        val holder = ViewHolder(parent)
        holder.setIcon(pinIcon)
        // Only markers with a related object (those bound with coordinates) consume the tap by
        // returning true; others return false and leave the tap to default handling.
        holder.setOnMarkerClickListener { marker, mapView ->

            marker.relatedObject?.let {
                focusToObjectOnMap(marker)
                true
            } ?: false
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(getItem(position))
    }

    companion object {
        class ViewHolder(mapView: MapView) : UnitMarker(mapView) {

            /**
             * Anchor values are fractions of the icon's width and height measured from its
             * top-left corner.
             */
            init {
                // bottom-center
                setAnchor(0.5f, 0.857f)
            }

            fun bindView(data: DriverQualityResult.Violation?) {

                // The violation type indexes this resource array, and a null violation uses index
                // 0. For example, type 2 picks the third entry, falling back to dq_pin_attention
                // when that entry holds no resource id.
                val resColorsPin =
                    mResources!!.obtainTypedArray(R.array.driving_violations_marker)

                val color = resColorsPin.getResourceId(
                    data?.type ?: 0,
                    R.drawable.dq_pin_attention
                )
                // The typed array is recycled as soon as the id is read, and it is not used
                // afterwards.
                resColorsPin.recycle()
                setIcon(ContextCompat.getDrawable(mMapView.context, color))

                val latitude = data?.lat
                val longitude = data?.lon

                // Both coordinates are required; a violation missing either is hidden instead of
                // placed.
                if (latitude != null && longitude != null) {
                    // Setting the related object is what makes the click listener treat this
                    // marker as focusable.
                    setRelatedObject(data)
                    setPosition(GeoPoint(latitude, longitude))
                    setVisible(true)
                } else {
                    setVisible(false)
                }
            }
        }
    }
}
