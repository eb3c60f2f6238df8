/*
 * Concrete binding for the park chronology row. It copies a ListItemSection's address, duration
 * and time into three text views and turns a click on the row root into a listener call carrying
 * the section's id. Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. The constructor must find the views, create the click callback and call invalidateAll,
 * which forces the first full pass that installs the click listener.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;

public class ListItemChronologyItemParkBindingImpl extends ListItemChronologyItemParkBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found by id. The value is their slot
        // in the bindings array, matching the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusIcon, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;

    public ListItemChronologyItemParkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root at index 0 and five child views at indices
        // 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemChronologyItemParkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.addressTextView.setTag(null);
        this.durationTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending listener or view model bits. The
                // 0x4 bit alone still passes both the 0x6 and 0x4 checks in executeBindings, so
                // every view is refreshed.
                mDirtyFlags = 0x4L;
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
        // The ids match those passed to notifyPropertyChanged in the setters. An unknown id
        // changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException.
        if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ListItemSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No check in executeBindings tests 0x1, so setting only a listener redraws nothing;
            // the click callback reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ListItemSection ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask but not 0x4, so a new view model refreshes the three
            // text views without reinstalling the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddress = null;
        long viewModelDuration = 0L;
        long viewModelTimeMills = 0L;
        net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ListItemSection viewModel = mViewModel;
        net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked listener = mListener;
        java.lang.String viewModelTimeMillsJavaLangObjectNullViewModelGetTimeMillsViewModelGetTimeMills = null;

        // The time is formatted with style 3, DateFormat.SHORT, in the default locale and time
        // zone. With a null view model the locals keep their defaults: address null, duration 0
        // and time 0, so timeTextView shows millisecond 0 formatted that way.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                    // read viewModel.duration
                    viewModelDuration = viewModel.getDuration();
                    // read viewModel.timeMills
                    viewModelTimeMills = viewModel.getTimeMills();
                }
            // read java.text.DateFormat.getTimeInstance(3).format(viewModel.getTimeMills())
            viewModelTimeMillsJavaLangObjectNullViewModelGetTimeMillsViewModelGetTimeMills = java.text.DateFormat.getTimeInstance(3).format(viewModelTimeMills);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTextView, viewModelAddress);
            // The duration goes to bindLastMessageTime2 as a raw long, and that adapter decides
            // how it is shown.
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindLastMessageTime2(this.durationTextView, viewModelDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, viewModelTimeMillsJavaLangObjectNullViewModelGetTimeMillsViewModelGetTimeMills);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a pass that includes the invalidate bit; the same callback object then
            // stays on the root.
            this.mboundView0.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked listener = mListener;
        // viewModel
        net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ListItemSection viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click does nothing unless both a listener and a view model are set at that moment.
        // Otherwise the listener receives the clicked view and the section's id.
        if (listenerJavaLangObjectNull) {
            if (viewModelJavaLangObjectNull) {


                listener.onUnitClicked(callbackArg_0, viewModel.getId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
