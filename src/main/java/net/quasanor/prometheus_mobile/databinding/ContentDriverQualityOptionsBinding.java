/*
 * Declares the binding for the content_driver_quality_options layout. It exposes the build button
 * and holds two bindable variables, a DriverQualityOptionsViewModel and a
 * DriverQualityOptionsFragment listener, whose setters a subclass supplies. The static inflate
 * overloads create an instance through ViewDataBinding.inflateInternal with that layout id, and
 * the bind overloads attach one to an existing view. The shorter overloads of each fill in
 * DataBindingUtil's default component.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsFragment;
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsViewModel;

public abstract class ContentDriverQualityOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button buildButton;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored, including null.
   */
  @Bindable
  protected DriverQualityOptionsViewModel mViewModel;

  @Bindable
  protected DriverQualityOptionsFragment mListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ContentDriverQualityOptionsBindingImpl passes 1.
   */
  protected ContentDriverQualityOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buildButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildButton = buildButton;
  }

  public abstract void setViewModel(@Nullable DriverQualityOptionsViewModel viewModel);

  @Nullable
  public DriverQualityOptionsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable DriverQualityOptionsFragment listener);

  @Nullable
  public DriverQualityOptionsFragment getListener() {
    return mListener;
  }

  @NonNull
  public static ContentDriverQualityOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDriverQualityOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ContentDriverQualityOptionsBinding>inflateInternal(inflater, R.layout.content_driver_quality_options, parent, attachToParent, component);
  }

  @NonNull
  public static ContentDriverQualityOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDriverQualityOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated without being attached anywhere.
    return ViewDataBinding.<ContentDriverQualityOptionsBinding>inflateInternal(inflater, R.layout.content_driver_quality_options, null, false, component);
  }

  public static ContentDriverQualityOptionsBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentDriverQualityOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentDriverQualityOptionsBinding)bind(component, view, R.layout.content_driver_quality_options);
  }
}
