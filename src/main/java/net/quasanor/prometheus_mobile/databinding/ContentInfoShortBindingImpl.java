/*
 * Binds one RecyclerView to the sensor list of an ObjectDetailsViewModel. Setting the view model,
 * a change in its dataSensor LiveData, or a full invalidation each sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, re-reads the LiveData,
 * moves the observer to it and hands the current list to RecyclerViewBindings. The flags are
 * shared with the observer callbacks and guarded by synchronizing on the binding itself.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ContentInfoShortBindingImpl extends ContentInfoShortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ContentInfoShortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot, which receives the RecyclerView at index 0. With no
        // includes and no extra id map, nothing else is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ContentInfoShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]
            );
        this.recycler.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes the list, even when no view model has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 4L is flag 2, and executeBindings tests 0x7L (flags 0, 1 and 2), so this bit
                // alone is enough to run the whole pass.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted. Any other id returns false so the caller knows it was
        // not handled here.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.object_info.details.ObjectDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.details.ObjectDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) makes the next pass read dataSensor from the new view model and move
            // the observer to it.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataSensor((androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataSensor(androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor>> ViewModelDataSensor, int fieldId) {
        // Only field id 0 marks the list dirty. Returning true lets the base class schedule a
        // rebind, while false leaves the view untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during this pass
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor> androidxLifecycleLiveDataValueViewModelUiListSpread = null;
        androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor>> viewModelDataSensor = null;
        net.quasanor.prometheus_mobile.ui.object_info.details.ObjectDetailsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dataSensor
                    viewModelDataSensor = viewModel.getDataSensor();
                }
                // Points slot 0 at the current LiveData, replacing any earlier one. With a null
                // view model, null is passed and the old observer is dropped, so an old model's
                // list stops driving the view.
                updateLiveDataRegistration(0, viewModelDataSensor);


                if (viewModelDataSensor != null) {
                    // read viewModel.dataSensor.getValue()
                    androidxLifecycleLiveDataValueViewModelUiListSpread = viewModelDataSensor.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list is null when the view model, its LiveData or its value is missing, and it
            // is passed on as is.
            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewPropertiesS(this.recycler, androidxLifecycleLiveDataValueViewModelUiListSpread);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataSensor
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
