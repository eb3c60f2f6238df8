/*
 * Declares the binding type for the driver_max_speed_layout resource. It exposes one edit-text
 * view and holds a nullable DriverQualityOptionsViewModel for subclasses to bind. Static factories
 * inflate the layout or attach to an existing view, and each one ends in
 * ViewDataBinding.inflateInternal or bind with that layout id.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsViewModel;

public abstract class DriverMaxSpeedLayoutBinding extends ViewDataBinding {
  /**
   * The single edit-text view that the max-speed value is written to and read back from.
   */
  @NonNull
  public final AppCompatEditText reportFromDateButton;

  /**
   * Set only through setViewModel in a subclass; getViewModel returns it unchanged, possibly null.
   */
  @Bindable
  protected DriverQualityOptionsViewModel mViewModel;

  protected DriverMaxSpeedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText reportFromDateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportFromDateButton = reportFromDateButton;
  }

  public abstract void setViewModel(@Nullable DriverQualityOptionsViewModel viewModel);

  @Nullable
  public DriverQualityOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DriverMaxSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil; root and attachToRoot behave
    // as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverMaxSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DriverMaxSpeedLayoutBinding>inflateInternal(inflater, R.layout.driver_max_speed_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DriverMaxSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverMaxSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<DriverMaxSpeedLayoutBinding>inflateInternal(inflater, R.layout.driver_max_speed_layout, null, false, component);
  }

  public static DriverMaxSpeedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriverMaxSpeedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from driver_max_speed_layout.
    return (DriverMaxSpeedLayoutBinding)bind(component, view, R.layout.driver_max_speed_layout);
  }
}
