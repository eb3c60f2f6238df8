/*
 * Binds a SelectedObjectViewModel to a LinearLayout holding one Button. The button's text follows
 * the name of the ObjectShort stored in the view model's selectedObject LiveData, and a tap calls
 * startSelectObject on the listener. Dirty bits are 0x1 for a new LiveData value, 0x2 for the
 * listener, 0x4 for the view model, and 0x8 for a full invalidation. Each pass that touches the
 * text re-registers observation of the current LiveData in slot 0. A new value then arrives
 * through onFieldChange, sets 0x1, and leads to another pass.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback Listener so the button's OnClickListener can reach
 * _internalCallbackOnClick.
 */
public class ObjectSelectorLayoutBindingImpl extends ObjectSelectorLayoutBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No lookup by id is needed: both views are found through their tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ObjectSelectorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the Button, as the casts below show.
        this(bindings, root, mapBindings(bindings, root, 2, sIncludes, sViewsWithIds));
    }
    private ObjectSelectorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingMap) {
        // One local field reserves observation slot 0, which holds the selectedObject LiveData.
        super(bindings, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindingMap[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindingMap[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside mask 0xd and equals mask 0x8, so a full invalidation sets the
                // text and attaches the click listener.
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
        if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.common.SelectedObjectClickListener) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.common.SelectedObjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable net.quasanor.prometheus_mobile.ui.common.SelectedObjectClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is outside both masks (0xd and 0x8), so a new listener triggers no view update.
            // The click handler reads mListener when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.common.SelectedObjectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside 0xd, so a new view model re-reads its LiveData and the name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedObject((androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedObject(androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort> ViewModelSelectedObject, int fieldId) {
        // Only field id 0 marks the value dirty. Returning true tells the base class a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        net.quasanor.prometheus_mobile.ui.common.SelectedObjectClickListener listener = mListener;
        net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort viewModelSelectedObjectGetValue = null;
        androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_objects.domain.entity.ObjectShort> viewModelSelectedObject = null;
        net.quasanor.prometheus_mobile.ui.common.SelectedObjectViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedObjectName = null;

        // 0xd is 0x1 | 0x4 | 0x8: the LiveData value changed, the view model changed, or
        // everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedObject
                    viewModelSelectedObject = viewModel.getSelectedObject();
                }
                // Replaces whatever LiveData slot 0 was watching with the current one, or stops
                // watching when it is null. Changes reach onFieldChange only while the binding has
                // a lifecycle owner.
                updateLiveDataRegistration(0, viewModelSelectedObject);


                if (viewModelSelectedObject != null) {
                    // read viewModel.selectedObject.getValue()
                    viewModelSelectedObjectGetValue = viewModelSelectedObject.getValue();
                }


                // A null view model, a null LiveData or a null value each leaves the name null, so
                // the button shows no text.
                if (viewModelSelectedObjectGetValue != null) {
                    // read viewModel.selectedObject.getValue().name
                    viewModelSelectedObjectName = viewModelSelectedObjectGetValue.getName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSelectedObjectName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full invalidation, normally the first pass.
            this.mboundView1.setOnClickListener(mCallback11);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        net.quasanor.prometheus_mobile.ui.common.SelectedObjectClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // With a null listener, the tap does nothing.
            listener.startSelectObject();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedObject
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
