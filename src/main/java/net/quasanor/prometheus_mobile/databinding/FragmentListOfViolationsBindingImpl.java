/*
 * Binds the violations list's recycler to the DriverChartViewModel's violation LiveData. It uses
 * three dirty bits: 0x1 for a LiveData change, 0x2 for a new model and 0x4 for a full invalidate.
 * Every check uses the full mask 0x7, so any set bit fetches the LiveData again, re-registers the
 * observer in slot 0 and passes the current list to the recycler helper.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;

public class FragmentListOfViolationsBindingImpl extends FragmentListOfViolationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The filter container and spinner carry ids but no expressions, at indexes 2 and 3.
        // Indexes 0 and 1 are the root and the recycler.
        sViewsWithIds.put(R.id.filter_container, 2);
        sViewsWithIds.put(R.id.filter, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentListOfViolationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover binding indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentListOfViolationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the violation LiveData, in slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. 0x4 alone still passes every 0x7 check, so the next pass
                // binds everything.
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
        // 12 is the view model variable id. Any other id returns false.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.DriverChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.DriverChartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside 0x7, so the next pass fetches and registers the new model's
            // LiveData, replacing the old registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataViolation((androidx.lifecycle.MediatorLiveData<java.util.List<net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult.Violation>>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0, the LiveData's own value change. Returning true asks for a
     * rebind.
     */
    private boolean onChangeViewModelDataViolation(androidx.lifecycle.MediatorLiveData<java.util.List<net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult.Violation>> ViewModelDataViolation, int fieldId) {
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
        // Copying and clearing under the lock keeps changes that arrive during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult.Violation> viewModelDataViolationGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.util.List<net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult.Violation>> viewModelDataViolation = null;
        net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.DriverChartViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.getDataViolation()
                        viewModelDataViolation = viewModel.getDataViolation();
                    }
                    // Called with null when there is no model, which removes the earlier
                    // registration.
                    updateLiveDataRegistration(0, viewModelDataViolation);


                    if (viewModelDataViolation != null) {
                        // read viewModel.dataViolation.getValue()
                        viewModelDataViolationGetValue = viewModelDataViolation.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null list reaches the helper when the model or its LiveData is absent.
            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewPropertiesV(this.recycler, viewModelDataViolationGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataViolation
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
