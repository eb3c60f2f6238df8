package net.quasanor.prometheus_mobile.ui.tileprovider;

import java.util.Locale;

import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.MapTileIndex;

/**
 * Navitel map tiles. The service numbers tile rows from the south (TMS), so y is flipped; x and y
 * are zero-padded to 8 digits and the zoom to 2.
 */
public class NavitelProvider extends XYTileSource {

    private static final String[] URLS = {
            "https://m01.navitel.su/navitms.fcgi?t={x},{y},{z}",
            "https://m02.navitel.su/navitms.fcgi?t={x},{y},{z}",
            "https://m03.navitel.su/navitms.fcgi?t={x},{y},{z}",
            "https://m04.navitel.su/navitms.fcgi?t={x},{y},{z}"
    };

    public NavitelProvider() {
        super("Navitel", 3, 17, 256, "png", URLS);
    }

    @Override
    public String getTileURLString(long pMapTileIndex) {
        int zoom = MapTileIndex.getZoom(pMapTileIndex);
        int tmsY = (1 << zoom) - 1 - MapTileIndex.getY(pMapTileIndex);
        return getBaseUrl()
                .replace("{x}", String.format(Locale.US, "%08d", MapTileIndex.getX(pMapTileIndex)))
                .replace("{y}", String.format(Locale.US, "%08d", tmsY))
                .replace("{z}", String.format(Locale.US, "%02d", zoom));
    }
}
