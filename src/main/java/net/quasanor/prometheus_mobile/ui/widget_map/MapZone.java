/*
 * Draws a map polygon with a marker at the zone's center: the zone icon stretched to hold a title
 * label, or a plain default icon when there is no title. The corners and center come from one of
 * the two setBoundsEdge overloads and let draw skip zones whose box lies wholly off-screen. The
 * text paint and text size are static and shared by every instance, so color and size changes
 * reach all zones. A tap is tested against the icon bounds set by the last draw and then handed to
 * an optional click listener.
 */
package net.quasanor.prometheus_mobile.ui.widget_map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import java.util.List;

import net.quasanor.prometheus_mobile.R;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Polygon;

public class MapZone extends Polygon {

    public interface OnZoneClickListener {
        boolean onZoneClick(MapZone marker, MapView mapView);
    }

    private int textWidth;
    private int textHeight;
    /**
     * Created by the first constructor call; setTitleColor needs at least one MapZone to have been
     * built.
     */
    protected static Paint mTextPaint;
    private static float textSize = 10f;

    private int iconWidth;
    private int iconHeight;

    protected Drawable mIcon;

    private int defIconWidth;
    private int defIconHeight;

    protected Drawable mDefaultIcon;

    protected OnZoneClickListener mOnMarkerClickListener;

    /**
     * Icon "hot spot": position within the icon together with the anchor to be at the given GeoPoint.
     */
    private float mAnchorW;
    private float mAnchorH;

    private GeoPoint maxCorner;
    private GeoPoint minCorner;

    private GeoPoint mCenter;

    public MapZone(final Context ctx) {
        textHeight = 0;
        textWidth = 0;

        if (mTextPaint == null) {
            // init the paint for the text label
            mTextPaint = new Paint();
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(textSize);
            mTextPaint.setAntiAlias(true);
            mTextPaint.setStyle(Paint.Style.FILL);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
        }

        if (mIcon == null) {
            // use the default marker icon
            mIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_center_geofences_and_name);
            // Icon sizes are read once here from the drawables' intrinsic sizes and drive all
            // later bounds.
            iconWidth = mIcon.getIntrinsicWidth();
            iconHeight = mIcon.getIntrinsicHeight();
        }

