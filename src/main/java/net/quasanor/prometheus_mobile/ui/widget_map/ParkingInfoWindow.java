package net.quasanor.prometheus_mobile.ui.widget_map;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.BasicInfoWindow;

/**
 * Info window for a {@link ParkingMarker}; marks the marker icon as selected while open.
 */
public class ParkingInfoWindow extends BasicInfoWindow {

    protected ParkingMarker mMarkerRef;

    public ParkingInfoWindow(int layoutResId, MapView mapView) {
        super(layoutResId, mapView);

    }

    /**
     * Open window <code>itemReference</code> bound to {@link ParkingMarker}.
     */
    @Override
    public void onOpen(Object itemReference) {
        // Closing other windows first keeps only one marker icon selected at a time.
        this.closeAllInfoWindowsOn(mMapView);
        super.onOpen(itemReference);
        // itemReference must be a ParkingMarker.
        mMarkerRef = (ParkingMarker) itemReference;
        mMarkerRef.getIcon().setState(new int[]{android.R.attr.state_selected});
    }

    /**
     * Close current info window and reset the marker icon state.
     */
    @Override
    public void onClose() {
        super.onClose();
        // onOpen must have run first, since it sets mMarkerRef.
        mMarkerRef.getIcon().setState(new int[]{});
        mMarkerRef = null;
    }

}
