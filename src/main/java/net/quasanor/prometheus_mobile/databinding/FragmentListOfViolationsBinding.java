/*
 * Base type for the violations-list layout binding. It holds the three views with ids (filter
 * spinner, its container and the recycler) and a bindable DriverChartViewModel slot. Each static
 * inflate and bind overload resolves to the fragment_list_of_violations layout, using the default
 * component when none is given. The concrete subclass provides setViewModel.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.DriverChartViewModel;

public abstract class FragmentListOfViolationsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner filter;

  @NonNull
  public final RelativeLayout filterContainer;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected DriverChartViewModel mViewModel;

  /**
   * _localFieldCount sets how many observed fields the base tracks. The subclass passes 1 for its
   * single LiveData.
   */
  protected FragmentListOfViolationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner filter, RelativeLayout filterContainer, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filter = filter;
    this.filterContainer = filterContainer;
    this.recycler = recycler;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable DriverChartViewModel viewModel);

  @Nullable
  public DriverChartViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentListOfViolationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListOfViolationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new views are added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentListOfViolationsBinding>inflateInternal(inflater, R.layout.fragment_list_of_violations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListOfViolationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListOfViolationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentListOfViolationsBinding>inflateInternal(inflater, R.layout.fragment_list_of_violations, null, false, component);
  }

  @NonNull
  public static FragmentListOfViolationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListOfViolationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_list_of_violations.
    return (FragmentListOfViolationsBinding)bind(component, view, R.layout.fragment_list_of_violations);
  }
}