        if (mDefaultIcon == null) {
            // use the default marker icon
            mDefaultIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_center_geofence_colored);
            defIconWidth = mDefaultIcon.getIntrinsicWidth();
            defIconHeight = mDefaultIcon.getIntrinsicHeight();
        }

        mAnchorW = 0.5f;
        mAnchorH = 0.5f;

        // Inverted extreme corners stand until setBoundsEdge is called.
        maxCorner = new GeoPoint(-Double.MAX_VALUE, -Double.MAX_VALUE);
        minCorner = new GeoPoint(Double.MAX_VALUE, Double.MAX_VALUE);
        mCenter = new GeoPoint(0, 0);
    }

    public void setOnMarkerClickListener(OnZoneClickListener zoneClickListener) {
        mOnMarkerClickListener = zoneClickListener;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public GeoPoint getCenterPoint() {
        return mCenter;
    }

    @Override
    public void setTitle(final String aTitle) {
        super.setTitle(aTitle);
        calcTextSize();
    }

    private void calcTextSize() {
        // Measured with the shared paint, so a title set before a size change keeps its old width
        // until setTitle or setTextSize runs again on this zone.
        if (getTitle() != null) {
            final Rect textBounds = new Rect();
            mTextPaint.getTextBounds(getTitle(), 0, getTitle().length(), textBounds);

            textWidth = textBounds.width();
            textHeight = textBounds.height();
        } else {
            textWidth = 0;
            textHeight = 0;
        }
    }

    @Override
    public void setPoints(final List<GeoPoint> points) {
        super.setPoints(points);
    }

    public void setBoundsEdge(GeoPoint upper, GeoPoint lower) {
        maxCorner = upper;
        minCorner = lower;
        // The center is the plain average of the two corners' latitudes and longitudes.
        mCenter = new GeoPoint((maxCorner.getLatitude() + minCorner.getLatitude()) / 2, (maxCorner.getLongitude() + minCorner.getLongitude()) / 2);
    }

    public void setBoundsEdge(GeoPoint center, float radius) {
        // Bearings 0, 90, 180 and 270 give the points radius meters north, east, south and west of
        // the center.
        GeoPoint upperPoint = center.destinationPoint(radius, 0);
        GeoPoint rightPoint = center.destinationPoint(radius, 90);
        GeoPoint lowerPoint = center.destinationPoint(radius, 180);
        GeoPoint leftPoint = center.destinationPoint(radius, 270);

        // Corners are built from the E6 integer coordinates of the north, east, south and west
        // points.
        maxCorner = new GeoPoint(upperPoint.getLatitudeE6(), rightPoint.getLongitudeE6());
        minCorner = new GeoPoint(lowerPoint.getLatitudeE6(), leftPoint.getLongitudeE6());

        mCenter = new GeoPoint(center);
    }

    /**
     * Called when the drawable is to be draw on the map.
     */
    @Override
    public void draw(final Canvas canvas, final Projection pj) {
        // maxCorner projects to the top-right pixel of the box and minCorner to the bottom-left.
        Point maxScreenCoords = pj.toPixels(maxCorner, null);
        Point minScreenCoords = pj.toPixels(minCorner, null);

        // Returns, drawing neither polygon nor icon, when the box lies wholly right of, below,
        // left of or above the screen.
        if (minScreenCoords.x > pj.getScreenRect().width() || maxScreenCoords.y > pj.getScreenRect().height() ||
            maxScreenCoords.x < 0 || minScreenCoords.y < 0) {
            return;
        }

        super.draw(canvas, pj);

        Point screenCoords = pj.toPixels(mCenter, null);

        if (getTitle() != null && getTitle().length() > 0) {
            // With a title the icon is stretched to iconWidth + textWidth to back the label; a 48
            // px icon and 60 px text give bounds from -24 to 84 around the center horizontally.
            final Rect curTextBound = new Rect(0, 0, iconWidth + textWidth, iconHeight);
            curTextBound.offset(-(int) (mAnchorW * iconWidth), -(int) (mAnchorH * iconHeight));
            mIcon.setBounds(curTextBound);
            drawAt(canvas, mIcon, screenCoords.x, screenCoords.y, false, 0);
            // Text starts a quarter icon width right of the center, its baseline half the text
            // height below it, so the text sits roughly centered vertically.
            canvas.drawText(getTitle(), screenCoords.x + iconWidth / 4, screenCoords.y + textHeight/2, mTextPaint);
        } else {
            // Without a title the default icon is centered on the zone's center.
            final Rect curTextBound = new Rect(0, 0, defIconWidth, defIconHeight);
            curTextBound.offset(-(int) (mAnchorW * defIconWidth), -(int) (mAnchorH * defIconHeight));
            mDefaultIcon.setBounds(curTextBound);
            drawAt(canvas, mDefaultIcon, screenCoords.x, screenCoords.y, false, 0);
        }
    }

    /**
     * Set the color to use to draw the label
     */
    public void setTextColor(final int aColor) {
        mTextPaint.setColor(aColor);
    }

    /**
     * Set the size of the text used to draw the label
     */
    public void setTextSize(final float width) {
        mTextPaint.setTextSize(width);
        // Changes the shared size but re-measures only this zone's title; other zones keep their
        // old widths.
        textSize = width;
        calcTextSize();
    }

    /**
     * Set the size of the title text used to draw the label
     */
    public static void setTitleSize(final float width) {
        // Unlike setTextSize, no title is re-measured here.
        textSize = width;
        if (mTextPaint != null) {
            mTextPaint.setTextSize(width);
        }
    }

    /**
     * Set the color used to draw the label
     */
    public static void setTitleColor(final int aColor) {
        mTextPaint.setColor(aColor);
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent event, final MapView mapView) {
        boolean touched = hitTest(event, mapView);
        // When hit and a listener is set, the listener's return value decides whether the tap is
        // reported as handled.
        if (touched) {
            if (mOnMarkerClickListener != null) {
                touched = mOnMarkerClickListener.onZoneClick(this, mapView);
            }
        }

        return touched;
    }

    public boolean hitTest(final MotionEvent event, final MapView mapView) {
        final Projection pj = mapView.getProjection();
        Point screenCoords = pj.toPixels(mCenter, null);

        // icon hot spot offsets
        final Rect screenRect = pj.getIntrinsicScreenRect();

        // translate the screen pos to Icon-relative coordinates:
        final int x = -screenCoords.x + screenRect.left + ((int) event.getX());
        final int y = -screenCoords.y + screenRect.top + ((int) event.getY());

        // Tests the same icon that draw used for the current title, so the result depends on draw
        // having set its bounds.
        if (getTitle() != null && getTitle().length() > 0) {
            return mIcon.getBounds().contains(x, y);
        }

        return mDefaultIcon.getBounds().contains(x, y);
    }

}
