/*
 * Binds the object-info fragment layout to an ObjectInfoViewModel. The view model's progress
 * LiveData controls a progress bar, shown while it is true and gone otherwise, and the view model
 * itself is forwarded to the included main-details binding. Dirty bits in mDirtyFlags record what
 * changed: 0x1 progress, 0x2 main part, 0x4 view model, 0x8 full invalidation. executeBindings
 * takes and clears them under the lock and updates only the affected views, then runs the included
 * binding.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;

public class FragmentObjectInfoBindingImpl extends FragmentObjectInfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes layout_object_details_main at bindings index 2; indices 3 to 6 hold
        // views found by id, for 7 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_object_details_main"},
            new int[] {2},
            new int[] {R.layout.layout_object_details_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_view, 3);
        sViewsWithIds.put(R.id.sheet_indicator, 4);
        sViewsWithIds.put(R.id.tabs_view, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentObjectInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentObjectInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the progress LiveData and 1 for the included main part.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (net.quasanor.prometheus_mobile.databinding.LayoutObjectDetailsMainBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.mainPart);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both update masks (0xd and 0xc), so it alone forces every branch of
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        mainPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.object_info.ObjectInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.ObjectInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in both masks, so a new view model, null included, re-reads progress and
            // is passed on to the main part.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMainPart((net.quasanor.prometheus_mobile.databinding.LayoutObjectDetailsMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainPart(net.quasanor.prometheus_mobile.databinding.LayoutObjectDetailsMainBinding MainPart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes arriving during this pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelProgressGetValue = false;
        int viewModelProgressGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelProgress = null;
        net.quasanor.prometheus_mobile.ui.object_info.ObjectInfoViewModel viewModel = mViewModel;

        // 0xd is bits 0, 2 and 3: a progress change, a new view model or a full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Moves the slot 0 observer to the current progress LiveData, or removes it when
                // the view model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelProgress);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                viewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);


                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelProgressGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // For example, progress true gives View.VISIBLE; false or null gives View.GONE, which
            // takes the bar out of layout entirely.
            viewModelProgressGetValueViewVISIBLEViewGONE = ((viewModelProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is bits 2 and 3, so a progress change alone (0x1) does not re-send the view model to
        // the main part.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mainPart.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelProgressGetValueViewVISIBLEViewGONE);
        }
        // Runs the included binding after its view model was set above.
        executeBindingsOn(mainPart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): mainPart
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.progress.getValue()?VISIBLE:GONE
        flag 5 (0x20L): viewModel.progress.getValue()?VISIBLE:GONE
    flag mapping end*/
}
