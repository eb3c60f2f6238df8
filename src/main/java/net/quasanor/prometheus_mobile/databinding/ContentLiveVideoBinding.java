/*
 * Holds the view references and the view-model slot for the content_live_video layout, plus static
 * factories that inflate or attach a binding for it. The constructor receives each view already
 * located by the subclass and stores it in a public final field. setViewModel is left abstract so
 * ContentLiveVideoBindingImpl can record dirty state, while getViewModel only returns the stored
 * model. The overloads without a component delegate to the ones that take DataBindingUtil's
 * default component, and those do the inflation or lookup.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.object_info.camera.CameraViewModel;
import net.quasanor.prometheus_mobile.ui.widget.VideoContainer;

public abstract class ContentLiveVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton awekeBtn;

  @NonNull
  public final Barrier br1;

  @NonNull
  public final VideoContainer container;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView placeHolder;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final AppCompatButton reloadBtn;

  /**
   * The subclass writes this field and then calls notifyPropertyChanged with id 12.
   */
  @Bindable
  protected CameraViewModel mViewModel;

  protected ContentLiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton awekeBtn, Barrier br1, VideoContainer container, TextView loadingText,
      TextView placeHolder, RelativeLayout progressBar, AppCompatButton reloadBtn) {
    // _localFieldCount tells the base class how many observed fields to track; the implementation
    // passes 7.
    super(_bindingComponent, _root, _localFieldCount);
    this.awekeBtn = awekeBtn;
    this.br1 = br1;
    this.container = container;
    this.loadingText = loadingText;
    this.placeHolder = placeHolder;
    this.progressBar = progressBar;
    this.reloadBtn = reloadBtn;
  }

  public abstract void setViewModel(@Nullable CameraViewModel viewModel);

  @Nullable
  public CameraViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static ContentLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentLiveVideoBinding>inflateInternal(inflater, R.layout.content_live_video, root, attachToRoot, component);
  }

  @NonNull
  public static ContentLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated detached, and its root's
    // layout parameters are not resolved against any parent.
    return ViewDataBinding.<ContentLiveVideoBinding>inflateInternal(inflater, R.layout.content_live_video, null, false, component);
  }

  @NonNull
  public static ContentLiveVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentLiveVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a content_live_video layout; the base result is cast
    // to this type.
    return (ContentLiveVideoBinding)bind(component, view, R.layout.content_live_video);
  }
}
