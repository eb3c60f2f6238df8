package net.quasanor.prometheus_mobile.ui.tileprovider;

import android.content.Context;

import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.views.overlay.TilesOverlay;

/**
 * Tiles overlay for the Yandex layers (base maps, hybrid labels and traffic). Tiles are placed on
 * osmdroid's spherical Mercator grid like any other source.
 */
public class YandexTilesOverlay extends TilesOverlay {

    public YandexTilesOverlay(MapTileProviderBase aTileProvider, Context aContext) {
        super(aTileProvider, aContext);
    }
}
