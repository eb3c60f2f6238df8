/*
 * Data binding adapters connect a MyMapView to layout attributes for map object lists, the focused
 * id and the visible area. Each setter first checks which adapter the map currently holds and acts
 * only when it is the expected type, so an attribute bound on a map with another adapter does
 * nothing. The focusedId and visibleArea attributes are two-way: a setter registers a map callback
 * that fires the InverseBindingListener, and data binding then calls the matching capture method
 * to read the new value back.
 */
package net.quasanor.prometheus_mobile.ui.bindings;

import android.location.Location;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import java.util.ArrayList;
import java.util.List;

import net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult;
import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification;
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.details.ViolationsMapAdapter;
import net.quasanor.prometheus_mobile.ui.list_of_notifications.details.NotificationMapAdapter;
import net.quasanor.prometheus_mobile.ui.main_map.MapObject;
import net.quasanor.prometheus_mobile.ui.main_map.UnitMapAdapter;
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView;

public class MapBindingUtils {

    @BindingAdapter({"mapObjects"})
    public static void setMapObjects(MyMapView mapView, List<MapObject> items) {
        if (mapView.getAdapter() != null && mapView.getAdapter() instanceof UnitMapAdapter) {
            ((UnitMapAdapter)mapView.getAdapter()).submitList(items);
        }
    }

    /**
     * The focus listener is replaced on every binding pass, so only the latest
     * InverseBindingListener is notified, and it is installed before the id is pushed to the
     * adapter.
     */
    @BindingAdapter(value = {"focusedId", "focusedIdAttrChanged"})
    public static void setRecyclerViewPropertiesR(MyMapView myMapView, long focusedItems, final InverseBindingListener valueAttrChanged)
    {
        if (myMapView.getAdapter() instanceof  UnitMapAdapter)
        {
            ((UnitMapAdapter)myMapView.getAdapter()).setFocusChangeListener(l -> {
                // Data binding may pass a null listener when the attribute is bound one-way.
                if (valueAttrChanged != null) {
                    valueAttrChanged.onChange();
                }
            });
            ((UnitMapAdapter)myMapView.getAdapter()).setFocusedId(focusedItems);
        }
    }

    @InverseBindingAdapter(attribute = "focusedId")
    public static Long captureFocusedBooleanValue(MyMapView myMapView) {
        if (myMapView.getAdapter() != null && myMapView.getAdapter() instanceof UnitMapAdapter) {
            return ((UnitMapAdapter)myMapView.getAdapter()).getFocusedId();
        }
        // Without a UnitMapAdapter the bound field receives -1 instead of a real id.
        return -1L;
    }

    /**
     * This overload ignores the visibleArea value and only wires the center-changed callback;
     * moving the map is left to the single-attribute overload below.
     */
    @BindingAdapter(value = {"visibleArea", "visibleAreaAttrChanged"})
    public static void setLocationProperties(MyMapView myMapView, Location visibleArea, final InverseBindingListener valueAttrChanged) {
        myMapView.setMapCenterChangedListener(() -> {
            if (valueAttrChanged != null) {
                valueAttrChanged.onChange();
            }
        });
    }

    @BindingAdapter(value = {"visibleArea"})
    public static void setLocationProperties(MyMapView myMapView, Location visibleArea) {
        myMapView.setVisibleCenter(visibleArea);
    }

    @InverseBindingAdapter(attribute = "visibleArea")
    public static Location onLocationPropertiesChanged(MyMapView myMapView) {
        return myMapView.getVisibleArea();
    }

    @BindingAdapter({"mapObject"})
    public static void setMapObject(MyMapView mapView, Notification item) {
        if (mapView.getAdapter() != null && mapView.getAdapter() instanceof NotificationMapAdapter) {
            // The adapters accept lists, so the single bound item is wrapped in a one-element list
            // and replaces whatever was shown before.
            List<Notification> items = new ArrayList<>();
            items.add(item);
            ((NotificationMapAdapter)mapView.getAdapter()).submitList(items);
        }
    }

    /**
     * Same attribute as above; data binding picks the overload by the bound item's type, and this
     * one acts only with a ViolationsMapAdapter.
     */
    @BindingAdapter({"mapObject"})
    public static void setMapObject(MyMapView mapView, DriverQualityResult.Violation item) {
        if (mapView.getAdapter() != null && mapView.getAdapter() instanceof ViolationsMapAdapter) {
            List<DriverQualityResult.Violation> items = new ArrayList<>();
            items.add(item);
            ((ViolationsMapAdapter)mapView.getAdapter()).submitList(items);
        }
    }

}
