package net.quasanor.prometheus_mobile.ui.tileprovider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.TilesOverlay;

/**
 * Tiles overlay for the Yandex layers (base maps, hybrid labels and traffic). Yandex cuts its tiles
 * on the ellipsoidal Mercator grid (EPSG:3395), so each tile is moved by the difference to
 * osmdroid's spherical grid at the latitude of the map centre.
 */
public class YandexTilesOverlay extends TilesOverlay {

    /** Eccentricity of the WGS 84 ellipsoid. */
    private static final double E = 0.0818191908426;

    private int mShiftY = 0;

    public YandexTilesOverlay(MapTileProviderBase aTileProvider, Context aContext) {
        super(aTileProvider, aContext);
    }

    @Override
    protected boolean setViewPort(Canvas pCanvas, Projection pProjection) {
        if (!super.setViewPort(pCanvas, pProjection)) {
            return false;
        }
        double sinLat = Math.sin(Math.toRadians(pProjection.getBoundingBox().getCenterLatitude()));
        mShiftY = (int) Math.round(pProjection.getWorldMapSize() / (2 * Math.PI) * E / 2
                * Math.log((1 - E * sinLat) / (1 + E * sinLat)));
        // The tiles that move into the screen are drawn as well.
        if (mShiftY < 0) {
            mViewPort.bottom -= mShiftY;
        } else {
            mViewPort.top -= mShiftY;
        }
        return true;
    }

    @Override
    protected void onTileReadyToDraw(Canvas c, Drawable currentMapTile, Rect tileRect) {
        tileRect.offset(0, mShiftY);
        super.onTileReadyToDraw(c, currentMapTile, tileRect);
    }
}
