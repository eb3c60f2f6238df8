/*
 * Declares the view fields and the inflate and bind entry points for the fragment_select_zones
 * layout. It holds the header, list, refresher, divider and search box views, plus a
 * SelectZoneViewModel. A subclass supplies setViewModel and the binding logic. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_select_zones, and bind casts the binding
 * found for a view that is already inflated.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.select_zone.SelectZoneViewModel;

public abstract class FragmentSelectZonesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final EditText searchText;

  @Bindable
  protected SelectZoneViewModel mViewModel;

  /**
   * The base uses _localFieldCount to size its observer slots; each view argument is stored in the
   * final field of the same name.
   */
  protected FragmentSelectZonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerContainer, RecyclerView recycler, SwipeRefreshLayout refresher,
      View searchDivider, EditText searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.recycler = recycler;
    this.refresher = refresher;
    this.searchDivider = searchDivider;
    this.searchText = searchText;
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable SelectZoneViewModel viewModel);

  @Nullable
  public SelectZoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a parent and attachToRoot false, the parent supplies layout params but the view is not
   * added to it.
   */
  @NonNull
  public static FragmentSelectZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectZonesBinding>inflateInternal(inflater, R.layout.fragment_select_zones, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentSelectZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectZonesBinding>inflateInternal(inflater, R.layout.fragment_select_zones, null, false, component);
  }

  /**
   * For a view already inflated from fragment_select_zones, this uses the default component.
   */
  @NonNull
  public static FragmentSelectZonesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectZonesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result for this layout id to this type.
    return (FragmentSelectZonesBinding)bind(component, view, R.layout.fragment_select_zones);
  }
}
