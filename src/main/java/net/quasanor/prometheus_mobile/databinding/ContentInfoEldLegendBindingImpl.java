/*
 * Fills the legend layout from one ListItemEld: two time texts and a color, set through binding
 * adapters. No LiveData or observable field is registered, since the local field count is zero.
 * Values therefore change on screen only after setViewModel or invalidateAll marks the binding
 * dirty and executeBindings runs.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentInfoEldLegendBindingImpl extends ContentInfoEldLegendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Views at slots 0 to 2 of the three-slot array built by mapBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ContentInfoEldLegendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentInfoEldLegendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing in this binding is observed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 12 is handled; a value that is not a ListItemEld throws ClassCastException, and any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * With no registered fields, nothing ever calls for a rebind through this path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long viewModelTime2 = null;
        net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld viewModel = mViewModel;
        java.lang.Integer viewModelColor = null;
        java.lang.Long viewModelTime1 = null;

        // Either bit (mask 0x3) re-reads all three properties; with a null item they stay null and
        // the adapters receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.time2
                    viewModelTime2 = viewModel.getTime2();
                    // read viewModel.color
                    viewModelColor = viewModel.getColor();
                    // read viewModel.time1
                    viewModelTime1 = viewModel.getTime1();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text at slot 1 shows time2 and the one at slot 2 shows time1; slot 2 also gets
            // the color.
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindLastMessageTime3(this.mboundView1, viewModelTime2);
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindLastMessageTime3(this.mboundView2, viewModelTime1);
            net.quasanor.prometheus_mobile.ui.bindings.CircleStateViewBinding.bindIntEditTextData(this.mboundView2, viewModelColor);
        }
    }
}
