/*
 * Declares the binding type for the settings screen. It holds twelve view references from
 * content_settings: four switches, four rows and the four text views showing their values, plus a
 * bindable SettingsViewModel. The static inflate overloads create the views from
 * R.layout.content_settings through ViewDataBinding.inflateInternal, and bind wraps a view that
 * already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setViewModel.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.settings.SettingsViewModel;

public abstract class ContentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat prefAutoRefresh;

  @NonNull
  public final LinearLayout prefMap;

  @NonNull
  public final TextView prefMapValue;

  @NonNull
  public final SwitchCompat prefNotification;

  @NonNull
  public final LinearLayout prefRefreshInterval;

  @NonNull
  public final TextView prefRefreshIntervalValue;

  @NonNull
  public final SwitchCompat prefSwitchTraffic;

  @NonNull
  public final SwitchCompat prefSwitchUnitGrouts;

  @NonNull
  public final LinearLayout prefTrackColor;

  @NonNull
  public final TextView prefTrackColorValue;

  @NonNull
  public final LinearLayout prefTrackWidth;

  @NonNull
  public final TextView prefTrackWidthValue;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  protected ContentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat prefAutoRefresh, LinearLayout prefMap, TextView prefMapValue,
      SwitchCompat prefNotification, LinearLayout prefRefreshInterval,
      TextView prefRefreshIntervalValue, SwitchCompat prefSwitchTraffic,
      SwitchCompat prefSwitchUnitGrouts, LinearLayout prefTrackColor,
      TextView prefTrackColorValue, LinearLayout prefTrackWidth, TextView prefTrackWidthValue) {
    // _localFieldCount tells the base class how many observable slots to reserve before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.prefAutoRefresh = prefAutoRefresh;
    this.prefMap = prefMap;
    this.prefMapValue = prefMapValue;
    this.prefNotification = prefNotification;
    this.prefRefreshInterval = prefRefreshInterval;
    this.prefRefreshIntervalValue = prefRefreshIntervalValue;
    this.prefSwitchTraffic = prefSwitchTraffic;
    this.prefSwitchUnitGrouts = prefSwitchUnitGrouts;
    this.prefTrackColor = prefTrackColor;
    this.prefTrackColorValue = prefTrackColorValue;
    this.prefTrackWidth = prefTrackWidth;
    this.prefTrackWidthValue = prefTrackWidthValue;
  }

  /**
   * Declared abstract, so the subclass supplies how the view model is stored and how its values
   * reach the twelve views.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ContentSettingsBinding>inflateInternal(inflater, R.layout.content_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default binding component, so the layout is
    // inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout is inflated detached from any parent.
    return ViewDataBinding.<ContentSettingsBinding>inflateInternal(inflater, R.layout.content_settings, null, false, component);
  }

  public static ContentSettingsBinding bind(@NonNull View view) {
    // Uses the default binding component for the view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call looks up the binding for this layout id, and the result is cast to this
    // type.
    return (ContentSettingsBinding)bind(component, view, R.layout.content_settings);
  }
}
