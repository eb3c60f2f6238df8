/*
 * Binds a VideoEventsOptionsViewModel to a scroll view holding a build button and an included
 * date-selector layout whose own binding is driven from here. The model is handed down to the
 * included binding. Invalidation, pending-binding checks, the lifecycle owner and execution are
 * forwarded to it as well, so both refresh together. Only the model's executeEnable LiveData is
 * observed directly; it decides whether the build button is enabled, and clicking the button calls
 * executeDataRequest.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContentVideoEventOptionsBindingImpl extends ContentVideoEventOptionsBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has four slots. The include entry says that inside the view at index
        // 1, the date_selector_layout_new layout sits at slot 3, so mapBindings stores its binding
        // object there instead of a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"date_selector_layout_new"},
            new int[] {3},
            new int[] {net.quasanor.prometheus_mobile.R.layout.date_selector_layout_new});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final net.quasanor.prometheus_mobile.databinding.DateSelectorLayoutNewBinding mboundView11;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public ContentVideoEventOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentVideoEventOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot is observed (executeEnable). Slot 2 is the build button, slot 0 the
        // root ScrollView, and slot 1 the LinearLayout holding the include.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            );
        this.buildButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (net.quasanor.prometheus_mobile.databinding.DateSelectorLayoutNewBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // listeners
        mCallback25 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh here also redraws the date selector.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: id of the viewModel variable
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.object_info.camera.VideoEventsOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.camera.VideoEventsOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData observations follow the
        // same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is executeEnable. Its handler sets bit 0x1 on a whole-value change (fieldId 0) and
     * ignores other field ids.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExecuteEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExecuteEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelExecuteEnable, int fieldId) {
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
        // Flags are taken and cleared under the lock. Mask 0x7 re-reads executeEnable on any
        // change, 0x6 passes the model down only on a new model or a full refresh, and 0x4
        // attaches the click listener only on a full refresh.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelExecuteEnable = null;
        net.quasanor.prometheus_mobile.ui.object_info.camera.VideoEventsOptionsViewModel viewModel = mViewModel;
        boolean viewModelExecuteEnableGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getExecuteEnable()
                    viewModelExecuteEnable = viewModel.getExecuteEnable();
                }
                // A null LiveData or a null value unboxes to false, which leaves the button
                // disabled.
                updateLiveDataRegistration(0, viewModelExecuteEnable);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getExecuteEnable().getValue())
                viewModelExecuteEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelExecuteEnable != null) ? viewModelExecuteEnable.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.buildButton.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.buildButton.setEnabled(viewModelExecuteEnableGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model is passed on to the child as null.
            this.mboundView11.setViewModel(viewModel);
        }
        // Runs the child's pending bindings within this pass, after it has received the current
        // model.
        executeBindingsOn(mboundView11);
    }
    /**
     * There is only one click source; with no model the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        net.quasanor.prometheus_mobile.ui.object_info.camera.VideoEventsOptionsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.executeDataRequest();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.executeEnable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
