/*
 * Finds the snapshot item's views once, then keeps the name text in step with the camera name
 * through a dirty-bit mask. A setter records which value changed in mDirtyFlags and asks for a
 * rebind. executeBindings later swaps the mask to zero under the lock and writes only the views
 * whose bits are set. The camera name is the only value that reaches a view; the image, load
 * button and buffering views are only located by id.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;

public class ListItemVideoFrameSnapshotBindingImpl extends ListItemVideoFrameSnapshotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here; the
        // constructor casts them to the root layout and nameView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 2);
        sViewsWithIds.put(R.id.imgLoadBtn, 3);
        sViewsWithIds.put(R.id.imgBuffering, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemVideoFrameSnapshotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into an array of 5 slots, so each view is later
        // taken by index rather than looked up again.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemVideoFrameSnapshotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags marks these views as taken by this binding before setRootTag stores
        // the binding on the root.
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Forces one full bind, so the name view shows the current camera name even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone stands for a full refresh, and every mask
                // that executeBindings tests includes it.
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
        // An id this layout does not declare leaves the value untouched and returns false, so the
        // caller can tell the variable was ignored.
        boolean variableSet = true;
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

    @Override
    public void setViewModel(@Nullable Long ViewModel) {
        // Only stores the value; unlike setCameraName it sets no dirty bit, notifies nothing and
        // requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setCameraName(@Nullable String CameraName) {
        this.mCameraName = CameraName;
        synchronized(this) {
            // 0x2 is the cameraName bit; OR keeps any bits that are already pending.
            mDirtyFlags |= 0x2L;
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
            // Reading and clearing the mask under one lock means a setter that runs during binding
            // sets a fresh bit and gets a rebind of its own.
            mDirtyFlags = 0;
        }
        java.lang.String cameraName = mCameraName;
        // 0x6 is cameraName (0x2) or full refresh (0x4). After setCameraName the mask is 0x2, and
        // 0x2 & 0x6 = 0x2, so the text is written; a null name goes to setText as is.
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
