// Stand-in for osmbonuspack's org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer (the library
// is not served), on osmdroid 6.1.10: groups the markers that lie within a radius of screen pixels
// of a cluster's first marker; above the maximum clustering zoom each marker stands alone. A cluster
// of several markers is drawn as the cluster icon with the count on it. Written from the project's
// callers (UnitMarkersClusterer, MyMapView).
package org.osmdroid.bonuspack.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.Iterator;

import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;

public class RadiusMarkerClusterer extends MarkerClusterer {
    /** Markers closer than this on screen fall into one cluster. */
    protected int mRadiusInPixels;
    protected int mMaxClusteringZoomLevel = 17;
    protected final Paint mTextPaint;

    public RadiusMarkerClusterer(Context ctx) {
        float density = ctx.getResources().getDisplayMetrics().density;
        // This stub scales the default radius by screen density, while osmbonuspack starts it at a
        // fixed 100 pixels.
        mRadiusInPixels = (int) (50 * density);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(15 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    public void setMaxClusteringZoomLevel(int zoom) {
        mMaxClusteringZoomLevel = zoom;
    }

    @Override
    public ArrayList<StaticCluster> clusterer(MapView mapView) {
        ArrayList<StaticCluster> clusters = new ArrayList<>();
        Projection projection = mapView.getProjection();
        boolean noClustering = mapView.getZoomLevelDouble() > mMaxClusteringZoomLevel;
        ArrayList<Marker> left = new ArrayList<>(mItems);
        ArrayList<Point> leftPixels = new ArrayList<>();
        for (Marker marker : left)
            leftPixels.add(projection.toPixels(marker.getPosition(), null));
        long radius2 = (long) mRadiusInPixels * mRadiusInPixels;
        while (!left.isEmpty()) {
            Marker first = left.remove(0);
            Point firstPixel = leftPixels.remove(0);
            StaticCluster cluster = new StaticCluster(first.getPosition());
            cluster.add(first);
            if (!noClustering) {
                Iterator<Marker> markers = left.iterator();
                Iterator<Point> pixels = leftPixels.iterator();
                while (markers.hasNext()) {
                    Marker marker = markers.next();
                    Point pixel = pixels.next();
                    long dx = pixel.x - firstPixel.x, dy = pixel.y - firstPixel.y;
                    // This stub measures the distance between markers in screen pixels, while
                    // osmbonuspack converts the pixel radius to meters for the current view and
                    // compares ground distances.
                    if (dx * dx + dy * dy <= radius2) {
                        cluster.add(marker);
                        markers.remove();
                        pixels.remove();
                    }
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    @Override
    public Marker buildClusterMarker(StaticCluster cluster, MapView mapView) {
        Marker marker = new Marker(mapView);
        marker.setPosition(cluster.getPosition());
        marker.setInfoWindow(null);
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
        if (mClusterIcon != null) {
            Bitmap icon = mClusterIcon.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(icon);
            float textY = icon.getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
            canvas.drawText(Integer.toString(cluster.getSize()), icon.getWidth() / 2f, textY, mTextPaint);
            marker.setIcon(new BitmapDrawable(mapView.getContext().getResources(), icon));
        } else {
            marker.setTextIcon(Integer.toString(cluster.getSize()));
        }
        return marker;
    }

    @Override
    public void renderer(ArrayList<StaticCluster> clusters, Canvas canvas, MapView mapView) {
        for (StaticCluster cluster : clusters) {
            if (cluster.getSize() == 1)
                cluster.setMarker(cluster.getItem(0));
            else
                cluster.setMarker(buildClusterMarker(cluster, mapView));
        }
    }
}
