/*
 * Holds the views of layout fragment_videos_for_event that code reads directly, and a bindable
 * VideoForEventViewModel that subclasses set through setViewModel. The static inflate methods
 * build a new view tree from that layout, and the bind methods attach to one already inflated. All
 * of them go through ViewDataBinding with the same layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.list_of_event.details.VideoForEventViewModel;
import net.quasanor.prometheus_mobile.ui.widget.VideoContainer;

/**
 * Callers obtain an instance only through the static factories, since the constructor is protected
 * and setViewModel is abstract.
 */
public abstract class FragmentVideosForEventBinding extends ViewDataBinding {
  @NonNull
  public final VideoContainer container;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView placeHolder;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final AppCompatButton reloadBtn;

  /**
   * Stored by subclasses and returned as-is by getViewModel, null until set.
   */
  @Bindable
  protected VideoForEventViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, and each view argument is kept in its matching
   * public final field.
   */
  protected FragmentVideosForEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VideoContainer container, TextView loadingText, TextView nameView,
      TextView placeHolder, RelativeLayout progressBar, AppCompatButton reloadBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loadingText = loadingText;
    this.nameView = nameView;
    this.placeHolder = placeHolder;
    this.progressBar = progressBar;
    this.reloadBtn = reloadBtn;
  }

  public abstract void setViewModel(@Nullable VideoForEventViewModel viewModel);

  @Nullable
  public VideoForEventViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a parent, the layout is inflated against root, and attachToRoot decides whether it is
   * also added to that parent.
   */
  @NonNull
  public static FragmentVideosForEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideosForEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideosForEventBinding>inflateInternal(inflater, R.layout.fragment_videos_for_event, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to attach the view.
   */
  @NonNull
  public static FragmentVideosForEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideosForEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideosForEventBinding>inflateInternal(inflater, R.layout.fragment_videos_for_event, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_videos_for_event and casts the result to
   * this type.
   */
  @NonNull
  public static FragmentVideosForEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideosForEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideosForEventBinding)bind(component, view, R.layout.fragment_videos_for_event);
  }
}
