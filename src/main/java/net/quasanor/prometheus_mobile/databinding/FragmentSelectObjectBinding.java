/*
 * Abstract binding for the fragment_select_object layout, exposing its header container, recycler
 * list, swipe-refresh wrapper, search divider and search text field as final fields. It holds the
 * bindable SelectObjectViewModel, which a concrete subclass stores through setViewModel. The
 * static inflate overloads create the binding from this layout, with or without a parent, and the
 * bind overloads wrap a view that is already inflated; overloads without a component pass
 * DataBindingUtil's default component.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.select_object.SelectObjectViewModel;

public abstract class FragmentSelectObjectBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout headerContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresher;
    @NonNull
    public final View searchDivider;
    @NonNull
    public final android.widget.EditText searchText;
    /**
     * Stored by the subclass in setViewModel and returned by getViewModel; it stays null until one
     * is set.
     */
    @Bindable
    protected SelectObjectViewModel mViewModel;

    /**
     * View references come from the subclass's mapped bindings array and are assigned once;
     * _localFieldCount sizes the observable slots in ViewDataBinding.
     */
    protected FragmentSelectObjectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout headerContainer, androidx.recyclerview.widget.RecyclerView recycler, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresher, View searchDivider, android.widget.EditText searchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.recycler = recycler;
        this.refresher = refresher;
        this.searchDivider = searchDivider;
        this.searchText = searchText;
    }

    public abstract void setViewModel(@Nullable SelectObjectViewModel viewModel);

    @Nullable
    public SelectObjectViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSelectObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSelectObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSelectObjectBinding>inflateInternal(inflater, R.layout.fragment_select_object, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSelectObjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSelectObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is not attached and gets no layout parameters
        // from a parent.
        return ViewDataBinding.<FragmentSelectObjectBinding>inflateInternal(inflater, R.layout.fragment_select_object, null, false, component);
    }
    public static FragmentSelectObjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSelectObjectBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from fragment_select_object.
        return (FragmentSelectObjectBinding)bind(component, view, R.layout.fragment_select_object);
    }
}
