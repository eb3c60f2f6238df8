/*
 * Shows the name of the model's selected group on a button and sends button clicks to the
 * listener's startSelectGroup. Setters and the LiveData observer only set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots the mask, re-reads the selected group when needed
 * and writes the button text. The click listener object is created once in the constructor and
 * attached on a full pass; the current listener is looked up only when a click arrives.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GroupSelectorLayoutBindingImpl extends GroupSelectorLayoutBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no views mapped by id, so both tables are null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public GroupSelectorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GroupSelectorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, used for the selected-group LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks tested by executeBindings, so a full invalidation rewrites
                // the text and reattaches the click listener.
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
        // 5 selects the listener and 12 the view model, matching the ids the two setters notify;
        // any other id returns false.
        if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.common.SelectedGroupClickListener) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.common.SelectedGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable net.quasanor.prometheus_mobile.ui.common.SelectedGroupClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is in neither mask of executeBindings, so a new listener starts a rebind that
            // changes no view. Clicks still reach it because the callback reads mListener each
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.common.SelectedGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of mask 0xd, so a new model makes the next pass re-read
            // selectedObjectGroup and re-register its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedObjectGroup((androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_objects.domain.entity.Group>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedObjectGroup(androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_objects.domain.entity.Group> ViewModelSelectedObjectGroup, int fieldId) {
        // Only a whole-object change of the LiveData sets bit 0x1; any other field id is ignored.
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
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
        net.quasanor.prometheus_mobile.ui.common.SelectedGroupClickListener listener = mListener;
        net.quasanor.prometheus_mobile.ui.common.SelectedGroupViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_objects.domain.entity.Group> viewModelSelectedObjectGroup = null;
        java.lang.String stringValueData = null;
        net.quasanor.prometheus.core_feature_objects.domain.entity.Group viewModelSelectedObjectGroupGetValue = null;

        // 0xd covers the model (0x4), the group LiveData (0x1) and full invalidation (0x8).
        // Example: after only setViewModel, dirtyFlags is 0x4. Then 0x4 & 0xd is nonzero, so the
        // name is read again, while 0x4 & 0x8 is zero and the click listener is left as it was.
        if ((dirtyFlags & 0xdL) != 0) {



                // read viewModel != null ? viewModel.selectedObjectGroup : null
                viewModelSelectedObjectGroup = ((viewModel != null) ? viewModel.getSelectedObjectGroup() : null);


                // Observing under id 0 keeps the button text in step with later group changes; a
                // null model leaves no LiveData to observe.
                updateLiveDataRegistration(0, viewModelSelectedObjectGroup);


                // A missing model, a missing LiveData or an unset group each leave the text null,
                // and the button is then given null text.
                if (viewModelSelectedObjectGroup != null) {
                    // read viewModel.selectedObjectGroup.getValue()
                    viewModelSelectedObjectGroupGetValue = viewModelSelectedObjectGroup.getValue();
                }


                // read (viewModel.selectedObjectGroup.getValue()) != null ? (viewModel.selectedObjectGroup.getValue()).name : null
                stringValueData = (viewModelSelectedObjectGroupGetValue != null) ? viewModelSelectedObjectGroupGetValue.getName() : null;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueData);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidation, which the constructor performs, so it is set
            // again only if invalidateAll runs again.
            this.mboundView1.setOnClickListener(mCallback34);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerStartSelectGroupJavaLangObjectNull = false;
        net.quasanor.prometheus_mobile.ui.common.SelectedGroupClickListener listener = mListener;



        // A null listener makes the click do nothing; the check and the call use the same local
        // copy of mListener.
        listenerStartSelectGroupJavaLangObjectNull = (listener) != (null);
        if (listenerStartSelectGroupJavaLangObjectNull) {



            listener.startSelectGroup();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedObjectGroup
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
