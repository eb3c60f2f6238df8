/*
 * Declares the views of the date_selector_layout_new layout as public final fields and holds the
 * TimeIntervalViewModel that a concrete subclass binds to them. The static inflate overloads build
 * the views from that layout and return the binding, while bind attaches a binding to an existing
 * view tree. Callers then hand over the view model through setViewModel, which each subclass
 * implements.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel;

public abstract class DateSelectorLayoutNewBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup reportFastButtonGroup;

  @NonNull
  public final AppCompatRadioButton reportFastTodayButton;

  @NonNull
  public final AppCompatRadioButton reportFastWeekButton;

  @NonNull
  public final AppCompatRadioButton reportFastYesterdayButton;

  @NonNull
  public final Button reportFromDateButton;

  @NonNull
  public final Button reportFromTimeButton;

  @NonNull
  public final Button reportToDateButton;

  @NonNull
  public final Button reportToTimeButton;

  @Bindable
  protected TimeIntervalViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; the view
   * arguments come from the subclass's mapped binding array.
   */
  protected DateSelectorLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup reportFastButtonGroup, AppCompatRadioButton reportFastTodayButton,
      AppCompatRadioButton reportFastWeekButton, AppCompatRadioButton reportFastYesterdayButton,
      Button reportFromDateButton, Button reportFromTimeButton, Button reportToDateButton,
      Button reportToTimeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportFastButtonGroup = reportFastButtonGroup;
    this.reportFastTodayButton = reportFastTodayButton;
    this.reportFastWeekButton = reportFastWeekButton;
    this.reportFastYesterdayButton = reportFastYesterdayButton;
    this.reportFromDateButton = reportFromDateButton;
    this.reportFromTimeButton = reportFromTimeButton;
    this.reportToDateButton = reportToDateButton;
    this.reportToTimeButton = reportToTimeButton;
  }

  public abstract void setViewModel(@Nullable TimeIntervalViewModel viewModel);

  @Nullable
  public TimeIntervalViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to the
   * overloads that take one.
   */
  @NonNull
  public static DateSelectorLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateSelectorLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DateSelectorLayoutNewBinding>inflateInternal(inflater, R.layout.date_selector_layout_new, root, attachToRoot, component);
  }

  @NonNull
  public static DateSelectorLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateSelectorLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the layout's root gets no layout parameters
    // from a parent.
    return ViewDataBinding.<DateSelectorLayoutNewBinding>inflateInternal(inflater, R.layout.date_selector_layout_new, null, false, component);
  }

  public static DateSelectorLayoutNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateSelectorLayoutNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view to the layout id date_selector_layout_new through the framework and casts the
    // result to this type.
    return (DateSelectorLayoutNewBinding)bind(component, view, R.layout.date_selector_layout_new);
  }
}
