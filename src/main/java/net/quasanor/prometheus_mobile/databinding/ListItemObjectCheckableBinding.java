/*
 * Declares the typed view references and bindable variables for the checkable object row layout,
 * plus static factories that inflate that layout or bind an existing view of it. A subclass
 * implements the three setters; the getters return the last stored values. Besides the text and
 * status views, the layout has childIndicatorView, an indicator image that the subclass drives
 * from the selection state.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract so that the subclass owns dirty tracking and view updates; this class only holds the
 * state that callers read.
 */
public abstract class ListItemObjectCheckableBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final TextView childAddressTextView;

  @NonNull
  public final TextView childBelowIconTextView;

  @NonNull
  public final ImageView childIconIgnView;

  @NonNull
  public final ImageView childIconStateView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView childIconVidView;

  @NonNull
  public final ImageView childIconView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView childIndicatorView;

  @NonNull
  public final TextView eldIconStateView;

  @NonNull
  public final TextView nameTextView;

  @Bindable
  protected Boolean mUseMph;

  @Bindable
  protected net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked mListener;

  @Bindable
  protected net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort mViewModel;

  /**
   * Parameters arrive in the order the subclass casts its mapped views, so reordering them here
   * needs the same change in the subclass.
   */
  protected ListItemObjectCheckableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.Barrier barrier,
      TextView childAddressTextView, TextView childBelowIconTextView, ImageView childIconIgnView,
      ImageView childIconStateView, androidx.appcompat.widget.AppCompatImageView childIconVidView,
      ImageView childIconView, androidx.appcompat.widget.AppCompatImageView childIndicatorView,
      TextView eldIconStateView, TextView nameTextView) {
    // _localFieldCount is the number of observable fields watched; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.childAddressTextView = childAddressTextView;
    this.childBelowIconTextView = childBelowIconTextView;
    this.childIconIgnView = childIconIgnView;
    this.childIconStateView = childIconStateView;
    this.childIconVidView = childIconVidView;
    this.childIconView = childIconView;
    this.childIndicatorView = childIndicatorView;
    this.eldIconStateView = eldIconStateView;
    this.nameTextView = nameTextView;
  }

  public abstract void setUseMph(@Nullable Boolean useMph);

  @Nullable
  public Boolean getUseMph() {
    return mUseMph;
  }

  public abstract void setListener(
      @Nullable net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked listener);

  @Nullable
  public net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked getListener() {
    return mListener;
  }

  public abstract void setViewModel(
      @Nullable net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort viewModel);

  @Nullable
  public net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort getViewModel(
      ) {
    return mViewModel;
  }

  /**
   * Inflates list_item_object_checkable with the default binding component. attachToRoot follows
   * LayoutInflater rules: when it is true, the row is added to root.
   */
  @NonNull
  public static ListItemObjectCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemObjectCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class.
    return androidx.databinding.ViewDataBinding.<ListItemObjectCheckableBinding>inflateInternal(inflater, net.quasanor.prometheus_mobile.R.layout.list_item_object_checkable, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached anywhere and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ListItemObjectCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemObjectCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ListItemObjectCheckableBinding>inflateInternal(inflater, net.quasanor.prometheus_mobile.R.layout.list_item_object_checkable, null, false, component);
  }

  /**
   * Binds to an already inflated view instead of inflating a new one.
   */
  @NonNull
  public static ListItemObjectCheckableBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemObjectCheckableBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the binding class matching that layout is built for the
    // view; the cast expects the view to come from list_item_object_checkable.
    return (ListItemObjectCheckableBinding)bind(component, view, net.quasanor.prometheus_mobile.R.layout.list_item_object_checkable);
  }
}
