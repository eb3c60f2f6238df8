/*
 * Declares the typed view handle for the list_item_chronology_item_park layout. It holds five view
 * references, found once when the binding is built, and two bindable variables: a click listener
 * and a ListItem.ListItemSection. The static inflate and bind methods are the entry points. Each
 * overload without a component adds the default component and forwards to the overload that takes
 * one, which passes the layout resource to ViewDataBinding. The setters are abstract, so the
 * concrete subclass stores each variable and schedules the view update, while the getters here
 * just return the stored field.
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

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked;
import net.quasanor.prometheus_mobile.ui.object_info.track.ListItem;

public abstract class ListItemChronologyItemParkBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView timeTextView;

  /**
   * The subclass's click callback reads this field at the moment of the click, so a new listener
   * takes effect without rebinding any view.
   */
  @Bindable
  protected ListItemClicked mListener;

  @Bindable
  protected ListItem.ListItemSection mViewModel;

  /**
   * The subclass has already found the views in the inflated hierarchy and passes them in;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ListItemChronologyItemParkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressTextView, View divider, TextView durationTextView,
      AppCompatImageView statusIcon, TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextView = addressTextView;
    this.divider = divider;
    this.durationTextView = durationTextView;
    this.statusIcon = statusIcon;
    this.timeTextView = timeTextView;
  }

  public abstract void setListener(@Nullable ListItemClicked listener);

  @Nullable
  public ListItemClicked getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable ListItem.ListItemSection viewModel);

  @Nullable
  public ListItem.ListItemSection getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemChronologyItemParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemChronologyItemParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemChronologyItemParkBinding>inflateInternal(inflater, R.layout.list_item_chronology_item_park, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChronologyItemParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemChronologyItemParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ListItemChronologyItemParkBinding>inflateInternal(inflater, R.layout.list_item_chronology_item_park, null, false, component);
  }

  public static ListItemChronologyItemParkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChronologyItemParkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only if the view came from
    // list_item_chronology_item_park.
    return (ListItemChronologyItemParkBinding)bind(component, view, R.layout.list_item_chronology_item_park);
  }
}
