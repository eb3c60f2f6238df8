/*
 * Holds typed references to the views of the list_item_zone layout and two bindable variables: a
 * GeozoneShort view model and a ListItemExpClicked listener. The setters are abstract, so the
 * concrete binding can mark what changed and schedule a rebind, while the getters read the
 * protected fields directly. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.list_item_zone. When no component is
 * given, they use DataBindingUtil.getDefaultComponent().
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneShort;
import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked;

public abstract class ListItemZoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView childIconView;

  @NonNull
  public final AppCompatImageView childIndicatorView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Last value given to setViewModel, read again on each binding pass. It may be null.
   */
  @Bindable
  protected GeozoneShort mViewModel;

  @Bindable
  protected ListItemExpClicked mListener;

  /**
   * The subclass finds the views in the inflated hierarchy and passes them in. _localFieldCount is
   * the number of observable fields the base class reserves slots for.
   */
  protected ListItemZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView childIconView, AppCompatImageView childIndicatorView, TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childIconView = childIconView;
    this.childIndicatorView = childIndicatorView;
    this.nameTextView = nameTextView;
  }

  public abstract void setViewModel(@Nullable GeozoneShort viewModel);

  @Nullable
  public GeozoneShort getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ListItemExpClicked listener);

  @Nullable
  public ListItemExpClicked getListener() {
    return mListener;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated row is added to root. Otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static ListItemZoneBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ListItemZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemZoneBinding>inflateInternal(inflater, R.layout.list_item_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil} to get the default component.
   */
  @NonNull
  @Deprecated
  public static ListItemZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no parent.
    return ViewDataBinding.<ListItemZoneBinding>inflateInternal(inflater, R.layout.list_item_zone, null, false, component);
  }

  /**
   * For a view already inflated from list_item_zone. It returns the binding for that existing
   * hierarchy instead of inflating a new one.
   */
  public static ListItemZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link DataBindingUtil} to get the default component.
   */
  @Deprecated
  public static ListItemZoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemZoneBinding)bind(component, view, R.layout.list_item_zone);
  }
}
