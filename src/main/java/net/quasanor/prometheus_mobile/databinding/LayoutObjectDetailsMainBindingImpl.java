/*
 * Fills the object details screen from nine LiveData values on an ObjectInfoViewModel: name,
 * address, speed and moving status, today's distance, last message time and time since last
 * movement. Each LiveData is registered under a local field id from 0 to 8. When one emits,
 * onFieldChange maps that id to its own dirty bit, and executeBindings later rereads only the
 * groups whose bits, or the view-model bit 0x200 or full-refresh bit 0x400, are set. Reading a
 * group re-registers its LiveData, so a new view model moves the observers and a null one drops
 * them.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;

public class LayoutObjectDetailsMainBindingImpl extends LayoutObjectDetailsMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have ids but no bound expressions. The two barriers and the time and
     * mileage icons get slots 9 to 12, after the root at slot 0 and the eight bound views in slots
     * 1 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier1, 9);
        sViewsWithIds.put(R.id.barrier2, 10);
        sViewsWithIds.put(R.id.timeIcon, 11);
        sViewsWithIds.put(R.id.mileageIcon, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits 0 to 8 follow the local field ids, 0x200 is the view model and 0x400 a full refresh;
     * the all-ones start value is replaced by 0x400 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutObjectDetailsMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutObjectDetailsMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 9 reserves one observer slot per LiveData registered in
        // executeBindings, while mapBindings above was asked for 13 slots to cover indices 0 to
        // 12.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.addressView.setTag(null);
        this.lastMessageIcon.setTag(null);
        this.lastMessageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mileageView.setTag(null);
        this.movingStatusMove.setTag(null);
        this.movingStatusParking.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // With no view model yet, the first pass passes nulls to every adapter. It also shows
        // movingStatusParking and hides movingStatusMove, because the missing speedVisible value
        // unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x400 lies in every group mask, so all bound views are
                // rebound and all nine LiveData registrations refreshed.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 12 is accepted; any other id returns false without changing state.
        boolean variableSet = true;
        // variable id 12 = viewModel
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
            // 0x200 is part of every group mask in executeBindings, so a new model rereads all
            // nine LiveData and rebinds every bound view.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData emits. localFieldId is the slot given to
        // updateLiveDataRegistration, so these cases must match those calls; for example, slot 4
        // is the address and sets bit 0x10. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUseMph((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSpeedVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSpeed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDistanceToday((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLastMessageTime((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 6 :
                return onChangeViewModelLastTimeInMove((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 7 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelUseMile((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUseMph(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUseMph, int fieldId) {
        // Only field id 0 sets the bit and returns true, and returning true is what lets the base
        // class schedule a rebind; any other id returns false and leaves the mask alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeedVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelSpeedVisible, int fieldId) {
        // Bit 0x2 matches only group 0x602, so a speedVisible change swaps the visibility of the
        // two moving-status views without rerunning bindSpeed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeed(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSpeed, int fieldId) {
        // Bit 0x4 shares group 0x605 with useMph, so a speed change rereads the unit flag too
        // before rebinding movingStatusMove's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistanceToday(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelDistanceToday, int fieldId) {
        // Bit 0x8 lies in group 0x708 with useMile's 0x100, so a change to either one calls
        // bindDistance with both current values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastMessageTime(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelLastMessageTime, int fieldId) {
        // Bit 0x20 drives both the last message icon and its text, which always receive the same
        // timestamp.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastTimeInMove(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelLastTimeInMove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseMile(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUseMile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so a LiveData that emits while views are
            // being updated sets a new bit and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUseMph = null;
        // Each local starts as null, 0 or false, and that is what an adapter receives when the
        // view model or its LiveData is null.
        int viewModelSpeedVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelSpeedVisible = null;
        java.lang.Integer viewModelSpeedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelDistanceToday = null;
        java.lang.String viewModelAddressGetValue = null;
        int viewModelSpeedVisibleViewVISIBLEViewGONE = 0;
        java.lang.Long viewModelLastTimeInMoveGetValue = null;
        java.lang.String viewModelNameGetValue = null;
        java.lang.Long viewModelLastMessageTimeGetValue = null;
        boolean viewModelUseMphGetValueSafeUnboxJavaLangBooleanTrue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSpeed = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        java.lang.Boolean viewModelUseMileGetValue = null;
        net.quasanor.prometheus_mobile.ui.object_info.ObjectInfoViewModel viewModel = mViewModel;
        boolean viewModelUseMileGetValueSafeUnboxJavaLangBooleanTrue = false;
        java.lang.Boolean viewModelUseMphGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelLastTimeInMove = null;
        java.lang.Boolean viewModelSpeedVisibleGetValue = null;
        java.lang.Float viewModelDistanceTodayGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelLastMessageTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUseMile = null;
        boolean viewModelSpeedVisibleGetValueSafeUnbox = false;

        // 0x7ff covers bits 0 to 10, so any field, view-model or refresh bit enters the reading
        // stage; each group mask below is its own field bits plus 0x600.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // Speed and the mph flag are read together because bindSpeed needs both. For
                // example, useMph emitting sets 0x1, which matches 0x605, so the speed is reread
                // as well.
                if ((dirtyFlags & 0x605L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getUseMph()
                            viewModelUseMph = viewModel.getUseMph();
                            // read viewModel.getSpeed()
                            viewModelSpeed = viewModel.getSpeed();
                        }
                        // Also runs when the view model is null; passing null then clears any
                        // earlier observer in that slot instead of leaving it attached to an old
                        // LiveData.
                        updateLiveDataRegistration(0, viewModelUseMph);
                        updateLiveDataRegistration(2, viewModelSpeed);


                        if (viewModelUseMph != null) {
                            // read viewModel.getUseMph().getValue()
                            viewModelUseMphGetValue = viewModelUseMph.getValue();
                        }
                        if (viewModelSpeed != null) {
                            // read viewModel.getSpeed().getValue()
                            viewModelSpeedGetValue = viewModelSpeed.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getUseMph().getValue())
                        viewModelUseMphGetValueSafeUnboxJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseMphGetValue);
                }
                // The unboxed speedVisible value chooses which of the two moving-status views is
                // shown.
                if ((dirtyFlags & 0x602L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSpeedVisible()
                            viewModelSpeedVisible = viewModel.getSpeedVisible();
                        }
                        updateLiveDataRegistration(1, viewModelSpeedVisible);


                        if (viewModelSpeedVisible != null) {
                            // read viewModel.getSpeedVisible().getValue()
                            viewModelSpeedVisibleGetValue = viewModelSpeedVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSpeedVisible().getValue())
                        viewModelSpeedVisibleGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpeedVisibleGetValue);
                    if((dirtyFlags & 0x602L) != 0) {
                        if(viewModelSpeedVisibleGetValueSafeUnbox) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSpeedVisible().getValue()) ? View.GONE : View.VISIBLE
                        viewModelSpeedVisibleViewGONEViewVISIBLE = ((viewModelSpeedVisibleGetValueSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSpeedVisible().getValue()) ? View.VISIBLE : View.GONE
                        viewModelSpeedVisibleViewVISIBLEViewGONE = ((viewModelSpeedVisibleGetValueSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Distance and the mile flag are paired for bindDistance; a null useMile value
                // unboxes to false.
                if ((dirtyFlags & 0x708L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDistanceToday()
                            viewModelDistanceToday = viewModel.getDistanceToday();
                            // read viewModel.getUseMile()
                            viewModelUseMile = viewModel.getUseMile();
                        }
                        updateLiveDataRegistration(3, viewModelDistanceToday);
                        updateLiveDataRegistration(8, viewModelUseMile);


                        if (viewModelDistanceToday != null) {
                            // read viewModel.getDistanceToday().getValue()
                            viewModelDistanceTodayGetValue = viewModelDistanceToday.getValue();
                        }
                        if (viewModelUseMile != null) {
                            // read viewModel.getUseMile().getValue()
                            viewModelUseMileGetValue = viewModelUseMile.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getUseMile().getValue())
                        viewModelUseMileGetValueSafeUnboxJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseMileGetValue);
                }
                // The address value is passed to setText as it is, including null when there is no
                // view model or no value yet.
                if ((dirtyFlags & 0x610L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAddress()
                            viewModelAddress = viewModel.getAddress();
                        }
                        updateLiveDataRegistration(4, viewModelAddress);


                        if (viewModelAddress != null) {
                            // read viewModel.getAddress().getValue()
                            viewModelAddressGetValue = viewModelAddress.getValue();
                        }
                }
                // The last message time stays a boxed Long, so null reaches both adapters that use
                // it.
                if ((dirtyFlags & 0x620L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLastMessageTime()
                            viewModelLastMessageTime = viewModel.getLastMessageTime();
                        }
                        updateLiveDataRegistration(5, viewModelLastMessageTime);


                        if (viewModelLastMessageTime != null) {
                            // read viewModel.getLastMessageTime().getValue()
                            viewModelLastMessageTimeGetValue = viewModelLastMessageTime.getValue();
                        }
                }
                if ((dirtyFlags & 0x640L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLastTimeInMove()
                            viewModelLastTimeInMove = viewModel.getLastTimeInMove();
                        }
                        updateLiveDataRegistration(6, viewModelLastTimeInMove);


                        if (viewModelLastTimeInMove != null) {
                            // read viewModel.getLastTimeInMove().getValue()
                            viewModelLastTimeInMoveGetValue = viewModelLastTimeInMove.getValue();
                        }
                }
                // Name changes set only 0x80, so of all the groups only this one and nameView are
                // rerun.
                if ((dirtyFlags & 0x680L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getName()
                            viewModelName = viewModel.getName();
                        }
                        updateLiveDataRegistration(7, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.getName().getValue()
                            viewModelNameGetValue = viewModelName.getValue();
                        }
                }
        }
        // The write stage reuses the group masks, so a view is touched only when one of its
        // inputs, the model or the refresh bit changed.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Both views take the raw Long, which is null when there is no view model or no value
            // yet.
            net.quasanor.prometheus_mobile.ui.bindings.ImageViewBinding.bindIntEditTextData(this.lastMessageIcon, viewModelLastMessageTimeGetValue);
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindLastMessageTime(this.lastMessageView, viewModelLastMessageTimeGetValue);
        }
        if ((dirtyFlags & 0x708L) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindDistance(this.mileageView, viewModelDistanceTodayGetValue, viewModelUseMileGetValueSafeUnboxJavaLangBooleanTrue);
        }
        // Only one of the two status views is visible at a time: true makes movingStatusMove
        // VISIBLE and movingStatusParking GONE, and false or null does the reverse.
        if ((dirtyFlags & 0x602L) != 0) {

            this.movingStatusMove.setVisibility(viewModelSpeedVisibleViewVISIBLEViewGONE);
            this.movingStatusParking.setVisibility(viewModelSpeedVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x605L) != 0) {

            // Runs after the visibility change in the same pass and may set movingStatusMove's
            // text while that view is hidden.
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindSpeed(this.movingStatusMove, viewModelSpeedGetValue, viewModelUseMphGetValueSafeUnboxJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // timeView gets the time since last movement only when bit 0x40, the model or a full
            // refresh is set.
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindLastTimeInMove(this.timeView, viewModelLastTimeInMoveGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.useMph
        flag 1 (0x2L): viewModel.speedVisible
        flag 2 (0x4L): viewModel.speed
        flag 3 (0x8L): viewModel.distanceToday
        flag 4 (0x10L): viewModel.address
        flag 5 (0x20L): viewModel.lastMessageTime
        flag 6 (0x40L): viewModel.lastTimeInMove
        flag 7 (0x80L): viewModel.name
        flag 8 (0x100L): viewModel.useMile
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flags 11 and 13 (0x800L, 0x2000L): safeUnbox(viewModel.speedVisible.value) is false
        flags 12 and 14 (0x1000L, 0x4000L): safeUnbox(viewModel.speedVisible.value) is true
    flag mapping end*/
}
