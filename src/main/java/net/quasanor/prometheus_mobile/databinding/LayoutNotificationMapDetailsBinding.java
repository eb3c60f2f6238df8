/*
 * Abstract binding for layout_notification_map_details. It gives typed access to the date, text
 * and time TextViews and holds three variables: a Notification plus time and date format strings.
 * Instances are created through the static inflate or bind methods, each passing this layout's
 * resource id to ViewDataBinding. The abstract setters leave to a subclass how the values reach
 * the views.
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

import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification;
import net.quasanor.prometheus_mobile.R;

public abstract class LayoutNotificationMapDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  /**
   * The last notification set; getViewModel returns null until one is set.
   */
  @Bindable
  protected Notification mViewModel;

  /**
   * The formats are held as plain strings next to the notification, each with its own abstract
   * setter; both are null until set.
   */
  @Bindable
  protected String mTimeFormat;

  @Bindable
  protected String mDateFormat;

  protected LayoutNotificationMapDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageDate, TextView messageText, TextView messageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageDate = messageDate;
    this.messageText = messageText;
    this.messageTime = messageTime;
  }

  public abstract void setViewModel(@Nullable Notification viewModel);

  @Nullable
  public Notification getViewModel() {
    return mViewModel;
  }

  public abstract void setTimeFormat(@Nullable String timeFormat);

  @Nullable
  public String getTimeFormat() {
    return mTimeFormat;
  }

  public abstract void setDateFormat(@Nullable String dateFormat);

  @Nullable
  public String getDateFormat() {
    return mDateFormat;
  }

  @NonNull
  public static LayoutNotificationMapDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with a null root nothing is attached, whatever
    // attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationMapDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNotificationMapDetailsBinding>inflateInternal(inflater, R.layout.layout_notification_map_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNotificationMapDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationMapDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller adds the returned root view itself.
    return ViewDataBinding.<LayoutNotificationMapDetailsBinding>inflateInternal(inflater, R.layout.layout_notification_map_details, null, false, component);
  }

  public static LayoutNotificationMapDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotificationMapDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from layout_notification_map_details.
    return (LayoutNotificationMapDetailsBinding)bind(component, view, R.layout.layout_notification_map_details);
  }
}
