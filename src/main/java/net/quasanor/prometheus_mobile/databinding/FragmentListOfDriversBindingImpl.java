/*
 * Binds the driver list layout to a ListOfDriversViewModel. The view model's data LiveData fills
 * the RecyclerView, its updateProgress LiveData drives the SwipeRefreshLayout, and its filter
 * LiveData sets the search field's text. Each LiveData sits in its own observed slot with its own
 * dirty bit, so a change to one only re-reads and re-applies that one. Values are only pushed into
 * views; nothing here writes typed search text back to the view model.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;

public class FragmentListOfDriversBindingImpl extends FragmentListOfDriversBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * header_container and search_divider have ids but no expressions, so they are listed here to
     * land at indexes 4 and 5 of the mapBindings result.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 4);
        sViewsWithIds.put(R.id.search_divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentListOfDriversBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 the search text, 2 the refresher, 3 the
        // recycler, and 4 and 5 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentListOfDriversBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 for filter, 1 for updateProgress, 2 for data.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views holding expressions get their tags cleared; the header and divider, placed
        // through sViewsWithIds, are left as they are.
        this.recycler.setTag(null);
        this.refresher.setTag(null);
        this.searchText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks of executeBindings, so a full pass re-reads all three
                // LiveData.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the view model's returns false and changes no state.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.analytic_driver_quality.driver_selection.ListOfDriversViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.analytic_driver_quality.driver_selection.ListOfDriversViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x8 set, 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are all nonzero,
            // so filter, progress and data are all re-read and re-registered against the new view
            // model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked casts rely on executeBindings registering filter, updateProgress
                // and data in slots 0, 1 and 2.
                return onChangeViewModelFilter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUpdateProgress((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelData((androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilter(androidx.lifecycle.LiveData<java.lang.String> ViewModelFilter, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks a slot dirty; other field ids report no
            // change.
            case net.quasanor.prometheus_mobile.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUpdateProgress(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelUpdateProgress, int fieldId) {
        switch (fieldId) {
            case net.quasanor.prometheus_mobile.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver>> ViewModelData, int fieldId) {
        switch (fieldId) {
            case net.quasanor.prometheus_mobile.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets a setter racing with this pass
            // queue its bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFilterValue = null;
        java.lang.Integer viewModelUpdateProgressValue = null;
        java.util.List<net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver> viewModelDataValue = null;
        net.quasanor.prometheus_mobile.ui.analytic_driver_quality.driver_selection.ListOfDriversViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFilter = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelUpdateProgress = null;
        androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver>> viewModelData = null;

        // 0x1f is every bit; each inner block then checks its own LiveData bit together with 0x8
        // and 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.filter
                        viewModelFilter = viewModel.getFilter();
                    }
                    // Registering null when the view model or its LiveData is missing drops the
                    // observer from any earlier filter LiveData.
                    updateLiveDataRegistration(0, viewModelFilter);


                    if (viewModelFilter != null) {
                        // read viewModel.filter.getValue()
                        viewModelFilterValue = viewModelFilter.getValue();
                    }
            }
            // Example: a progress change sets only 0x2; 0x2 & 0x1a is nonzero but 0x2 & 0x19 and
            // 0x2 & 0x1c are 0, so only the refresher is updated.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.updateProgress
                        viewModelUpdateProgress = viewModel.getUpdateProgress();
                    }
                    updateLiveDataRegistration(1, viewModelUpdateProgress);


                    if (viewModelUpdateProgress != null) {
                        // read viewModel.updateProgress.getValue()
                        viewModelUpdateProgressValue = viewModelUpdateProgress.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.getData();
                    }
                    // Slot 2 follows the same rule for data: a missing LiveData is registered as
                    // null and the old observer is removed.
                    updateLiveDataRegistration(2, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.data.getValue()
                        viewModelDataValue = viewModelData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null list, from a missing view model or an unset value, is passed to
            // setRecyclerViewPropertiesD as is.
            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewPropertiesD(this.recycler, viewModelDataValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The progress value stays a boxed Integer here and is null when the view model or its
            // value is missing.
            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewPropertiesR(this.refresher, viewModelUpdateProgressValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so re-binding an unchanged filter does not reset what the user sees.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, viewModelFilterValue);
        }
    }
}
