/*
 * Declares the typed view handles and the view model variable for the reefer info screen. It also
 * offers static factories that inflate or bind the content_info_reefer layout. Each factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout resource, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Subclasses supply
 * setViewModel, which fills the protected mViewModel field read by getViewModel.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.object_info.reefer.ReeferViewModel;

/**
 * Abstract so that the concrete subclass decides how view model changes reach the views.
 */
public abstract class ContentInfoReeferBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetPoint;

  @NonNull
  public final TextView measure;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatImageView reeferLevelIcon;

  @NonNull
  public final AppCompatImageView reeferLevelIndicator;

  @NonNull
  public final TextView setFuelTitle;

  @NonNull
  public final TextView setFuelValue;

  @NonNull
  public final TextView setPointTitle;

  @NonNull
  public final TextView setPointValue;

  @NonNull
  public final Button showAlarmList;

  @NonNull
  public final TextView temprView;

  /**
   * Holds the current view model; it is null until setViewModel runs.
   */
  @Bindable
  protected ReeferViewModel mViewModel;

  /**
   * The constructor only stores the view references it is given; _localFieldCount is the number of
   * observable slots the subclass will track.
   */
  protected ContentInfoReeferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSetPoint, TextView measure, RecyclerView recycler,
      AppCompatImageView reeferLevelIcon, AppCompatImageView reeferLevelIndicator,
      TextView setFuelTitle, TextView setFuelValue, TextView setPointTitle, TextView setPointValue,
      Button showAlarmList, TextView temprView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetPoint = btnSetPoint;
    this.measure = measure;
    this.recycler = recycler;
    this.reeferLevelIcon = reeferLevelIcon;
    this.reeferLevelIndicator = reeferLevelIndicator;
    this.setFuelTitle = setFuelTitle;
    this.setFuelValue = setFuelValue;
    this.setPointTitle = setPointTitle;
    this.setPointValue = setPointValue;
    this.showAlarmList = showAlarmList;
    this.temprView = temprView;
  }

  public abstract void setViewModel(@Nullable ReeferViewModel viewModel);

  @Nullable
  public ReeferViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentInfoReeferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentInfoReeferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is
    // returned unattached.
    return ViewDataBinding.<ContentInfoReeferBinding>inflateInternal(inflater, R.layout.content_info_reefer, root, attachToRoot, component);
  }

  @NonNull
  public static ContentInfoReeferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentInfoReeferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<ContentInfoReeferBinding>inflateInternal(inflater, R.layout.content_info_reefer, null, false, component);
  }

  public static ContentInfoReeferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentInfoReeferBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a content_info_reefer layout, because bind resolves the binding
    // by that layout id before the cast.
    return (ContentInfoReeferBinding)bind(component, view, R.layout.content_info_reefer);
  }
}
