/*
 * Binds one sensor row: a view model supplies name, value and an enableCopy flag that fill two
 * text views and show or hide a copy icon, and a copy listener receives the value when that icon
 * is tapped. Each setter records which input changed as a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock and pushes
 * only the affected values to the views. The constructor ends with invalidateAll so that the first
 * pass also attaches the click callback to the icon.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemSensorBindingImpl extends ListItemSensorBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ListItemSensorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views (indices 0 to 3) are looked up in the inflated root. No included layouts or
        // id-only views are declared, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSensorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order matters here: 3 is the copy icon, 1 the name text and 2 the value text,
        // while 0 is the root layout. A local field count of zero means there are no observed
        // fields to track.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers once the views have been collected.
        this.copyIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // Forces a full rebind, so the first executeBindings fills every view and attaches
        // mCallback12.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 is the full-rebind bit, and it falls inside
                // the 0x6 mask in executeBindings, so it also triggers the text and visibility
                // updates.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones starting value, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the listener and id 12 the viewModel. Any other id returns false, so the caller
        // learns this layout has no such variable.
        if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.adapters.SensorAdapter.CopyListener) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is set, and executeBindings has no view update for it alone. The click callback
     * reads mListener at tap time, so a new listener takes effect without touching the views.
     */
    public void setListener(@Nullable net.quasanor.prometheus_mobile.ui.adapters.SensorAdapter.CopyListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next pass reread name, value and enableCopy. Passing null clears both
     * texts and hides the icon, because the locals keep their null and false defaults.
     */
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a setter running concurrently adds
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.quasanor.prometheus_mobile.ui.adapters.SensorAdapter.CopyListener Listener = mListener;
        java.lang.String viewModelValue = null;
        java.lang.String viewModelName = null;
        net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor ViewModel = mViewModel;
        boolean viewModelEnableCopy = false;

        // The 0x6 mask covers the viewModel bit and the full-rebind bit, e.g. after setViewModel
        // (0x2) or invalidateAll (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.enableCopy
                    viewModelEnableCopy = ViewModel.getEnableCopy();
                    // read viewModel.name
                    viewModelName = ViewModel.getName();
                    // read viewModel.value
                    viewModelValue = ViewModel.getValue();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelEnableCopy) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // VISIBLE when enableCopy is true, otherwise GONE, so a hidden icon takes no space in
            // the row.
            this.copyIcon.setVisibility((viewModelEnableCopy) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, viewModelValue);
        }
        // The listener is attached only on a full rebind. It stays attached because mCallback12
        // reads the current fields on each tap.
        if ((dirtyFlags & 0x4L) != 0) {
            this.copyIcon.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        net.quasanor.prometheus_mobile.ui.adapters.SensorAdapter.CopyListener Listener = mListener;
        // viewModel
        net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor ViewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // The copy event fires only when both a listener and a view model are present; otherwise
        // the tap does nothing. The value is read at tap time, so it reflects the latest view
        // model even before a rebind has run.
        listenerJavaLangObjectNull = (Listener) != (null);
        if (listenerJavaLangObjectNull) {

            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                Listener.onCopy(callbackArg_0, ViewModel.getValue());
            }
        }
    }
    // dirty flag: 0x1 listener, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
