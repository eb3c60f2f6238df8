/*
 * Binds a playback row: it writes the camera name into the label and installs one click callback
 * on the root layout that reports the row key to the listener. Setters store the value, set a
 * dirty bit, notify the property and request a rebind, and executeBindings takes and clears the
 * bits under the lock. The label is rewritten on a name change or a full refresh. The click
 * callback is installed only on a full refresh, because it reads the listener and the key from the
 * fields at click time instead of capturing them.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;

/**
 * Binds a playback row: the camera name as text, and a row click that passes the row key (the
 * view model) to the listener.
 */
public class ListItemVideoFrameBindingImpl extends ListItemVideoFrameBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the player is found by id. The root and the label at index 1 carry binding
        // expressions and are found by their tags, giving three slots.
        sViewsWithIds.put(R.id.playbackPlayerView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public ListItemVideoFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemVideoFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.quasanor.prometheus_mobile.ui.list_of_event.playbacks.PlaybackPlayerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and covers both the label and the click listener.
                mDirtyFlags = 0x8L;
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
        // Ids 5, 12 and 1 are the same ids each setter passes to notifyPropertyChanged. Any other
        // id returns false, and a wrong value type throws ClassCastException.
        if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.adapters.ListItemClickedStringId) variable);
        }
        else if (12 == variableId) {
            setViewModel((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setCameraName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable net.quasanor.prometheus_mobile.ui.adapters.ListItemClickedStringId Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view reads this bit, so the rebind it requests leaves the installed click
            // callback as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable java.lang.String ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The key is likewise only read at click time, so this bit changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setCameraName(@Nullable java.lang.String CameraName) {
        this.mCameraName = CameraName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cameraName = mCameraName;

        // 0xc is the name bit 0x4 plus the full-refresh bit 0x8. For example, setCameraName alone
        // gives 0x4, and 0x4 & 0xc = 0x4, so the label changes while the 0x8 test below fails.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cameraName);
        }
        // Set once per full refresh; later listener or key changes need no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback55);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        net.quasanor.prometheus_mobile.ui.adapters.ListItemClickedStringId listener = mListener;
        // viewModel
        java.lang.String viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With a null listener the tap is dropped. Both fields are read at tap time, so a row
        // rebound with a new key reports the new key once setViewModel has run.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            // callbackArg_0 is the clicked root layout, passed on with the row key.
            listener.onUnitClicked(callbackArg_0, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): cameraName
        flag 3 (0x8L): null
    flag mapping end*/
}
