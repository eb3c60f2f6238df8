/*
 * Concrete binding for the logbook chart layout, which tracks pending work as bits in mDirtyFlags.
 * The constructor collects the layout's views into an 11-slot array and hands them to the
 * superclass, then marks everything dirty. setViewModel and the three LiveData change callbacks
 * each OR in their own bit. executeBindings takes a snapshot of the bits and clears them under the
 * lock. It then re-reads and re-observes only the LiveData whose bit, the view model bit or the
 * initial bit is set. Finally it writes progress visibility to chartProgress and passes the start
 * and current dates to RecyclerViewBindings helpers.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;

public class ContentLogbookChartBindingImpl extends ContentLogbookChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 10 of the bindings array. Slots 0 to 2 are absent here; the
        // constructor takes the root layout, the recycler and the progress bar from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.daySelectorContainer, 3);
        sViewsWithIds.put(R.id.legendContainer, 4);
        sViewsWithIds.put(R.id.legendTitle, 5);
        sViewsWithIds.put(2131296526, 6);
        sViewsWithIds.put(2131296527, 7);
        sViewsWithIds.put(2131296529, 8);
        sViewsWithIds.put(2131296530, 9);
        sViewsWithIds.put(2131296536, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentLogbookChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContentLogbookChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the count of observed LiveData slots, numbered 0, 1 and 2 to match
        // onFieldChange. bindings[1] is passed last because the superclass expects recyclerDate in
        // that position.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (net.quasanor.prometheus_mobile.ui.widget.timed_chart.TimeLineChart) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Resets the tags of the three views taken from slots 0 to 2; setRootTag then records this
        // binding on the root view.
        this.chartProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerDate.setTag(null);
        setRootTag(root);
        // Sets the initial bit (0x10) so that the first executeBindings pass runs every section.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending bits are replaced by 0x10 alone. Every
                // mask tested in executeBindings includes 0x10, so every section still runs; for
                // example, 0x10 & 0x19 = 0x10, which is nonzero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is set, including bits set after the last
            // executeBindings call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted and routed to setViewModel; any other id returns false,
        // telling the caller this layout has no such variable.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.object_info.details.ObjectDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.details.ObjectDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in all three read masks (0x19, 0x1a, 0x1c), so a new view model
            // causes all three LiveData to be re-read and re-observed.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of the bindable viewModel property, then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration: 0 is log book
        // progress, 1 is current date and 2 is start date. A true result signals that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLogBookProgress((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentDate((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
            case 2 :
                return onChangeViewModelStartDate((androidx.lifecycle.LiveData<java.util.Calendar>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLogBookProgress(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelLogBookProgress, int fieldId) {
        // LiveData changes arrive with field id 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDate(androidx.lifecycle.MutableLiveData<java.util.Calendar> ViewModelCurrentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(androidx.lifecycle.LiveData<java.util.Calendar> ViewModelStartDate, int fieldId) {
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
        // Taking a copy and clearing the field under the lock means that a change arriving during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelLogBookProgress = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLogBookProgressViewVISIBLEViewGONE = 0;
        java.util.Calendar recyclerDateViewModelCurrentDate = null;
        java.lang.Boolean viewModelLogBookProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLogBookProgress = false;
        java.util.Calendar recyclerDateViewModelStartDate = null;
        androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelCurrentDate = null;
        net.quasanor.prometheus_mobile.ui.object_info.details.ObjectDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.Calendar> viewModelStartDate = null;

        // 0x1f covers bits 0 to 4, which are the only bits that trigger reads from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is progress (0x1), view model (0x8) and initial (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logBookProgress
                        viewModelLogBookProgress = viewModel.getLogBookProgress();
                    }
                    // Registers slot 0 to the current LiveData; with a null view model this passes
                    // null, which drops any earlier observer.
                    updateLiveDataRegistration(0, viewModelLogBookProgress);


                    // If the view model or its value is null, the value stays null; safeUnbox
                    // turns it into false, so the progress bar becomes GONE.
                    if (viewModelLogBookProgress != null) {
                        // read viewModel.logBookProgress.getValue()
                        viewModelLogBookProgressGetValue = viewModelLogBookProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logBookProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLogBookProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLogBookProgressGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLogBookProgress) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logBookProgress.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLogBookProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLogBookProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is current date (0x2), view model (0x8) and initial (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentDate
                        viewModelCurrentDate = viewModel.getCurrentDate();
                    }
                    updateLiveDataRegistration(1, viewModelCurrentDate);


                    // A null LiveData or value leaves the date null, and that null is still passed
                    // to the recycler helper below.
                    if (viewModelCurrentDate != null) {
                        // read viewModel.currentDate.getValue()
                        recyclerDateViewModelCurrentDate = viewModelCurrentDate.getValue();
                    }
            }
            // 0x1c is start date (0x4), view model (0x8) and initial (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    updateLiveDataRegistration(2, viewModelStartDate);


                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.getValue()
                        recyclerDateViewModelStartDate = viewModelStartDate.getValue();
                    }
            }
        }
        // This mask is a subset of 0x1f, so the visibility value used here was always computed
        // above in the same pass.
        if ((dirtyFlags & 0x19L) != 0) {

            this.chartProgress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLogBookProgressViewVISIBLEViewGONE);
        }
        // When both dates are dirty, the start date helper runs before the current date helper.
        if ((dirtyFlags & 0x1cL) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewProperties(this.recyclerDate, recyclerDateViewModelStartDate);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewPropertie(this.recyclerDate, recyclerDateViewModelCurrentDate);
        }
        // Runs only on the first pass or after invalidateAll, and applies the constant 14 through
        // an overload of the same helper.
        if ((dirtyFlags & 0x10L) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewPropertie(this.recyclerDate, 14);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.logBookProgress
        flag 1 (0x2L): viewModel.currentDate
        flag 2 (0x4L): viewModel.startDate
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logBookProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logBookProgress.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
