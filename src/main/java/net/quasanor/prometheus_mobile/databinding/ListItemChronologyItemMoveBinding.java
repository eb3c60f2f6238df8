/*
 * Declares the binding for a movement entry in the chronology list. It exposes the eight views of
 * layout list_item_chronology_item_move and four bindable values: the ListItemSection being shown,
 * a click listener, and two Boolean unit switches for miles and miles per hour. A subclass
 * supplies the setters and decides which views each value refreshes; the getters return the stored
 * fields. The static inflate and bind methods create a binding for this layout or attach one to an
 * existing view, with the shorter overloads filling in DataBindingUtil's default component.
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

public abstract class ListItemChronologyItemMoveBinding extends ViewDataBinding {
  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final TextView speedTextView;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView timeTextView;

  /**
   * Boxed, so it may be null. The implementation unboxes null as false and passes that to
   * bindSpeed.
   */
  @Bindable
  protected Boolean mUseMph;

  @Bindable
  protected ListItemClicked mListener;

  /**
   * Also boxed. The implementation unboxes null as false and passes that to bindDistance.
   */
  @Bindable
  protected Boolean mUseMile;

  /**
   * The implementation reads this section's distance, duration, max speed and id. When the section
   * is null, the first three stay at 0.
   */
  @Bindable
  protected ListItem.ListItemSection mViewModel;

  /**
   * The view references are final and set once here, so they stay the same for the life of the
   * binding.
   */
  protected ListItemChronologyItemMoveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView distanceLabel, TextView distanceTextView, View divider,
      TextView durationTextView, TextView speedLabel, TextView speedTextView,
      AppCompatImageView statusIcon, TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceLabel = distanceLabel;
    this.distanceTextView = distanceTextView;
    this.divider = divider;
    this.durationTextView = durationTextView;
    this.speedLabel = speedLabel;
    this.speedTextView = speedTextView;
    this.statusIcon = statusIcon;
    this.timeTextView = timeTextView;
  }

  public abstract void setUseMph(@Nullable Boolean useMph);

  @Nullable
  public Boolean getUseMph() {
    return mUseMph;
  }

  public abstract void setListener(@Nullable ListItemClicked listener);

  @Nullable
  public ListItemClicked getListener() {
    return mListener;
  }

  public abstract void setUseMile(@Nullable Boolean useMile);

  @Nullable
  public Boolean getUseMile() {
    return mUseMile;
  }

  public abstract void setViewModel(@Nullable ListItem.ListItemSection viewModel);

  @Nullable
  public ListItem.ListItemSection getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemChronologyItemMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChronologyItemMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemChronologyItemMoveBinding>inflateInternal(inflater, R.layout.list_item_chronology_item_move, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChronologyItemMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChronologyItemMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add getRoot() to
    // a parent.
    return ViewDataBinding.<ListItemChronologyItemMoveBinding>inflateInternal(inflater, R.layout.list_item_chronology_item_move, null, false, component);
  }

  @NonNull
  public static ListItemChronologyItemMoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChronologyItemMoveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found or created for an existing view of this layout.
    return (ListItemChronologyItemMoveBinding)bind(component, view, R.layout.list_item_chronology_item_move);
  }
}
