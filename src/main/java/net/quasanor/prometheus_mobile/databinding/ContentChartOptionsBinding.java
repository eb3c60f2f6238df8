/*
 * Declares the typed handle for the content_chart_options layout. The build button, the graph
 * parameter container and the progress bar view are exposed as final fields. A
 * ChartOptionsViewModel and a ChartOptionsFragment listener are held as bindable slots that the
 * concrete subclass's setters fill. Static inflate and bind methods create or attach an instance
 * for that layout and fall back to DataBindingUtil's default component.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.analytic_charts.options.ChartOptionsFragment;
import net.quasanor.prometheus_mobile.ui.analytic_charts.options.ChartOptionsViewModel;

public abstract class ContentChartOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button buildButton;

  @NonNull
  public final LinearLayout graphParamsContainer;

  /**
   * This is a RelativeLayout container, and the subclass shows or hides it as one view.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @Bindable
  protected ChartOptionsViewModel mViewModel;

  /**
   * The listener is typed as the fragment class itself, so only that class can be set here; it may
   * be null, and getListener returns it as stored.
   */
  @Bindable
  protected ChartOptionsFragment mListener;

  /**
   * Stores the located views and passes the local field count to the base class unchanged.
   */
  protected ContentChartOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buildButton, LinearLayout graphParamsContainer, RelativeLayout progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildButton = buildButton;
    this.graphParamsContainer = graphParamsContainer;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable ChartOptionsViewModel viewModel);

  @Nullable
  public ChartOptionsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ChartOptionsFragment listener);

  @Nullable
  public ChartOptionsFragment getListener() {
    return mListener;
  }

  @NonNull
  public static ContentChartOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentChartOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates content_chart_options and returns its binding; with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<ContentChartOptionsBinding>inflateInternal(inflater, R.layout.content_chart_options, root, attachToRoot, component);
  }

  @NonNull
  public static ContentChartOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentChartOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentChartOptionsBinding>inflateInternal(inflater, R.layout.content_chart_options, null, false, component);
  }

  public static ContentChartOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentChartOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated content_chart_options layout.
    return (ContentChartOptionsBinding)bind(component, view, R.layout.content_chart_options);
  }
}
