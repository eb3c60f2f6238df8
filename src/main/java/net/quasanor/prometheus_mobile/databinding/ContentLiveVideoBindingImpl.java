/*
 * Binds the views of the live-video layout to a CameraViewModel. Its seven LiveData fields
 * (progress, wake-up enabled, awake visibility, video timeout, repeat availability, placeholder
 * text and placeholder visibility) are each observed in their own local slot, and each change sets
 * one bit of mDirtyFlags. executeBindings snapshots those bits and re-reads only the LiveData
 * whose own bit, the view-model bit or the full-invalidation bit is set. It then writes
 * visibility, enabled state, text and the timeout value onto the views. Listener objects built
 * once in the constructor route clicks and VideoContainer link events back into the
 * _internalCallback methods, which forward them to the current view model and do nothing when it
 * is null.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.widget.VideoContainer;

/**
 * The three Listener interfaces let the callback objects created in the constructor call back into
 * this binding with their source id.
 */
public class ContentLiveVideoBindingImpl extends ContentLiveVideoBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener, net.quasanor.prometheus_mobile.generated.callback.PLayLinkListener.Listener, net.quasanor.prometheus_mobile.generated.callback.BrokenLinkListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // br1 has no data bound to it, so it only gets a slot through this id map, at index 7.
        sViewsWithIds.put(R.id.br1, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private VideoContainer.Companion.PLayLinkListener  mOldPlayLinkCallback;
    /**
     * The mOld fields hold the listeners last installed on the container and are null before the
     * first pass. They are handed to VideoContainer next to the new ones and updated at the end of
     * executeBindings.
     */
    private VideoContainer.Companion.BrokenLinkListener  mOldReloadLinkCallback;
    private VideoContainer.Companion.BrokenLinkListener  mOldBrokenLinkCallback;
    /**
     * Each final callback is built once with a fixed source id and reused on every pass, so the
     * listeners on the views keep the same identity.
     */
    private final View.OnClickListener mAwakeClickCallback;
    private final VideoContainer.Companion.PLayLinkListener mPlayLinkCallback;
    private final VideoContainer.Companion.BrokenLinkListener mReloadLinkCallback;
    private final View.OnClickListener mReloadClickCallback;
    private final VideoContainer.Companion.BrokenLinkListener mBrokenLinkCallback;
    public ContentLiveVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: the root ConstraintLayout at 0, the tagged views at 1 to 6,
        // and br1 at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentLiveVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed LiveData slots, 0 to 6, matching the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (net.quasanor.prometheus_mobile.ui.widget.VideoContainer) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        // Tags on the bound views are cleared once mapBindings has located them, leaving them free
        // for other uses.
        this.awekeBtn.setTag(null);
        this.container.setTag(null);
        this.loadingText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.placeHolder.setTag(null);
        this.progressBar.setTag(null);
        this.reloadBtn.setTag(null);
        setRootTag(root);
        // listeners
        mAwakeClickCallback = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 5);
        mPlayLinkCallback = new net.quasanor.prometheus_mobile.generated.callback.PLayLinkListener(this, 3);
        mReloadLinkCallback = new net.quasanor.prometheus_mobile.generated.callback.BrokenLinkListener(this, 1);
        mReloadClickCallback = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 4);
        mBrokenLinkCallback = new net.quasanor.prometheus_mobile.generated.callback.BrokenLinkListener(this, 2);
        // The full invalidation makes the first pass install all listeners and read every
        // LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x100 is flag 8. It is the only bit tested by the listener blocks and is
                // included in every other mask, so a full invalidation rewrites every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted; other ids return false.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.object_info.camera.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.camera.CameraViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of each per-field mask (0x181 through 0x1c0), so a new view model
            // re-reads all seven LiveData and moves every observer to it. The listeners are not
            // reinstalled, because they read mViewModel only when they fire.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration, and each case sets
        // only the bit of its own LiveData. An unknown id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWakeUpEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAwakeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVideoTimeOut((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelRepeatAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPlaceHolderText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPlaceHolderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 drives the visibility of both loadingText and progressBar. As in the other handlers,
     * only field id 0 counts as a change.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 affects only whether awekeBtn is enabled.
     */
    private boolean onChangeViewModelWakeUpEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelWakeUpEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 affects only the visibility of awekeBtn.
     */
    private boolean onChangeViewModelAwakeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAwakeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns only the timeout read and setMapObjects on the container.
     */
    private boolean onChangeViewModelVideoTimeOut(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVideoTimeOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 affects only the visibility of reloadBtn.
     */
    private boolean onChangeViewModelRepeatAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRepeatAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 affects only the text of placeHolder.
     */
    private boolean onChangeViewModelPlaceHolderText(androidx.lifecycle.LiveData<java.lang.String> ViewModelPlaceHolderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 affects only the visibility of placeHolder.
     */
    private boolean onChangeViewModelPlaceHolderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPlaceHolderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a LiveData change during this pass sets
            // fresh bits and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.Integer androidxLifecycleLiveDataValueViewModelVideoTimeOutGetValue = null;
        java.lang.Boolean androidxLifecycleLiveDataValueViewModelProgressGetValue = null;
        java.lang.Boolean androidxLifecycleLiveDataValueViewModelWakeUpEnableGetValue = null;
        java.lang.Boolean androidxLifecycleLiveDataValueViewModelAwakeVisibleGetValue = null;
        java.lang.Boolean androidxLifecycleLiveDataValueViewModelRepeatAvailableGetValue = null;
        java.lang.Boolean androidxLifecycleLiveDataValueViewModelPlaceHolderVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelWakeUpEnable = null;
        int viewModelProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPlaceHolderText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAwakeVisibleGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAwakeVisibleGetValueViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgress = null;
        net.quasanor.prometheus_mobile.ui.object_info.camera.CameraViewModel viewModel = mViewModel;
        java.lang.String androidxLifecycleLiveDataValueViewModelPlaceHolderTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlaceHolderVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRepeatAvailable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAwakeVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelWakeUpEnableGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVideoTimeOut = null;


        // 0x1ff covers flags 0 to 8, meaning any field change, a new view model or a full
        // invalidation.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Worked mask: 0x181 = 0x100 | 0x80 | 0x1, so this block runs for a full invalidation,
            // a new view model or a progress change. It is skipped when only placeHolderText
            // (0x20) changed.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Points slot 0 at the current progress LiveData, or drops the observer when
                    // the view model is null.
                    updateLiveDataRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        androidxLifecycleLiveDataValueViewModelProgressGetValue = viewModelProgress.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing view model or unset
                    // value gives GONE for both progress views.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataValueViewModelProgressGetValue);
                if((dirtyFlags & 0x181L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataValueViewModelProgressGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wakeUpEnable
                        viewModelWakeUpEnable = viewModel.getWakeUpEnable();
                    }
                    // Slot 1 follows wakeUpEnable the same way slot 0 follows progress.
                    updateLiveDataRegistration(1, viewModelWakeUpEnable);


                    if (viewModelWakeUpEnable != null) {
                        // read viewModel.wakeUpEnable.getValue()
                        androidxLifecycleLiveDataValueViewModelWakeUpEnableGetValue = viewModelWakeUpEnable.getValue();
                    }


                    // A null or unset wakeUpEnable unboxes to false, which leaves awekeBtn
                    // disabled.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWakeUpEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataValueViewModelWakeUpEnableGetValue);
            }


            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.awakeVisible
                        viewModelAwakeVisible = viewModel.getAwakeVisible();
                    }
                    updateLiveDataRegistration(2, viewModelAwakeVisible);


                    if (viewModelAwakeVisible != null) {
                        // read viewModel.awakeVisible.getValue()
                        androidxLifecycleLiveDataValueViewModelAwakeVisibleGetValue = viewModelAwakeVisible.getValue();
                    }


                    // A null awakeVisible value becomes false, so the awake button is hidden.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAwakeVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataValueViewModelAwakeVisibleGetValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelAwakeVisibleGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.awakeVisible.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAwakeVisibleGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAwakeVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoTimeOut
                        viewModelVideoTimeOut = viewModel.getVideoTimeOut();
                    }
                    // The timeout is kept as a boxed Integer, so a missing value reaches
                    // setMapObjects as null.
                    updateLiveDataRegistration(3, viewModelVideoTimeOut);


                    if (viewModelVideoTimeOut != null) {
                        // read viewModel.videoTimeOut.getValue()
                        androidxLifecycleLiveDataValueViewModelVideoTimeOutGetValue = viewModelVideoTimeOut.getValue();
                    }
            }


            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repeatAvailable
                        viewModelRepeatAvailable = viewModel.getRepeatAvailable();
                    }
                    // Slot 4 tracks repeatAvailable, which drives only reloadBtn.
                    updateLiveDataRegistration(4, viewModelRepeatAvailable);


                    if (viewModelRepeatAvailable != null) {
                        // read viewModel.repeatAvailable.getValue()
                        androidxLifecycleLiveDataValueViewModelRepeatAvailableGetValue = viewModelRepeatAvailable.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataValueViewModelRepeatAvailableGetValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.repeatAvailable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataValueViewModelRepeatAvailableGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.repeatAvailable.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placeHolderText
                        viewModelPlaceHolderText = viewModel.getPlaceHolderText();
                    }
                    // The placeholder text is not unboxed or defaulted; null is passed on when the
                    // value is missing.
                    updateLiveDataRegistration(5, viewModelPlaceHolderText);


                    if (viewModelPlaceHolderText != null) {
                        // read viewModel.placeHolderText.getValue()
                        androidxLifecycleLiveDataValueViewModelPlaceHolderTextGetValue = viewModelPlaceHolderText.getValue();
                    }
            }


            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placeHolderVisible
                        viewModelPlaceHolderVisible = viewModel.getPlaceHolderVisible();
                    }
                    // Slot 6 tracks placeHolderVisible; a null value hides placeHolder.
                    updateLiveDataRegistration(6, viewModelPlaceHolderVisible);


                    if (viewModelPlaceHolderVisible != null) {
                        // read viewModel.placeHolderVisible.getValue()
                        androidxLifecycleLiveDataValueViewModelPlaceHolderVisibleGetValue = viewModelPlaceHolderVisible.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataValueViewModelPlaceHolderVisibleGetValue);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.placeHolderVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataValueViewModelPlaceHolderVisibleGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.placeHolderVisible.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view write is guarded by the same mask that computed its value. When a mask misses,
        // the local still holds its default (false or GONE) and must not be applied.
        if ((dirtyFlags & 0x184L) != 0) {

            this.awekeBtn.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAwakeVisibleGetValueViewVISIBLEViewGONE);
        }
        // 0x100 comes only from invalidateAll, which the constructor calls, so listeners are
        // installed on the first pass and after each full invalidation, not on data changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.awekeBtn.setOnClickListener(mAwakeClickCallback);
            // Each container setter receives the previously installed listener and the new one; on
            // the first pass the old one is null.
            net.quasanor.prometheus_mobile.ui.widget.VideoContainer.setOnLayoutChangeListener(this.container, mOldReloadLinkCallback, mReloadLinkCallback);
            net.quasanor.prometheus_mobile.ui.widget.VideoContainer.setOnBrokenChangeListener(this.container, mOldBrokenLinkCallback, mBrokenLinkCallback);
            net.quasanor.prometheus_mobile.ui.widget.VideoContainer.setOnPlayChangeListener(this.container, mOldPlayLinkCallback, mPlayLinkCallback);
            this.reloadBtn.setOnClickListener(mReloadClickCallback);
        }
        // With 0x182, enabled state and visibility of awekeBtn update independently, since they
        // come from different LiveData.
        if ((dirtyFlags & 0x182L) != 0) {

            this.awekeBtn.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelWakeUpEnableGetValue);
        }
        // Receives the raw Integer timeout, possibly null.
        if ((dirtyFlags & 0x188L) != 0) {

            net.quasanor.prometheus_mobile.ui.widget.VideoContainer.setMapObjects(this.container, androidxLifecycleLiveDataValueViewModelVideoTimeOutGetValue);
        }
        // One progress value drives both views, so loadingText and progressBar always show and
        // hide together.
        if ((dirtyFlags & 0x181L) != 0) {

            this.loadingText.setVisibility(viewModelProgressViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelProgressViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter receives the placeholder text, possibly null.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeHolder, androidxLifecycleLiveDataValueViewModelPlaceHolderTextGetValue);
        }
        // Visibility is separate from text, so hiding placeHolder keeps its last text.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.placeHolder.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPlaceHolderVisibleGetValueViewVISIBLEViewGONE);
        }
        // reloadBtn is shown only when repeatAvailable holds true.
        if ((dirtyFlags & 0x190L) != 0) {

            this.reloadBtn.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelRepeatAvailableGetValueViewVISIBLEViewGONE);
        }
        // Recording the installed listeners here is what lets the next full pass hand them to
        // VideoContainer as the old ones.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mOldReloadLinkCallback = mReloadLinkCallback;
            this.mOldBrokenLinkCallback = mBrokenLinkCallback;
            this.mOldPlayLinkCallback = mPlayLinkCallback;
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read when the event fires, not when the listener was built, so events
        // reach whichever model is set. With none set, the event is dropped.
        net.quasanor.prometheus_mobile.ui.object_info.camera.CameraViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Source 5 is the awake button and 4 the reload button; any other id does nothing.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.actionAwakeDevice()
                    viewModel.actionAwakeDevice();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.fetchVideoSource()
                    viewModel.fetchVideoSource();
                }
                break;
            }
        }
    }
    /**
     * Only one PLayLinkListener exists, so sourceId is not checked and every play event goes to
     * linkPlaying.
     */
    public final void _internalCallbackOnLinkPlaying(int sourceId , net.quasanor.prometheus_mobile.ui.common.UiVideoSource callbackArg_0, boolean callbackArg_1) {
        net.quasanor.prometheus_mobile.ui.object_info.camera.CameraViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Both arguments are forwarded unchanged.
            viewModel.linkPlaying(callbackArg_0, callbackArg_1);
        }
    }
    public final void _internalCallbackOnLinkBroken(int sourceId , net.quasanor.prometheus_mobile.ui.common.UiVideoSource callbackArg_0) {
        net.quasanor.prometheus_mobile.ui.object_info.camera.CameraViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Both BrokenLinkListener instances arrive here. Id 1, installed through
        // setOnLayoutChangeListener, asks for a reload; id 2, installed through
        // setOnBrokenChangeListener, reports the link broken.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.actionReloadLink(callbackArg_0)
                    viewModel.actionReloadLink(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.linkBroken(callbackArg_0)
                    viewModel.linkBroken(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.wakeUpEnable
        flag 2 (0x4L): viewModel.awakeVisible
        flag 3 (0x8L): viewModel.videoTimeOut
        flag 4 (0x10L): viewModel.repeatAvailable
        flag 5 (0x20L): viewModel.placeHolderText
        flag 6 (0x40L): viewModel.placeHolderVisible
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.repeatAvailable.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.repeatAvailable.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.placeHolderVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.placeHolderVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.progress.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.progress.getValue()) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.awakeVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.awakeVisible.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
