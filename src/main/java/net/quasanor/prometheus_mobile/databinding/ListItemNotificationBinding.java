/*
 * Declares the binding type for the list_item_notification layout: it exposes the row's three
 * views as final fields, holds the four bindable values (date format, time format, click listener
 * and Notification) that subclass setters write, and offers static inflate and bind factories. The
 * factories without a component argument pass DataBindingUtil.getDefaultComponent() to the ones
 * that take one, and those call inflateInternal or bind with the layout id and cast the result to
 * this type.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification;
import net.quasanor.prometheus_mobile.R;

/**
 * This class holds all view attributes, including the View IDs.
 */
public abstract class ListItemNotificationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The row's indicator image; ListItemNotificationBindingImpl finds it by id and binds no value
     * to it.
     */
    @NonNull
    public final android.widget.ImageView childIndicatorView;
    @NonNull
    public final android.widget.TextView childTextViewMessage;
    @NonNull
    public final android.widget.TextView childTextViewTitle;

    /**
     * The four bindable fields are written only through the subclass setters and read when the
     * bindings are executed; each is null until set.
     */
    @Bindable
    protected String mDateFormat;
    @Bindable
    protected net.quasanor.prometheus_mobile.ui.adapters.NotificationsAdapter.NotificationClickListener mListener;
    @Bindable
    protected String mTimeFormat;
    @Bindable
    protected Notification mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * ListItemNotificationBindingImpl passes 0.
     */
    protected ListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView childIndicatorView, android.widget.TextView childTextViewMessage, android.widget.TextView childTextViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childIndicatorView = childIndicatorView;
        this.childTextViewMessage = childTextViewMessage;
        this.childTextViewTitle = childTextViewTitle;
    }

    /**
     * Each implementation stores the value, marks its dirty bit and requests a rebind, so the
     * views update on the next pass, not at once.
     */
    public abstract void setDateFormat(@Nullable java.lang.String DateFormat);
    public abstract void setListener(@Nullable net.quasanor.prometheus_mobile.ui.adapters.NotificationsAdapter.NotificationClickListener Listener);
    public abstract void setTimeFormat(@Nullable java.lang.String TimeFormat);
    public abstract void setViewModel(@Nullable net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification ViewModel);

    /**
     * Returns the last value given to setViewModel, or null if none was set.
     */
    @Nullable
    public net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification getViewModel() {
        return mViewModel;
    }

    @Nullable
    public net.quasanor.prometheus_mobile.ui.adapters.NotificationsAdapter.NotificationClickListener getListener() {
        return mListener;
    }

    @Nullable
    public java.lang.String getTimeFormat() {
        return mTimeFormat;
    }

    @Nullable
    public java.lang.String getDateFormat() {
        return mDateFormat;
    }

    /**
     * The parent supplies layout parameters for the inflated row; attachToRoot decides whether the
     * row is also added to it.
     */
    @NonNull
    public static ListItemNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListItemNotificationBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_notification, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, as the two-argument overload below passes
     * null and false.
     */
    @NonNull
    public static ListItemNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ListItemNotificationBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_notification, null, false, component);
    }
    /**
     * The view must come from list_item_notification, since the result is cast to this type.
     */
    @NonNull
    public static ListItemNotificationBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNotificationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ListItemNotificationBinding)bind(component, view, R.layout.list_item_notification);
    }
}
