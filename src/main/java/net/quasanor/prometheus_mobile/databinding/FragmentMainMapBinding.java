/*
 * Abstract binding for the main-map layout. It holds the location frame, map view and coordinator
 * root from the inflated tree, plus a bindable view model and handler whose setters a subclass
 * implements. Every static inflate and bind method goes through the data binding library with
 * R.layout.fragment_main_map. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.main_map.MainMapFragment;
import net.quasanor.prometheus_mobile.ui.main_map.MainMapViewModel;
import net.quasanor.prometheus_mobile.ui.widget_map.MyMapView;

public abstract class FragmentMainMapBinding extends ViewDataBinding {

    public final FrameLayout locationFragment;

    public final MyMapView mapView;

    public final CoordinatorLayout root;

    @Bindable
    protected MainMapViewModel mViewModel;

    @Bindable
    protected MainMapFragment mHandler;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers. The
     * three views arrive already cast from the subclass's bindings array.
     */
    protected FragmentMainMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout locationFragment, MyMapView mapView, CoordinatorLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationFragment = locationFragment;
        this.mapView = mapView;
        this.root = root;
    }

    /**
     * FragmentMainMapBindingImpl stores the model in mViewModel and schedules a rebind.
     * getViewModel returns that field, which is null until it is set.
     */
    public abstract void setViewModel(@Nullable MainMapViewModel viewModel);

    @Nullable
    public MainMapViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * FragmentMainMapBindingImpl stores the handler in mHandler, and its click callback reads it
     * at click time.
     */
    public abstract void setHandler(@Nullable MainMapFragment handler);

    @Nullable
    public MainMapFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot true adds the inflated layout to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMainMapBinding>inflateInternal(inflater, R.layout.fragment_main_map, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the layout is inflated on its own, without a
        // parent to supply layout params.
        return ViewDataBinding.<FragmentMainMapBinding>inflateInternal(inflater, R.layout.fragment_main_map, null, false, component);
    }

    @NonNull
    public static FragmentMainMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainMapBinding bind(@NonNull View view, @Nullable Object component) {
        // The base-class bind builds or finds the binding for view using this layout id. The cast
        // assumes the view came from fragment_main_map.
        return (FragmentMainMapBinding)bind(component, view, R.layout.fragment_main_map);
    }
}
