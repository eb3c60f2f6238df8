/*
 * Declares the typed view handle for the list_item_chronology_sum layout. It holds a date text
 * view, three AppCompat text views for mileage, moving time and parked time, and three bindable
 * variables: a click listener, a ListItem.ListItemSummary and a Boolean mile switch. The static
 * inflate and bind overloads without a component forward to the ones that take one, which pass
 * this layout resource to ViewDataBinding. The concrete subclass supplies the setters that store a
 * variable and schedule a rebind; the getters here return the stored fields unchanged.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked;
import net.quasanor.prometheus_mobile.ui.object_info.track.ListItem;

public abstract class ListItemChronologySumBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final AppCompatTextView mileageTextView;

  @NonNull
  public final AppCompatTextView timeInMoveTextView;

  @NonNull
  public final AppCompatTextView timeParkTextView;

  @Bindable
  protected ListItemClicked mListener;

  @Bindable
  protected ListItem.ListItemSummary mViewModel;

  /**
   * This value is boxed and may be null. The subclass unboxes it with safeUnbox, so null counts as
   * false when the mileage is bound.
   */
  @Bindable
  protected Boolean mUseMile;

  /**
   * The parameter order differs from the order of the bindings array, so the subclass casts each
   * slot to fit these parameters.
   */
  protected ListItemChronologySumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView, AppCompatTextView mileageTextView,
      AppCompatTextView timeInMoveTextView, AppCompatTextView timeParkTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.mileageTextView = mileageTextView;
    this.timeInMoveTextView = timeInMoveTextView;
    this.timeParkTextView = timeParkTextView;
  }

  public abstract void setListener(@Nullable ListItemClicked listener);

  @Nullable
  public ListItemClicked getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable ListItem.ListItemSummary viewModel);

  @Nullable
  public ListItem.ListItemSummary getViewModel() {
    return mViewModel;
  }

  public abstract void setUseMile(@Nullable Boolean useMile);

  @Nullable
  public Boolean getUseMile() {
    return mUseMile;
  }

  @NonNull
  public static ListItemChronologySumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the row is added to root at
    // once; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemChronologySumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemChronologySumBinding>inflateInternal(inflater, R.layout.list_item_chronology_sum, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChronologySumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemChronologySumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ListItemChronologySumBinding>inflateInternal(inflater, R.layout.list_item_chronology_sum, null, false, component);
  }

  public static ListItemChronologySumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChronologySumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from list_item_chronology_sum.
    return (ListItemChronologySumBinding)bind(component, view, R.layout.list_item_chronology_sum);
  }
}
