/*
 * Binds one checkable object row: name, address, icons, visibility flags and a selection indicator
 * come from an object summary and its last message, and the below-icon text also depends on a
 * speed-unit flag. Setters store a value, set a dirty bit and request a rebind; executeBindings
 * takes and clears the bits under the lock and updates only the views they cover. A tap on the row
 * and a tap on the indicator reach _internalCallbackOnClick with source ids 1 and 2. These call
 * onUnitClicked and onUnitChecked on the listener read at tap time.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.generated.callback.OnClickListener;

/**
 * Implements the callback interface so that taps on both the row and the indicator come back
 * through _internalCallbackOnClick, told apart by source id.
 */
public class ListItemObjectCheckableBindingImpl extends ListItemObjectCheckableBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier has no expression, so it is found by id and stored at slot 10, the last of
        // the 11 slots.
        sViewsWithIds.put(R.id.barrier, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback13;
    /**
     * Handles taps on the indicator; it reports source id 2.
     */
    private final View.OnClickListener mCallback14;

    public ListItemObjectCheckableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indexes 0 to 10, with the root at 0 and the barrier at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemObjectCheckableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observable-field count is 0. The slots are cast in the base constructor's parameter
        // order, so childIndicatorView comes from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Each bound view's tag is cleared after mapping, so the tag used to find the view does
        // not stay on it.
        this.childAddressTextView.setTag(null);
        this.childBelowIconTextView.setTag(null);
        this.childIconIgnView.setTag(null);
        this.childIconStateView.setTag(null);
        this.childIconVidView.setTag(null);
        this.childIconView.setTag(null);
        this.childIndicatorView.setTag(null);
        this.eldIconStateView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        // Registers this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 2);
        // Starts with the full-rebind bit, so the first pass sets every view and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x8 lies in both the 0xe and 0xc masks, so this
                // single bit is enough to refresh all views and reattach the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means an update has been requested but not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the variable id to the typed setter using the ids the setters announce. Any other id
     * returns false. A wrongly typed value fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked) variable);
        }
        else if (11 == variableId) {
            setUseMph((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view depends on bit 0x1 alone, since both click branches read mListener when the
            // tap happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setUseMph(@Nullable java.lang.Boolean UseMph) {
        this.mUseMph = UseMph;
        synchronized(this) {
            // Bit 0x2 matches only mask 0xe, so only childBelowIconTextView is rebound for a new
            // unit flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches both masks (0x4 & 0xe and 0x4 & 0xc are both 0x4), so every
            // data-driven view, including the indicator, is refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits atomically, so a setter racing with this pass leaves
        // new bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean useMph = mUseMph;
        net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort viewModel = mViewModel;
        boolean useMphSafeUnbox = false;
        net.quasanor.prometheus.core_feature_objects.domain.entity.MessageShort viewModelLastMessage = null;
        boolean viewModelLastMessageIgnition = false;
        java.lang.String viewModelLastMessageAddress = null;
        int viewModelLastMessageIgnitionVISIBLEGONE = 0;
        boolean viewModelHasEld = false;
        boolean viewModelHasVideo = false;
        java.lang.String viewModelGetIcon = null;
        boolean viewModelIsSelected = false;
        java.lang.String viewModelName = null;
        int viewModelHasEldVISIBLEGONE = 0;
        int viewModelHasVideoVISIBLEGONE = 0;

        // Mask 0xe covers useMph, viewModel and full rebind. The last message is needed by the
        // below-icon text, so it is read here even when only the unit flag changed.
        if ((dirtyFlags & 0xeL) != 0) {
                // read safeUnbox(useMph)
                useMphSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(useMph);
                if (viewModel != null) {
                    // read viewModel.lastMessage
                    viewModelLastMessage = viewModel.getLastMessage();
                }
            // Mask 0xc covers viewModel and full rebind. With a null view model or last message,
            // the locals keep null text and false flags, so ignition, ELD and video views become
            // GONE.
            if((dirtyFlags & 0xcL) != 0) {
                if (viewModelLastMessage != null) {
                    // read viewModel.lastMessage.ignition
                    viewModelLastMessageIgnition = viewModelLastMessage.getIgnition();
                    // read viewModel.lastMessage.address
                    viewModelLastMessageAddress = viewModelLastMessage.getAddress();
                }
                if(viewModelLastMessageIgnition) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read viewModel.lastMessage.ignition ? View.VISIBLE : View.GONE
                viewModelLastMessageIgnitionVISIBLEGONE = ((viewModelLastMessageIgnition) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // The selection flag is read together with the other view-model fields. So a
                // selection change reaches the indicator only through setViewModel or
                // invalidateAll; with no observable fields watched, changing the same object's
                // selection without either call leaves the indicator as it was.
                if (viewModel != null) {
                    // read viewModel.hasEld
                    viewModelHasEld = viewModel.getHasEld();
                    // read viewModel.hasVideo
                    viewModelHasVideo = viewModel.getHasVideo();
                    // read viewModel.icon
                    viewModelGetIcon = viewModel.getIcon();
                    // read viewModel.selected
                    viewModelIsSelected = viewModel.isSelected();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                if(viewModelHasEld) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if(viewModelHasVideo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read viewModel.hasEld ? View.VISIBLE : View.GONE
                viewModelHasEldVISIBLEGONE = ((viewModelHasEld) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.hasVideo ? View.VISIBLE : View.GONE
                viewModelHasVideoVISIBLEGONE = ((viewModelHasVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Null values are applied too, so a reused row given a null view model is cleared instead
        // of showing stale data.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childAddressTextView, viewModelLastMessageAddress);
            this.childIconIgnView.setVisibility(viewModelLastMessageIgnitionVISIBLEGONE);
            net.quasanor.prometheus_mobile.ui.bindings.ObjectsListBinding.setRecyclerViewProperties(this.childIconStateView, viewModelLastMessage);
            this.childIconVidView.setVisibility(viewModelHasVideoVISIBLEGONE);
            net.quasanor.prometheus_mobile.ui.bindings.ObjectsListBinding.setRecyclerViewPropertis(this.childIconView, viewModelGetIcon);
            net.quasanor.prometheus_mobile.ui.bindings.ObjectsListBinding.setRecyclerViewPropertis(this.childIconView, viewModelLastMessage);
            // The primitive selection flag is boxed for this adapter call; with a null view model
            // it passes false.
            net.quasanor.prometheus_mobile.ui.bindings.ObjectsListBinding.setRecyclerViewProperti(this.childIndicatorView, java.lang.Boolean.valueOf(viewModelIsSelected));
            this.eldIconStateView.setVisibility(viewModelHasEldVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModelName);
        }
        // Runs for bit 0x2, 0x4 or 0x8. For example, after setUseMph alone the dirty value is 0x2,
        // so this runs and the 0xc block above is skipped.
        if ((dirtyFlags & 0xeL) != 0) {
            net.quasanor.prometheus_mobile.ui.bindings.ObjectsListBinding.setRecyclerViewPropertiesO(this.childBelowIconTextView, viewModelLastMessage, useMphSafeUnbox);
        }
        // Both listeners are attached only on a full rebind, because the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.childIndicatorView.setOnClickListener(mCallback14);
            this.mboundView0.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean listenerJavaLangObjectNull = false;
        // listener
        net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked listener = mListener;
        // viewModel
        net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The locals hold snapshots of the fields, so a concurrent setter cannot change them
        // between the null tests and the call. Source 1 (the row) reports onUnitClicked and source
        // 2 (the indicator) reports onUnitChecked. Both need a non-null listener and view model,
        // or the tap is ignored. Any other source id does nothing.
        switch(sourceId) {
            case 1: {

                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        listener.onUnitClicked(callbackArg_0, viewModel.getObjectId());
                    }
                }
                break;
            }
            case 2: {

                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        listener.onUnitChecked(callbackArg_0, viewModel.getObjectId());
                    }
                }
                break;
            }
        }
    }

    /**
     * This binding registers no observable fields, so no field change can arrive and false is
     * always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag: 0x1 listener, 0x2 useMph, 0x4 viewModel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
