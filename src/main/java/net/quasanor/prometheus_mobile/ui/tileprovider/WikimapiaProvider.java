/*
 * Builds tile URLs from a single template whose host number depends on the tile's column and row.
 */
package net.quasanor.prometheus_mobile.ui.tileprovider;

import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.MapTileIndex;

/**
 * Wikimapia map tiles. The host number is chosen from the tile position, x % 4 + (y % 4) * 4.
 */
public class WikimapiaProvider extends XYTileSource {

    /**
     * The {s} placeholder takes the host number and {x}, {y}, {z} the tile.
     */
    private static final String[] URLS = {
            "http://i{s}.wikimapia.org/?x={x}&y={y}&zoom={z}&type=map&lng=1"
    };

    public WikimapiaProvider() {
        super("Wikimapia", 1, 19, 256, "png", URLS);
    }

    @Override
    public String getTileURLString(long pMapTileIndex) {
        int x = MapTileIndex.getX(pMapTileIndex);
        int y = MapTileIndex.getY(pMapTileIndex);
        return getBaseUrl()
                .replace("{s}", Integer.toString(x % 4 + (y % 4) * 4))
                .replace("{x}", Integer.toString(x))
                .replace("{y}", Integer.toString(y))
                .replace("{z}", Integer.toString(MapTileIndex.getZoom(pMapTileIndex)));
    }
}
