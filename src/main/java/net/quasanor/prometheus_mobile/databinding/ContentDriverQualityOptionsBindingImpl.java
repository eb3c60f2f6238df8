/*
 * Implements the driver-quality options binding. Its views are mapped from the root into eight
 * slots, and the three included sub-layouts for date, max speed and driver selection are wired as
 * child bindings. The build button's enabled state follows the view model's execute-enable
 * LiveData, and a click calls viewModel.executeRequest. The view model goes to all three children
 * and the listener to the driver selector. Setters and LiveData callbacks set bits in mDirtyFlags
 * under synchronized(this). executeBindings takes a snapshot of the bits, clears them, and updates
 * only the parts those bits cover.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.generated.callback.OnClickListener;

public class ContentDriverQualityOptionsBindingImpl extends ContentDriverQualityOptionsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the eight binding slots; each setIncludes call places an included layout
        // inside container slot 1, 2 or 3 and puts its child binding at slot 5, 6 or 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"date_selector_layout"},
            new int[] {5},
            new int[] {R.layout.date_selector_layout});
        sIncludes.setIncludes(2, 
            new String[] {"driver_max_speed_layout"},
            new int[] {6},
            new int[] {R.layout.driver_max_speed_layout});
        sIncludes.setIncludes(3, 
            new String[] {"driver_selector_layout"},
            new int[] {7},
            new int[] {R.layout.driver_selector_layout});
        // No view is looked up by id; every slot is filled by mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Child binding of the date selector included in container 1; it receives the same view model
     * as this binding.
     */
    @NonNull
    private final net.quasanor.prometheus_mobile.databinding.DateSelectorLayoutBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final net.quasanor.prometheus_mobile.databinding.DriverMaxSpeedLayoutBinding mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Child binding of the driver selector in container 3; it is the only child that also receives
     * the listener.
     */
    @NonNull
    private final net.quasanor.prometheus_mobile.databinding.DriverSelectorLayoutBinding mboundView31;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;

    public ContentDriverQualityOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an eight-slot array; the indices used below (4 for
        // the button, 5 to 7 for children) match the sIncludes table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentDriverQualityOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: slot 0, the execute-enable LiveData handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            );
        this.buildButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (net.quasanor.prometheus_mobile.databinding.DateSelectorLayoutBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (net.quasanor.prometheus_mobile.databinding.DriverMaxSpeedLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (net.quasanor.prometheus_mobile.databinding.DriverSelectorLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView31);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet every mask in executeBindings (0xd, 0xc, 0xa)
                // contains 0x8, so a full invalidation runs every branch.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding's own flags are set or if any child still
            // has bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        // Id 5 goes to the listener and id 12 to the view model; an argument of the wrong type
        // throws ClassCastException at the cast.
        if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsFragment) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 later selects only the mboundView31.setListener branch (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is covered by both mask 0xd and mask 0xc, so a new view model re-reads the
            // LiveData and is passed on to all three children.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same lifecycle owner so their own LiveData is observed under the same
        // lifecycle as this binding's.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...); any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExecuteEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExecuteEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelExecuteEnable, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks bit 0x1; returning true reports
        // the change so a rebind follows.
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
        // The flags are taken and zeroed under the lock, so a change that lands during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelExecuteEnable = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelExecuteEnableAndroidxLifecycleMediatorLiveDataJavaLangBoolean = null;
        boolean viewModelExecuteEnableViewModelBoolean = false;
        net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsFragment listener = mListener;
        net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsViewModel viewModel = mViewModel;

        // Mask 0xd is 0x1 | 0x4 | 0x8: a new LiveData value, a new view model, or a full
        // invalidation. If only the listener changed (flags 0x2), this branch is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.execute.enable
                    viewModelExecuteEnableAndroidxLifecycleMediatorLiveDataJavaLangBoolean = viewModel.getExecuteEnable();
                }
                // Points local field 0 at the current view model's LiveData, or at null when there
                // is no view model, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelExecuteEnableAndroidxLifecycleMediatorLiveDataJavaLangBoolean);


                if (viewModelExecuteEnableAndroidxLifecycleMediatorLiveDataJavaLangBoolean != null) {
                    // read viewModel.execute.enable.getValue()
                    viewModelExecuteEnable = viewModelExecuteEnableAndroidxLifecycleMediatorLiveDataJavaLangBoolean.getValue();
                }


                // read safeUnbox(viewModel.execute.enable.getValue())
                viewModelExecuteEnableViewModelBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExecuteEnable);
        }
        // The click listener never changes, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buildButton.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.buildButton.setEnabled(viewModelExecuteEnableViewModelBoolean);
        }
        // Mask 0xc is 0x4 | 0x8: a new view model or a full invalidation hands the same view model
        // to all three children.
        if ((dirtyFlags & 0xcL) != 0) {

                this.mboundView11.setViewModel(viewModel);
                this.mboundView21.setViewModel(viewModel);
                this.mboundView31.setViewModel(viewModel);
        }
        // Mask 0xa is 0x2 | 0x8: the listener goes only to the driver selector child.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView31.setListener(listener);
        }
        // Children run their pending bindings in this same pass, after they have received the new
        // variables above.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
    }
    /**
     * The only click source is mCallback47, so sourceId is not checked; mViewModel is read once
     * into a local, and with no view model the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.executeRequest();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.execute.enable
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
