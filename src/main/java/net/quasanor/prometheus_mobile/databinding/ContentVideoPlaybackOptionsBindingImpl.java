/*
 * Binds the video playback options screen to its view model. It maps the inflated views, watches
 * the executeEnable LiveData and keeps the build button's enabled state in step with it. It also
 * hands the view model down to an included date selector binding and sends button clicks to
 * executeDataRequest. Each change sets bits in mDirtyFlags under a lock, and executeBindings later
 * takes and clears those bits in one step. It then updates only the views whose bits were set and
 * runs the included binding's own pass last.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.BR;

public class ContentVideoPlaybackOptionsBindingImpl extends ContentVideoPlaybackOptionsBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four view slots; the LinearLayout in slot 1 holds the included date_selector_layout_new,
        // whose binding object is placed in slot 3.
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public ContentVideoPlaybackOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a four-slot array: 0 the ScrollView root,
        // 1 the LinearLayout, 2 the build button, 3 the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentVideoPlaybackOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData (executeEnable)
        // registered under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            );
        this.buildButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (net.quasanor.prometheus_mobile.databinding.DateSelectorLayoutNewBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // listeners
        mCallback41 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // Starts with only the 0x4 flag, which makes the first pass attach the click listener and
        // compute every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 is part of all three masks tested in
                // executeBindings, so every step runs and the other bits would add nothing.
                mDirtyFlags = 0x4L;
        }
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
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the same id that setViewModel reports to notifyPropertyChanged; any other id is
        // ignored and false tells the caller the variable does not belong to this layout.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.object_info.camera.VideoPlaybackOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.camera.VideoPlaybackOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model bit, so the next pass re-reads executeEnable from the new model and
            // passes the model to the included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its own LiveData under the same owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExecuteEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification counts; returning true after setting 0x1 marks executeEnable
     * dirty so the button's enabled state is recomputed.
     */
    private boolean onChangeViewModelExecuteEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelExecuteEnable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelExecuteEnable = null;
        net.quasanor.prometheus_mobile.ui.object_info.camera.VideoPlaybackOptionsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelExecuteEnableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelExecuteEnableGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.executeEnable
                    viewModelExecuteEnable = viewModel.getExecuteEnable();
                }
                // Moves the observer for local field 0 onto the current LiveData and drops the
                // previous registration if the model or its LiveData changed; with a null model
                // nothing stays observed.
                updateLiveDataRegistration(0, viewModelExecuteEnable);


                if (viewModelExecuteEnable != null) {
                    // read viewModel.executeEnable.getValue()
                    viewModelExecuteEnableGetValue = viewModelExecuteEnable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.executeEnable.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelExecuteEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExecuteEnableGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is one fixed object, so it is attached only on the full-refresh pass
            // that follows invalidateAll.
            this.buildButton.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the unboxed value computed above: a missing model, a null LiveData or a null
            // value all give false, so the button stays disabled until executeEnable holds true.
            this.buildButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelExecuteEnableGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs when the model itself changed or on a full refresh, but not when only
            // executeEnable changed.
            this.mboundView11.setViewModel(viewModel);
        }
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        net.quasanor.prometheus_mobile.ui.object_info.camera.VideoPlaybackOptionsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The field is read into a local once, and nothing happens while no view model is bound,
        // so a click before setViewModel is dropped.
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
