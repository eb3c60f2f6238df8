/*
 * Declares the typed handle for a video frame row, which holds a name text view and a
 * CustomPlayerView from the list_item_video_frame_2 layout. It has two bindable inputs: a Long
 * view model and a camera name. A subclass implements the setters, and the getters return the
 * stored values. The inflate and bind overloads resolve to ViewDataBinding with that layout id,
 * using DataBindingUtil's default component when none is given.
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
import net.quasanor.prometheus_mobile.ui.widget.CustomPlayerView;

public abstract class ListItemVideoFrame2Binding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final CustomPlayerView playerView;

  /**
   * The view model is a boxed Long, so null is a valid value distinct from 0.
   */
  @Bindable
  protected Long mViewModel;

  @Bindable
  protected String mCameraName;

  /**
   * Both views come already located from the inflated layout.
   */
  protected ListItemVideoFrame2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, CustomPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.playerView = playerView;
  }

  public abstract void setViewModel(@Nullable Long viewModel);

  @Nullable
  public Long getViewModel() {
    return mViewModel;
  }

  public abstract void setCameraName(@Nullable String cameraName);

  @Nullable
  public String getCameraName() {
    return mCameraName;
  }

  @NonNull
  public static ListItemVideoFrame2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoFrame2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoFrame2Binding>inflateInternal(inflater, R.layout.list_item_video_frame_2, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoFrame2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoFrame2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row detached, with no parent and attachToRoot false.
    return ViewDataBinding.<ListItemVideoFrame2Binding>inflateInternal(inflater, R.layout.list_item_video_frame_2, null, false, component);
  }

  @NonNull
  public static ListItemVideoFrame2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoFrame2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from list_item_video_frame_2.
    return (ListItemVideoFrame2Binding)bind(component, view, R.layout.list_item_video_frame_2);
  }
}
