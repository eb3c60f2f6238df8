/*
 * Holds typed references to the views of the content_logbook_chart layout, together with the
 * ObjectDetailsViewModel that drives them. The static inflate overloads build the view tree from
 * R.layout.content_logbook_chart through ViewDataBinding.inflateInternal. The bind overloads wrap
 * a view that is already inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). ContentLogbookChartBindingImpl supplies the concrete
 * constructor, setViewModel and the logic that copies view model data into these views.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.object_info.details.ObjectDetailsViewModel;
import net.quasanor.prometheus_mobile.ui.widget.timed_chart.TimeLineChart;

public abstract class ContentLogbookChartBinding extends ViewDataBinding {
  /**
   * ContentLogbookChartBindingImpl sets its visibility from the view model's log book progress
   * flag: VISIBLE when the flag is true, GONE when it is false or null.
   */
  @NonNull
  public final ProgressBar chartProgress;

  @NonNull
  public final LinearLayout daySelectorContainer;

  @NonNull
  public final ConstraintLayout legendContainer;

  @NonNull
  public final TextView legendTitle;

  @NonNull
  public final TextView line1Value;

  @NonNull
  public final TextView line2Value;

  @NonNull
  public final TextView line3Value;

  @NonNull
  public final TextView line4Value;

  @NonNull
  public final TimeLineChart logChart;

  /**
   * ContentLogbookChartBindingImpl passes both the view model's start date and its current date to
   * this view through the RecyclerViewBindings helpers.
   */
  @NonNull
  public final RecyclerView recyclerDate;

  /**
   * Only setViewModel in the subclass assigns this field, so it stays null until that call and
   * getViewModel can return null.
   */
  @Bindable
  protected ObjectDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks;
   * ContentLogbookChartBindingImpl passes 3, one for each LiveData it watches. Each view argument
   * is stored unchanged in its final field.
   */
  protected ContentLogbookChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar chartProgress, LinearLayout daySelectorContainer,
      ConstraintLayout legendContainer, TextView legendTitle, TextView line1Value,
      TextView line2Value, TextView line3Value, TextView line4Value, TimeLineChart logChart,
      RecyclerView recyclerDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartProgress = chartProgress;
    this.daySelectorContainer = daySelectorContainer;
    this.legendContainer = legendContainer;
    this.legendTitle = legendTitle;
    this.line1Value = line1Value;
    this.line2Value = line2Value;
    this.line3Value = line3Value;
    this.line4Value = line4Value;
    this.logChart = logChart;
    this.recyclerDate = recyclerDate;
  }

  public abstract void setViewModel(@Nullable ObjectDetailsViewModel viewModel);

  @Nullable
  public ObjectDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentLogbookChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentLogbookChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater semantics: when attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ContentLogbookChartBinding>inflateInternal(inflater, R.layout.content_logbook_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ContentLogbookChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentLogbookChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the inflated view detached and without parent layout
    // parameters.
    return ViewDataBinding.<ContentLogbookChartBinding>inflateInternal(inflater, R.layout.content_logbook_chart, null, false, component);
  }

  public static ContentLogbookChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ContentLogbookChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup is keyed by R.layout.content_logbook_chart.
    return (ContentLogbookChartBinding)bind(component, view, R.layout.content_logbook_chart);
  }
}
