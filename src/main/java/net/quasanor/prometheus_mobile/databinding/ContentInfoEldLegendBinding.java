/*
 * Abstract binding type for the legend layout. The static inflate and bind methods create a
 * binding for R.layout.content_info_eld_legend or attach one to an existing view. The type holds a
 * nullable ListItemEld whose setter is left to the implementing class.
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

public abstract class ContentInfoEldLegendBinding extends ViewDataBinding {

    /**
     * Uses the default binding component; with attachToRoot true, the inflated layout is added to
     * root.
     */
    @NonNull
    public static ContentInfoEldLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentInfoEldLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ContentInfoEldLegendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_info_eld_legend, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so no parent layout params are applied to the legend.
     */
    @NonNull
    public static ContentInfoEldLegendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentInfoEldLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ContentInfoEldLegendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_info_eld_legend, null, false, component);
    }
    /**
     * Binds an already inflated view, which must come from the legend layout for the cast to hold.
     */
    public static ContentInfoEldLegendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentInfoEldLegendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContentInfoEldLegendBinding)bind(component, view, R.layout.content_info_eld_legend);
    }

    @Nullable
    public net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation stores the item, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld viewModel);

    @Bindable
    protected net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld mViewModel;

    protected ContentInfoEldLegendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


}
