/*
 * Feeds a list of MapObject items into a MyMapView as UnitMarker holders, tracks one focused
 * object id and moves the map camera to match. submitList stores the data and rebinds every
 * marker. It then either recenters on the focused id or fits all objects into view. Marker taps,
 * setFocusedId and setFocusedIdFromScooter change the focused id. Camera moves are posted 100 ms
 * ahead through the attached map view, so they do nothing while detached. onAttachedToMapView must
 * run before holders are created, because it loads the pin drawable that every holder shares.
 */
package net.quasanor.prometheus_mobile.ui.main_map

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso

import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.app.Config
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView
import net.quasanor.prometheus_mobile.ui.widget_map.UnitMarker

import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

class UnitMapAdapter : MyMapView.Adapter<UnitMapAdapter.Companion.ViewHolder>() {

	private var mMapView: MyMapView? = null
	private var mData: List<MapObject>? = null
	private var mFocusedItemId: Long = -1

	/**
	 * False after a focus request for an id not yet in the data, so the next successful
	 * focusToObjectOnMap zooms to level 14 instead of only panning.
	 */
	private var mFocusedItemHandled = true
	var mFollowFocusedItem = true
	var focusChangeListener: OnFocusChangeListener = OnFocusChangeListener.STUB

	override fun onAttachedToMapView(mapView: MyMapView) {
		super.onAttachedToMapView(mapView)
		mMapView = mapView
		pinIcon = ContextCompat.getDrawable(mapView.context, R.drawable.ic_map_pin_unit_bg)
	}

	override fun onDetachedFromMapView(mapView: MyMapView) {
		mMapView?.setOnClickListener(null)
		mMapView = null
		super.onDetachedFromMapView(mapView)
	}

	fun submitList(data: List<MapObject>?) {
		mData = data
		notifyDataSetChanged()
		// Only a positive id is refocused here; otherwise fitting all objects happens once per
		// raised Config.unitCheckChanged, since the flag is cleared first.
		if(mFocusedItemId > 0) {
			focusToObjectOnMap(mFocusedItemId)
		} else {
			if(mData?.isNotEmpty() == true) {
				if(Config.unitCheckChanged) {
					Config.unitCheckChanged = false
					focusToAllObjects()
				}
			}
		}
	}

	fun getItem(position: Int) = mData?.get(position)

	override fun getItemCount() = mData?.size ?: 0

	/**
	 * Linear scan that keeps the first match; null when there is no list or no item has the id.
	 */
	fun getItemById(id: Long): MapObject? {
		mData?.let { list ->
			var data: MapObject? = null
			for(item in list) {
				if(data == null && item.id == id) {
					data = item
				}
			}
			return data
		}
		return null
	}

	private var pinIcon: Drawable? = null

	fun getFocusedId(): Long {
		return mFocusedItemId
	}

	fun setFocusedId(id: Long) {
		mFocusedItemId = id
		notifyDataSetChanged()
		// A negative id such as -1 clears the highlight on rebind but leaves the camera where it
		// is.
		if(id >= 0) {
			Config.unitCheckChanged = false
			focusToObjectOnMap(mFocusedItemId)
		}
	}

	private fun focusToObjectOnMap(id: Long) {
		getItemById(id)?.let { data ->

			if(!mFocusedItemHandled) {
				mFocusedItemHandled = true
				// The runnable reads mMapView again when it fires, so a detach within the 100 ms
				// skips the move; lat and lon are forced non-null, so an item without coordinates
				// throws here.
				mMapView?.postDelayed({
					mMapView?.controller?.animateTo(GeoPoint(data.lat!!, data.lon!!), 14.0, 1000L)
				}, 100L)
			} else {
				if(mFollowFocusedItem) {
					mMapView?.postDelayed({
						mMapView?.controller?.animateTo(GeoPoint(data.lat!!, data.lon!!))
					}, 100L)
				}
			}
			// Makes the let block non-null, so the run branch executes only when getItemById found
			// nothing.
			Unit
		} ?: run {
			// The item is not loaded yet; zoom to it once it arrives
			mFocusedItemHandled = false
		}
	}

