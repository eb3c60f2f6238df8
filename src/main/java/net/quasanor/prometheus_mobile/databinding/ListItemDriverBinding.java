/*
 * Declares the typed handle for the list_item_driver layout. It holds one title text view and two
 * bindable variables: a DriversAdapter.DriverClickListener and a Driver. The static inflate
 * overloads forward to versions that take a component, which pass this layout resource to
 * ViewDataBinding, and bind wraps a view that is already inflated. Storing a variable is left to
 * the concrete subclass, which also schedules the view update, and the getters return the stored
 * fields.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver;
import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.adapters.DriversAdapter;

public abstract class ListItemDriverBinding extends ViewDataBinding {
  @NonNull
  public final TextView childTextViewTitle;

  /**
   * The subclass's click callback reads this field at click time and does not capture it when
   * binding.
   */
  @Bindable
  protected DriversAdapter.DriverClickListener mListener;

  @Bindable
  protected Driver mViewModel;

  /**
   * The subclass has already found the title view in the inflated hierarchy and passes it in.
   */
  protected ListItemDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView childTextViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childTextViewTitle = childTextViewTitle;
  }

  public abstract void setListener(@Nullable DriversAdapter.DriverClickListener listener);

  @Nullable
  public DriversAdapter.DriverClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable Driver viewModel);

  @Nullable
  public Driver getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot true the inflated row is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDriverBinding>inflateInternal(inflater, R.layout.list_item_driver, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row detached from any parent.
    return ViewDataBinding.<ListItemDriverBinding>inflateInternal(inflater, R.layout.list_item_driver, null, false, component);
  }

  public static ListItemDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from list_item_driver.
    return (ListItemDriverBinding)bind(component, view, R.layout.list_item_driver);
  }
}
