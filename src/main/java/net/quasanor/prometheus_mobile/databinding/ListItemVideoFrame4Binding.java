/*
 * Exposes the name label and event player view of list_item_video_frame_4 and creates bindings for
 * that layout. Every inflate and bind overload without a component passes DataBindingUtil's
 * default component to the deprecated overload that takes one, and that overload inflates or binds
 * by layout resource id. The layout has no bound variables, so callers work on the two public
 * views directly.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.list_of_event.details.EventPlayerView;

/**
 * Holds the views of list_item_video_frame_4, an event video frame: the name label and the
 * player view. VideoContainer fills both itself, so the layout has no variables.
 */
public abstract class ListItemVideoFrame4Binding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final EventPlayerView playerView;

  protected ListItemVideoFrame4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, EventPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.playerView = playerView;
  }

  @NonNull
  public static ListItemVideoFrame4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoFrame4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by the generic call, which relies on the layout resolving to this
    // binding class.
    return ViewDataBinding.<ListItemVideoFrame4Binding>inflateInternal(inflater, R.layout.list_item_video_frame_4, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoFrame4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoFrame4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters from a container and stays
    // detached.
    return ViewDataBinding.<ListItemVideoFrame4Binding>inflateInternal(inflater, R.layout.list_item_video_frame_4, null, false, component);
  }

  public static ListItemVideoFrame4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVideoFrame4Binding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of this layout.
    return (ListItemVideoFrame4Binding)bind(component, view, R.layout.list_item_video_frame_4);
  }
}
