/*
 * Declares the typed binding for the list_item_group_of_zone row, which holds an
 * AppCompatImageView indicator plus name and unit-count TextViews. Its view model is the Group
 * from the zone feature package, not the objects-package Group used by the other group rows. The
 * other inputs are a boxed selection value, a boxed unit count and a ListItemExpClicked listener.
 * The setters are abstract and left to the concrete binding, and the getters return the stored
 * fields. Each overload without a component delegates with DataBindingUtil.getDefaultComponent()
 * to one that calls ViewDataBinding with R.layout.list_item_group_of_zone.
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

import net.quasanor.prometheus.core_feature_zone.domain.entity.Group;
import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked;

public abstract class ListItemGroupOfZoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView indicatorViewContainer;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView parentCountTextView;

  /**
   * Boxed, so it stays null until a value is set.
   */
  @Bindable
  protected Integer mIsSelected;

  @Bindable
  protected Integer mUnitCount;

  /**
   * Typed as the zone package's Group, so setViewModel does not accept a Group from the objects
   * package.
   */
  @Bindable
  protected Group mViewModel;

  @Bindable
  protected ListItemExpClicked mListener;

  /**
   * Only keeps the three view handles, which the subclass finds in the inflated layout.
   */
  protected ListItemGroupOfZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ListItemGroupOfZoneBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGroupOfZoneBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_group_of_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGroupOfZoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGroupOfZoneBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent means the returned view is not attached until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_group_of_zone, null, false, component);
  }

  @NonNull
  public static ListItemGroupOfZoneBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGroupOfZoneBinding bind(View view, Object component) {
    // Meant for a view inflated from list_item_group_of_zone; the generic result is cast to this
    // type.
    return (ListItemGroupOfZoneBinding)bind(component, view, R.layout.list_item_group_of_zone);
  }
}
