/*
 * Declares the typed binding for the driver list layout. It holds final references to a header
 * container, a RecyclerView, a SwipeRefreshLayout, a divider view and a search EditText, plus the
 * list view model variable that a concrete subclass applies through setViewModel. The static
 * inflate and bind overloads pass fragment_list_of_drivers to the library's inflateInternal or
 * bind, using the default binding component when none is given.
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
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.driver_selection.ListOfDriversViewModel;

public abstract class FragmentListOfDriversBinding extends ViewDataBinding {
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

  /**
   * Read back by getViewModel; only the subclass setter assigns it, and that setter marks the
   * binding dirty.
   */
  @Bindable
  protected ListOfDriversViewModel mViewModel;

  /**
   * The subclass supplies these views from its mapBindings result, including the header and
   * divider, which have ids but no binding expressions.
   */
  protected FragmentListOfDriversBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout headerContainer, RecyclerView recycler,
      SwipeRefreshLayout refresher, View searchDivider, EditText searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.recycler = recycler;
    this.refresher = refresher;
    this.searchDivider = searchDivider;
    this.searchText = searchText;
  }

  public abstract void setViewModel(@Nullable ListOfDriversViewModel viewModel);

  @Nullable
  public ListOfDriversViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned view itself.
   */
  @NonNull
  public static FragmentListOfDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListOfDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListOfDriversBinding>inflateInternal(inflater, R.layout.fragment_list_of_drivers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListOfDriversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied to the root.
   */
  @NonNull
  @Deprecated
  public static FragmentListOfDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListOfDriversBinding>inflateInternal(inflater, R.layout.fragment_list_of_drivers, null, false, component);
  }

  public static FragmentListOfDriversBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of a fragment_list_of_drivers layout, since the binding is looked
   * up by that layout id.
   */
  @Deprecated
  public static FragmentListOfDriversBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListOfDriversBinding)bind(component, view, R.layout.fragment_list_of_drivers);
  }
}
