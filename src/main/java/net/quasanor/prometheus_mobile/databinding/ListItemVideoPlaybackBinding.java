/*
 * Declares the typed binding for a video playback list item. It holds an indicator image view and
 * a name text view, plus four bindable values: the VideoPlayback, a click listener, and a time
 * format and a date format string. The static inflate and bind methods resolve
 * list_item_video_playback through ViewDataBinding and cast the result to this type. The abstract
 * setters are where a subclass turns new values into view updates.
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

import net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback;
import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.adapters.VideoEventsAdapter;

public abstract class ListItemVideoPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView childIndicatorView;

  @NonNull
  public final TextView childTextViewName;

  /**
   * The playback shown by this row; the getter returns the last value set, which may be null.
   */
  @Bindable
  protected VideoPlayback mViewModel;

  /**
   * The listener the row hands its playback to when clicked.
   */
  @Bindable
  protected VideoEventsAdapter.NotificationClickListener mListener;

  /**
   * The time and date patterns are kept apart so each can be set on its own.
   */
  @Bindable
  protected String mTimeFormat;

  @Bindable
  protected String mDateFormat;

  /**
   * The subclass passes in the views it has already located, and the constructor stores them in
   * the public final fields for callers to reach directly.
   */
  protected ListItemVideoPlaybackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView childIndicatorView, TextView childTextViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childIndicatorView = childIndicatorView;
    this.childTextViewName = childTextViewName;
  }

  public abstract void setViewModel(@Nullable VideoPlayback viewModel);

  public VideoPlayback getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable VideoEventsAdapter.NotificationClickListener listener);

  public VideoEventsAdapter.NotificationClickListener getListener() {
    return mListener;
  }

  public abstract void setTimeFormat(@Nullable String timeFormat);

  public String getTimeFormat() {
    return mTimeFormat;
  }

  public abstract void setDateFormat(@Nullable String dateFormat);

  public String getDateFormat() {
    return mDateFormat;
  }

  @NonNull
  public static ListItemVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must add the returned root view to a parent; root only
    // supplies layout parameters.
    return ViewDataBinding.<ListItemVideoPlaybackBinding>inflateInternal(inflater, R.layout.list_item_video_playback, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout parameters until it is attached.
    return ViewDataBinding.<ListItemVideoPlaybackBinding>inflateInternal(inflater, R.layout.list_item_video_playback, null, false, component);
  }

  public static ListItemVideoPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVideoPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated. The cast assumes the view was inflated from
    // list_item_video_playback.
    return (ListItemVideoPlaybackBinding)bind(component, view, R.layout.list_item_video_playback);
  }
}
