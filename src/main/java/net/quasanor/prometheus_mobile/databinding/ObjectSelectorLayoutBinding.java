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
import net.quasanor.prometheus_mobile.ui.common.SelectedObjectClickListener;
import net.quasanor.prometheus_mobile.ui.common.SelectedObjectViewModel;

/**
 * Base binding for R.layout.object_selector_layout. It exposes no view fields, only the view model
 * and listener variables.
 */
public abstract class ObjectSelectorLayoutBinding extends ViewDataBinding {
  @Bindable
  protected SelectedObjectViewModel mViewModel;

  @Bindable
  protected SelectedObjectClickListener mListener;

  /**
   * _localFieldCount is how many observable fields the subclass watches.
   */
  protected ObjectSelectorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SelectedObjectViewModel viewModel);

  @Nullable
  public SelectedObjectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable SelectedObjectClickListener listener);

  @Nullable
  public SelectedObjectClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component. A non-null root with attachToRoot false only supplies
   * layout params.
   */
  @NonNull
  public static ObjectSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil} to get the default component.
   */
  @NonNull
  @Deprecated
  public static ObjectSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because object_selector_layout is a data-binding layout whose binding
    // extends this class.
    return ViewDataBinding.<ObjectSelectorLayoutBinding>inflateInternal(inflater, R.layout.object_selector_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ObjectSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil} to get the default component.
   */
  @NonNull
  @Deprecated
  public static ObjectSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<ObjectSelectorLayoutBinding>inflateInternal(inflater, R.layout.object_selector_layout, null, false, component);
  }

  /**
   * The view must have been inflated from object_selector_layout, because the lookup is keyed on
   * that layout id.
   */
  public static ObjectSelectorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil} to get the default component.
   */
  @Deprecated
  public static ObjectSelectorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ObjectSelectorLayoutBinding)bind(component, view, R.layout.object_selector_layout);
  }
}
