/*
 * Keeps a playback-videos screen in step with a VideoForPlaybackViewModel: a RecyclerView, loading
 * text, a progress layout, a placeholder and a reload button. Setting the view model, or a change
 * in one of its four observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits, re-reads and re-observes only the flagged
 * LiveData, and writes visibilities plus the videoTimeOut value into the views. The timeout value
 * goes to the recycler through VideoRecyclerAdapter.setMapObjects. The reload button's click
 * listener is attached only on a full rebind (bit 0x20) and calls the view model's
 * fetchVideoSource when one is set.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentVideosForPlaybackBindingImpl extends FragmentVideosForPlaybackBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id fills bindings slot 6, which becomes nameView in the superclass
        // constructor.
        sViewsWithIds.put(2131296591, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback9;

    public FragmentVideosForPlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array (0 to 6) from the view tree. The private constructor
        // then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVideosForPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields match the LiveData slots 0 to 3 used in executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        // Clears the tags mapBindings used to locate views. nameView is not among them.
        this.loadingText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.placeHolder.setTag(null);
        this.progressBar.setTag(null);
        this.recycler.setTag(null);
        this.reloadBtn.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback9 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // Called last so the first pass, with flags 0x20, attaches the click listener created
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. 0x20 is in every read mask, so the next pass
                // re-reads all four values and reattaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean some change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 identifies viewModel, the only variable of this layout. Any other id returns false
        // and changes nothing.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.list_of_event.playbacks.VideoForPlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.list_of_event.playbacks.VideoForPlaybackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x31, 0x32, 0x34 and 0x38, so swapping the view model re-reads and
            // re-observes each LiveData. It does not reattach the click listener, which only 0x20
            // does.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateLiveDataRegistration: 0 progress, 1 videoTimeOut, 2 repeatAvailable,
        // 3 placeHolderVisible. An unknown slot returns false and no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVideoTimeOut((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelRepeatAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPlaceHolderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<Boolean> ViewModelProgress, int fieldId) {
        // Field id 0 is the LiveData value change. Other ids leave the flags alone and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoTimeOut(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVideoTimeOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepeatAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRepeatAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaceHolderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPlaceHolderVisible, int fieldId) {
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
        // Taking and zeroing the flags under the lock means a change that lands mid-pass sets new
        // bits and is applied in a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValueViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelVideoTimeOutGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValueViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgress = null;
        // The view model is read once, so every read in this pass comes from one instance.
        net.quasanor.prometheus_mobile.ui.list_of_event.playbacks.VideoForPlaybackViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVideoTimeOut = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRepeatAvailable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlaceHolderVisible = null;
        java.lang.Boolean viewModelProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValue = false;
        java.lang.Boolean viewModelRepeatAvailableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValue = false;
        java.lang.Boolean viewModelPlaceHolderVisibleGetValue = null;

        // 0x3f is the union of the six bits 0x1 to 0x20. The later visibility and adapter writes
        // use their own masks.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 selects progress (0x1), view model (0x10) or full rebind (0x20). For example,
            // flags 0x8 from a placeholder change give 0x8 & 0x31 = 0, so progress is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Moves observer slot 0 to the current progress LiveData, or clears it when
                    // there is no view model.
                    updateLiveDataRegistration(0, viewModelProgress);


                    // Stays null when the LiveData is missing or not yet set. safeUnbox then gives
                    // false and both loading views become GONE.
                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressGetValue = viewModelProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x32 selects videoTimeOut (0x2), view model or full rebind.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoTimeOut
                        viewModelVideoTimeOut = viewModel.getVideoTimeOut();
                    }
                    // Slot 1 observes videoTimeOut, so onChangeViewModelVideoTimeOut sets 0x2 on a
                    // new value.
                    updateLiveDataRegistration(1, viewModelVideoTimeOut);


                    // Kept as a boxed Integer, so null reaches VideoRecyclerAdapter.setMapObjects
                    // when no value is present.
                    if (viewModelVideoTimeOut != null) {
                        // read viewModel.videoTimeOut.getValue()
                        viewModelVideoTimeOutGetValue = viewModelVideoTimeOut.getValue();
                    }
            }
            // 0x34 selects repeatAvailable (0x4), view model or full rebind.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repeatAvailable
                        viewModelRepeatAvailable = viewModel.getRepeatAvailable();
                    }
                    // Slot 2 observes repeatAvailable. A null value hides the reload button.
                    updateLiveDataRegistration(2, viewModelRepeatAvailable);


                    if (viewModelRepeatAvailable != null) {
                        // read viewModel.repeatAvailable.getValue()
                        viewModelRepeatAvailableGetValue = viewModelRepeatAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.repeatAvailable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRepeatAvailableGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.repeatAvailable.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 selects placeHolderVisible (0x8), view model or full rebind.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placeHolderVisible
                        viewModelPlaceHolderVisible = viewModel.getPlaceHolderVisible();
                    }
                    // Slot 3 observes placeHolderVisible. A missing value maps to GONE through
                    // safeUnbox.
                    updateLiveDataRegistration(3, viewModelPlaceHolderVisible);


                    if (viewModelPlaceHolderVisible != null) {
                        // read viewModel.placeHolderVisible.getValue()
                        viewModelPlaceHolderVisibleGetValue = viewModelPlaceHolderVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.placeHolderVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlaceHolderVisibleGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.placeHolderVisible.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Loading text and progress layout always get the same visibility.
            this.loadingText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValueViewVISIBLEViewGONE);
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.placeHolder.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Uses the same 0x32 mask as the read, so a progress-only change never touches the
            // recycler.
            net.quasanor.prometheus_mobile.ui.list_of_event.playbacks.VideoRecyclerAdapter.setMapObjects(this.recycler, viewModelVideoTimeOutGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The button's visibility follows repeatAvailable, while its click handler is set
            // separately and only on full rebinds.
            this.reloadBtn.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only under 0x20, which invalidateAll sets. Changing the view model keeps
            // the existing listener, which reads mViewModel at click time.
            this.reloadBtn.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.quasanor.prometheus_mobile.ui.list_of_event.playbacks.VideoForPlaybackViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.fetchVideoSource();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
