/*
 * Places arrow markers at intervals along a path of GeoPoints and merges nearby arrows that point
 * in similar directions, so a track shows its direction without crowding the map. setPoints loads
 * the path. Each clusterer call converts a pixel spacing into meters for the current view, walks
 * the path adding up distance, and drops a rotated marker each time the total reaches that
 * spacing. Markers from the previous call are reused before new ones are built, and the new
 * markers are then grouped greedily. renderer and buildClusterMarker show each group as its first
 * marker.
 */
package net.quasanor.prometheus_mobile.ui.widget_map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.quasanor.prometheus_mobile.app.Config;

import org.osmdroid.bonuspack.clustering.MarkerClusterer;
import org.osmdroid.bonuspack.clustering.StaticCluster;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.PointL;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class DirectionMarkersClusterer extends MarkerClusterer {

    protected static final int FORCE_CLUSTERING = -1;

    /**
     * the pixel distance between two markers
     */
    private int mRadiusInPixels = 100;

    /**
     * Diagonal in pixels
     */
    private double diagonalInPixels = 100;

    /**
     * the clustering radius in meters, derived from the screen diagonal length in meters
     */
    private double mRadiusInMeters;

    private ArrayList<GeoPoint> mPoints;
    private ArrayList<PointL> mGeoPoint;
    /**
     * Copy of the points passed to setPoints
     */
    private ArrayList<GeoPoint> mOriginalPoints;

    private int mPointsPrecomputed;
    /**
     * markers still waiting to be grouped into clusters
     */
    private ArrayList<Marker> mClonedMarkers;

    private final PointL mTempPoint1 = new PointL();
    private final PointL mTempPoint2 = new PointL();

    private Drawable trackBearingIcon;

    public DirectionMarkersClusterer(Context ctx) {

        mPoints = new ArrayList<>();
        mGeoPoint = new ArrayList<>();
        mOriginalPoints = new ArrayList<>();
        mPointsPrecomputed = 0;

        // -1 matches no real zoom level, so the next comparison of the stored level with the map's
        // zoom always differs.
        mLastZoomLevel = FORCE_CLUSTERING;

        final DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        // Arrow spacing in pixels is a seventh of the shorter screen side, e.g. 1080x1920 gives
        // 1080 / 7 = 154.
        mRadiusInPixels = (dm.widthPixels < dm.heightPixels ? dm.widthPixels : dm.heightPixels) / 7;
        // Screen diagonal in pixels, about 2203 for 1080x1920; convertRadiusToMeters divides the
        // view's diagonal in meters by it.
        diagonalInPixels = Math.sqrt((dm.widthPixels * dm.widthPixels) + (dm.heightPixels * dm.heightPixels));
    }

    @Override
    public void invalidate() {
        // force re-clusterer:
        mLastZoomLevel = FORCE_CLUSTERING;

    }

    /**
     * Replaces the whole path: clearPath drops the old points and markers, then the new points are
     * appended in order. No markers exist for them until clusterer runs.
     */
    public void setPoints(final List<GeoPoint> items) {
        clearPath();
        mOriginalPoints.clear();
        mOriginalPoints.addAll(items);
        final int size = items.size();

        for (int i = 0; i < size; i++) {
            GeoPoint geopo = items.get(i);
            mPoints.add(geopo);
        }
    }

    /**
     * Starts a new, empty marker list as well as a new point list, so the next clusterer call has
     * no earlier markers to reuse.
     */
    protected void clearPath() {
        mPoints = new ArrayList<>();
        mPointsPrecomputed = 0;
        mItems = new ArrayList<>();
    }

    /**
     * Places direction markers along the path, based on the current MapView zoom level,
     * and groups nearby markers with a similar direction into clusters.
     */
    @Override
    public ArrayList<StaticCluster> clusterer(final MapView mapView) {
        // Keep old markers for reuse.
        List<Marker> currentMarkers = new ArrayList<>(mItems);
        // reset markers
        mItems.clear();

        ArrayList<StaticCluster> rendered = new ArrayList<>();

        if (mPoints.size() == 0) {
            return rendered;
        }

        // 0. compute radius in meters
        double radiusInMeter = convertRadiusToMeters(mapView);
        // Path length walked since the last arrow, in whole meters; the int cast drops the
        // fraction on every addition.
        int startDist = 0;
        // 1. iterate
        GeoPoint lastPoint = mPoints.get(0);
        int j = mPoints.size();

        for (int i = 1; i < j; i++) {
            GeoPoint nextPos = mPoints.get(i);
            double distBetw = nextPos.distanceToAsDouble(lastPoint);

            // radiusInMeter is meters per screen pixel. Steps shorter than that are skipped
            // without being added, and lastPoint stays put.
            if (radiusInMeter > distBetw) {
                continue;
            }
            startDist = (int) (startDist + distBetw);
            lastPoint = nextPos;

            // With 1 m per pixel and a 154 px spacing, an arrow is placed once about 154 m of path
            // has been added up.
            if (startDist < mRadiusInMeters) {
                continue;
            }

            // Create a marker for the cluster
            GeoPoint prevPos = mPoints.get(i - 1);
            Marker clusterMarker;
            // Markers from the previous call are taken in order; new ones are built only once
            // those run out.
            if (currentMarkers.size() > 0) {
                clusterMarker = currentMarkers.remove(0);
            } else {
                clusterMarker = buildMarker(mapView);
            }
            bind(clusterMarker, GeoPoint.fromCenterBetween(nextPos, prevPos), (float) prevPos.bearingTo(nextPos));

            add(clusterMarker);
            startDist = 0;
        }

        /* Clusterize all stored marker */
        mClonedMarkers = new ArrayList<>(mItems);
        // Each createCluster call removes at least its seed marker from mClonedMarkers, so this
        // loop ends.
        while (!mClonedMarkers.isEmpty()) {
            rendered.add(createCluster(mClonedMarkers.get(0), mapView));
        }
        return rendered;
    }

    private StaticCluster createCluster(Marker clusterMarker, MapView mapView) {
        // Above one level below the map's maximum zoom, every marker becomes a cluster of its own.
        final double zoomOk = mapView.getMaxZoomLevel() - 1;

        final GeoPoint g = clusterMarker.getPosition();
        final StaticCluster cluster = new StaticCluster(g);
        cluster.add(clusterMarker);
        mClonedMarkers.remove(clusterMarker);

        // Return single isolated cluster at max zoom level
        if (mapView.getZoomLevelDouble() > zoomOk) {
            return cluster;
        }

        for (final Iterator<Marker> iterator = mClonedMarkers.iterator(); iterator.hasNext(); ) {
            final Marker curMarker = iterator.next();
            double dist = g.distanceToAsDouble(curMarker.getPosition());
            float angle = Math.abs(cluster.getItem(0).getRotation() - curMarker.getRotation());
            // Folds the rotation difference into [0, 180): 340 becomes 160 and 200 becomes 20.
            if (!(angle < 180.f)) angle -= 180.f;
            // A marker joins only if it is both within mRadiusInMeters of the seed and under the
            // configured angle; removing it keeps it out of every later cluster.
            if (angle < Config.Companion.getTRACK_DIRECTION_CLUSTER_MAX_ANGLE() && dist <= mRadiusInMeters) {
                cluster.add(curMarker);
                iterator.remove();
            }
        }
        return cluster;
    }

    @Override
    public void renderer(ArrayList<StaticCluster> clusters, Canvas canvas, MapView mapView) {
        // Each cluster is shown by its seed marker, keeping that marker's position and rotation.
        for (StaticCluster cluster : clusters) {
            Marker marker = cluster.getItem(0);
            cluster.setMarker(marker);
        }
    }

    @Override
    public Marker buildClusterMarker(StaticCluster cluster, MapView mapView) {
        return cluster.getMarker();
    }

    private Marker bind(Marker clusterMarker, GeoPoint p, float rotation) {
        clusterMarker.setPosition(p);
        // The marker's rotation is the negated bearing.
        clusterMarker.setRotation(-rotation);

        return clusterMarker;
    }

    public void setIcon(Drawable icon) {
        trackBearingIcon = icon;
    }

    public void setDirectionColor(int color) {
        // Requires setIcon to have been called first; the filter goes on the drawable that
        // buildMarker gives to new markers.
        trackBearingIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    private Marker buildMarker(MapView mapView) {
        final Marker marker = new ParkingMarker(mapView);
        marker.setIcon(trackBearingIcon);
        // No info window, and a centered anchor so the arrow turns about its path point.
        marker.setInfoWindow(null);
        marker.setAnchor(0.5f, 0.5f);
        return marker;
    }

    private double convertRadiusToMeters(MapView mapView) {
        // Meters per screen pixel for the current view; e.g. a 2203 m diagonal over 2203 px gives
        // 1 m/px, so mRadiusInMeters becomes 154 m. clusterer uses the returned value as the
        // shortest step it counts.
        double rad = mapView.getBoundingBox().getDiagonalLengthInMeters() / diagonalInPixels;
        mRadiusInMeters = rad * mRadiusInPixels;
        return rad;
    }
}
