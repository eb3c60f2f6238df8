/*
 * Binds the zone-list layout to a ListOfZoneViewModel. The constructor maps the inflated view tree
 * into an array, hands the slots to the base class and marks everything dirty. Four view-model
 * LiveData (data objects, filter, update progress, all-selected state) are observed under local
 * field ids 0–3, and each change sets one bit in mDirtyFlags. The next executeBindings pass reads
 * the flagged values and pushes them into the recycler, refresher, search text and select-all
 * views. Bit 0x10 marks a new view model and 0x20 a full rebind; every value mask includes both,
 * so either one forces all four values to be re-read. A click on the select-all view comes back
 * through _internalCallbackOnClick and calls selectAll on the current view model.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentListOfZonesBindingImpl extends FragmentListOfZonesBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    /**
     * Null here, so mapBindings is given no included-layout table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that carry an id but no binding
        // expression. This table fills slots 5–11, while slots 0–4 hold the root and the four
        // bound views set up in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.quasanor.prometheus_mobile.R.id.mainHeaderWindowDivider, 5);
        sViewsWithIds.put(net.quasanor.prometheus_mobile.R.id.toolbar_title, 6);
        sViewsWithIds.put(net.quasanor.prometheus_mobile.R.id.header_container, 7);
        sViewsWithIds.put(2131296322, 8);
        sViewsWithIds.put(net.quasanor.prometheus_mobile.R.id.addDividerViewRight, 9);
        sViewsWithIds.put(net.quasanor.prometheus_mobile.R.id.search_divider, 10);
        sViewsWithIds.put(net.quasanor.prometheus_mobile.R.id.footer, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentListOfZonesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, indices 0–11, which matches the highest slot 11
        // put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentListOfZonesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, ids 0–3, which onFieldChange dispatches.
        // Each cast below must match the view type at its slot, for example slot 3 is the
        // RecyclerView and slot 1 the EditText.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings finds the bound views by their tags, and clearing the tags afterwards leaves
        // them free for other use.
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        this.refresher.setTag(null);
        this.searchText.setTag(null);
        this.selectAll.setTag(null);
        // Ties this binding to the root view, so a later lookup of the binding from that view
        // finds this object.
        setRootTag(root);
        // listeners
        mCallback4 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback4 exists, because the first pass (bit 0x20) installs that
        // listener on selectAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits. Nothing is lost, because
                // every mask in executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including one set by a LiveData observer callback, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is this binding's id for viewModel. Any other id returns false, which tells the
        // caller that the variable does not belong to this layout.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.list_of_zone.ListOfZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.list_of_zone.ListOfZoneViewModel ViewModel) {
        // The field is written before the flag and the rebind request, so the scheduled pass reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the 0x31, 0x32, 0x34 and 0x38 masks, so a new model re-reads and
            // re-registers all four LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property-change listeners on this binding that viewModel changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passes to updateLiveDataRegistration: 0 is
        // data objects, 1 filter, 2 update progress and 3 all-selected state. Returning true means
        // a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataObjects((androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.list_of_zone.ListItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelFilter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUpdateProgress((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelAllSelectedState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataObjects(androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.list_of_zone.ListItem>> ViewModelDataObjects, int fieldId) {
        // fieldId 0 stands for the LiveData value itself. Only that case sets bit 0x1, and any
        // other fieldId changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFilter(androidx.lifecycle.LiveData<java.lang.String> ViewModelFilter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUpdateProgress(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelUpdateProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAllSelectedState(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAllSelectedState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so an observer that fires during this
        // pass sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<net.quasanor.prometheus_mobile.ui.list_of_zone.ListItem> viewModelDataObjectsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.list_of_zone.ListItem>> viewModelDataObjects = null;
        java.lang.String viewModelFilterGetValue = null;
        java.lang.Integer viewModelUpdateProgressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFilter = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAllSelectedState = null;
        java.lang.Integer viewModelAllSelectedStateGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelUpdateProgress = null;
        net.quasanor.prometheus_mobile.ui.list_of_zone.ListOfZoneViewModel viewModel = mViewModel;

        // 0x3f covers bits 0x1 through 0x20, that is, any of the four values, a new view model or
        // a full rebind.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, a data-objects change sets 0x1. Since 0x1 & 0x31 is nonzero while 0x1 &
            // 0x32, 0x34 and 0x38 are all zero, only the list is re-read and only
            // setRecyclerViewPropertiesZ runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataObjects
                        viewModelDataObjects = viewModel.getDataObjects();
                    }
                    // Registration runs even when the LiveData is null, which removes the observer
                    // left on a previous model's LiveData. A non-null value is observed under slot
                    // 0 from now on.
                    updateLiveDataRegistration(0, viewModelDataObjects);


                    // A null view model or a null LiveData leaves the value null, and that null is
                    // what reaches the binding adapter.
                    if (viewModelDataObjects != null) {
                        // read viewModel.dataObjects.getValue()
                        viewModelDataObjectsGetValue = viewModelDataObjects.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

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
            if ((dirtyFlags & 0x34L) != 0) {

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
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allSelectedState
                        viewModelAllSelectedState = viewModel.getAllSelectedState();
                    }
                    updateLiveDataRegistration(3, viewModelAllSelectedState);


                    if (viewModelAllSelectedState != null) {
                        // read viewModel.allSelectedState.getValue()
                        viewModelAllSelectedStateGetValue = viewModelAllSelectedState.getValue();
                    }
            }
        }
        // The view updates use the same masks as the reads above, so each setter gets a value read
        // in this same pass.
        if ((dirtyFlags & 0x31L) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewPropertiesZ(this.recycler, viewModelDataObjectsGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewPropertiesR(this.refresher, viewModelUpdateProgressGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // This adapter leaves the EditText untouched when its current text already equals the
            // filter value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, viewModelFilterGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only a full rebind (0x20) installs the listener. It is one fixed object that reads
            // mViewModel at click time, so a new view model needs no reinstall.
            this.selectAll.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Receives the all-selected state read under mask 0x38, which is null when there is no
            // model or no LiveData.
            net.quasanor.prometheus_mobile.ui.bindings.ObjectsListBinding.setRecyclerViewProperti(this.selectAll, viewModelAllSelectedStateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.quasanor.prometheus_mobile.ui.list_of_zone.ListOfZoneViewModel viewModel = mViewModel;



        // The model is read when the click happens, so a click before setViewModel, or after it is
        // set to null, does nothing. sourceId goes unchecked because mCallback4, with id 1, is the
        // only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.selectAll();
        }
    }

}
