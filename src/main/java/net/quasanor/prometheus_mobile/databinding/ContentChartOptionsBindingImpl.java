/*
 * Binds the chart options layout to a ChartOptionsViewModel and a listener. Three Boolean LiveData
 * values from the view model drive the progress view's visibility, the sensors list row's
 * visibility and the build button's enabled state. The view model and listener are also passed to
 * the included date and object selector bindings. Setters and LiveData change callbacks each set a
 * bit in mDirtyFlags and request a rebind; executeBindings clears the bits under the lock,
 * re-reads only the LiveData whose bits are set, re-registers observers on them and updates just
 * the affected views. A click on the build button arrives through mCallback42 and calls
 * executeRequest on the current view model.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;

public class ContentChartOptionsBindingImpl extends ContentChartOptionsBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all. The root is slot 0. The LinearLayouts in slots 1 and 2 each hold one
        // include, the date selector in slot 7 and the object selector in slot 8. Slots 3 to 6 are
        // the other bound views, and graph_params_container, located by id, is slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"date_selector_layout"},
            new int[] {7},
            new int[] {R.layout.date_selector_layout});
        sIncludes.setIncludes(2, 
            new String[] {"object_selector_layout"},
            new int[] {8},
            new int[] {R.layout.object_selector_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.graph_params_container, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The included bindings are kept as fields so that invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings can recurse into them.
     */
    @Nullable
    private final net.quasanor.prometheus_mobile.databinding.DateSelectorLayoutBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final net.quasanor.prometheus_mobile.databinding.ObjectSelectorLayoutBinding mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public ContentChartOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContentChartOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three LiveData slots registered in executeBindings:
        // updateProgress as 0, sensorsListVisible as 1 and executeEnable as 2.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.buildButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (net.quasanor.prometheus_mobile.databinding.DateSelectorLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (net.quasanor.prometheus_mobile.databinding.ObjectSelectorLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // The click wrapper built just above uses source id 1, forwards clicks to
        // _internalCallbackOnClick and is created only once. It must exist before the first
        // executeBindings, which installs it on buildButton when bit 0x20 is set, and this full
        // invalidation guarantees that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but it lies in every mask in executeBindings (0x37, 0x31,
                // 0x32, 0x34, 0x20, 0x28, 0x30), so a full pass re-reads all three LiveData and
                // updates every view.
                mDirtyFlags = 0x20L;
        }
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent stays pending while either included binding has work; both are checked
        // outside the lock.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than the two handled here return false; a value of the wrong type for a
        // handled id fails its cast.
        if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.analytic_charts.options.ChartOptionsFragment) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.analytic_charts.options.ChartOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable net.quasanor.prometheus_mobile.ui.analytic_charts.options.ChartOptionsFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Example: bit 0x8 matches only the 0x28 mask in executeBindings, so a new listener
            // reaches the object selector without any LiveData being re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.analytic_charts.options.ChartOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in 0x31, 0x32, 0x34 and 0x30, so a new view model causes all three
            // LiveData to be re-read, moves the observers to its instances and passes the view
            // model to both selectors. Because 0x10 & 0x28 is 0, the selector's listener is left
            // as it was.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included selectors observe with the same owner, so their LiveData follow this
        // binding's lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here match the first argument of updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateProgress((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSensorsListVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelExecuteEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdateProgress(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelUpdateProgress, int fieldId) {
        // Example: when updateProgress emits a value it sets 0x1, and in the next pass only 0x37
        // and 0x31 contain that bit, so only the progress view's visibility is recomputed. Any
        // fieldId other than 0 returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSensorsListVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelSensorsListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExecuteEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelExecuteEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means bits set while this pass runs
            // schedule a fresh pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults are null and false, so views still receive a value when the view model or a
        // LiveData is absent.
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelUpdateProgress = null;
        int viewModelUpdateProgressViewVISIBLEViewGONE = 0;
        boolean viewModelUpdateProgressBoolean = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelSensorsListVisible = null;
        int viewModelSensorsListVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelSensorsListVisibleBoolean = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelExecuteEnable = null;
        boolean viewModelExecuteEnableBoolean = false;
        net.quasanor.prometheus_mobile.ui.analytic_charts.options.ChartOptionsFragment listener = mListener;
        net.quasanor.prometheus_mobile.ui.analytic_charts.options.ChartOptionsViewModel viewModel = mViewModel;

        // 0x37 gathers every bit that requires reading the view model: the three LiveData bits,
        // the view model bit and the full-refresh bit.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 covers a full refresh, a new view model or an updateProgress change. A
            // sensorsListVisible change alone (0x2) skips this block and leaves the progress
            // locals at their defaults, which does no harm because only code under the same 0x31
            // mask reads them.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateProgress
                        viewModelUpdateProgress = viewModel.getUpdateProgress();
                    }
                    // This runs even when viewModelUpdateProgress is null, so a null or replaced
                    // view model removes the observer from the old LiveData instead of leaving it
                    // attached.
                    updateLiveDataRegistration(0, viewModelUpdateProgress);


                    // read viewModel.updateProgress.getValue()
                    viewModelUpdateProgressBoolean = ViewDataBinding.safeUnbox(viewModelUpdateProgress != null ? viewModelUpdateProgress.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelUpdateProgressBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.updateProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelUpdateProgressViewVISIBLEViewGONE = ((viewModelUpdateProgressBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sensorsListVisible
                        viewModelSensorsListVisible = viewModel.getSensorsListVisible();
                    }
                    updateLiveDataRegistration(1, viewModelSensorsListVisible);


                    // read viewModel.sensorsListVisible.getValue()
                    viewModelSensorsListVisibleBoolean = ViewDataBinding.safeUnbox(viewModelSensorsListVisible != null ? viewModelSensorsListVisible.getValue() : null);

                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelSensorsListVisibleBoolean) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.sensorsListVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelSensorsListVisibleViewVISIBLEViewGONE = ((viewModelSensorsListVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.executeEnable
                        viewModelExecuteEnable = viewModel.getExecuteEnable();
                    }
                    updateLiveDataRegistration(2, viewModelExecuteEnable);


                    // read viewModel.executeEnable.getValue()
                    viewModelExecuteEnableBoolean = ViewDataBinding.safeUnbox(viewModelExecuteEnable != null ? viewModelExecuteEnable.getValue() : null);
            }
        }
        // Only a full refresh sets the click listener; later passes leave it attached because
        // mCallback42 is final.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buildButton.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Example: a null view model, or a LiveData holding null, unboxes to false, so the
            // button is disabled.
            this.buildButton.setEnabled(viewModelExecuteEnableBoolean);
        }
        // Both selectors receive the same view model whenever it changes and on a full refresh.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView11.setViewModel(viewModel);
            this.mboundView21.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView21.setListener(listener);
        }
        // The LinearLayout in slot 3 and the plain View in slot 4 share one visibility value, so
        // they always show or hide together.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView3.setVisibility(viewModelSensorsListVisibleViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelSensorsListVisibleViewVISIBLEViewGONE);
        }
        // GONE is used rather than INVISIBLE, so a hidden progress view takes no space in the
        // layout.
        if ((dirtyFlags & 0x31L) != 0) {

            this.progressBar.setVisibility(viewModelUpdateProgressViewVISIBLEViewGONE);
        }
        // The included bindings run after receiving their new view model and listener above.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        boolean _internalCallbackNotNull2;
        // viewModel
        net.quasanor.prometheus_mobile.ui.analytic_charts.options.ChartOptionsViewModel viewModel = mViewModel;
        // viewModel != null
        _internalCallbackNotNull2 = viewModel != null;
        // sourceId is not checked, because mCallback42 is the only click wrapper; with no view
        // model set, the click does nothing.
        if (_internalCallbackNotNull2) {
            viewModel.executeRequest();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.updateProgress
        flag 1 (0x2L): viewModel.sensorsListVisible
        flag 2 (0x4L): viewModel.executeEnable
        flag 3 (0x8L): listener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.sensorsListVisible.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.sensorsListVisible.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.updateProgress.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.updateProgress.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
