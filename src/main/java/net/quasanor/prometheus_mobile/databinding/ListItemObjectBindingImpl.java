/*
 * Binds one object row of a list: an object summary, its last message and a speed-unit flag go
 * into name, address, icon and status views, and a tap on the row goes to a listener with the
 * object's id. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views the
 * set bits cover. The click callback reads the current listener and view model at tap time, not at
 * bind time.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.generated.callback.OnClickListener;

/**
 * Implements the callback interface so that the OnClickListener built in the constructor can hand
 * a tap back to _internalCallbackOnClick with its source id.
 */
public class ListItemObjectBindingImpl extends ListItemObjectBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so null is handed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier has an id but no expression, so it is found by id and stored in slot 9 of
        // the bindings array; mapBindings fills the other slots.
        sViewsWithIds.put(R.id.barrier, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback5;

    public ListItemObjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns 10 slots, indexes 0 to 9, so the count must
        // cover the highest index used below, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemObjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle. The slots are cast in the order of the base
        // constructor's parameters, so each index must match that view's position in the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Each bound view's tag is cleared after mapping, so the tag used to find the view is not
        // left on it.
        this.childAddressTextView.setTag(null);
        this.childBelowIconTextView.setTag(null);
        this.childIconIgnView.setTag(null);
        this.childIconStateView.setTag(null);
        this.childIconVidView.setTag(null);
        this.childIconView.setTag(null);
        this.eldIconStateView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        // Registers this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings pass sets every view and attaches the
        // click listener.
        invalidateAll();
    }

    /**
     * Assigns 0x8 instead of OR-ing it in. Bit 0x8 lies inside both the 0xe and 0xc masks in
     * executeBindings, so this one bit refreshes every view and reattaches the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to the typed setter; the ids are the same ones each setter
     * passes to notifyPropertyChanged. Any other id returns false, telling the caller the variable
     * does not belong to this layout. A value of the wrong type fails the cast.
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

    /**
     * Sets bit 0x1, but no block in executeBindings tests that bit alone, because the click
     * callback reads mListener at tap time. Swapping the listener therefore changes what a tap
     * does without touching any view.
     */
    @Override
    public void setListener(@Nullable net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls only in the 0xe mask, so a new unit flag rebinds childBelowIconTextView and
     * leaves the name, address and icons untouched.
     */
    @Override
    public void setUseMph(@Nullable java.lang.Boolean UseMph) {
        this.mUseMph = UseMph;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in both masks. For example, 0x4 & 0xc = 0x4, which is non-zero, so a new view
     * model refreshes every data-driven view.
     */
    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter that runs during this pass sets
     * fresh bits and gets its own rebind instead of being lost. Then reads each field once into a
     * local.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
        java.lang.String viewModelName = null;
        int viewModelHasEldVISIBLEGONE = 0;
        int viewModelHasVideoVISIBLEGONE = 0;

        // Mask 0xe (useMph, viewModel, full) decides when the unit flag and last message are
        // needed. The last message is read even when only useMph changed, because the below-icon
        // text uses both.
        if ((dirtyFlags & 0xeL) != 0) {
                // read safeUnbox(useMph)
                useMphSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(useMph);
                if (viewModel != null) {
                    // read viewModel.lastMessage
                    viewModelLastMessage = viewModel.getLastMessage();
                }
            // Mask 0xc (viewModel, full) gates everything taken only from the view model. If the
            // view model or its last message is null, the locals keep their defaults: null text
            // and false flags, which give GONE visibility.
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

                if (viewModel != null) {
                    // read viewModel.hasEld
                    viewModelHasEld = viewModel.getHasEld();
                    // read viewModel.hasVideo
                    viewModelHasVideo = viewModel.getHasVideo();
                    // read viewModel.icon
                    viewModelGetIcon = viewModel.getIcon();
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
        // Applies the values even when they are null, so a recycled row given a null view model is
        // cleared and does not keep showing the previous object.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childAddressTextView, viewModelLastMessageAddress);
            this.childIconIgnView.setVisibility(viewModelLastMessageIgnitionVISIBLEGONE);
            net.quasanor.prometheus_mobile.ui.bindings.ObjectsListBinding.setRecyclerViewProperties(this.childIconStateView, viewModelLastMessage);
            this.childIconVidView.setVisibility(viewModelHasVideoVISIBLEGONE);
            net.quasanor.prometheus_mobile.ui.bindings.ObjectsListBinding.setRecyclerViewPropertis(this.childIconView, viewModelGetIcon);
            net.quasanor.prometheus_mobile.ui.bindings.ObjectsListBinding.setRecyclerViewPropertis(this.childIconView, viewModelLastMessage);
            this.eldIconStateView.setVisibility(viewModelHasEldVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModelName);
        }
        // The below-icon text depends on both the last message and the unit flag, so it runs for
        // bit 0x2, 0x4 or 0x8. After setUseMph alone, dirty is 0x2: this line runs and the 0xc
        // block does not.
        if ((dirtyFlags & 0xeL) != 0) {
            net.quasanor.prometheus_mobile.ui.bindings.ObjectsListBinding.setRecyclerViewPropertiesO(this.childBelowIconTextView, viewModelLastMessage, useMphSafeUnbox);
        }
        // The click listener is attached only on a full rebind, since mCallback5 itself never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked listener = mListener;
        // viewModel
        net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The fields were copied to locals first, so a concurrent setter cannot swap them between
        // the null test and the call. A tap is dropped unless both the listener and the view model
        // are non-null. sourceId is not checked because the row is this binding's only tap source.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                listener.onUnitClicked(callbackArg_0, viewModel.getObjectId());
            }
        }
    }

    /**
     * No observable fields are registered (the constructor passes a count of 0), so there is never
     * a field change to react to and the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag: 0x1 listener, 0x2 useMph, 0x4 viewModel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
