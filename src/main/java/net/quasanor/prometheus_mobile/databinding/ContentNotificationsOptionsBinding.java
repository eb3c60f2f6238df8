/*
 * Holds the single build button of the content_notifications_options layout and the
 * NotificationsOptionsViewModel bound to it. The inflate overloads create the tree from
 * R.layout.content_notifications_options, and the bind overloads wrap an existing view. The
 * concrete ContentNotificationsOptionsBindingImpl implements setViewModel and wires the button.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.list_of_notifications.notifications_list_options.NotificationsOptionsViewModel;

public abstract class ContentNotificationsOptionsBinding extends ViewDataBinding {
  /**
   * ContentNotificationsOptionsBindingImpl enables this button from the view model's executeEnable
   * LiveData and attaches its click listener to it.
   */
  @NonNull
  public final Button buildButton;

  /**
   * Stays null until setViewModel is called on the subclass.
   */
  @Bindable
  protected NotificationsOptionsViewModel mViewModel;

  /**
   * ContentNotificationsOptionsBindingImpl passes 1 for _localFieldCount, the single LiveData it
   * observes.
   */
  protected ContentNotificationsOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buildButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildButton = buildButton;
  }

  public abstract void setViewModel(@Nullable NotificationsOptionsViewModel viewModel);

  @Nullable
  public NotificationsOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentNotificationsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentNotificationsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ContentNotificationsOptionsBinding>inflateInternal(inflater, R.layout.content_notifications_options, root, attachToRoot, component);
  }

  @NonNull
  public static ContentNotificationsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentNotificationsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the result unattached.
    return ViewDataBinding.<ContentNotificationsOptionsBinding>inflateInternal(inflater, R.layout.content_notifications_options, null, false, component);
  }

  public static ContentNotificationsOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ContentNotificationsOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the lookup is keyed by R.layout.content_notifications_options.
    return (ContentNotificationsOptionsBinding)bind(component, view, R.layout.content_notifications_options);
  }
}
