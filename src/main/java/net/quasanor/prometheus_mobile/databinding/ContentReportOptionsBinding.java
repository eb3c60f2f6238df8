/*
 * Holds typed references to the report options views, the build button, four radio buttons, a
 * template spinner, a zones text view and a progress container, from
 * R.layout.content_report_options. It also holds two bindable variables: the
 * ReportOptionsViewModel and the ReportOptionsFragment listener. The inflate overloads create the
 * view tree through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view.
 * Both setters are abstract and left to a concrete subclass.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.analytic_reports.ReportOptionsFragment;
import net.quasanor.prometheus_mobile.ui.analytic_reports.ReportOptionsViewModel;

public abstract class ContentReportOptionsBinding extends ViewDataBinding {
  /**
   * Stored as passed in by the constructor and never reassigned afterwards.
   */
  @NonNull
  public final Button buildButton;

  @NonNull
  public final RadioButton groupSelectedButton;

  @NonNull
  public final RadioButton objectSelectedButton;

  /**
   * Typed as a RelativeLayout, not a ProgressBar, so code that uses it can only rely on the
   * ViewGroup API.
   */
  @NonNull
  public final RelativeLayout progressBar;

  /**
   * An AppCompatSpinner; any adapter or selection handling for it is attached outside this class.
   */
  @NonNull
  public final AppCompatSpinner reportTemplateSpinner;

  @NonNull
  public final TextView selectedZonesView;

  @NonNull
  public final RadioButton zoneGroupSelectedButton;

  @NonNull
  public final RadioButton zoneSelectedButton;

  /**
   * Remains null until the concrete setViewModel assigns it, so getViewModel can return null.
   */
  @Bindable
  protected ReportOptionsViewModel mViewModel;

  /**
   * Holds a ReportOptionsFragment as a second bindable variable, separate from the view model; it
   * remains null until setListener runs.
   */
  @Bindable
  protected ReportOptionsFragment mListener;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The eight views are
   * stored in the same order as they are listed in the parameter list.
   */
  protected ContentReportOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buildButton, RadioButton groupSelectedButton, RadioButton objectSelectedButton,
      RelativeLayout progressBar, AppCompatSpinner reportTemplateSpinner,
      TextView selectedZonesView, RadioButton zoneGroupSelectedButton,
      RadioButton zoneSelectedButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildButton = buildButton;
    this.groupSelectedButton = groupSelectedButton;
    this.objectSelectedButton = objectSelectedButton;
    this.progressBar = progressBar;
    this.reportTemplateSpinner = reportTemplateSpinner;
    this.selectedZonesView = selectedZonesView;
    this.zoneGroupSelectedButton = zoneGroupSelectedButton;
    this.zoneSelectedButton = zoneSelectedButton;
  }

  public abstract void setViewModel(@Nullable ReportOptionsViewModel viewModel);

  @Nullable
  public ReportOptionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, like setViewModel; a concrete subclass decides how assigning a listener updates
   * mListener and triggers a rebind.
   */
  public abstract void setListener(@Nullable ReportOptionsFragment listener);

  @Nullable
  public ReportOptionsFragment getListener() {
    return mListener;
  }

  @NonNull
  public static ContentReportOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentReportOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ContentReportOptionsBinding>inflateInternal(inflater, R.layout.content_report_options, root, attachToRoot, component);
  }

  @NonNull
  public static ContentReportOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentReportOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view detached.
    return ViewDataBinding.<ContentReportOptionsBinding>inflateInternal(inflater, R.layout.content_report_options, null, false, component);
  }

  public static ContentReportOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ContentReportOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup is keyed by R.layout.content_report_options.
    return (ContentReportOptionsBinding)bind(component, view, R.layout.content_report_options);
  }
}
