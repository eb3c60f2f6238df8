/*
 * Declares the typed binding for the list_item_group_checkable row. It adds an AppCompatImageView
 * indicator to the name and unit-count TextViews. Its four bindable inputs are a selection value,
 * a unit count, a Group view model and a ListItemExpClicked listener. The setters are abstract and
 * implemented by the concrete binding, and the getters return the stored fields. Each static
 * inflate or bind overload without a component fetches DataBindingUtil.getDefaultComponent() and
 * delegates to the overload that calls ViewDataBinding with R.layout.list_item_group_checkable.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus.core_feature_objects.domain.entity.Group;
import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked;

public abstract class ListItemGroupCheckableBinding extends ViewDataBinding {
  /**
   * The indicator image, which takes its own clicks separately from the row.
   */
  @NonNull
  public final AppCompatImageView indicatorViewContainer;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView parentCountTextView;

  /**
   * Boxed so it can be null; the concrete binding passes it as it is to the indicator's binding
   * helper.
   */
  @Bindable
  protected Integer mIsSelected;

  @Bindable
  protected Integer mUnitCount;

  @Bindable
  protected Group mViewModel;

  @Bindable
  protected ListItemExpClicked mListener;

  /**
   * Stores the three view handles that the subclass finds in the inflated layout.
   */
  protected ListItemGroupCheckableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView indicatorViewContainer, TextView nameTextView,
      TextView parentCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorViewContainer = indicatorViewContainer;
    this.nameTextView = nameTextView;
    this.parentCountTextView = parentCountTextView;
  }

  public abstract void setIsSelected(@Nullable Integer isSelected);

  @Nullable
  public Group getViewModel() {
    return mViewModel;
  }

  public abstract void setUnitCount(@Nullable Integer unitCount);

  @Nullable
  public Integer getIsSelected() {
    return mIsSelected;
  }

  public abstract void setListener(@Nullable ListItemExpClicked Listener);

  public abstract void setViewModel(@Nullable Group viewModel);

  @Nullable
  public Integer getUnitCount() {
    return mUnitCount;
  }

  @Nullable
  public ListItemExpClicked getListener() {
    return mListener;
  }

  @NonNull
  public static ListItemGroupCheckableBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // to it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGroupCheckableBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_group_checkable, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGroupCheckableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGroupCheckableBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the returned root view is not attached anywhere until the caller adds
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_group_checkable, null, false, component);
  }

  @NonNull
  public static ListItemGroupCheckableBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGroupCheckableBinding bind(View view, Object component) {
    // Meant for a view inflated from list_item_group_checkable; the generic result is cast to this
    // type.
    return (ListItemGroupCheckableBinding)bind(component, view, R.layout.list_item_group_checkable);
  }
}