	private fun focusToAllObjects() {
		mData?.let { list ->
			val points = list.mapNotNull { item ->
				if(item.lat != null && item.lon != null) GeoPoint(item.lat!!, item.lon!!) else null
			}
			if(points.isEmpty()) return
			// The box encloses every object that has both coordinates; objects lacking either are
			// left out.
			val box = BoundingBox.fromGeoPoints(points)
			mMapView?.postDelayed({
				mMapView?.zoomToBoundingBox(box)
			}, 100L)
		}
	}

	override fun onCreateViewHolder(parent: MyMapView, viewType: Int): ViewHolder {
		return ViewHolder(parent).apply {
			pinIcon = this@UnitMapAdapter.pinIcon
			// Returning true consumes the tap; the id changes without a rebind here, so the
			// highlight updates only when something rebinds.
			setOnMarkerClickListener { marker, _ ->
				if(marker.relatedObject != null) {
					mFocusedItemId = (marker.relatedObject as MapObject).id
					focusChangeListener.onFocusChange(mFocusedItemId)
					true
				} else {
					false
				}
			}
		}
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val data = getItem(position)
		// Exactly the marker whose id equals mFocusedItemId is drawn focused.
		holder.bindView(data, data != null && data.id == mFocusedItemId)
	}

	/**
	 * Unlike setFocusedId, this always zooms to level 14 and ignores mFollowFocusedItem; null
	 * clears the id without rebinding.
	 */
	fun setFocusedIdFromScooter(data: MapObject?) {
		if(data != null) {
			mFocusedItemId = data.id
			notifyDataSetChanged()
			mMapView?.postDelayed({
				mMapView?.controller?.animateTo(GeoPoint(data.lat!!, data.lon!!), 14.0, 1000L)
			}, 100L)
		} else
			mFocusedItemId = -1
	}

	companion object {
		class ViewHolder(mapView: MapView) : UnitMarker(mapView) {
			var pinIcon: Drawable? = null
			var defInnerIconRes = R.drawable.ic_map_pin_unit_default_car

			fun bindView(data: MapObject?, focused: Boolean) {
				data?.let {
					if(data.lat != null && data.lon != null) {

						relatedObject = data
						setPosition(GeoPoint(data.lat!!, data.lon!!))
						icon = pinIcon
						title = data.name
						mBearing = (data.bearing ?: 0).toFloat()
						isFocused = false
						if(focused) {
							isFocused = true
						}
						onlineIconLevel = getColorLevel(mMapView.context, data.time)
						ignitionVisible = data.ignition
						// A missing speed counts as parked, as does zero or negative speed.
						parkingVisible = data.speed?.let { it <= 0 } ?: true

						val objectIcon = data.icon
						// A null or empty icon URL shows the default drawable; otherwise Picasso
						// loads into the marker itself, using the default as placeholder and error
						// image.
						if(objectIcon == null || TextUtils.isEmpty(objectIcon)) {
							this.objectIcon = ContextCompat.getDrawable(mMapView.context, defInnerIconRes)
						} else {
							Picasso.get()
									.load(objectIcon)
									.placeholder(defInnerIconRes)
									.error(defInnerIconRes)
									.resizeDimen(R.dimen.map_icon_width, R.dimen.map_icon_height)
									.centerCrop()
									.into(this)
						}
					}
				}
			}

			// 0 - recently updated, 1 - update is getting old, 2 - outdated or unknown
			fun getColorLevel(
					ctx: Context,
					newTime: Long?
			): Int {
				return if(newTime == null) {
					2
				} else {
					// Time is in epoch seconds and the delays in minutes; e.g. with a green delay
					// of 5, an update 200 s old gives 0.
					val timeDif = System.currentTimeMillis() / 1000 - newTime
					when {
						timeDif <= Config.MARKER_GREEN_COLOR_DELAY * 60 -> 0
						timeDif > Config.MARKER_GREEN_COLOR_DELAY * 60 && timeDif <= Config.MARKER_YELLOW_COLOR_DELAY * 60 -> 1
						else -> 2
					}
				}
			}
		}

		/**
		 * STUB is a no-op default, so focusChangeListener is never null.
		 */
		interface OnFocusChangeListener {
			fun onFocusChange(id: Long)

			companion object {
				val STUB = object : OnFocusChangeListener {
					override fun onFocusChange(id: Long) {
					}
				}
			}
		}

		interface OnSelectionChangeListener {
			fun onSelectionChange(id: Long)

			companion object {
				val STUB = object : OnSelectionChangeListener {
					override fun onSelectionChange(id: Long) {
					}
				}
			}
		}
	}
}
