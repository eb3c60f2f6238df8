// Stand-in for osmbonuspack's org.osmdroid.bonuspack.clustering.MarkerClusterer (the library is not
// served), on osmdroid 6.1.10: an overlay holding markers that it groups into clusters (again when
// the zoom level changes or after invalidate()) and draws one marker per cluster. Written from the
// project's callers (DirectionMarkersClusterer, UnitMarkersClusterer, MyMapView).
package org.osmdroid.bonuspack.clustering;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public abstract class MarkerClusterer extends Overlay {
    /** Set as mLastZoomLevel to make the next draw cluster again. */
    private static final int FORCE_CLUSTERING = -1;

    protected ArrayList<Marker> mItems = new ArrayList<>();
    protected int mLastZoomLevel = FORCE_CLUSTERING;
    protected Bitmap mClusterIcon;
    protected ArrayList<StaticCluster> mClusters = new ArrayList<>();

    /** Groups the items into clusters for the map's current zoom and position. */
    public abstract ArrayList<StaticCluster> clusterer(MapView mapView);

    /** Builds the marker that stands for a cluster of several items. */
    public abstract Marker buildClusterMarker(StaticCluster cluster, MapView mapView);

    /** Gives each cluster the marker that shows it. */
    public abstract void renderer(ArrayList<StaticCluster> clusters, Canvas canvas, MapView mapView);

    public void add(Marker marker) {
        mItems.add(marker);
    }

    public ArrayList<Marker> getItems() {
        return mItems;
    }

    /** Makes the next draw cluster the items again. */
    public void invalidate() {
        mLastZoomLevel = FORCE_CLUSTERING;
    }

    public void setIcon(Bitmap icon) {
        mClusterIcon = icon;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow)
            return;
        int zoomLevel = (int) mapView.getZoomLevelDouble();
        if (zoomLevel != mLastZoomLevel) {
            mClusters = clusterer(mapView);
            renderer(mClusters, canvas, mapView);
            mLastZoomLevel = zoomLevel;
        }
        for (StaticCluster cluster : mClusters) {
            Marker marker = cluster.getMarker();
            if (marker != null)
                marker.draw(canvas, mapView.getProjection());
        }
    }

    /** A tap goes to the shown markers, topmost (drawn last) first. */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        for (int i = mClusters.size() - 1; i >= 0; i--) {
            Marker marker = mClusters.get(i).getMarker();
            if (marker != null && marker.onSingleTapConfirmed(event, mapView))
                return true;
        }
        return false;
    }
}
