/*
 * Abstract binding for group_selector_layout. It exposes no view fields and holds two variables: a
 * SelectedGroupViewModel and a SelectedGroupClickListener. Instances come from the static inflate
 * or bind methods, which all pass this layout's resource id to ViewDataBinding. The setters are
 * left to the subclass, which decides how each value reaches the views.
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
import net.quasanor.prometheus_mobile.ui.common.SelectedGroupClickListener;
import net.quasanor.prometheus_mobile.ui.common.SelectedGroupViewModel;

public abstract class GroupSelectorLayoutBinding extends ViewDataBinding {
  /**
   * The last value passed to setViewModel; null until then.
   */
  @Bindable
  protected SelectedGroupViewModel mViewModel;

  /**
   * The subclass reads this at click time, not at bind time.
   */
  @Bindable
  protected SelectedGroupClickListener mListener;

  protected GroupSelectorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SelectedGroupViewModel viewModel);

  @Nullable
  public SelectedGroupViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable SelectedGroupClickListener listener);

  @Nullable
  public SelectedGroupClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static GroupSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot is applied as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupSelectorLayoutBinding>inflateInternal(inflater, R.layout.group_selector_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GroupSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<GroupSelectorLayoutBinding>inflateInternal(inflater, R.layout.group_selector_layout, null, false, component);
  }

  public static GroupSelectorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupSelectorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from group_selector_layout.
    return (GroupSelectorLayoutBinding)bind(component, view, R.layout.group_selector_layout);
  }
}
