/*
 * Binds a layout of a LinearLayout holding one Button to a driver-quality options view model and a
 * fragment listener. The button shows the name of the driver held in the view model's driver
 * LiveData, and a click calls the listener's startSelectDriver. Setters and the LiveData change
 * callback only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates just the parts they touch. The view model must be set for any text
 * to appear, while the listener is read fresh on each click.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DriverSelectorLayoutBindingImpl extends DriverSelectorLayoutBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no views reached by id alone, so both lookup tables stay
     * null and mapBindings collects only the two views that carry binding expressions.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DriverSelectorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of bound views mapBindings returns: index 0 is the root LinearLayout
        // and index 1 the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DriverSelectorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; slot 0 is the driver LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so the button gets its text and click listener without
        // any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x8 passes both masks in executeBindings
                // (0x8 & 0xd and 0x8 & 0x8 are nonzero), so the text and the click listener are
                // both applied.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the flags are cleared only there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those the setters pass to notifyPropertyChanged; an unknown id returns
        // false and changes nothing, and a value of the wrong type fails the cast.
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
            // Bit 0x2 is outside both masks in executeBindings, so a new listener changes no view;
            // the click callback picks it up from mListener when the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x4 set, 0x4 & 0xd = 0x4, so the driver LiveData is re-read and
            // the text reset, while 0x4 & 0x8 = 0 leaves the click listener as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed; any other slot reports no change.
                return onChangeViewModelDriver((androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDriver(androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver> ViewModelDriver_, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets 0x1; other field ids return false and
            // cause no rebind.
            case net.quasanor.prometheus_mobile.BR._all: {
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
            // Copying and zeroing under the lock means a setter running meanwhile sets its bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDriverName = null;
        net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsFragment listener = mListener;
        androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver> viewModelDriver = null;
        net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsViewModel viewModel = mViewModel;
        net.quasanor.prometheus.core_feature_analytics.domain.entity.Driver viewModelDriverValue = null;

        // 0xd is 0x1|0x4|0x8: a new driver value, a new view model, or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.driver
                    viewModelDriver = viewModel.getDriver();
                }
                // Registering null when the view model or its LiveData is absent drops the
                // observer from any earlier driver LiveData, so a replaced view model stops
                // triggering rebinds.
                updateLiveDataRegistration(0, viewModelDriver);


                if (viewModelDriver != null) {
                    // read viewModel.driver.getValue()
                    viewModelDriverValue = viewModelDriver.getValue();
                }


                // A null view model, LiveData or value leaves the name null, and the button text
                // is then set to null.
                if (viewModelDriverValue != null) {
                    // read viewModel.driver.getValue().getName()
                    viewModelDriverName = viewModelDriverValue.getName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDriverName);
        }
        // The click listener is attached only on full invalidation, since the callback reads
        // mListener itself at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    private final net.quasanor.prometheus_mobile.generated.callback.OnClickListener mCallback10;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener.startSelectDriver()
        boolean listenerJavaLangObjectNull = false;
        // listener
        net.quasanor.prometheus_mobile.ui.analytic_driver_quality.options.DriverQualityOptionsFragment listener = mListener;



        // A click before any listener is set does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.startSelectDriver();
        }
    }
}
