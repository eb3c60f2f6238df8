/*
 * Declares a playback row's bindable state, a click listener, a row key string and a camera name,
 * next to its player view, and provides factories for list_item_video_frame. The generated
 * subclass implements the abstract setters by storing into the protected fields and scheduling a
 * rebind; the getters here just return those fields. Inflate and bind overloads without a
 * component fall through to DataBindingUtil's default component.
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
import net.quasanor.prometheus_mobile.ui.adapters.ListItemClickedStringId;
import net.quasanor.prometheus_mobile.ui.list_of_event.playbacks.PlaybackPlayerView;

/**
 * Holds the views of list_item_video_frame, a playback row: the camera name and its player view.
 * The view model is the row's key, handed to the listener when the row is tapped.
 */
public abstract class ListItemVideoFrameBinding extends ViewDataBinding {
  @NonNull
  public final PlaybackPlayerView playbackPlayerView;

  /**
   * Read when the row is clicked rather than during binding, so a new listener takes effect on the
   * next tap.
   */
  @Bindable
  protected ListItemClickedStringId mListener;

  /**
   * Handed unchanged to the listener as the clicked row's key, including null.
   */
  @Bindable
  protected String mViewModel;

  /**
   * Text of the row label; null shows as empty text.
   */
  @Bindable
  protected String mCameraName;

  protected ListItemVideoFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlaybackPlayerView playbackPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playbackPlayerView = playbackPlayerView;
  }

  public abstract void setListener(@Nullable ListItemClickedStringId listener);

  @Nullable
  public ListItemClickedStringId getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable String viewModel);

  @Nullable
  public String getViewModel() {
    return mViewModel;
  }

  public abstract void setCameraName(@Nullable String cameraName);

  @Nullable
  public String getCameraName() {
    return mCameraName;
  }

  @NonNull
  public static ListItemVideoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on, so any binding adapters it supplies apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoFrameBinding>inflateInternal(inflater, R.layout.list_item_video_frame, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row view is returned detached and without container layout parameters.
    return ViewDataBinding.<ListItemVideoFrameBinding>inflateInternal(inflater, R.layout.list_item_video_frame, null, false, component);
  }

  public static ListItemVideoFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVideoFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of list_item_video_frame.
    return (ListItemVideoFrameBinding)bind(component, view, R.layout.list_item_video_frame);
  }
}
