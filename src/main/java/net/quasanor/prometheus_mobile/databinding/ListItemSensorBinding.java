/*
 * Declares the view references and bindable variables for a sensor row layout with a name, a value
 * and a copy icon. Static factories either inflate list_item_sensor or bind an existing view of
 * it. A subclass implements the two setters, which store the row data and the copy callback; the
 * getters return what was last stored.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract so that the subclass owns the dirty tracking and the writing of row data into the
 * views.
 */
public abstract class ListItemSensorBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView copyIcon;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Row data and copy callback are written by the subclass setters and read back by the getters;
   * either may be null.
   */
  @Bindable
  protected net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor mViewModel;

  @Bindable
  protected net.quasanor.prometheus_mobile.ui.adapters.SensorAdapter.CopyListener mListener;

  /**
   * The view arguments must come in the order in which the subclass casts its mapped views.
   */
  protected ListItemSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView copyIcon, TextView nameTextView,
      TextView valueTextView) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.copyIcon = copyIcon;
    this.nameTextView = nameTextView;
    this.valueTextView = valueTextView;
  }

  public abstract void setViewModel(
      @Nullable net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor viewModel);

  @Nullable
  public net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor getViewModel(
      ) {
    return mViewModel;
  }

  public abstract void setListener(
      @Nullable net.quasanor.prometheus_mobile.ui.adapters.SensorAdapter.CopyListener listener);

  @Nullable
  public net.quasanor.prometheus_mobile.ui.adapters.SensorAdapter.CopyListener getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the row is added to root.
   */
  @NonNull
  public static ListItemSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_sensor and returns the binding created for it, typed as
    // this class.
    return androidx.databinding.ViewDataBinding.<ListItemSensorBinding>inflateInternal(inflater, net.quasanor.prometheus_mobile.R.layout.list_item_sensor, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent view and no parent layout params.
   */
  @NonNull
  public static ListItemSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ListItemSensorBinding>inflateInternal(inflater, net.quasanor.prometheus_mobile.R.layout.list_item_sensor, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating one.
   */
  @NonNull
  public static ListItemSensorBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSensorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class to build; the cast expects the view to come from
    // list_item_sensor.
    return (ListItemSensorBinding)bind(component, view, net.quasanor.prometheus_mobile.R.layout.list_item_sensor);
  }
}
