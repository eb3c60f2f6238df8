/*
 * Drives the track-details views from a TrackViewModel. It observes five LiveData values (progress
 * flag, mileage, time in move, name and the mile-unit flag) and pushes them into the progress bar
 * and three text views. Changes arrive through onFieldChange, which sets one bit in mDirtyFlags
 * per LiveData; setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings takes and
 * clears the bits under the lock, re-reads only the affected LiveData, then applies the results.
 * Every mask includes 0x20 and 0x40, so a new view model or a full invalidate refreshes every
 * view.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;

public class ContentTrackDetailsBindingImpl extends ContentTrackDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 10 are filled through this table, keyed by view id, with some keys given through
     * R.id. Slots 0 to 4 are the root and the four views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296390, 5);
        sViewsWithIds.put(R.id.timeIntervalName, 6);
        sViewsWithIds.put(2131296780, 7);
        sViewsWithIds.put(R.id.mileageViewName, 8);
        sViewsWithIds.put(R.id.timeInMoveViewName, 9);
        sViewsWithIds.put(R.id.barrier, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills an 11-slot array, indices 0 to 10.
     */
    public ContentTrackDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContentTrackDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 observer slots, ids 0 to 4, one per observed LiveData. The array slots do
        // not follow field order: barrier comes from slot 10 and closeView from slot 5, so any
        // change to the table above must keep these casts in step.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mileageViewValue.setTag(null);
        this.nameView.setTag(null);
        this.progressBar.setTag(null);
        this.timeInMoveViewValue.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x40 and schedules the first pass, which reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask tested (0x61, 0x72, 0x64, 0x68), so it alone refreshes all
                // views.
                mDirtyFlags = 0x40L;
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
        // 12 is the id setViewModel also notifies with; any other id returns false and changes
        // nothing.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 is also part of every mask, so a new view model re-reads all five LiveData and
            // re-points each observer slot.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps slot to bit: 0 (Progress) to 0x1, 1 (TrackMileage) to 0x2, 2 (TrackTimeInMove) to
        // 0x4, 3 (Name) to 0x8, and 4 (UseMile) to 0x10. In each handler, fieldId 0 is the
        // whole-value change of a LiveData; any other id leaves the flags as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTrackMileage((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewModelTrackTimeInMove((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUseMile((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackMileage(androidx.lifecycle.LiveData<java.lang.Float> ViewModelTrackMileage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackTimeInMove(androidx.lifecycle.LiveData<java.lang.Long> ViewModelTrackTimeInMove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseMile(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUseMile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // triggers a new pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mileage, time and name default to null, and the two flags default to false. The views
        // receive these defaults when the view model or a LiveData is null.
        boolean viewModelProgressSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUseMile = null;
        java.lang.Float viewModelTrackMileageGetValue = null;
        java.lang.Long viewModelTrackTimeInMoveGetValue = null;
        java.lang.Boolean viewModelProgressGetValue = false;
        java.lang.String viewModelNameGetValue = null;
        int viewModelProgressVisibility = 0;
        java.lang.Boolean viewModelUseMileGetValue = false;
        java.lang.String viewModelNameFormatted = null;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelTrackTimeInMove = null;
        androidx.lifecycle.LiveData<java.lang.Float> viewModelTrackMileage = null;
        net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: with only Progress changed the flags are 0x1. Since 0x1 & 0x61 is nonzero
            // while 0x1 & 0x72, 0x64 and 0x68 are zero, only this block and the progress-bar
            // update run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    updateLiveDataRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.Progress.getValue()
                        viewModelProgressGetValue = viewModelProgress.getValue();
                    }


                    // read safeUnbox(viewModel.Progress.getValue())
                    viewModelProgressSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelProgressSafeUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read safeUnbox(viewModel.Progress.getValue()) ? View.VISIBLE : View.GONE
                viewModelProgressVisibility = (viewModelProgressSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Mileage and UseMile are read together under bit 0x2 or 0x10, because bindDistance
            // needs both. A change to the unit alone still re-reads the mileage: 0x10 & 0x72 =
            // 0x10, which is nonzero.
            if ((dirtyFlags & 0x72L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.TrackMileage
                        viewModelTrackMileage = viewModel.getTrackMileage();
                        // read viewModel.UseMile
                        viewModelUseMile = viewModel.getUseMile();
                    }
                    // Both slots are pointed at the LiveData just fetched, and either may be null.
                    updateLiveDataRegistration(1, viewModelTrackMileage);
                    updateLiveDataRegistration(4, viewModelUseMile);


                    if (viewModelTrackMileage != null) {
                        // read viewModel.TrackMileage.getValue()
                        viewModelTrackMileageGetValue = viewModelTrackMileage.getValue();
                    }
                    if (viewModelUseMile != null) {
                        // read viewModel.UseMile.getValue()
                        viewModelUseMileGetValue = viewModelUseMile.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.TrackTimeInMove
                        viewModelTrackTimeInMove = viewModel.getTrackTimeInMove();
                    }
                    updateLiveDataRegistration(2, viewModelTrackTimeInMove);


                    if (viewModelTrackTimeInMove != null) {
                        // read viewModel.TrackTimeInMove.getValue()
                        viewModelTrackTimeInMoveGetValue = viewModelTrackTimeInMove.getValue();
                    }
            }
            // The name is formatted with the title_track_name string taken from nameView's
            // resources. A null name is still passed to String.format as the argument.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(3, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.Name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }


                    // read String.format(@string/title_track_name, viewModel.Name.getValue())
                    viewModelNameFormatted = java.lang.String.format(nameView.getResources().getString(R.string.title_track_name), viewModelNameGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x72L) != 0) {

            // The mileage is passed as a possibly null Float, while the unit flag is unboxed with
            // null read as false.
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindDistance(this.mileageViewValue, viewModelTrackMileageGetValue, androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseMileGetValue));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelNameFormatted);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The bar is VISIBLE when Progress is true and GONE for false or null, so it takes no
            // layout space while hidden.
            this.progressBar.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Time in move is passed as a possibly null Long to
            // TextViewBinding.bindLastMessageTime2.
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindLastMessageTime2(this.timeInMoveViewValue, viewModelTrackTimeInMoveGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.Progress
        flag 1 (0x2L): viewModel.TrackMileage
        flag 2 (0x4L): viewModel.TrackTimeInMove
        flag 3 (0x8L): viewModel.Name
        flag 4 (0x10L): viewModel.UseMile
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
