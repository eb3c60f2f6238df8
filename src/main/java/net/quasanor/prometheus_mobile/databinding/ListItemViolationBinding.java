/*
 * Declares the typed binding for one violation row. It exposes five text views for address, date,
 * time, title and type, and four bindable values: a time format, a date format, a
 * DriverQualityResult.Violation and a click listener. The static inflate and bind methods resolve
 * list_item_violation through ViewDataBinding and cast the result to this type. The abstract
 * setters leave the subclass to decide which views each value refreshes.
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

import net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult;
import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.adapters.ViolationsAdapter;

public abstract class ListItemViolationBinding extends ViewDataBinding {
  @NonNull
  public final TextView childTextViewAddress;

  @NonNull
  public final TextView childTextViewDate;

  @NonNull
  public final TextView childTextViewTime;

  @NonNull
  public final TextView childTextViewTitle;

  @NonNull
  public final TextView childTextViewType;

  /**
   * The time and date patterns are kept apart so each can be changed on its own.
   */
  @Bindable
  protected String mTimeFormat;

  @Bindable
  protected String mDateFormat;

  /**
   * The violation shown by this row; the getter returns the last value set, which may be null.
   */
  @Bindable
  protected DriverQualityResult.Violation mViewModel;

  /**
   * The listener that receives the row's violation on click.
   */
  @Bindable
  protected ViolationsAdapter.ViolationClickListener mListener;

  /**
   * The subclass passes in the five text views it has already located, and the constructor exposes
   * them as public final fields.
   */
  protected ListItemViolationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView childTextViewAddress, TextView childTextViewDate, TextView childTextViewTime,
      TextView childTextViewTitle, TextView childTextViewType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childTextViewAddress = childTextViewAddress;
    this.childTextViewDate = childTextViewDate;
    this.childTextViewTime = childTextViewTime;
    this.childTextViewTitle = childTextViewTitle;
    this.childTextViewType = childTextViewType;
  }

  public abstract void setTimeFormat(@Nullable String timeFormat);

  public String getTimeFormat() {
    return mTimeFormat;
  }

  public abstract void setDateFormat(@Nullable String dateFormat);

  public String getDateFormat() {
    return mDateFormat;
  }

  public abstract void setViewModel(@Nullable DriverQualityResult.Violation viewModel);

  public DriverQualityResult.Violation getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ViolationsAdapter.ViolationClickListener listener);

  public ViolationsAdapter.ViolationClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ListItemViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must add the returned root to a parent; root only
    // supplies layout parameters.
    return ViewDataBinding.<ListItemViolationBinding>inflateInternal(inflater, R.layout.list_item_violation, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemViolationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout parameters until it is attached.
    return ViewDataBinding.<ListItemViolationBinding>inflateInternal(inflater, R.layout.list_item_violation, null, false, component);
  }

  public static ListItemViolationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemViolationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated. The cast assumes the view came from
    // list_item_violation.
    return (ListItemViolationBinding)bind(component, view, R.layout.list_item_violation);
  }
}
