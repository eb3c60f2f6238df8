/*
 * Declares the binding type for the list_item_object layout: it exposes the row's nine views as
 * final fields, holds three bindable values (a ListItemExpClicked listener, a Boolean useMph flag
 * and an ObjectShort view model) that subclass setters write, and offers static inflate and bind
 * factories. The overloads without a component pass DataBindingUtil.getDefaultComponent() to those
 * that take one, which call inflateInternal or bind with the layout id and cast the result to this
 * type.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort;
import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked;

/**
 * This class holds all view attributes, including the View IDs.
 */
public abstract class ListItemObjectBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A ConstraintLayout Barrier from the layout, which positions views against the edge of a set
     * of others.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final android.widget.TextView childAddressTextView;
    @NonNull
    public final android.widget.TextView childBelowIconTextView;
    @NonNull
    public final android.widget.ImageView childIconIgnView;
    @NonNull
    public final android.widget.ImageView childIconStateView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView childIconVidView;
    @NonNull
    public final android.widget.ImageView childIconView;
    @NonNull
    public final android.widget.TextView eldIconStateView;
    @NonNull
    public final android.widget.TextView nameTextView;

    /**
     * The same listener type that ListItemGroupOfZoneBindingImpl calls with onGroupClicked and
     * onGroupChecked.
     */
    @Bindable
    protected ListItemExpClicked mListener;
    /**
     * A boxed Boolean, so it may be null as well as true or false until a value is set.
     */
    @Bindable
    protected Boolean mUseMph;
    /**
     * Null until setViewModel is called.
     */
    @Bindable
    protected ObjectShort mViewModel;

    /**
     * Each view comes from the subclass, which locates it in the inflated layout and passes it
     * here; _localFieldCount is the number of observable fields it watches.
     */
    protected ListItemObjectBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier barrier, android.widget.TextView childAddressTextView, android.widget.TextView childBelowIconTextView, android.widget.ImageView childIconIgnView, android.widget.ImageView childIconStateView, androidx.appcompat.widget.AppCompatImageView childIconVidView, android.widget.ImageView childIconView, android.widget.TextView eldIconStateView, android.widget.TextView nameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.childAddressTextView = childAddressTextView;
        this.childBelowIconTextView = childBelowIconTextView;
        this.childIconIgnView = childIconIgnView;
        this.childIconStateView = childIconStateView;
        this.childIconVidView = childIconVidView;
        this.childIconView = childIconView;
        this.eldIconStateView = eldIconStateView;
        this.nameTextView = nameTextView;
    }

    /**
     * Implementations store the value and schedule a rebind rather than updating views at once.
     */
    public abstract void setListener(@Nullable net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked Listener);
    public abstract void setUseMph(@Nullable java.lang.Boolean UseMph);
    public abstract void setViewModel(@Nullable net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort ViewModel);

    /**
     * Each getter returns the last value set through its setter, or null if none was.
     */
    @Nullable
    public net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort getViewModel() {
        return mViewModel;
    }

    @Nullable
    public java.lang.Boolean getUseMph() {
        return mUseMph;
    }

    @Nullable
    public net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked getListener() {
        return mListener;
    }

    /**
     * The parent supplies layout parameters; attachToRoot decides whether the row is also added to
     * it.
     */
    @NonNull
    public static ListItemObjectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemObjectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListItemObjectBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_object, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, as the overload below passes null and false.
     */
    @NonNull
    public static ListItemObjectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemObjectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ListItemObjectBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_object, null, false, component);
    }
    /**
     * The view must come from list_item_object, since the result is cast to this type.
     */
    @NonNull
    public static ListItemObjectBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemObjectBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ListItemObjectBinding)bind(component, view, R.layout.list_item_object);
    }
}
