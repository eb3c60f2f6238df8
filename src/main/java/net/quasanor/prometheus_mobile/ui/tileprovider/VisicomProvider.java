/*
 * Builds tile URLs for a z/x/y service whose rows count from the south, so it flips osmdroid's row
 * number before filling the template.
 */
package net.quasanor.prometheus_mobile.ui.tileprovider;

import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.MapTileIndex;

/**
 * Visicom map tiles. The service numbers tile rows from the south (TMS), so y is flipped.
 */
public class VisicomProvider extends XYTileSource {

    private static final String[] URLS = {
            "https://tms1.visicom.ua/2.0.0/planet3/base/{z}/{x}/{y}.png",
            "https://tms2.visicom.ua/2.0.0/planet3/base/{z}/{x}/{y}.png",
            "https://tms3.visicom.ua/2.0.0/planet3/base/{z}/{x}/{y}.png",
            "https://tms4.visicom.ua/2.0.0/planet3/base/{z}/{x}/{y}.png"
    };

    public VisicomProvider() {
        // Offers zoom levels 1 to 19, with 256-pixel PNG tiles.
        super("Visicom", 1, 19, 256, "png", URLS);
    }

    @Override
    public String getTileURLString(long pMapTileIndex) {
        int zoom = MapTileIndex.getZoom(pMapTileIndex);
        // At zoom z there are 2^z rows, so row r becomes 2^z-1-r; for example, at zoom 3 row 2
        // becomes 8-1-2 = 5.
        int tmsY = (1 << zoom) - 1 - MapTileIndex.getY(pMapTileIndex);
        return getBaseUrl()
                .replace("{x}", Integer.toString(MapTileIndex.getX(pMapTileIndex)))
                .replace("{y}", Integer.toString(tmsY))
                .replace("{z}", Integer.toString(zoom));
    }
}
