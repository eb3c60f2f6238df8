/*
 * Declares the typed binding for the add-zone map layout. It holds final references to its
 * location FrameLayout, map view and root CoordinatorLayout, plus the view model and handler
 * variables that a concrete subclass applies through its setters. The static inflate and bind
 * overloads all route to the library's inflateInternal or bind with this layout's resource id,
 * using the default binding component where none is given.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.add_geozone.MapFragment;
import net.quasanor.prometheus_mobile.ui.main_map.MainMapViewModel;
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView;

public abstract class FragmentAddZoneMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout locationFragment;

  @NonNull
  public final MyMapView mapView;

  @NonNull
  public final CoordinatorLayout root;

  /**
   * Read back by getViewModel; only the subclass setter assigns it, and that setter also marks the
   * binding dirty.
   */
  @Bindable
  protected MainMapViewModel mViewModel;

  @Bindable
  protected MapFragment mHandler;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the view arguments come
   * from the subclass's mapBindings result.
   */
  protected FragmentAddZoneMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout locationFragment, MyMapView mapView, CoordinatorLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationFragment = locationFragment;
    this.mapView = mapView;
    this.root = root;
  }

  public abstract void setViewModel(@Nullable MainMapViewModel viewModel);

  @Nullable
  public MainMapViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable MapFragment handler);

  @Nullable
  public MapFragment getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentAddZoneMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddZoneMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddZoneMapBinding>inflateInternal(inflater, R.layout.fragment_add_zone_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddZoneMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentAddZoneMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddZoneMapBinding>inflateInternal(inflater, R.layout.fragment_add_zone_map, null, false, component);
  }

  public static FragmentAddZoneMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of a fragment_add_zone_map layout, since the binding is looked up
   * by that layout id.
   */
  @Deprecated
  public static FragmentAddZoneMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddZoneMapBinding)bind(component, view, R.layout.fragment_add_zone_map);
  }
}
