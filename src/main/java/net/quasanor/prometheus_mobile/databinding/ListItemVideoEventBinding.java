/*
 * Declares the typed handle for one video event row: three views taken from the
 * list_item_video_event layout plus four bindable inputs (event data, click listener, time format
 * and date format). A concrete subclass implements the setters, and the getters return the last
 * stored value. The static inflate and bind methods all route through ViewDataBinding with that
 * layout id. The shorter overloads fill in DataBindingUtil's default component.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventData;
import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.adapters.VideoEventsAdapter;

public abstract class ListItemVideoEventBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView childIndicatorView;

  @NonNull
  public final TextView childTextViewName;

  @NonNull
  public final TextView childTextViewTime;

  @Bindable
  protected VideoEventData mViewModel;

  @Bindable
  protected VideoEventsAdapter.NotificationClickListener mListener;

  @Bindable
  protected String mTimeFormat;

  @Bindable
  protected String mDateFormat;

  /**
   * The three views arrive already located in the inflated tree. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ListItemVideoEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView childIndicatorView, TextView childTextViewName, TextView childTextViewTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childIndicatorView = childIndicatorView;
    this.childTextViewName = childTextViewName;
    this.childTextViewTime = childTextViewTime;
  }

  public abstract void setViewModel(@Nullable VideoEventData viewModel);

  @Nullable
  public VideoEventData getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable VideoEventsAdapter.NotificationClickListener listener);

  @Nullable
  public VideoEventsAdapter.NotificationClickListener getListener() {
    return mListener;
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
  public static ListItemVideoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout against root, following LayoutInflater's
    // attachToRoot rule, and returns the binding for it.
    return ViewDataBinding.<ListItemVideoEventBinding>inflateInternal(inflater, R.layout.list_item_video_event, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated detached, so the caller has to
    // add it to a container.
    return ViewDataBinding.<ListItemVideoEventBinding>inflateInternal(inflater, R.layout.list_item_video_event, null, false, component);
  }

  @NonNull
  public static ListItemVideoEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed to bind is expected to come from this same layout; the cast relies on that.
    return (ListItemVideoEventBinding)bind(component, view, R.layout.list_item_video_event);
  }
}
