/*
 * Keeps a video-for-event screen in step with a VideoForEventViewModel: a VideoContainer, loading
 * text, a progress layout, a placeholder and a reload button. Setting the view model, or a change
 * in one of its four LiveData values, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, re-reads and re-observes only the LiveData
 * whose bits are set, and pushes visibilities and the video timeout into the views. The
 * container's four link listeners and the reload click are attached only on a full rebind (bit
 * 0x20). Each forwards through an _internalCallback method to the current view model, or does
 * nothing when none is set.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentVideosForEventBindingImpl extends FragmentVideosForEventBinding implements net.quasanor.prometheus_mobile.generated.callback.BrokenLinkListener.Listener, net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener, net.quasanor.prometheus_mobile.generated.callback.PLayLinkListener.Listener, net.quasanor.prometheus_mobile.generated.callback.ResolveLinkListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id goes to slot 6 of the bindings array, which the private
        // constructor passes to the superclass as its second TextView.
        sViewsWithIds.put(2131296591, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private net.quasanor.prometheus_mobile.ui.widget.VideoContainer.Companion.BrokenLinkListener mOldLinkBrokenListener;
    @Nullable
    private net.quasanor.prometheus_mobile.ui.widget.VideoContainer.Companion.PLayLinkListener mOldLinkPlayingListener;
    @Nullable
    private net.quasanor.prometheus_mobile.ui.widget.VideoContainer.Companion.ResolveLinkListener mOldResolveLinkListener;
    @Nullable
    private net.quasanor.prometheus_mobile.ui.widget.VideoContainer.Companion.BrokenLinkListener mOldReloadLinkListener;
    @NonNull
    private final net.quasanor.prometheus_mobile.ui.widget.VideoContainer.Companion.BrokenLinkListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final net.quasanor.prometheus_mobile.ui.widget.VideoContainer.Companion.PLayLinkListener mCallback5;
    @NonNull
    private final net.quasanor.prometheus_mobile.ui.widget.VideoContainer.Companion.BrokenLinkListener mCallback3;
    @NonNull
    private final net.quasanor.prometheus_mobile.ui.widget.VideoContainer.Companion.ResolveLinkListener mCallback6;

    public FragmentVideosForEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 7 slots (0 to 6). The
        // private constructor below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVideosForEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields, one per LiveData slot 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (net.quasanor.prometheus_mobile.ui.widget.VideoContainer) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        // Clears the tag that mapBindings used to find each bound view, so the views no longer
        // carry it.
        this.container.setTag(null);
        this.loadingText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.placeHolder.setTag(null);
        this.progressBar.setTag(null);
        this.reloadBtn.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new net.quasanor.prometheus_mobile.generated.callback.BrokenLinkListener(this, 2);
        mCallback7 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 5);
        mCallback5 = new net.quasanor.prometheus_mobile.generated.callback.PLayLinkListener(this, 3);
        mCallback3 = new net.quasanor.prometheus_mobile.generated.callback.BrokenLinkListener(this, 1);
        mCallback6 = new net.quasanor.prometheus_mobile.generated.callback.ResolveLinkListener(this, 4);
        // Must come after the listeners are built, because the first full rebind attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced. 0x20 alone is enough,
                // since it is part of every mask in executeBindings (0x31, 0x32, 0x34, 0x38) and
                // so forces all four values to be re-read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id for viewModel and is also the id passed to notifyPropertyChanged.
        // Any other id returns false, telling the caller this layout has no such variable.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.list_of_event.details.VideoForEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.list_of_event.details.VideoForEventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of all four read masks, so a new view model makes each LiveData be
            // re-fetched and re-observed. Observers on the old view model's LiveData are swapped
            // out in that same pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 progress, 1
        // videoTimeOut, 2 repeatAvailable, 3 placeHolderVisible. Returning true makes the base
        // class schedule a rebind.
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
        // Only field id 0, the whole-value change of the LiveData, marks the progress bit. Any
        // other id is ignored and returns false.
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
        // Flags are copied and cleared under the lock. A change that arrives while this pass runs
        // then sets fresh bits and leads to another pass, instead of being wiped out.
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
        // mViewModel is read once, so the whole pass works on a single view model even if it is
        // replaced meanwhile.
        net.quasanor.prometheus_mobile.ui.list_of_event.details.VideoForEventViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVideoTimeOut = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRepeatAvailable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlaceHolderVisible = null;
        java.lang.Boolean viewModelProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValue = false;
        java.lang.Boolean viewModelRepeatAvailableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValue = false;
        java.lang.Boolean viewModelPlaceHolderVisibleGetValue = null;

        // 0x3f covers bits 0x1 to 0x20: the four LiveData, the view model and the full rebind.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is progress (0x1), view model (0x10) and full rebind (0x20). For example, if
            // only repeatAvailable changed (flags 0x4), then 0x4 & 0x31 is 0 and progress is
            // neither read nor re-observed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Points observer slot 0 at the current progress LiveData. With no view model
                    // this passes null, which drops the slot's previous observer.
                    updateLiveDataRegistration(0, viewModelProgress);


                    // If there is no LiveData, or it holds no value yet, the value stays null.
                    // safeUnbox below then yields false, so the loading text and progress layout
                    // become GONE.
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
            // 0x32 is videoTimeOut (0x2), view model and full rebind.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoTimeOut
                        viewModelVideoTimeOut = viewModel.getVideoTimeOut();
                    }
                    // Slot 1 follows the timeout LiveData, so onChangeViewModelVideoTimeOut sets
                    // 0x2 when it changes.
                    updateLiveDataRegistration(1, viewModelVideoTimeOut);


                    // The Integer is not unboxed, so it may still be null when it reaches
                    // setMapObjects.
                    if (viewModelVideoTimeOut != null) {
                        // read viewModel.videoTimeOut.getValue()
                        viewModelVideoTimeOutGetValue = viewModelVideoTimeOut.getValue();
                    }
            }
            // 0x34 is repeatAvailable (0x4), view model and full rebind. It drives only the reload
            // button's visibility.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repeatAvailable
                        viewModelRepeatAvailable = viewModel.getRepeatAvailable();
                    }
                    // Slot 2 follows repeatAvailable. A null or empty value leads to GONE below,
                    // the same as false.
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
            // 0x38 is placeHolderVisible (0x8), view model and full rebind.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placeHolderVisible
                        viewModelPlaceHolderVisible = viewModel.getPlaceHolderVisible();
                    }
                    // Slot 3 follows placeHolderVisible. A missing value hides the placeholder,
                    // because safeUnbox turns null into false.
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
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs on the same 0x32 mask that read the value. The timeout is passed on as read,
            // possibly null.
            net.quasanor.prometheus_mobile.ui.widget.VideoContainer.setMapObjects(this.container, viewModelVideoTimeOutGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Each setter gets the listener attached before (null on the first pass) and the new
            // one. The mOld fields are updated only at the end of this method, so they still hold
            // the previous listeners here.
            net.quasanor.prometheus_mobile.ui.widget.VideoContainer.setOnLayoutChangeListener(this.container, mOldReloadLinkListener, mCallback3);
            net.quasanor.prometheus_mobile.ui.widget.VideoContainer.setOnBrokenChangeListener(this.container, mOldLinkBrokenListener, mCallback4);
            net.quasanor.prometheus_mobile.ui.widget.VideoContainer.setOnPlayChangeListener(this.container, mOldLinkPlayingListener, mCallback5);
            net.quasanor.prometheus_mobile.ui.widget.VideoContainer.setOnResolveChangeListener(this.container, mOldResolveLinkListener, mCallback6);
            // The false is a constant, so it is set only on full rebinds, never on a view-model or
            // LiveData change alone.
            net.quasanor.prometheus_mobile.ui.widget.VideoContainer.setMapObjectVl(this.container, false);
            this.reloadBtn.setOnClickListener(mCallback7);
        }
        // Loading text and progress layout share one visibility value, so they always show and
        // hide together.
        if ((dirtyFlags & 0x31L) != 0) {

            this.loadingText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValueViewVISIBLEViewGONE);
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.placeHolder.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.reloadBtn.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValueViewVISIBLEViewGONE);
        }
        // Recorded after attaching, so the next full rebind passes these as the old listeners. The
        // callbacks are final, so after the first pass old and new are the same objects.
        if ((dirtyFlags & 0x20L) != 0) {

                    mOldReloadLinkListener = mCallback3;
                    mOldLinkBrokenListener = mCallback4;
                    mOldLinkPlayingListener = mCallback5;
                    mOldResolveLinkListener = mCallback6;
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnLinkBroken(int sourceId , net.quasanor.prometheus_mobile.ui.common.UiVideoSource callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        net.quasanor.prometheus_mobile.ui.list_of_event.details.VideoForEventViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both BrokenLinkListener wrappers come here. Id 2 reports a broken link and id 1 asks for
        // a reload. Any other id is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel.linkBroken(callbackArg_0)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model the event is dropped. Nothing queues it for a view model set
                // later.
                if (viewModelJavaLangObjectNull) {


                    viewModel.linkBroken(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel.actionReloadLink(callbackArg_0)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.actionReloadLink(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.quasanor.prometheus_mobile.ui.list_of_event.details.VideoForEventViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only the reload button (source id 5) comes here, so sourceId and the clicked view are
        // not checked. The click asks the view model to fetch the video source again.
        if (viewModelJavaLangObjectNull) {




            viewModel.fetchVideoSource();
        }
    }
    @Override
    public final void _internalCallbackOnLinkPlaying(int sourceId , net.quasanor.prometheus_mobile.ui.common.UiVideoSource callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.quasanor.prometheus_mobile.ui.list_of_event.details.VideoForEventViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Source id 3. The video source and the boolean from the container are passed on
        // unchanged.
        if (viewModelJavaLangObjectNull) {




            viewModel.linkPlaying(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnLinkResolve(int sourceId , net.quasanor.prometheus_mobile.ui.common.UiVideoSource callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        net.quasanor.prometheus_mobile.ui.list_of_event.details.VideoForEventViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Source id 4. The video source is handed to actionResolveLink as received.
        if (viewModelJavaLangObjectNull) {


            viewModel.actionResolveLink(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
