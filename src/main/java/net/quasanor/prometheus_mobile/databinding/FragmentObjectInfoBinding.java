/*
 * Abstract binding for the fragment_object_info layout, exposing its close button, sheet
 * indicator, tab layout, view pager and included main-details binding as final fields. It holds
 * the bindable ObjectInfoViewModel, which a concrete subclass stores through setViewModel. The
 * static inflate overloads create the binding from this layout, with or without a parent, and the
 * bind overloads wrap a view that is already inflated; the overloads without a component pass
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
import net.quasanor.prometheus_mobile.ui.object_info.ObjectInfoViewModel;

public abstract class FragmentObjectInfoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeView;
    @NonNull
    public final LayoutObjectDetailsMainBinding mainPart;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sheetIndicator;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabsView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Stored by the subclass in setViewModel and returned by getViewModel; it stays null until one
     * is set.
     */
    @Bindable
    protected ObjectInfoViewModel mViewModel;

    /**
     * View references are supplied by the subclass from its mapped bindings array and assigned
     * once; _localFieldCount sizes the observable slots in ViewDataBinding.
     */
    protected FragmentObjectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView closeView, LayoutObjectDetailsMainBinding mainPart, androidx.appcompat.widget.AppCompatImageView sheetIndicator, com.google.android.material.tabs.TabLayout tabsView, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.mainPart = mainPart;
        this.sheetIndicator = sheetIndicator;
        this.tabsView = tabsView;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable ObjectInfoViewModel viewModel);

    @Nullable
    public ObjectInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentObjectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is only used for layout parameters and the caller adds the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentObjectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentObjectInfoBinding>inflateInternal(inflater, R.layout.fragment_object_info, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentObjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentObjectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given here, so the inflated view is never attached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<FragmentObjectInfoBinding>inflateInternal(inflater, R.layout.fragment_object_info, null, false, component);
    }
    public static FragmentObjectInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentObjectInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from fragment_object_info.
        return (FragmentObjectInfoBinding)bind(component, view, R.layout.fragment_object_info);
    }
}
