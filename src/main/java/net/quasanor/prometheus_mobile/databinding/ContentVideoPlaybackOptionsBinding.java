/*
 * Base type for the binding of the content_video_playback_options layout. It exposes the layout's
 * build button as a final field and keeps the bound VideoPlaybackOptionsViewModel in a protected
 * field. Static factories either inflate the layout or attach to a view that is already inflated.
 * The view model is written through the abstract setViewModel, so a subclass decides how a change
 * reaches the views, while getViewModel only reads the field back.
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
import net.quasanor.prometheus_mobile.ui.object_info.camera.VideoPlaybackOptionsViewModel;

public abstract class ContentVideoPlaybackOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button buildButton;

  /**
   * Set by the subclass's setViewModel and null until one is set; getViewModel returns it as is.
   */
  @Bindable
  protected VideoPlaybackOptionsViewModel mViewModel;

  protected ContentVideoPlaybackOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buildButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildButton = buildButton;
  }

  public abstract void setViewModel(@Nullable VideoPlaybackOptionsViewModel viewModel);

  @Nullable
  public VideoPlaybackOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentVideoPlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; when attachToRoot is false, root only
    // supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentVideoPlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentVideoPlaybackOptionsBinding>inflateInternal(inflater, R.layout.content_video_playback_options, root, attachToRoot, component);
  }

  @NonNull
  public static ContentVideoPlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentVideoPlaybackOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new view is not attached anywhere and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ContentVideoPlaybackOptionsBinding>inflateInternal(inflater, R.layout.content_video_playback_options, null, false, component);
  }

  public static ContentVideoPlaybackOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentVideoPlaybackOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a content_video_playback_options layout, because that layout id
    // is passed along with it; the result is cast to this type.
    return (ContentVideoPlaybackOptionsBinding)bind(component, view, R.layout.content_video_playback_options);
  }
}
