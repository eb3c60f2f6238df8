/*
 * Declares the typed handle for the content_camera layout. It exposes the three included child
 * bindings (live video, event options, playback options) and the radio group with its three
 * buttons as final fields, and it holds three view-model slots that the concrete subclass fills
 * through abstract setters. Static inflate and bind methods build an instance from a layout
 * inflation or from an existing view, and use DataBindingUtil's default component when none is
 * given. A caller inflates or binds first and then assigns the view models; each getter returns
 * whatever the last setter stored, and returns null until a setter has run.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.object_info.camera.CameraViewModel;
import net.quasanor.prometheus_mobile.ui.object_info.camera.VideoEventsOptionsViewModel;
import net.quasanor.prometheus_mobile.ui.object_info.camera.VideoPlaybackOptionsViewModel;

public abstract class ContentCameraBinding extends ViewDataBinding {
  @NonNull
  public final ContentVideoEventOptionsBinding eventContent;

  @NonNull
  public final ContentLiveVideoBinding liveContent;

  @NonNull
  public final ContentVideoPlaybackOptionsBinding playbackContent;

  @NonNull
  public final AppCompatRadioButton videoTypeEvents;

  @NonNull
  public final AppCompatRadioButton videoTypeLive;

  @NonNull
  public final AppCompatRadioButton videoTypePlayback;

  @NonNull
  public final RadioGroup videoTypeSelector;

  /**
   * The three view-model fields are protected so the subclass's setters can store into them, and
   * each getter below returns them as stored, possibly null.
   */
  @Bindable
  protected VideoPlaybackOptionsViewModel mViewModelPlaybackOptions;

  @Bindable
  protected VideoEventsOptionsViewModel mViewModelEventOptions;

  @Bindable
  protected CameraViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount goes straight to the base
   * class, which sizes its table of observed fields from it.
   */
  protected ContentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentVideoEventOptionsBinding eventContent, ContentLiveVideoBinding liveContent,
      ContentVideoPlaybackOptionsBinding playbackContent, AppCompatRadioButton videoTypeEvents,
      AppCompatRadioButton videoTypeLive, AppCompatRadioButton videoTypePlayback,
      RadioGroup videoTypeSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventContent = eventContent;
    this.liveContent = liveContent;
    this.playbackContent = playbackContent;
    this.videoTypeEvents = videoTypeEvents;
    this.videoTypeLive = videoTypeLive;
    this.videoTypePlayback = videoTypePlayback;
    this.videoTypeSelector = videoTypeSelector;
  }

  /**
   * Abstract because the concrete setter must also mark the value dirty and schedule a rebind;
   * storing into the field alone would leave the included layouts as they were.
   */
  public abstract void setViewModelPlaybackOptions(
      @Nullable VideoPlaybackOptionsViewModel viewModelPlaybackOptions);

  @Nullable
  public VideoPlaybackOptionsViewModel getViewModelPlaybackOptions() {
    return mViewModelPlaybackOptions;
  }

  public abstract void setViewModelEventOptions(
      @Nullable VideoEventsOptionsViewModel viewModelEventOptions);

  @Nullable
  public VideoEventsOptionsViewModel getViewModelEventOptions() {
    return mViewModelEventOptions;
  }

  public abstract void setViewModel(@Nullable CameraViewModel viewModel);

  @Nullable
  public CameraViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default from DataBindingUtil is used; when attachToRoot is
    // false the inflated tree comes back unattached, and root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentCameraBinding>inflateInternal(inflater, R.layout.content_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentCameraBinding>inflateInternal(inflater, R.layout.content_camera, null, false, component);
  }

  public static ContentCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated content_camera layout.
    return (ContentCameraBinding)bind(component, view, R.layout.content_camera);
  }
}
