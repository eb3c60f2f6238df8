/*
 * Keeps the maxSpeed LiveData of a DriverQualityOptionsViewModel and one edit-text view in two-way
 * sync. A new view model or a maxSpeed change sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then writes the Integer into the view with TextViewBinding.setInt. Text edits
 * flow the other way: the text watcher attached on the first pass calls an InverseBindingListener,
 * which reads an Integer from the view with TextViewBinding.getInt and stores it into maxSpeed.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.BR;
import net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding;

public class DriverMaxSpeedLayoutBindingImpl extends DriverMaxSpeedLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds both views through their binding tags.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener reportFromDateButtonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.Integer callbackArg_0 = TextViewBinding.getInt(reportFromDateButton);
            // viewModel.getMaxSpeed()
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxSpeed = null;
            // viewModel
            net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMaxSpeed() != null
            boolean viewModelMaxSpeedJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMaxSpeed = viewModel.getMaxSpeed();

                viewModelMaxSpeedJavaLangObjectNull = (viewModelMaxSpeed) != (null);
                if (viewModelMaxSpeedJavaLangObjectNull) {




                    viewModelMaxSpeed.setValue(((java.lang.Integer) (callbackArg_0)));
                }
            }
        }
    };

    public DriverMaxSpeedLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an array of 2 views: slot 0 is the root LinearLayout and slot 1 is the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DriverMaxSpeedLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot is observed: maxSpeed, local id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reportFromDateButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass writes the value and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that attaches the text watcher, so invalidateAll, which
                // the constructor calls, is where the watcher gets installed; it also replaces the
                // all-ones starting value.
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
        // Accepts only variable id 12, the id setViewModel reports; other ids return false. A
        // non-null variable of another type fails the cast.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch maxSpeed from the new model and point slot 0 at
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaxSpeed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMaxSpeed(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxSpeed, int fieldId) {
        // Only a whole-value change (BR._all) marks maxSpeed dirty with bit 0x1; other field ids
        // return false.
        if (fieldId == BR._all) {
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
            // Copying and clearing under the lock keeps any change that arrives during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxSpeed = null;
        java.lang.Integer viewModelMaxSpeedGet = null;
        net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.getMaxSpeed()
                viewModelMaxSpeed = viewModel.getMaxSpeed();
            }


                // Slot 0 follows the current maxSpeed LiveData, or null when there is no view
                // model, so its later changes come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelMaxSpeed);


            if (viewModelMaxSpeed != null) {
                // read viewModel.getMaxSpeed().getValue()
                viewModelMaxSpeedGet = viewModelMaxSpeed.getValue();
            }
        }
        // 0x7 covers every flag, so setInt runs on any change; a null view model or an empty
        // LiveData sends null.
        if ((dirtyFlags & 0x7L) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.setInt(this.reportFromDateButton, viewModelMaxSpeedGet);
        }
        // Example: a maxSpeed change gives dirtyFlags 0x1, which passes the 0x7 check above, but
        // 0x1 & 0x4 is 0, so the watcher is not attached again. The three null callbacks leave
        // only the inverse listener on the watcher.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reportFromDateButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reportFromDateButtonandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.maxSpeed
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
