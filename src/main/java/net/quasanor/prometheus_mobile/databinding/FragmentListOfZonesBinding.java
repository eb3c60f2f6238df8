/*
 * Base type for the zones-list layout binding. It exposes eleven views from
 * fragment_list_of_zones: toolbar and title, header, search field and divider, select-all and
 * add-zone icons, a divider view, the refresher, the recycler and the footer. It also holds a
 * bindable ListOfZoneViewModel slot. Each inflate and bind overload resolves to that layout, using
 * the default component when none is passed, and a concrete subclass supplies setViewModel.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.list_of_zone.ListOfZoneViewModel;

public abstract class FragmentListOfZonesBinding extends ViewDataBinding {
  @NonNull
  public final View addDividerViewRight;

  @NonNull
  public final AppCompatImageView addZoneView;

  @NonNull
  public final LinearLayout footer;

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

  @NonNull
  public final AppCompatImageView selectAll;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected ListOfZoneViewModel mViewModel;

  /**
   * A subclass passes the views in this parameter order from its binding array, and
   * _localFieldCount equal to the number of LiveData it observes. A swapped argument of the same
   * type, such as the two RelativeLayouts or the two image views, would still compile but wire the
   * wrong view.
   */
  protected FragmentListOfZonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addDividerViewRight, AppCompatImageView addZoneView, LinearLayout footer,
      RelativeLayout headerContainer, RecyclerView recycler, SwipeRefreshLayout refresher,
      View searchDivider, EditText searchText, AppCompatImageView selectAll, RelativeLayout toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDividerViewRight = addDividerViewRight;
    this.addZoneView = addZoneView;
    this.footer = footer;
    this.headerContainer = headerContainer;
    this.recycler = recycler;
    this.refresher = refresher;
    this.searchDivider = searchDivider;
    this.searchText = searchText;
    this.selectAll = selectAll;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations store the model and schedule a rebind of the views that depend on it.
   */
  public abstract void setViewModel(@Nullable ListOfZoneViewModel viewModel);

  @Nullable
  public ListOfZoneViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentListOfZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListOfZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentListOfZonesBinding>inflateInternal(inflater, R.layout.fragment_list_of_zones, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListOfZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListOfZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentListOfZonesBinding>inflateInternal(inflater, R.layout.fragment_list_of_zones, null, false, component);
  }

  @NonNull
  public static FragmentListOfZonesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListOfZonesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_list_of_zones.
    return (FragmentListOfZonesBinding)bind(component, view, R.layout.fragment_list_of_zones);
  }
}
