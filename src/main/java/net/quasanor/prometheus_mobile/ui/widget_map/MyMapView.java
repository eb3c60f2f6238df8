/*
 * Shows a map with unit markers supplied by an adapter, a recorded track with direction arrows,
 * start, finish, stop and parking markers, the device location, optional traffic tiles and a
 * choice of tile sources. The constructor builds the overlay stack once, and later additions draw
 * over earlier ones. Attaching to a window reads the map type and last position from UIPrefs,
 * turns on location and starts listening to scroll and zoom; detaching saves the position and
 * tears down location and traffic. When the adapter calls notifyDataSetChanged, the private
 * observer rebuilds all unit markers and reuses the old ones where it can.
 */
package net.quasanor.prometheus_mobile.ui.widget_map;

import android.content.Context;
import android.database.Observable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.quasanor.prometheus.core_feature_routs.domain.entity.MessageShort;
import net.quasanor.prometheus.core_feature_routs.domain.entity.Point;
import net.quasanor.prometheus.core_feature_routs.domain.entity.TrackParkingPoint;
import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.app.UIPrefs;
import net.quasanor.prometheus_mobile.ui.Utils;
import net.quasanor.prometheus_mobile.ui.tileprovider.GoogleMapProvider;
import net.quasanor.prometheus_mobile.ui.tileprovider.NavitelProvider;
import net.quasanor.prometheus_mobile.ui.tileprovider.VisicomProvider;
import net.quasanor.prometheus_mobile.ui.tileprovider.WikimapiaProvider;
import net.quasanor.prometheus_mobile.ui.tileprovider.YandexMapProvider;
import net.quasanor.prometheus_mobile.ui.tileprovider.YandexTilesOverlay;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.TilesOverlay;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class MyMapView extends MapView {

    /**
     * Pattern used for marker titles in showParking and buildMarker. A non-empty template passed
     * to showParking replaces it, and it then stays in force for later calls that pass null.
     */
    private String mDateTimeFormat = "HH:mm:ss dd/MM";

    private FolderOverlay zoneLayer = new FolderOverlay();
    private FolderOverlay locationlLayer = new FolderOverlay();
    private FolderOverlay trafficLayer = new FolderOverlay();
    private Polyline pathOverlay;
    private DirectionMarkersClusterer trackDirectionLayer;
    private Drawable trackBearingIcon;

    private ParkingMarkersClusterer parkingMarkers;
    private ParkingMarkersClusterer stopMarkers;
    private UnitMarkersClusterer mMarkerLayer;

    private MyLocationNewOverlay myLocationOverlay;

    /**
     * During a rebuild, holds the markers taken out of the unit layer so updateAll can reuse them;
     * it is emptied once the rebuild ends.
     */
    private final ArrayList<UnitMarker> unitMarkersCash = new ArrayList<>();
    ArrayList<Marker> mTempArray;

    private boolean mStructureChanged = false;

    String mMapType = "google_standard";
    private YandexTilesOverlay yandexHybridOverlay = null;
    private TilesOverlay trafficTilesOverlay = null;

    private Adapter mAdapter;

    /**
     * Scroll and zoom both report a center change, so the listener also fires on pinch zoom;
     * returning false lets other map listeners see the event.
     */
    MapListener mapListener = new MapListener() {
        @Override public boolean onScroll(ScrollEvent event) {
            mapCenterChangedListener.onMapCenterChanged();
            return false;
        }

        @Override public boolean onZoom(ZoomEvent event) {
            mapCenterChangedListener.onMapCenterChanged();
            return false;
        }
    };

    public MyMapView(Context context) {
        this(context, null, null, null);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        this(context, null, null, attrs);
    }

    public MyMapView(final Context context, final MapTileProviderBase aTileProvider) {
        this(context, aTileProvider, null);
    }

    public MyMapView(final Context context, final MapTileProviderBase tileProvider,
            final Handler tileRequestCompleteHandler) {
        this(context, tileProvider, tileRequestCompleteHandler, null);
    }

    public MyMapView(final Context context, final MapTileProviderBase tileProvider,
            final Handler tileRequestCompleteHandler, final AttributeSet attrs) {
        this(context, tileProvider, tileRequestCompleteHandler, attrs,
                Configuration.getInstance().isMapViewHardwareAccelerated());
    }

    /**
     * Every other constructor ends here; the overloads without a flag take hardware acceleration
     * from the osmdroid Configuration singleton.
     */
    public MyMapView(final Context context, final MapTileProviderBase tileProvider,
            final Handler tileRequestCompleteHandler, final AttributeSet attrs, boolean hardwareAccelerated) {

        super(context, tileProvider, tileRequestCompleteHandler, attrs, hardwareAccelerated);

        // Only creates the location overlay; it goes onto the map in attachLocationLayout, so it
        // is absent until the view is attached.
        initLocationLayout();

        // Traffic and zone folders go in first so they draw under the track, the arrows and all
        // markers.
        getOverlayManager().add(trafficLayer);

        getOverlayManager().add(zoneLayer);

        pathOverlay = new Polyline();
        pathOverlay.getPaint().setStrokeJoin(Paint.Join.ROUND);
        pathOverlay.getPaint().setStrokeCap(Paint.Cap.ROUND);
        getOverlayManager().add(pathOverlay);

        trackBearingIcon = ContextCompat.getDrawable(getContext(),R.drawable.ic_direction_arrow);
        trackDirectionLayer = new DirectionMarkersClusterer(getContext());
        getOverlays().add(trackDirectionLayer);
        trackDirectionLayer.setIcon(trackBearingIcon);
        // The preference only sets the starting state; drawTrack enables or disables the arrows
        // itself on every call.
        trackDirectionLayer.setEnabled(UIPrefs.INSTANCE.getTrackDirection());

        parkingMarkers = new ParkingMarkersClusterer(getContext());
        getOverlays().add(parkingMarkers);

        stopMarkers = new ParkingMarkersClusterer(getContext());
        getOverlays().add(stopMarkers);

        // Set item layer
        mMarkerLayer = new UnitMarkersClusterer(context);
        mMarkerLayer.setMaxClusteringZoomLevel(16);
        mMarkerLayer.setIcon(BitmapFactory.decodeResource(getResources(), R.drawable.marker_cluster));

        setMultiTouchControls(true);
        getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);

        // Unit markers and then the location folder go in last, so the device location draws above
        // every other overlay.
        getOverlayManager().add(mMarkerLayer);
        getOverlayManager().add(locationlLayer);
    }

    public FolderOverlay getZoneLayer() {
        return zoneLayer;
    }

    /**
     * The map type is applied before the position is restored, so the restored zoom is set under
     * that type's zoom limits.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setMapType(UIPrefs.INSTANCE.getMapType());
        restoreLastMapPosition();
        attachLocationLayout();
        addMapListener(mapListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Saves before super runs, while the view still reports its current center and zoom.
        saveLastMapPosition();
        detachLocationLayout();
        detachTrafficLayout();
        removeMapListener(mapListener);
        super.onDetachedFromWindow();
    }

    private void initLocationLayout() {
        myLocationOverlay = new MyLocationNewOverlay(this);
        Bitmap person = BitmapFactory.decodeResource(getResources(), R.drawable.ic_my_location);
        Bitmap arrow = BitmapFactory.decodeResource(getResources(), R.drawable.ic_my_location);
        myLocationOverlay.setDirectionArrow(person, arrow);

        // set anchor point to center
        float density = getResources().getDisplayMetrics().density;
        float personHotspotPx = (24.0f * density + 0.5f);
        myLocationOverlay.setPersonHotspot(personHotspotPx, personHotspotPx);
        myLocationOverlay.setDrawAccuracyEnabled(false);
    }

    private void attachLocationLayout() {
        // The overlay is enabled only if it is not already on; it is added back to the folder on
        // each attach because detach removes it.
        if (!myLocationOverlay.isMyLocationEnabled()) myLocationOverlay.enableMyLocation();
        locationlLayer.add(myLocationOverlay);
    }

    private void detachLocationLayout() {
        // Turns off following and location updates so nothing keeps running once the view is off
        // screen.
        myLocationOverlay.disableFollowLocation();
        myLocationOverlay.disableMyLocation();
        locationlLayer.remove(myLocationOverlay);
    }

    private void detachTrafficLayout() {
        // Removes the traffic overlay, detaches it and clears the field. setMapType calls this
        // first, so a new traffic overlay never sits beside the old one.
        if(trafficTilesOverlay != null){
            trafficLayer.remove(trafficTilesOverlay);
            trafficTilesOverlay.onDetach(this);
            trafficTilesOverlay = null;
        }

    }


    /**
     * Does nothing when the GPS provider is off. If location is not yet enabled, it only enables
     * it; if it already is, it waits for the first fix and then animates to zoom 14 over 1200 ms.
     * post runs that work on the view's UI thread.
     */
    public void enableMyLocation() {
        if (isGPSEnabled(getContext())) {
            if (!myLocationOverlay.isMyLocationEnabled())
                myLocationOverlay.enableMyLocation();
            else
                myLocationOverlay.runOnFirstFix(() -> post(() -> {
                    GeoPoint startPoint = myLocationOverlay.getMyLocation();
                    getController().animateTo(new GeoPoint(startPoint.getLatitude(), startPoint.getLongitude()), 14d, 1200l);
                    getController().setCenter(startPoint);
                    invalidate();
                }));
        }



    }

    /**
     * Looks only at the GPS provider; network location does not count.
     */
    public boolean isGPSEnabled(Context mContext){
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Setting an adapter builds no markers; they appear when the adapter calls
     * notifyDataSetChanged.
     */
    public void setAdapter(Adapter adapter) {
        setAdapterInternal(adapter, false, true);
        requestLayout();
    }

    private void setAdapterInternal(Adapter adapter, boolean compatibleWithPrevious,
                                    boolean removeAndRecycleViews) {
        // The old adapter is unregistered first so its notifications no longer rebuild this map.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromMapView(this);
        }

        mAdapter = adapter;

        if (mAdapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToMapView(this);
        }
    }

    /**
     * Rebuilds the unit layer from the adapter. Old markers are reused from the end of the temp
     * list, and new ones are created only when it runs out. For example, with 5 old markers and 3
     * items, 3 are rebound and 2 are detached; with 2 old markers and 4 items, 2 are rebound and 2
     * are created.
     */
    private void updateAll() {
        // Prepare temp field
        recycleMarkers();

        // Needs an adapter; it runs only from the observer, which is registered only while an
        // adapter is set.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            UnitMarker holder = tryObtainHolder();
            if (holder == null) {
                int type = mAdapter.getItemViewType(i);
                holder = mAdapter.createViewHolder(this, type);
            }

            mAdapter.bindViewHolder(holder, i);
            mMarkerLayer.add(holder);
        }

        // release not used view
        releaseMarker();

        // Both the cluster layer and the view are invalidated so the new markers are drawn at
        // once.
        mMarkerLayer.invalidate();
        invalidate();
        mStructureChanged = false;
    }

    // Call before running an update
    private void recycleMarkers() {
        // Copies the items before removeAll clears the layer, so the old markers stay available
        // for reuse.
        mTempArray = new ArrayList<>(mMarkerLayer.getItems());
        mMarkerLayer.removeAll();
    }

    private void releaseMarker() {
        // Markers left after the rebuild are detached from this view.
        for (Marker m : mTempArray) {
            m.onDetach(this);
        }
        mTempArray.clear();
    }

    private UnitMarker tryObtainHolder() {
        UnitMarker item = null;

        if (mTempArray.size() > 0)
        {
            // Taking from the end avoids shifting the list; the cast expects every item in the
            // unit layer to be a UnitMarker.
            item = (UnitMarker) mTempArray.remove(mTempArray.size() - 1);
        }

        return item;
    }

    public void setMapType(String mapType) {
        mMapType = mapType;
        // The old traffic overlay goes before the branch below creates the new one.
        detachTrafficLayout();
        // The four Yandex types get unscaled tiles, a minimum zoom of 3 with any lower zoom pulled
        // up to it, and Yandex traffic tiles. All other types allow zoom 1, scale tiles to DPI and
        // use Google traffic tiles.
        if (mMapType.equals("yandex_standard") || mMapType.equals("yandex_satellite") ||
                mMapType.equals("yandex_hybrid")|| mMapType.equals("yandex_people")) {

            setTilesScaledToDpi(false);
            setMinZoomLevel(3d);
            if (getZoomLevelDouble() < 3d)
                getController().zoomTo(3d);
                setYandexTrafficTilesOverlay();
        }
        else {

            setMinZoomLevel(1d);
            setTilesScaledToDpi(true);
            setGoogleTrafficTilesOverlay();

        }
        // Adds or removes the traffic overlay just built, according to the saved switch.
        showTraffic(UIPrefs.INSTANCE.getTrafficSwitch());

        MapTileProviderBasic tileProvider = new MapTileProviderBasic(getContext());
        tileProvider.setTileRequestCompleteHandler(getTileRequestCompleteHandler());
        TilesOverlay mapTileOverlay = new TilesOverlay(tileProvider, getContext());

            // Any hybrid label overlay from an earlier yandex_hybrid call is removed and detached
            // before the new type is applied.
            if (getOverlays().contains(yandexHybridOverlay)){
                getOverlays().remove(yandexHybridOverlay);
                yandexHybridOverlay.onDetach(this);
            }
            // The maximum is reset to 18 on each call; only the Google types, yandex_satellite,
            // yandex_standard and yandex_hybrid raise it to 19.
            setMaxZoomLevel( (double) 18f);
        switch (mMapType) {
            case "gurtam_pro" :
                tileProvider.setTileSource(TileSourceFactory.CLOUDMADESTANDARDTILES);
                break;
            case "google_satellite":
                GoogleMapProvider googleSatelliteProvider = new GoogleMapProvider("GoogleMapSatellite", GoogleMapProvider.SATELLITE);
                tileProvider.setTileSource(googleSatelliteProvider);
                setMaxZoomLevel((double) 19f);
                break;
            case "google_hybrid":
                GoogleMapProvider googleHybridProvider = new GoogleMapProvider("GoogleMapHybrid", GoogleMapProvider.HYBRID);
                tileProvider.setTileSource(googleHybridProvider);
                setMaxZoomLevel((double) 19f);
                break;
            case "google_standard": //default
                GoogleMapProvider googleMapProvider = new GoogleMapProvider("GoogleMapStandard", GoogleMapProvider.STANDARD);
                tileProvider.setTileSource(googleMapProvider);
                setMaxZoomLevel((double) 19f);
                break;
            case "yandex_satellite":

                // Yandex types replace the plain TilesOverlay with a YandexTilesOverlay over the
                // same provider.
                mapTileOverlay = new YandexTilesOverlay(tileProvider, getContext());
                YandexMapProvider yandexOverlaySatelliteProvider = new YandexMapProvider("YandexSatellite", YandexMapProvider.SATELLITE);
                tileProvider.setTileSource(yandexOverlaySatelliteProvider);
                setMaxZoomLevel((double) 19f);
                break;
            case "yandex_people":

                mapTileOverlay = new YandexTilesOverlay(tileProvider, getContext());
                YandexMapProvider yandexOverlayPeopleProvider = new YandexMapProvider("YandexPeople", YandexMapProvider.PEOPLE);
                tileProvider.setTileSource(yandexOverlayPeopleProvider);
                break;
            case "yandex_standard":

                mapTileOverlay = new YandexTilesOverlay(tileProvider, getContext());
                YandexMapProvider yandexOverlayProvider = new YandexMapProvider("YandexStandard", YandexMapProvider.STANDARD);
                tileProvider.setTileSource(yandexOverlayProvider);
                setMaxZoomLevel((double) 19f);
                break;
            case "yandex_hybrid":

                // Hybrid uses two providers: satellite tiles as the base layer, and a second
                // provider whose hybrid tiles go in as overlay 0 with a transparent loading
                // background, so the satellite shows through while they load.
                YandexMapProvider yandexOverlayHybridProvider = new YandexMapProvider("YandexHybrid", YandexMapProvider.HYBRID);
                MapTileProviderBasic hybridTileProvider = new MapTileProviderBasic(getContext());
                hybridTileProvider.setTileSource(yandexOverlayHybridProvider);
                yandexHybridOverlay = new YandexTilesOverlay(hybridTileProvider, getContext());
                yandexHybridOverlay.setLoadingBackgroundColor(Color.TRANSPARENT);
                getOverlayManager().add(0, yandexHybridOverlay);
                mapTileOverlay = new YandexTilesOverlay(tileProvider, getContext());
                YandexMapProvider yandexSatelliteProvider = new YandexMapProvider("YandexSatellite", YandexMapProvider.SATELLITE);
                tileProvider.setTileSource(yandexSatelliteProvider);
                setMaxZoomLevel((double) 19f);
                break;
            case "visicom":

                VisicomProvider visicomMapProvider = new VisicomProvider();
                tileProvider.setTileSource(visicomMapProvider);
                break;
            case "navitel":

                NavitelProvider navitelMapProvider = new NavitelProvider();
                tileProvider.setTileSource(navitelMapProvider);
                break;
            case "wikimapia":

                WikimapiaProvider wikimapiaMapProvider = new WikimapiaProvider();
                tileProvider.setTileSource(wikimapiaMapProvider);
                break;

            case "mapnik":
                tileProvider.setTileSource(TileSourceFactory.MAPNIK);
                break;
            case "gurtam_hosting":
                tileProvider.setTileSource(TileSourceFactory.USGS_TOPO);
                break;

            // Any unknown type name gets Mapnik tiles.
            default:
                tileProvider.setTileSource(TileSourceFactory.MAPNIK);
                break;
        }

        // The current base tiles overlay is detached before it is replaced.
        getOverlayManager().getTilesOverlay().onDetach(this);
        getOverlayManager().setTilesOverlay(mapTileOverlay);
    }

    private void showTraffic(boolean show){
        // Adding to or removing from the folder is what shows or hides traffic; the overlay itself
        // is built by the set methods below.
        if (show)
            trafficLayer.add(trafficTilesOverlay);
        else
            trafficLayer.remove(trafficTilesOverlay);
        invalidate();
    }

    /**
     * Only builds the Google traffic overlay and stores it in the field; showTraffic decides
     * whether it is shown.
     */
    public void setGoogleTrafficTilesOverlay(){
        GoogleMapProvider googleTrafficProvider = new GoogleMapProvider("GoogleTrafficProvider", GoogleMapProvider.TRAFFIC);
        MapTileProviderBasic trafficTileProvider = new MapTileProviderBasic(getContext());
        trafficTileProvider.setTileSource(googleTrafficProvider);
        trafficTilesOverlay = new TilesOverlay(trafficTileProvider, getContext());
        trafficTilesOverlay.setLoadingBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Same as the Google version, but uses the Yandex traffic tiles and a YandexTilesOverlay.
     */
    public void setYandexTrafficTilesOverlay(){
        YandexMapProvider yandexTrafficProvider = new YandexMapProvider("YandexTrafficProvider", YandexMapProvider.TRAFFIC);
        MapTileProviderBasic trafficTileProvider = new MapTileProviderBasic(getContext());
        trafficTileProvider.setTileSource(yandexTrafficProvider);
        trafficTilesOverlay = new YandexTilesOverlay(trafficTileProvider, getContext());
        trafficTilesOverlay.setLoadingBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Center and zoom are stored as floats in UIPrefs, so coordinates keep about seven significant
     * digits.
     */
    private void saveLastMapPosition() {
        IGeoPoint geoPoint = getMapCenter();
        UIPrefs.INSTANCE.setMapLastPositionLat((float) geoPoint.getLatitude());
        UIPrefs.INSTANCE.setMapLastPositionLong((float) geoPoint.getLongitude());
        UIPrefs.INSTANCE.setMapLastZoomLevel((float) getZoomLevelDouble());
    }

    private void restoreLastMapPosition() {
        GeoPoint lastMapPoint = new GeoPoint(UIPrefs.INSTANCE.getMapLastPositionLat(), UIPrefs.INSTANCE.getMapLastPositionLong());
        getController().setCenter(lastMapPoint);
        getController().setZoom((double) UIPrefs.INSTANCE.getMapLastZoomLevel());
    }

    private MapCenterChangedListener mapCenterChangedListener = MapCenterChangedListener.STUB;

    public void setMapCenterChangedListener(MapCenterChangedListener mapCenterChangedListener) {
        this.mapCenterChangedListener = mapCenterChangedListener != null
                ? mapCenterChangedListener
                : MapCenterChangedListener.STUB;
    }

    /**
     * Returns the center as a Location whose accuracy is the radius in meters to the top-right
     * corner. For example, center (50, 30) with spans 0.2 and 0.4 gives a corner at (50.1, 30.2),
     * and the distance to it becomes the accuracy.
     */
    public Location getVisibleArea() {
        IGeoPoint mapPosition = getMapCenter();
        double geoLat = mapPosition.getLatitude() + (getLatitudeSpanDouble() / 2);
        double geoLon = mapPosition.getLongitude() + (getLongitudeSpanDouble() / 2);
        GeoPoint rightTop = new GeoPoint(geoLat, geoLon);
        double distanceM = rightTop.distanceToAsDouble(mapPosition);

        Location location = new Location("mapView");
        location.setLatitude(mapPosition.getLatitude());
        location.setLongitude(mapPosition.getLongitude());
        location.setAccuracy((float) distanceM);
        return location;
    }

    /**
     * Posted so it runs on the UI thread after pending layout. The move is skipped if the map is
     * already animating, so it never cuts into a running animation.
     */
    public void setVisibleCenter(Location location) {
        if (location != null) {
            post(() -> {
                if (!mIsAnimating.get()) {
                    GeoPoint startPoint = new GeoPoint(location.getLatitude(), location.getLongitude());
                    getController().animateTo(startPoint, 14d, 1200l);
                    getController().setCenter(startPoint);
                    invalidate();
                }
            });
        }
    }

    /**
     * STUB is a no-op, so mapCenterChangedListener is never null and the map listener can call it
     * without a check.
     */
    public interface MapCenterChangedListener {

        MapCenterChangedListener STUB = () -> { };

        void onMapCenterChanged();

    }

    private RecyclerViewDataObserver mObserver = new RecyclerViewDataObserver();

    private class RecyclerViewDataObserver extends AdapterDataObserver {
        RecyclerViewDataObserver() {
        }

        /**
         * Every change notice rebuilds all unit markers; there are no partial updates.
         */
        @Override
        public void onChanged() {
            mStructureChanged = true;
            updateAll();
        }
    }


    /**
     * The saved width is in dp and becomes pixels; 4 dp at density 2.75 gives 11 px.
     */
    public void showTrack(@Nullable List<MessageShort> points) {
        drawTrack(points, UIPrefs.INSTANCE.getTrackColor(), dpToPx(UIPrefs.INSTANCE.getTrackWidth()));
    }

    private void drawTrack(@Nullable List<MessageShort> points, int trackColor, float trackWidth) {
        trackDirectionLayer.setDirectionColor(trackColor);
        // Clears the previous track's line and arrows; parking and stop markers are left as they
        // are. A null or empty list leaves the line and the arrows hidden.
        pathOverlay.getPoints().clear();
        pathOverlay.setColor(trackColor);

        pathOverlay.getPaint().setStrokeWidth(trackWidth);
        trackDirectionLayer.clearPath();

        // Any non-empty track turns the arrows on, whatever the preference read in the
        // constructor.
        if (points != null && !points.isEmpty()) {
            ArrayList<GeoPoint> geoPoints = new ArrayList<>(points.size());
            for (MessageShort p : points) {
                Point point = p.getPosition();
                geoPoints.add(new GeoPoint(point.getLat(), point.getLon()));
            }
            final BoundingBox boundingBox = BoundingBox.fromGeoPoints(geoPoints);
            pathOverlay.setPoints(geoPoints);
            pathOverlay.setVisible(true);
            // The zoom is posted, so it runs after the points are set and uses the view's real
            // size.
            zoomToBoundingBox(boundingBox);
            trackDirectionLayer.setPoints(geoPoints);
            trackDirectionLayer.setEnabled(true);
            invalidate();
        } else {
            invalidate();
            pathOverlay.setVisible(false);
            trackDirectionLayer.setEnabled(false);
        }
    }

    /**
     * Type 1 gets a stop icon and type 2 a parking icon, both with duration bubbles. Type 0 is the
     * start, and any other type gets the finish icon.
     */
    public void showParking(@Nullable List<TrackParkingPoint> parking, @Nullable String dateFormatTemplate) {
        // The route and these markers come in separately and in either order, so each call
        // replaces the markers that the previous one drew.
        parkingMarkers.clear();
        if (parking != null && !parking.isEmpty()) {
            // An empty or null template keeps the pattern from an earlier call.
            if (dateFormatTemplate != null && !dateFormatTemplate.isEmpty()) mDateTimeFormat = dateFormatTemplate;

            for (TrackParkingPoint track : parking) {
                if (track.type == 1 || track.type == 2) {
                    // Times are in seconds and become milliseconds for formatting; begin 1000 and
                    // end 1600 give 600 s, passed on as 600000 ms.
                    long time = track.endStopTime - track.beginStopTime;
                    Marker marker = new ParkingMarker(this);
                    marker.setPosition(new GeoPoint(track.getLat(), track.getLon()));
                    marker.setIcon(track.type == 1 ? ContextCompat.getDrawable(getContext(), R.drawable.ic_stop_selector2) : ContextCompat.getDrawable(getContext(), R.drawable.ic_parking_selector2));
                    // Vertical anchor 0.875 puts the position 87.5% of the way down the icon,
                    // centered across it.
                    marker.setAnchor(Marker.ANCHOR_CENTER, 0.875f);
                    marker.setInfoWindow(new ParkingInfoWindow(R.layout.map_stop_bubble, this));
                    marker.setTitle(new SimpleDateFormat(mDateTimeFormat, Locale.getDefault()).format(track.beginStopTime * 1000));
                    marker.setSnippet(Utils.timeDiffFormat(getContext(), time * 1000));
                    parkingMarkers.add(marker);
                } else {
                    int res;
                    Long time;
                    // Start and finish markers both show the begin time; the finish point's end
                    // time is not used.
                    if (track.type == 0) {
                        res = R.drawable.ic_map_start_selector;
                        time = track.beginStopTime;
                    } else {
                        res = R.drawable.ic_map_finish_selector;
                        time = track.beginStopTime;
                    }
                    Marker marker = buildMarker(track.getLat(), track.getLon(), time, res);
                    marker.setAnchor(Marker.ANCHOR_CENTER, 0.875f);
                    parkingMarkers.add(marker);
                }
            }
        }
        invalidate();
    }

    /**
     * Without a time the marker keeps the null info window from the overload below and shows no
     * bubble; with one it gets the start bubble and a formatted title, with seconds turned into
     * milliseconds.
     */
    private Marker buildMarker(final double lat, final double lon, final Long time, @DrawableRes int res) {
        Marker marker = buildMarker(lat, lon, ContextCompat.getDrawable(getContext(), res));
        if (time != null) {
            marker.setInfoWindow(new ParkingInfoWindow(R.layout.map_start_track_bubble, this));
            marker.setTitle(new SimpleDateFormat(mDateTimeFormat, Locale.getDefault()).format(time * 1000));
        }
        return marker;
    }

    private Marker buildMarker(final double lat, final double lon, Drawable icon) {
        Marker marker = new ParkingMarker(this);
        marker.setPosition(new GeoPoint(lat, lon));
        marker.setIcon(icon);
        marker.setInfoWindow(null);
        return marker;
    }

    /**
     * The fit waits for the next UI pass so getWidth and getHeight are set. The 1.2 factor leaves
     * a 20% margin: for a 1080×1920 view the diagonal is about 2203 px, so a 10 km box needs 10000
     * × 1.2 / 2203 ≈ 5.45 m per pixel.
     */
    public void zoomToBoundingBox(final BoundingBox boundingBox) {
        post(new Runnable() {
            @Override public void run() {
                GeoPoint southWest = new GeoPoint(boundingBox.getLatSouth(), boundingBox.getLonWest());
                GeoPoint northEast = new GeoPoint(boundingBox.getLatNorth(), boundingBox.getLonEast());
                MapTileProviderBase mapTileProvider = getTileProvider();
                IMapController mapController = getController();
                IGeoPoint center = boundingBox.getCenter();
                double diagonal = Math.sqrt(getWidth() * getWidth() + getHeight() * getHeight());
                double distance = southWest.distanceToAsDouble(northEast);
                double requiredResolution = distance * 1.2 / diagonal;
                // Uses the tile provider's zoom range, not the view's min and max zoom.
                int requiredZoom = calculateZoom(
                        center.getLatitude(),
                        requiredResolution,
                        mapTileProvider.getMaximumZoomLevel(),
                        mapTileProvider.getMinimumZoomLevel());
                mapController.setZoom(requiredZoom);
                mapController.setCenter(center);
            }
        });
    }

    /**
     * Ground resolution halves with each zoom step, so scanning down from max returns the highest
     * zoom where one pixel covers more than required. A single-point box needs 0 and gets max. A
     * zero-sized view gives an infinite or NaN requirement, nothing matches, and it returns 2.
     */
    private static int calculateZoom(double latitude, double requiredMinimalGroundResolutionInMetersPerPixel, int max, int min) {
        for (int zoom = max; zoom >= min; zoom--) {
            if (TileSystem.GroundResolution(latitude, zoom) > requiredMinimalGroundResolutionInMetersPerPixel) {
                return zoom;
            }
        }
        return 2;
    }

    /**
     * The cast truncates: 3 dp at density 2.625 is 7.875, which becomes 7 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Thin wrapper over android.database.Observable, whose register and unregister methods throw
     * on null, duplicate or unknown observers.
     */
    static class AdapterDataObservable extends Observable<AdapterDataObserver> {

        public boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        /**
         * Walks backwards so an observer can unregister itself during onChanged without skipping
         * the one after it.
         */
        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--)
            {
                mObservers.get(i).onChanged();
            }
        }
    }

    /**
     * Supplies unit markers in the style of a RecyclerView adapter: a count, a type per position,
     * creation per type and binding per position. MyMapView calls only the final createViewHolder
     * and bindViewHolder, which set the holder's bookkeeping and then call the abstract hooks.
     */
    public static abstract class Adapter<VH extends UnitMarker> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        private boolean mHasStableIds = false;

        /**
         * The default -1 is what holders receive as their id when stable ids are on and this is
         * not overridden.
         */
        public long getItemId(int pos) {
            return -1L;
        }

        public abstract VH onCreateViewHolder(MyMapView parent, int layer);

        /**
         * Drops the payloads and falls through to the two-argument bind.
         */
        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public void onAttachedToMapView(MyMapView view) {}

        public void onDetachedFromMapView(MyMapView view) {}

        public final VH createViewHolder(MyMapView parent, int type) {

            final VH holder = onCreateViewHolder(parent, type);
            holder.setMItemViewType(type);
            return holder;
        }

        /**
         * Position is set first, and the id only when stable ids are on, so onBindViewHolder sees
         * both already filled in.
         */
        public final void bindViewHolder(VH holder, int position) {
            holder.setPosition(position);
            if (hasStableIds()) {
                holder.setMItemId(getItemId(position));
            }
            onBindViewHolder(holder, position);
        }

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Defaults to 0, so without an override every marker comes from one creation path.
         */
        public int getItemViewType(int position) {
            return 0;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        public void setHasStableIds(boolean hasStableIds) {
            mHasStableIds = hasStableIds;
        }

        public final boolean hasObservers() {
            return mObservable.hasObservers();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.unregisterObserver(observer);
        }

        /**
         * Tells every registered observer; for a MyMapView this rebuilds the whole unit layer in
         * the calling thread.
         */
        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    /**
     * Observer base class for watching changes to an {@link Adapter}.
     * See {@link Adapter#registerAdapterDataObserver(AdapterDataObserver)}.
     */
    public static abstract class AdapterDataObserver {
        /**
         * MyMapView's private observer overrides this to rebuild the unit markers.
         */
        public void onChanged() {
            // Do nothing
        }
    }

}
