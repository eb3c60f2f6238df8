/*
 * Connects a select-object screen's views to a SelectObjectViewModel: the view model's item list
 * goes to a RecyclerView, its progress value goes to a SwipeRefreshLayout, and its filter string
 * goes to an EditText. Each of the three LiveData sources, and the view model itself, sets one bit
 * in mDirtyFlags when it changes. executeBindings takes and clears those bits under the object
 * lock, then re-reads and pushes only the values whose bit group is set. The constructor resolves
 * the views from the root, clears their tags and calls invalidateAll, so the first pass runs every
 * binding.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;

public class FragmentSelectObjectBindingImpl extends FragmentSelectObjectBinding  {

    /**
     * No included layouts here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have an id but no binding expression; the header container and the search
     * divider take slots 4 and 5 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_container, 4);
        sViewsWithIds.put(R.id.search_divider, 5);
    }
    /**
     * The root ConstraintLayout from slot 0 is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and fills a 6-element array, slots 0 to 5, which the private
     * constructor casts into the fields.
     */
    public FragmentSelectObjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSelectObjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching registration slots 0, 1 and 2 in
        // executeBindings and onFieldChange; the array slots map as 4 header, 3 recycler, 2
        // refresher, 5 divider, 1 search text.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the views are resolved.
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        this.refresher.setTag(null);
        this.searchText.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind sees all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: flag 4 (0x10) lies inside each of the masks 0x19,
                // 0x1a and 0x1c, so all three bindings run on the next pass.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setViewModel and the LiveData callbacks write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.select_object.SelectObjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.select_object.SelectObjectViewModel ViewModel) {
        // Null is accepted; the next pass then unregisters all three LiveData and pushes nulls to
        // the views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in all three masks, so a new view model makes every source be
            // re-read.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id 12 that setVariable accepts.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the list, 1 the
        // filter, 2 the progress. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataObjects((androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.common.ListItemObject>>) object, fieldId);
            case 1 :
                return onChangeViewModelFilter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUpdateProgress((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataObjects(androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.common.ListItemObject>> ViewModelDataObjects, int fieldId) {
        // Only fieldId 0 marks the flag; other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilter(androidx.lifecycle.LiveData<java.lang.String> ViewModelFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateProgress(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelUpdateProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<net.quasanor.prometheus_mobile.ui.common.ListItemObject> viewModelDataObjectsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.common.ListItemObject>> viewModelDataObjects = null;
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        net.quasanor.prometheus_mobile.ui.select_object.SelectObjectViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFilter = null;
        java.lang.Integer viewModelUpdateProgressGetValue = null;
        java.lang.String viewModelFilterGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelUpdateProgress = null;

        // 0x1f covers flags 0 to 4; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is flags 0, 3 and 4: the list is re-read when it changed, when the view model
            // was replaced, or after invalidateAll. Example: after setViewModel the flags are 0x8,
            // and 0x8 & 0x19 = 0x8, so this block runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataObjects
                        viewModelDataObjects = viewModel.getDataObjects();
                    }
                    // Re-registering slot 0 moves the observer to the current LiveData, or drops
                    // it when that is null, so a replaced view model's list stops causing rebinds.
                    updateLiveDataRegistration(0, viewModelDataObjects);


                    if (viewModelDataObjects != null) {
                        // read viewModel.dataObjects.getValue()
                        viewModelDataObjectsGetValue = viewModelDataObjects.getValue();
                    }
            }
            // 0x1a is flags 1, 3 and 4, which govern the filter.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filter
                        viewModelFilter = viewModel.getFilter();
                    }
                    updateLiveDataRegistration(1, viewModelFilter);


                    if (viewModelFilter != null) {
                        // read viewModel.filter.getValue()
                        viewModelFilterGetValue = viewModelFilter.getValue();
                    }
            }
            // 0x1c is flags 2, 3 and 4, which govern the progress value.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateProgress
                        viewModelUpdateProgress = viewModel.getUpdateProgress();
                    }
                    updateLiveDataRegistration(2, viewModelUpdateProgress);


                    if (viewModelUpdateProgress != null) {
                        // read viewModel.updateProgress.getValue()
                        viewModelUpdateProgressGetValue = viewModelUpdateProgress.getValue();
                    }
            }
        }
        // Uses the same mask as the read, so the view gets the value just read. That value is null
        // when there is no view model or the LiveData holds nothing.
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the list, which may be null, to the RecyclerView binding helper.
            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewPropertiesO(this.recycler, viewModelDataObjectsGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewPropertiesR(this.refresher, viewModelUpdateProgressGetValue);
        }
        // Example: typing changes only the filter, so the flags are 0x2; 0x2 & 0x19 and 0x2 & 0x1c
        // are 0, so only this branch runs.
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText leaves the EditText alone when its text already
            // matches, so echoing the filter back does not reset the cursor while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, viewModelFilterGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataObjects
        flag 1 (0x2L): viewModel.filter
        flag 2 (0x4L): viewModel.updateProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
