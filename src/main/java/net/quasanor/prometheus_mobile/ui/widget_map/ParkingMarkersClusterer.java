/*
 * Overlay that keeps a plain list of markers, draws them in list order and passes touch events on
 * to them, without grouping them. Each event stops at the first marker that reports it handled.
 */
package net.quasanor.prometheus_mobile.ui.widget_map;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

/**
 * Overlay holding markers without clustering them
 */

public class ParkingMarkersClusterer extends Overlay {

    protected ArrayList<Marker> mItems;

    public ParkingMarkersClusterer(Context ctx) {
        super(ctx);
        mItems = new ArrayList<>();

    }

    public void add(final Marker marker) {
        mItems.add(marker);
    }

    public Marker getItem(final int id) {
        return mItems.get(id);
    }

    /**
     * Returns the list itself, so changes made through it change what is drawn and touched.
     */
    public ArrayList<Marker> getItems() {
        return mItems;
    }

    @Override
    public void draw(final Canvas canvas, final Projection projection) {
        // Later markers are drawn over earlier ones, which is why taps are offered from the end of
        // the list.
        for (int index = 0; index < mItems.size(); index++) {
            final Marker marker = mItems.get(index);
            marker.draw(canvas, projection);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent event, final MapView mapView) {
        // Markers are asked from the top one down; the first that returns true takes the tap and
        // lower markers are not asked.
        for (int index = mItems.size() - 1; index >= 0; index--) {
            if (mItems.get(index).onSingleTapConfirmed(event, mapView))
                return true;
        }

        return false;
    }

    @Override
    public boolean onLongPress(final MotionEvent event, final MapView mapView) {
        // Long presses and other touch events go to markers from the first one on, the reverse of
        // taps, and stop at the first marker that handles them.
        for (int index = 0; index < mItems.size(); index++) {
            if (mItems.get(index).onLongPress(event, mapView))
                return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event, final MapView mapView) {
        for (int index = 0; index < mItems.size(); index++) {
            if (mItems.get(index).onTouchEvent(event, mapView))
                return true;
        }
        return false;
    }

    public void clear() {
        mItems.clear();
    }
}
