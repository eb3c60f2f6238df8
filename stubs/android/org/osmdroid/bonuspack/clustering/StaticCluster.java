// Stand-in for osmbonuspack's org.osmdroid.bonuspack.clustering.StaticCluster (the library is not
// served): a group of markers at a fixed position, shown on the map by one marker. Written from the
// project's callers (DirectionMarkersClusterer, UnitMarkersClusterer).
package org.osmdroid.bonuspack.clustering;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

public class StaticCluster {
    protected final ArrayList<Marker> mItems = new ArrayList<>();
    protected GeoPoint mCenter;
    protected Marker mMarker;

    public StaticCluster(GeoPoint center) {
        mCenter = center;
    }

    public boolean add(Marker marker) {
        return mItems.add(marker);
    }

    public Marker getItem(int index) {
        return mItems.get(index);
    }

    public int getSize() {
        return mItems.size();
    }

    public GeoPoint getPosition() {
        return mCenter;
    }

    public void setMarker(Marker marker) {
        mMarker = marker;
    }

    public Marker getMarker() {
        return mMarker;
    }
}
