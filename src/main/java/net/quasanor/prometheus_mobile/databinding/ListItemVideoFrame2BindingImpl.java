/*
 * Fills the camera-name label of a live video frame from a bound string and leaves the player view
 * alone. Each setter stores its value; setCameraName also sets a dirty bit, notifies observers and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and writes the
 * text only when the name bit or the full-refresh bit is set. The constructor maps the three
 * views, clears the mapping tags and forces one full refresh, so the first pass always writes the
 * label.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;

/**
 * Binds a live video frame: the camera name as text. The player view is found by id and driven
 * by VideoContainer, not by the binding.
 */
public class ListItemVideoFrame2BindingImpl extends ListItemVideoFrame2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the player is found by id. Index 0 is the root and index 1, the label, carries a
        // binding expression and is found by its tag, which is why mapBindings gets three slots.
        sViewsWithIds.put(R.id.playerView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemVideoFrame2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemVideoFrame2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array is indexed as mapped: 0 root, 1 label, 2 player, and each cast relies
        // on that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (net.quasanor.prometheus_mobile.ui.widget.CustomPlayerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, so the next executeBindings writes the name even if
                // it is still null.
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
        // An unknown id returns false and stores nothing; a value of the wrong type throws
        // ClassCastException at the cast.
        if (12 == variableId) {
            setViewModel((java.lang.Long) variable);
        }
        else if (1 == variableId) {
            setCameraName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Long ViewModel) {
        // Stored only: no dirty bit is set and no rebind is requested, and executeBindings never
        // reads this field.
        this.mViewModel = ViewModel;
    }
    public void setCameraName(@Nullable java.lang.String CameraName) {
        this.mCameraName = CameraName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 1 is the same id setVariable routes to this setter, so property observers of the
        // camera name are told of the change.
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

        // 0x6 is the name bit 0x2 plus the full-refresh bit 0x4. For example, after setCameraName
        // the flags are 0x2, and 0x2 & 0x6 = 0x2, so the text is written; a null name shows as
        // empty text.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, cameraName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): cameraName
        flag 2 (0x4L): null
    flag mapping end*/
}
