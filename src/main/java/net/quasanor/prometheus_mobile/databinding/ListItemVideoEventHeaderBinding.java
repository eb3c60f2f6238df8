/*
 * Declares the typed handle for a video event header row. The row has a single text view from the
 * list_item_video_event_header layout and three bindable inputs: a Long view model plus time and
 * date format strings. A concrete subclass implements the setters, and the getters return the
 * stored values. The static inflate and bind overloads all resolve to ViewDataBinding calls with
 * that layout id, using DataBindingUtil's default component when none is given.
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

import net.quasanor.prometheus_mobile.R;

public abstract class ListItemVideoEventHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView childTextViewTime;

  /**
   * The view model is a boxed Long, so null is a valid value distinct from 0.
   */
  @Bindable
  protected Long mViewModel;

  @Bindable
  protected String mTimeFormat;

  @Bindable
  protected String mDateFormat;

  /**
   * The header's only bound view arrives already located in the inflated tree.
   */
  protected ListItemVideoEventHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView childTextViewTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childTextViewTime = childTextViewTime;
  }

  public abstract void setViewModel(@Nullable Long viewModel);

  @Nullable
  public Long getViewModel() {
    return mViewModel;
  }

  public abstract void setTimeFormat(@Nullable String timeFormat);

  @Nullable
  public String getTimeFormat() {
    return mTimeFormat;
  }

  public abstract void setDateFormat(@Nullable String dateFormat);

  @Nullable
  public String getDateFormat() {
    return mDateFormat;
  }

  @NonNull
  public static ListItemVideoEventHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoEventHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoEventHeaderBinding>inflateInternal(inflater, R.layout.list_item_video_event_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoEventHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoEventHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the header detached from any parent.
    return ViewDataBinding.<ListItemVideoEventHeaderBinding>inflateInternal(inflater, R.layout.list_item_video_event_header, null, false, component);
  }

  @NonNull
  public static ListItemVideoEventHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoEventHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ListItemVideoEventHeaderBinding)bind(component, view, R.layout.list_item_video_event_header);
  }
}
