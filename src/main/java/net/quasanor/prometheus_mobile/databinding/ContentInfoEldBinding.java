/*
 * Declares the binding for the content_info_eld layout. It exposes three CircleStateView
 * indicators, three legend child bindings, an included logbook chart binding, the posibleViolation
 * text and the show-logbook button, plus a bindable ObjectDetailsViewModel. A subclass supplies
 * setViewModel. The static inflate overloads build an instance from R.layout.content_info_eld
 * through ViewDataBinding.inflateInternal, and the bind overloads attach one to an existing view,
 * with the shorter overloads using DataBindingUtil's default component.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.circle_state_view.CircleStateView;
import net.quasanor.prometheus_mobile.ui.object_info.details.ObjectDetailsViewModel;

public abstract class ContentInfoEldBinding extends ViewDataBinding {
  /**
   * Child binding for the included chart layout, held like the views rather than as a plain View.
   */
  @NonNull
  public final ContentLogbookChartBinding containerChart;

  @NonNull
  public final CircleStateView first;

  /**
   * The three legend fields share the ContentInfoEldLegendBinding type, so each is a separate
   * child binding of the same layout.
   */
  @NonNull
  public final ContentInfoEldLegendBinding legend1;

  @NonNull
  public final ContentInfoEldLegendBinding legend2;

  @NonNull
  public final ContentInfoEldLegendBinding legend3;

  @NonNull
  public final TextView posibleViolation;

  @NonNull
  public final CircleStateView second;

  @NonNull
  public final Button showLogBookBtn;

  @NonNull
  public final CircleStateView third;

  /**
   * Null until setViewModel runs; getViewModel returns the last stored value, including null.
   */
  @Bindable
  protected ObjectDetailsViewModel mViewModel;

  /**
   * Every view and child binding arrives already resolved and is stored once in a final field;
   * _localFieldCount passes through to ViewDataBinding unchanged.
   */
  protected ContentInfoEldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLogbookChartBinding containerChart, CircleStateView first,
      ContentInfoEldLegendBinding legend1, ContentInfoEldLegendBinding legend2,
      ContentInfoEldLegendBinding legend3, TextView posibleViolation, CircleStateView second,
      Button showLogBookBtn, CircleStateView third) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerChart = containerChart;
    this.first = first;
    this.legend1 = legend1;
    this.legend2 = legend2;
    this.legend3 = legend3;
    this.posibleViolation = posibleViolation;
    this.second = second;
    this.showLogBookBtn = showLogBookBtn;
    this.third = third;
  }

  /**
   * Left to the concrete subclass, which stores the view model and schedules the views to update.
   */
  public abstract void setViewModel(@Nullable ObjectDetailsViewModel viewModel);

  @Nullable
  public ObjectDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentInfoEldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentInfoEldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout parameters and the caller adds
    // the root itself.
    return ViewDataBinding.<ContentInfoEldBinding>inflateInternal(inflater, R.layout.content_info_eld, parent, attachToParent, component);
  }

  @NonNull
  public static ContentInfoEldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentInfoEldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the root is returned on its own.
    return ViewDataBinding.<ContentInfoEldBinding>inflateInternal(inflater, R.layout.content_info_eld, null, false, component);
  }

  public static ContentInfoEldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentInfoEldBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view inflated from R.layout.content_info_eld and casts the result to this type.
    return (ContentInfoEldBinding)bind(component, view, R.layout.content_info_eld);
  }
}
