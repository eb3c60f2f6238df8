/*
 * Base type for the binding of the date_selector_layout layout. It exposes a radio group, three
 * radio buttons and four buttons as final fields; by their field names the buttons are from date,
 * from time, to date and to time. It also holds the bound TimeIntervalViewModel. Static inflate
 * and bind methods create the binding from that layout or attach it to a view that is already
 * inflated. The abstract setViewModel leaves it to a subclass to push the model into the views.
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

public abstract class DateSelectorLayoutBinding extends ViewDataBinding {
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

  /**
   * Written only through a subclass's setViewModel and null until then; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected TimeIntervalViewModel mViewModel;

  /**
   * The eight views arrive already looked up by the subclass; only the references are stored, so
   * each field points at a view inside the root given to the base constructor.
   */
  protected DateSelectorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static DateSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit binding component, while the non-deprecated ones
    // pass the process-wide default.
    return ViewDataBinding.<DateSelectorLayoutBinding>inflateInternal(inflater, R.layout.date_selector_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DateSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must place the returned root view itself.
    return ViewDataBinding.<DateSelectorLayoutBinding>inflateInternal(inflater, R.layout.date_selector_layout, null, false, component);
  }

  public static DateSelectorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateSelectorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view whose layout is date_selector_layout, because that layout id is passed
    // with it; the result is cast to this type.
    return (DateSelectorLayoutBinding)bind(component, view, R.layout.date_selector_layout);
  }
}
