/*
 * Builds tile URLs for a layer that is given as an array of interchangeable URL templates, filling
 * in the tile's column, row and zoom and the device language. The constructor fixes the zoom range
 * and the tile format. osmdroid then calls getTileURLString for each tile it needs, and getBaseUrl
 * supplies one of the array's templates.
 */
package net.quasanor.prometheus_mobile.ui.tileprovider;

import java.util.Locale;

import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.MapTileIndex;

/**
 * Class to support Google map providers.
 */
public class GoogleMapProvider extends XYTileSource {

    /**
     * Each array lists mirror hosts for one layer; osmdroid's getBaseUrl picks one per tile.
     */
    public static String[] STANDARD = {
            "https://mt0.google.com/vt/lyrs=m&hl={lang}&x={x}&y={y}&z={z}",
            "https://mt1.google.com/vt/lyrs=m&hl={lang}&x={x}&y={y}&z={z}",
            "https://mt2.google.com/vt/lyrs=m&hl={lang}&x={x}&y={y}&z={z}",
            "https://mt3.google.com/vt/lyrs=m&hl={lang}&x={x}&y={y}&z={z}"
    };

    /**
     * Uses the same four hosts and placeholders as STANDARD; only the lyrs value differs.
     */
    public static String[] SATELLITE = {
            "https://mt0.google.com/vt/lyrs=s&hl={lang}&x={x}&y={y}&z={z}",
            "https://mt1.google.com/vt/lyrs=s&hl={lang}&x={x}&y={y}&z={z}",
            "https://mt2.google.com/vt/lyrs=s&hl={lang}&x={x}&y={y}&z={z}",
            "https://mt3.google.com/vt/lyrs=s&hl={lang}&x={x}&y={y}&z={z}"
    };

    public static String[] HYBRID = {
            "https://mt0.google.com/vt/lyrs=y&hl={lang}&x={x}&y={y}&z={z}",
            "https://mt1.google.com/vt/lyrs=y&hl={lang}&x={x}&y={y}&z={z}",
            "https://mt2.google.com/vt/lyrs=y&hl={lang}&x={x}&y={y}&z={z}",
            "https://mt3.google.com/vt/lyrs=y&hl={lang}&x={x}&y={y}&z={z}"
    };

    /**
     * Traffic lines only, drawn over another layer.
     */
    public static String[] TRAFFIC = {
            "https://mt0.google.com/vt/lyrs=h,traffic&style=15&hl={lang}&x={x}&y={y}&z={z}",
            "https://mt1.google.com/vt/lyrs=h,traffic&style=15&hl={lang}&x={x}&y={y}&z={z}",
            "https://mt2.google.com/vt/lyrs=h,traffic&style=15&hl={lang}&x={x}&y={y}&z={z}",
            "https://mt3.google.com/vt/lyrs=h,traffic&style=15&hl={lang}&x={x}&y={y}&z={z}"
    };

    /**
     * name becomes the osmdroid tile source name, and baseURL should be one of the arrays above or
     * another array with the same placeholders.
     */
    public GoogleMapProvider(String name, String[] baseURL) {
        // Zoom levels 0 to 20, with 256-pixel PNG tiles.
        super(name, 0, 20, 256, "png", baseURL);
    }

    @Override
    public String getTileURLString(long pMapTileIndex) {
        // Rows count from the north as they do in osmdroid, so y goes in unchanged. For example,
        // zoom 3, column 4, row 2 in an English locale gives ...&hl=en&x=4&y=2&z=3. The language
        // is read again for each tile.
        return getBaseUrl()
                .replace("{x}", Integer.toString(MapTileIndex.getX(pMapTileIndex)))
                .replace("{y}", Integer.toString(MapTileIndex.getY(pMapTileIndex)))
                .replace("{z}", Integer.toString(MapTileIndex.getZoom(pMapTileIndex)))
                .replace("{lang}", Locale.getDefault().getLanguage());
    }
}
