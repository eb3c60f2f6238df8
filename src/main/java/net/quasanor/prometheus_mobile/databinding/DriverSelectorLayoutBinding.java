/*
 * Declares the binding type for the driver_selector_layout resource. It holds no view fields and
 * carries two nullable variables: a DriverQualityOptionsFragment listener and a
 * DriverQualityOptionsViewModel. Subclasses implement both setters, and the getters only return
 * the stored fields. Static factories inflate the layout or attach to an existing view, each
 * ending in ViewDataBinding.inflateInternal or bind with that layout id.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsFragment;
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsViewModel;

public abstract class DriverSelectorLayoutBinding extends ViewDataBinding {
  /**
   * Stored by setListener in a subclass; getListener returns it unchanged, possibly null.
   */
  @Bindable
  protected DriverQualityOptionsFragment mListener;

  /**
   * Stored by setViewModel in a subclass; getViewModel returns it unchanged, possibly null.
   */
  @Bindable
  protected DriverQualityOptionsViewModel mViewModel;

  /**
   * Only the local field count is passed on; this type keeps no references to individual views.
   */
  protected DriverSelectorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable DriverQualityOptionsFragment listener);

  @Nullable
  public DriverQualityOptionsFragment getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable DriverQualityOptionsViewModel viewModel);

  @Nullable
  public DriverQualityOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DriverSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil; root and attachToRoot behave
    // as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DriverSelectorLayoutBinding>inflateInternal(inflater, R.layout.driver_selector_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DriverSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<DriverSelectorLayoutBinding>inflateInternal(inflater, R.layout.driver_selector_layout, null, false, component);
  }

  public static DriverSelectorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriverSelectorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from driver_selector_layout.
    return (DriverSelectorLayoutBinding)bind(component, view, R.layout.driver_selector_layout);
  }
}
