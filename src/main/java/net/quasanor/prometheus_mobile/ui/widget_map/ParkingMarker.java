/*
 * Marker whose getIcon returns its own stored drawable; ParkingInfoWindow changes that drawable's
 * state, and DirectionMarkersClusterer builds these as its arrow markers.
 */
package net.quasanor.prometheus_mobile.ui.widget_map;

import android.content.Context;
import android.graphics.drawable.Drawable;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class ParkingMarker extends Marker {



    public ParkingMarker(MapView mapView) {
        super(mapView);
    }

    public ParkingMarker(MapView mapView, Context resourceProxy) {
        super(mapView, resourceProxy);
    }

    @Override
    public Drawable getIcon() {
        return mIcon;
    }
}
