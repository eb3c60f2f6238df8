/*
 * Declares the typed binding for the list_item_group row. It holds two TextView handles, one for
 * the group name and one for the unit count, and four bindable inputs: a selection value, a unit
 * count, a Group view model and a ListItemExpClicked listener. The setters are abstract and left
 * to the concrete binding, while the getters return the stored fields. Each static inflate or bind
 * overload that takes no component fetches DataBindingUtil.getDefaultComponent() and delegates to
 * the overload that calls ViewDataBinding with R.layout.list_item_group.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus.core_feature_objects.domain.entity.Group;
import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked;

public abstract class ListItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView parentCountTextView;

  /**
   * Boxed so it can stay null until a caller sets it; every getter below simply returns the last
   * value stored.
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
   * Only keeps the view handles; the concrete subclass finds them in the inflated hierarchy and
   * passes them in.
   */
  protected ListItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTextView, TextView parentCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static ListItemGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view to it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_group, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGroupBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the caller must place the returned root view in a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_group, null, false, component);
  }

  @NonNull
  public static ListItemGroupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGroupBinding bind(View view, Object component) {
    // Meant for a view already inflated from list_item_group; the result of the generic bind is
    // cast to this type.
    return (ListItemGroupBinding)bind(component, view, R.layout.list_item_group);
  }
}
