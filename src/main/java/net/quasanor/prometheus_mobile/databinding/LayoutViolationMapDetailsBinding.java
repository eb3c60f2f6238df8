/*
 * Declares the four text views and three bindable inputs of the violation map details layout: the
 * violation itself and separate time and date format strings. Getters return the stored fields,
 * while the abstract setters leave storing and rebinding to a concrete subclass. The static
 * inflate and bind overloads all resolve to layout_violation_map_details, and the shorter ones
 * supply DataBindingUtil's default component.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult;
import net.quasanor.prometheus_mobile.R;

public abstract class LayoutViolationMapDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageTitle;

  /**
   * All three bindable fields may be null; subclass setters write them and the getters below only
   * read them.
   */
  @Bindable
  protected DriverQualityResult.Violation mViewModel;

  @Bindable
  protected String mTimeFormat;

  @Bindable
  protected String mDateFormat;

  /**
   * The view arguments are kept exactly as passed, so a subclass must pass each view in its
   * matching parameter position.
   */
  protected LayoutViolationMapDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageDate, TextView messageText, TextView messageTime,
      TextView messageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageDate = messageDate;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.messageTitle = messageTitle;
  }

  public abstract void setViewModel(@Nullable DriverQualityResult.Violation viewModel);

  @Nullable
  public DriverQualityResult.Violation getViewModel() {
    return mViewModel;
  }

  public abstract void setTimeFormat(@Nullable String timeFormat);

  @Nullable
  public String getTimeFormat() {
    return mTimeFormat;
  }

  public abstract void setDateFormat(@Nullable String dateFormat);

  /**
   * Returns the stored date format, null when none has been set.
   */
  @Nullable
  public String getDateFormat() {
    return mDateFormat;
  }

  @NonNull
  public static LayoutViolationMapDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViolationMapDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout parameters and the caller must add the
    // returned root itself.
    return ViewDataBinding.<LayoutViolationMapDetailsBinding>inflateInternal(inflater, R.layout.layout_violation_map_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViolationMapDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViolationMapDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutViolationMapDetailsBinding>inflateInternal(inflater, R.layout.layout_violation_map_details, null, false, component);
  }

  @NonNull
  public static LayoutViolationMapDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViolationMapDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to have been inflated from layout_violation_map_details.
    return (LayoutViolationMapDetailsBinding)bind(component, view, R.layout.layout_violation_map_details);
  }
}
