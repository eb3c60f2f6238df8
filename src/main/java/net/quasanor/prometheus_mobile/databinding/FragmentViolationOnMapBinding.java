/*
 * Typed handle on the views of the fragment_violation_on_map layout: the close button, header,
 * map, progress container and title text as final fields, the nested binding of the included
 * details layout, and one DriverChartViewModel variable. Callers get an instance from the static
 * inflate or bind methods, all of which pass this layout's resource id to ViewDataBinding. They
 * then hand it a model through setViewModel, whose behaviour is defined in the subclass.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.DriverChartViewModel;
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView;

public abstract class FragmentViolationOnMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeWindowButton;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final MyMapView mapView;

  /**
   * Not a View but the nested binding of the included details layout, so the subclass sets its
   * variables on it as an object.
   */
  @NonNull
  public final LayoutViolationMapDetailsBinding messageContainer;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView titleName;

  /**
   * Holds the last value passed to setViewModel; getViewModel reads it back and returns null
   * before any call.
   */
  @Bindable
  protected DriverChartViewModel mViewModel;

  protected FragmentViolationOnMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeWindowButton, RelativeLayout headerContainer, MyMapView mapView,
      LayoutViolationMapDetailsBinding messageContainer, RelativeLayout progressBar,
      TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeWindowButton = closeWindowButton;
    this.headerContainer = headerContainer;
    this.mapView = mapView;
    this.messageContainer = messageContainer;
    this.progressBar = progressBar;
    this.titleName = titleName;
  }

  /**
   * The subclass stores the model and marks every value dirty, so the next rebind re-reads all of
   * the model's LiveData.
   */
  public abstract void setViewModel(@Nullable DriverChartViewModel viewModel);

  @Nullable
  public DriverChartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentViolationOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so callers need not pass one; attachToRoot follows
    // LayoutInflater rules and adds the inflated view to root only when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViolationOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViolationOnMapBinding>inflateInternal(inflater, R.layout.fragment_violation_on_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViolationOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViolationOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root layout parameters are not applied and nothing is attached;
    // the caller places the returned root itself.
    return ViewDataBinding.<FragmentViolationOnMapBinding>inflateInternal(inflater, R.layout.fragment_violation_on_map, null, false, component);
  }

  public static FragmentViolationOnMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViolationOnMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only when the view came from
    // fragment_violation_on_map.
    return (FragmentViolationOnMapBinding)bind(component, view, R.layout.fragment_violation_on_map);
  }
}
