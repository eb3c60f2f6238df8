/*
 * Connects the zone-selection screen's layout to a SelectZoneViewModel: the zone list feeds the
 * RecyclerView, the progress value feeds the SwipeRefreshLayout, and the filter string fills the
 * search EditText. Changes to the view model and to each of its three LiveData sources set
 * separate bits in mDirtyFlags. executeBindings snapshots and clears those bits under the lock,
 * re-reads only the affected sources, re-points the LiveData observers and updates the matching
 * views. Construction maps the views, clears their tags and then forces a full first pass through
 * invalidateAll.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;

public class FragmentSelectZonesBindingImpl extends FragmentSelectZonesBinding  {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The header container and the divider have ids but no expressions, so they get slots 4 and 5
     * after the tagged views in slots 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_container, 4);
        sViewsWithIds.put(R.id.search_divider, 5);
    }
    /**
     * Kept only so the root's tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectZonesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the array mapBindings fills: the root, three tagged views and two
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSelectZonesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots 0 to 2 for the list, filter and progress LiveData. The
        // casts pick slot 4 header, 3 recycler, 2 refresher, 5 divider, 1 search text.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        this.refresher.setTag(null);
        this.searchText.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Called after all assignments, so the first pass can touch every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with flag 4 alone; 0x10 matches each of the masks
                // 0x19, 0x1a and 0x1c, so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        // The pass runs later through the base scheduler, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock, since setViewModel and the LiveData callbacks update the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is handled; it casts to SelectZoneViewModel, so another type throws
        // ClassCastException, and other ids return false.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.select_zone.SelectZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.select_zone.SelectZoneViewModel ViewModel) {
        // A null view model is allowed; the next pass unregisters the observers and sends nulls to
        // all three views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 belongs to all three masks, so replacing the view model refreshes the list,
            // the filter and the progress.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch key is the registration slot: 0 the ListItem list, 1 the filter, 2 the
        // progress. A true result requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataObjects((androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.select_zone.ListItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelFilter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUpdateProgress((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataObjects(androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.select_zone.ListItem>> ViewModelDataObjects, int fieldId) {
        // Any fieldId other than 0 is ignored and returns false.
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
        // Swapping the flags to zero inside the lock means a change made during this pass is kept
        // for a following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read gives the pass one consistent view model.
        net.quasanor.prometheus_mobile.ui.select_zone.SelectZoneViewModel viewModel = mViewModel;
        java.util.List<net.quasanor.prometheus_mobile.ui.select_zone.ListItem> viewModelDataObjectsGetValue = null;
        java.lang.Integer viewModelUpdateProgressGetValue = null;
        java.lang.String viewModelFilterGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.select_zone.ListItem>> viewModelDataObjects = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFilter = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelUpdateProgress = null;

        // Skips all reads when no flag in 0x1f, bits 0 to 4, is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a new list value gives 0x1, and 0x1 & 0x19 = 0x1, so only the list is
            // re-read; the filter and progress masks give 0.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataObjects
                        viewModelDataObjects = viewModel.getDataObjects();
                    }
                    // Moves the slot-0 observer to the current list LiveData, or clears it when
                    // that is null, so a dropped view model no longer triggers passes.
                    updateLiveDataRegistration(0, viewModelDataObjects);


                    if (viewModelDataObjects != null) {
                        // read viewModel.dataObjects.getValue()
                        viewModelDataObjectsGetValue = viewModelDataObjects.getValue();
                    }
            }
            // Mask 0x1a covers the filter flag, the view model flag and the full-invalidate flag.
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
            // Mask 0x1c covers the progress flag plus the same view model and full-invalidate
            // flags.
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
        // This matches the read mask, so the value pushed is the one read above; it is null
        // without a view model or a set value.
        if ((dirtyFlags & 0x19L) != 0) {

            // This uses setRecyclerViewPropertiesSZ for ListItem lists, not the helper for
            // ListItemObject lists.
            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewPropertiesSZ(this.recycler, viewModelDataObjectsGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The progress Integer, possibly null, goes to the refresher helper.
            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewPropertiesR(this.refresher, viewModelUpdateProgressGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter skips the update when the EditText already shows this text, which keeps
            // the cursor in place while the user edits.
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
