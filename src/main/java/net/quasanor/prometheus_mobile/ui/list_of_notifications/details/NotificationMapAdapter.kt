/*
 * Adapts a list of notifications to markers on a MyMapView in a recycler-like pattern: the map
 * asks for the item count, creates holders and binds each position. Attaching stores the map and
 * loads the pin icon that each new holder gets. submitList swaps the data and calls
 * notifyDataSetChanged. Binding turns a notification's location into a marker position or hides
 * the marker. Tapping a marker that holds a notification animates the map to it.
 */
package net.quasanor.prometheus_mobile.ui.list_of_notifications.details

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification
import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView
import net.quasanor.prometheus_mobile.ui.widget_map.UnitMarker
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class NotificationMapAdapter : MyMapView.Adapter<NotificationMapAdapter.Companion.ViewHolder>() {

    private var mData: List<Notification>? = null

    private var mMapView: MapView? = null

    private var pinIcon: Drawable? = null

    override fun onAttachedToMapView(mapView: MyMapView) {
        super.onAttachedToMapView(mapView)
        mMapView = mapView
        pinIcon = ContextCompat.getDrawable(mapView.context, R.drawable.ic_map_pin_default)
    }

    override fun onDetachedFromMapView(mapView: MyMapView) {
        mMapView?.setOnClickListener(null)
        mMapView = null
        super.onDetachedFromMapView(mapView)
    }

    fun submitList(data: List<Notification>?){
        mData = data
        notifyDataSetChanged()
    }

    /**
     * Null when no list has been submitted; a position outside the list throws from List.get.
     */
    fun getItem(position: Int): Notification? = mData?.get(position)

    override fun getItemCount(): Int {
         return mData?.size ?: 0
    }

    /**
     * Linear scan that keeps the first notification with a matching id; null when there is no list
     * or no match.
     */
    fun getItemById(id: Long): Notification? {
        var item: Notification? = null
        mData?.forEach {
            if (item == null && it.id == id) item = it
        }
        return item
    }

    /**
     * After 100 ms the map animates to the marker at zoom 14 over 1000 ms. mMapView is checked
     * again inside the runnable because a detach may have cleared it.
     */
    private fun focusToObjectOnMap(item: Marker){
        mMapView?.postDelayed({
            mMapView?.controller?.animateTo(item.position, 14.0, 1000L)
        }, 100)
    }

    /**
     * Every position uses the same view type, so any holder can bind any notification.
     */
    override fun getItemViewType(position: Int): Int {
        return  1
    }

    override fun onCreateViewHolder(parent: MyMapView, viewType: Int): ViewHolder {
        return ViewHolder(parent)
            .apply {
                setIcon(pinIcon)
                // Returns true, consuming the tap, only when a bind has set a related notification
                // on the marker; otherwise false leaves the tap to the map.
                setOnMarkerClickListener { marker, view ->
                    marker.relatedObject?.run {
                        focusToObjectOnMap(marker)
                        true
                    } ?: false

                }
            }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(getItem(position))
    }

    companion object {
        class ViewHolder(mapView: MapView) : UnitMarker(mapView){

            init {
                // Centred horizontally, with the anchor at 0.857 of the icon height from the top,
                // so that point of the pin marks the coordinate.
                setAnchor(0.5f, 0.857f)
            }

            // location string is expected as "latitude,longitude"
            fun bindView(data: Notification?){

                // Example: "55.75,37.61" splits into two parts, giving latitude 55.75 and
                // longitude 37.61. A null location gives one empty part, which dropLastWhile
                // removes, so the size check below fails.
                val coord = (data?.locationString ?: "").split("[,]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                if(coord.size >= 2) {
                    val lat = coord[0].toDoubleOrNull()
                    val long = coord[1].toDoubleOrNull()

                    // Parts after the second are ignored; if either number fails to parse, the
                    // marker is hidden.
                    if (lat != null && long != null) {

                        setRelatedObject(data)
                        setPosition(GeoPoint(
                            lat,
                            long
                        )) // set the location into marker
                        setVisible(true)
                    } else setVisible(false)
                } else setVisible(false)
            }
        }

        /**
         * The STUB objects have empty bodies, so a caller can pass a no-op listener instead of
         * null.
         */
        interface OnFocusChangeListener {
            fun onFocusChange(id: Long)

            companion object {
                val STUB = object : OnFocusChangeListener{
                    override fun onFocusChange(id: Long) {  }
                }
            }
        }

        interface OnSelectionChangeListener{
            fun onSelectionChange(id: Long)

            companion object {
                val STUB  = object : OnSelectionChangeListener {
                    override fun onSelectionChange(id: Long) {  }
                }
            }
        }
    }
}
