/*
 * An osmdroid tile source builds each tile URL by filling placeholders in a URL template. Static
 * arrays hold templates for several map layers; the array passed to the constructor becomes the
 * source's base URLs, and getBaseUrl supplies one of them per request. Tiles are 256-pixel png
 * images over zoom levels 0 to 23.
 */
package net.quasanor.prometheus_mobile.ui.tileprovider;

import java.util.Locale;

import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.MapTileIndex;

/**
 * Class to support Yandex map providers.
 */
public class YandexMapProvider extends XYTileSource {

    /**
     * Templates use {x}, {y}, {z} and {lang}; only the traffic template also uses {tm}.
     */
    public static String[] STANDARD = {
            "http://vec04.maps.yandex.net/tiles?l=map&v=2.28.0&x={x}&y={y}&z={z}&lang={lang}",
            "http://vec03.maps.yandex.net/tiles?l=map&v=2.28.0&x={x}&y={y}&z={z}&lang={lang}",
            "http://vec02.maps.yandex.net/tiles?l=map&v=2.28.0&x={x}&y={y}&z={z}&lang={lang}",
            "http://vec01.maps.yandex.net/tiles?l=map&v=2.28.0&x={x}&y={y}&z={z}&lang={lang}"
    };

    public static String[] SATELLITE = {
            "http://sat04.maps.yandex.net/tiles?l=sat&v=2.28.0&x={x}&y={y}&z={z}&lang={lang}",
            "http://sat03.maps.yandex.net/tiles?l=sat&v=2.28.0&x={x}&y={y}&z={z}&lang={lang}",
            "http://sat02.maps.yandex.net/tiles?l=sat&v=2.28.0&x={x}&y={y}&z={z}&lang={lang}",
            "http://sat01.maps.yandex.net/tiles?l=sat&v=2.28.0&x={x}&y={y}&z={z}&lang={lang}"
    };

    public static String[] TRAFFIC = {
            "https://jgo.maps.yandex.net/1.1/tiles?l=trf&x={x}&y={y}&z={z}&scale=1&tm={tm}&lang={lang}"
    };

    public static String[] HYBRID = {
            "https://vec04.maps.yandex.net/tiles?l=skl&v=4.37.1&x={x}&y={y}&z={z}&scale=1&lang={lang}",
            "https://vec03.maps.yandex.net/tiles?l=skl&v=4.37.1&x={x}&y={y}&z={z}&scale=1&lang={lang}",
            "https://vec02.maps.yandex.net/tiles?l=skl&v=4.37.1&x={x}&y={y}&z={z}&scale=1&lang={lang}",
            "https://vec01.maps.yandex.net/tiles?l=skl&v=4.37.1&x={x}&y={y}&z={z}&scale=1&lang={lang}"
    };

    public static String[] PEOPLE = {
            "https://04.pvec.maps.yandex.net/?l=pmap&v=1429650000&x={x}&y={y}&z={z}&scale=1&lang={lang}",
            "https://03.pvec.maps.yandex.net/?l=pmap&v=1429650000&x={x}&y={y}&z={z}&scale=1&lang={lang}",
            "https://02.pvec.maps.yandex.net/?l=pmap&v=1429650000&x={x}&y={y}&z={z}&scale=1&lang={lang}",
            "https://01.pvec.maps.yandex.net/?l=pmap&v=1429650000&x={x}&y={y}&z={z}&scale=1&lang={lang}"
    };

    /**
     * The name identifies this source within osmdroid, so each layer should get a distinct name.
     */
    public YandexMapProvider(String name, String[] baseURL) {
        super(name, 0, 23, 256, "png", baseURL);
    }

    @Override
    public String getTileURLString(long pMapTileIndex) {
        // Placeholders missing from a template stay unchanged, and {tm} becomes the current time
        // in whole seconds, so traffic URLs change every second; for tile x=5, y=3, zoom 4 and
        // locale en_US the query reads x=5&y=3&z=4&lang=en_US.
        return getBaseUrl()
                .replace("{x}", Integer.toString(MapTileIndex.getX(pMapTileIndex)))
                .replace("{y}", Integer.toString(MapTileIndex.getY(pMapTileIndex)))
                .replace("{z}", Integer.toString(MapTileIndex.getZoom(pMapTileIndex)))
                .replace("{tm}", Long.toString((System.currentTimeMillis() / 1000L)))
                .replace("{lang}", String.format("%s_%s", Locale.getDefault().getLanguage(), Locale.getDefault().getCountry()));
    }

}
