/*
 * Abstract binding for the notification-on-map layout. It holds the header container, close
 * button, title, progress container and map view from the inflated tree. It also holds
 * messageContainer, a nested LayoutNotificationMapDetailsBinding, and a bindable
 * ListOfNotificationsViewModel. Every static inflate and bind method goes through the data binding
 * library with R.layout.fragment_notification_on_map, and the ones without a component use
 * DataBindingUtil's default component.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.list_of_notifications.ListOfNotificationsViewModel;
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView;

public abstract class FragmentNotificationOnMapBinding extends ViewDataBinding {

    public final ImageView closeWindowButton;

    public final RelativeLayout headerContainer;

    public final MyMapView mapView;

    /**
     * A binding object rather than a view, so the views inside it are reached through its own
     * fields.
     */
    public final LayoutNotificationMapDetailsBinding messageContainer;

    public final RelativeLayout progressBar;

    public final TextView titleName;

    @Bindable
    protected ListOfNotificationsViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers. The
     * six parts arrive already cast, in parameter order, from the subclass's bindings array.
     */
    protected FragmentNotificationOnMapBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView closeWindowButton, RelativeLayout headerContainer,
        MyMapView mapView, LayoutNotificationMapDetailsBinding messageContainer,
        RelativeLayout progressBar, TextView titleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeWindowButton = closeWindowButton;
        this.headerContainer = headerContainer;
        this.mapView = mapView;
        this.messageContainer = messageContainer;
        this.progressBar = progressBar;
        this.titleName = titleName;
    }

    /**
     * getViewModel returns mViewModel, which stays null until an implementation of this setter
     * stores a model.
     */
    public abstract void setViewModel(@Nullable ListOfNotificationsViewModel viewModel);

    @Nullable
    public ListOfNotificationsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNotificationOnMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the inflated layout to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationOnMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentNotificationOnMapBinding>inflateInternal(inflater, R.layout.fragment_notification_on_map, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNotificationOnMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationOnMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the layout is inflated on its own, without a
        // parent to supply layout params.
        return ViewDataBinding.<FragmentNotificationOnMapBinding>inflateInternal(inflater, R.layout.fragment_notification_on_map, null, false, component);
    }

    @NonNull
    public static FragmentNotificationOnMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationOnMapBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base-class bind builds or finds the binding for view using this layout id. The cast
        // assumes the view came from fragment_notification_on_map.
        return (FragmentNotificationOnMapBinding)bind(component, view, R.layout.fragment_notification_on_map);
    }
}
