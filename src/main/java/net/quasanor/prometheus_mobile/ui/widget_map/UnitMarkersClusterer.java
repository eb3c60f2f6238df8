/*
 * Radius clusterer whose cluster markers move and zoom the map, when tapped, to fit every marker
 * in the cluster.
 */
package net.quasanor.prometheus_mobile.ui.widget_map;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer;
import org.osmdroid.bonuspack.clustering.StaticCluster;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class UnitMarkersClusterer extends RadiusMarkerClusterer {

    public UnitMarkersClusterer(Context ctx) {
        super(ctx);
    }

    @Override
    public Marker buildClusterMarker(final StaticCluster cluster, MapView mapView) {
        final Marker marker = super.buildClusterMarker(cluster, mapView);
        // Stores the cluster on its marker so the members can be read back from the marker.
        marker.setRelatedObject(cluster);
        marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {
                // Center on cluster center
                mapView.getController().animateTo(marker.getPosition());
                // Center on cluster bounding box
                final int size = cluster.getSize();
                // The box covers the positions of all the cluster's markers; zoomToBoundingBox is
                // started after the move to the cluster center.
                List<GeoPoint> geoPoints = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    geoPoints.add(cluster.getItem(i).getPosition());
                }
                final BoundingBox boundingBox = BoundingBox.fromGeoPoints(geoPoints);
                mapView.zoomToBoundingBox(boundingBox, true);
                // Returning false reports the tap as not handled.
                return false;
            }
        });

        return marker;
    }

    public void remove(Marker marker) {
        // Only the list of markers to be clustered changes; no clusters are rebuilt here.
        mItems.remove(marker);
    }

    public void removeAll() {
        mItems.clear();
    }

}
