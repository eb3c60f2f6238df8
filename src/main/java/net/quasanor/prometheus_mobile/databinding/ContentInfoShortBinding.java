/*
 * Declares the binding for the content_info_short layout. It exposes a single RecyclerView handle
 * and an ObjectDetailsViewModel variable, and subclasses implement setViewModel to fill
 * mViewModel. Each static inflate or bind factory passes the content_info_short layout resource to
 * ViewDataBinding. The overloads without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.object_info.details.ObjectDetailsViewModel;

public abstract class ContentInfoShortBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * Null until a subclass's setViewModel assigns it, and getViewModel returns that value.
   */
  @Bindable
  protected ObjectDetailsViewModel mViewModel;

  protected ContentInfoShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setViewModel(@Nullable ObjectDetailsViewModel viewModel);

  @Nullable
  public ObjectDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentInfoShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentInfoShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent root only supplies layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ContentInfoShortBinding>inflateInternal(inflater, R.layout.content_info_short, root, attachToRoot, component);
  }

  @NonNull
  public static ContentInfoShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentInfoShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ContentInfoShortBinding>inflateInternal(inflater, R.layout.content_info_short, null, false, component);
  }

  public static ContentInfoShortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentInfoShortBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view is not the root of a content_info_short layout, since the lookup uses that
    // layout id.
    return (ContentInfoShortBinding)bind(component, view, R.layout.content_info_short);
  }
}
