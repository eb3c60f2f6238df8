/*
 * Base type for the binding of the content_zone_parametr layout, a form with a name field, a
 * radius field, a group spinner, a title and an execute button. All five views are exposed as
 * final fields, and the bound NewGeozoneViewModel is held in a protected field. Static inflate and
 * bind methods load that layout or attach to one that is already inflated. The abstract
 * setViewModel leaves it to a subclass to push the model into the views.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.add_geozone.NewGeozoneViewModel;

public abstract class ContentZoneParametrBinding extends ViewDataBinding {
  @NonNull
  public final Button executeButton;

  @NonNull
  public final AppCompatSpinner groupSpinner;

  @NonNull
  public final TextView windowTitle;

  @NonNull
  public final AppCompatEditText zoneNameEditText;

  @NonNull
  public final AppCompatEditText zoneRadius;

  @Bindable
  protected NewGeozoneViewModel mViewModel;

  /**
   * All five views are found by the subclass before this runs; _localFieldCount tells the base
   * class how many observable fields the subclass will watch.
   */
  protected ContentZoneParametrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button executeButton, AppCompatSpinner groupSpinner, TextView windowTitle,
      AppCompatEditText zoneNameEditText, AppCompatEditText zoneRadius) {
    super(_bindingComponent, _root, _localFieldCount);
    this.executeButton = executeButton;
    this.groupSpinner = groupSpinner;
    this.windowTitle = windowTitle;
    this.zoneNameEditText = zoneNameEditText;
    this.zoneRadius = zoneRadius;
  }

  public abstract void setViewModel(@Nullable NewGeozoneViewModel viewModel);

  @Nullable
  public NewGeozoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentZoneParametrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentZoneParametrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentZoneParametrBinding>inflateInternal(inflater, R.layout.content_zone_parametr, root, attachToRoot, component);
  }

  @NonNull
  public static ContentZoneParametrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentZoneParametrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout parameters that need a parent are
    // not applied and the caller must add the returned root view itself.
    return ViewDataBinding.<ContentZoneParametrBinding>inflateInternal(inflater, R.layout.content_zone_parametr, null, false, component);
  }

  public static ContentZoneParametrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentZoneParametrBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a content_zone_parametr layout, because that layout id is
    // passed with it; the result is cast to this type.
    return (ContentZoneParametrBinding)bind(component, view, R.layout.content_zone_parametr);
  }
}
