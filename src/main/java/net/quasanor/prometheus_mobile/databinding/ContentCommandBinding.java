/*
 * Binds the content_command layout, which holds a text field, an execute button, a progress
 * container and a report template spinner, to a single CommandViewModel. Each of the four child
 * views is kept in a public final field for direct access. The view model is stored in a protected
 * field that only a subclass setter writes and getViewModel reads. All inflate and bind helpers
 * resolve R.layout.content_command through ViewDataBinding, using DataBindingUtil's default
 * component unless one is passed.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.object_info.commands.CommandViewModel;

public abstract class ContentCommandBinding extends ViewDataBinding {
  @NonNull
  public final EditText commandEditText;

  @NonNull
  public final Button executeButton;

  /**
   * Despite its name, this field is typed as a RelativeLayout container.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final AppCompatSpinner reportTemplateSpinner;

  /**
   * Stays null until setViewModel is called, so callers of getViewModel must handle null.
   */
  @Bindable
  protected CommandViewModel mViewModel;

  /**
   * The subclass supplies the four views already cast from its binding array. _localFieldCount
   * sets how many observer slots the base class reserves.
   */
  protected ContentCommandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText commandEditText, Button executeButton, RelativeLayout progressBar,
      AppCompatSpinner reportTemplateSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commandEditText = commandEditText;
    this.executeButton = executeButton;
    this.progressBar = progressBar;
    this.reportTemplateSpinner = reportTemplateSpinner;
  }

  public abstract void setViewModel(@Nullable CommandViewModel viewModel);

  @Nullable
  public CommandViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the component overload, so every inflate path shares one inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to false, root only supplies layout parameters and the view stays
    // detached.
    return ViewDataBinding.<ContentCommandBinding>inflateInternal(inflater, R.layout.content_command, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ContentCommandBinding>inflateInternal(inflater, R.layout.content_command, null, false, component);
  }

  public static ContentCommandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCommandBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast is valid only for a view inflated from content_command.
    return (ContentCommandBinding)bind(component, view, R.layout.content_command);
  }
}
