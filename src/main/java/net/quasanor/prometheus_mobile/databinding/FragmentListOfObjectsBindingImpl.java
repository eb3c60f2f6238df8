/*
 * Connects a list screen's views to a ListOfObjectsViewModel and keeps them in step through a bit
 * mask of dirty flags. Setting the view model, or a change in one of four observed LiveData
 * values, sets a bit and asks for a rebind. executeBindings takes and clears the mask under the
 * lock, re-reads only the LiveData whose groups are dirty, and re-registers observers on them. It
 * then pushes the values into the recycler, refresher, search text and select-all icon. The
 * select-all click goes through _internalCallbackOnClick to viewModel.selectAll().
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;

public class FragmentListOfObjectsBindingImpl extends FragmentListOfObjectsBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indexes 5 to 9 are views that carry ids but no expressions; they are exposed as fields
        // only. Indexes 0 to 4 are the views that get values bound.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.header_container, 7);
        sViewsWithIds.put(R.id.search_divider, 8);
        sViewsWithIds.put(R.id.footer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public FragmentListOfObjectsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover binding indexes 0 to 9: five bound views and the five id-only views
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentListOfObjectsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching localFieldId 0 to 3 in
        // onFieldChange and the registration slots in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The bound views have their tags cleared once mapBindings has found them, so those tag
        // values are not left on the views.
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        this.refresher.setTag(null);
        this.searchText.setTag(null);
        this.selectAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // This must run after the callback is created, because the first binding pass attaches it
        // under the 0x20 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed. 0x20 is part of every group mask (0x31,
                // 0x32, 0x34, 0x38), so the next pass re-reads all four LiveData and attaches the
                // click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because observer callbacks and setViewModel write the flags, possibly from other
        // threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the view model variable id. Any other id returns false and leaves the binding
        // unchanged.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.list_of_object.ListOfObjectsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.list_of_object.ListOfObjectsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every group mask, so a new model causes all four LiveData to be
            // fetched again and re-registered, replacing the registrations on the old model's
            // LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each handler marks its bit
        // only when fieldId is 0, meaning the LiveData value itself changed, and returns true to
        // ask for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataObjects((androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.common.ListItemObject>>) object, fieldId);
            case 1 :
                return onChangeViewModelFilter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUpdateProgress((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelAllSelectedState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataObjects(androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.common.ListItemObject>> ViewModelDataObjects, int fieldId) {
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
    private boolean onChangeViewModelAllSelectedState(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAllSelectedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<net.quasanor.prometheus_mobile.ui.common.ListItemObject> viewModelDataObjectsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.common.ListItemObject>> viewModelDataObjects = null;
        java.lang.String viewModelFilterGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFilter = null;
        java.lang.Integer viewModelUpdateProgressGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelUpdateProgress = null;
        net.quasanor.prometheus_mobile.ui.list_of_object.ListOfObjectsViewModel viewModel = mViewModel;
        java.lang.Integer viewModelAllSelectedStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAllSelectedState = null;

        // 0x3f is the union of all six bits. A zero mask skips every read, and the later checks
        // also fail, so nothing is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the dataObjects bit, the view model bit or the full-invalidate bit. For
            // example, if only the filter changed, the mask is 0x2 and this block is skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.getDataObjects()
                        viewModelDataObjects = viewModel.getDataObjects();
                    }
                    // This runs even when the model is null, so passing null drops any earlier
                    // registration in slot 0.
                    updateLiveDataRegistration(0, viewModelDataObjects);


                    if (viewModelDataObjects != null) {
                        // read viewModel.dataObjects.getValue()
                        viewModelDataObjectsGetValue = viewModelDataObjects.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.getFilter()
                        viewModelFilter = viewModel.getFilter();
                    }
                    updateLiveDataRegistration(1, viewModelFilter);


                    if (viewModelFilter != null) {
                        // read viewModel.filter.getValue()
                        viewModelFilterGetValue = viewModelFilter.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.getUpdateProgress()
                        viewModelUpdateProgress = viewModel.getUpdateProgress();
                    }
                    updateLiveDataRegistration(2, viewModelUpdateProgress);


                    if (viewModelUpdateProgress != null) {
                        // read viewModel.updateProgress.getValue()
                        viewModelUpdateProgressGetValue = viewModelUpdateProgress.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.getAllSelectedState()
                        viewModelAllSelectedState = viewModel.getAllSelectedState();
                    }
                    updateLiveDataRegistration(3, viewModelAllSelectedState);


                    if (viewModelAllSelectedState != null) {
                        // read viewModel.allSelectedState.getValue()
                        viewModelAllSelectedStateGetValue = viewModelAllSelectedState.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // When the model or its LiveData is missing, null is passed as the list.
            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewPropertiesO(this.recycler, viewModelDataObjectsGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewPropertiesR(this.refresher, viewModelUpdateProgressGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, viewModelFilterGetValue);
        }
        // Only the full-invalidate bit reaches this, so the one final listener is attached once,
        // not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.selectAll.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The Integer may be null when the model or its LiveData is absent.
            net.quasanor.prometheus_mobile.ui.bindings.ObjectsListBinding.setRecyclerViewProperti(this.selectAll, viewModelAllSelectedStateGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.quasanor.prometheus_mobile.ui.list_of_object.ListOfObjectsViewModel viewModel = mViewModel;



        // mViewModel was read once into a local, so the null check and the call use the same
        // reference even if setViewModel runs in between. With no model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.selectAll();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataObjects
        flag 1 (0x2L): viewModel.filter
        flag 2 (0x4L): viewModel.updateProgress
        flag 3 (0x8L): viewModel.allSelectedState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
