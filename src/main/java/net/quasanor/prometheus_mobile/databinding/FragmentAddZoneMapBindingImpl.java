/*
 * Binds the add-zone map layout to a map view model and a MapFragment handler. The view model's
 * units LiveData supplies the map's objects, and its focusedId LiveData sets the focused unit on
 * the map. A listener passed along with the focus lets the map write a new focus back into
 * focusedId, so focus flows both ways. A click on the location frame calls the handler's
 * onLocationClicked. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind,
 * and executeBindings consumes the bits and updates only the views they touch.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAddZoneMapBindingImpl extends FragmentAddZoneMapBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAddZoneMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: index 0 is the root CoordinatorLayout, 1 the map view, 2 an inner
        // FrameLayout and 3 the location frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddZoneMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed slots: 0 for focusedId and 1 for units.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (net.quasanor.prometheus_mobile.ui.widget_map.MyMapView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.locationFragment.setTag(null);
        this.mapView.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask of executeBindings, so a full pass refreshes units,
                // focus and the click listener.
                mDirtyFlags = 0x10L;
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
        if (3 == variableId) {
            setHandler((net.quasanor.prometheus_mobile.ui.add_geozone.MapFragment) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.main_map.MainMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable net.quasanor.prometheus_mobile.ui.add_geozone.MapFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x4 is in no mask of executeBindings; the click callback reads mHandler when a click
            // arrives, so a new handler needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.main_map.MainMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x8 set, 0x8 & 0x19 and 0x8 & 0x1a are nonzero, so both LiveData
            // are re-read and re-registered against the new view model, while 0x8 & 0x10 = 0
            // leaves the click listener alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked casts rely on executeBindings registering focusedId in slot 0 and
                // units in slot 1.
                return onChangeViewModelFocusedId((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelUnits((androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.main_map.MapObject>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFocusedId(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelFocusedId, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the slot dirty; other field ids report no
            // change.
            case net.quasanor.prometheus_mobile.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUnits(androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.main_map.MapObject>> ViewModelUnits, int fieldId) {
        switch (fieldId) {
            case net.quasanor.prometheus_mobile.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Taking and zeroing the flags under the lock lets a setter racing with this pass
            // queue its bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long viewModelFocusedId = null;
        net.quasanor.prometheus_mobile.ui.add_geozone.MapFragment handler = mHandler;
        java.util.List<net.quasanor.prometheus_mobile.ui.main_map.MapObject> viewModelUnits = null;
        long viewModelFocusedIdUnboxedViewModelFocusedIdReadLong0XaL = 0;
        net.quasanor.prometheus_mobile.ui.main_map.MainMapViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelFocusedId1 = null;
        androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.main_map.MapObject>> viewModelUnits1 = null;

        // 0x1b covers every bit except the handler's, which no view depends on.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.focusedId
                        viewModelFocusedId1 = viewModel.getFocusedId();
                    }
                    // Passing null, when the view model or its LiveData is missing, removes the
                    // observer from any earlier focusedId LiveData.
                    updateLiveDataRegistration(0, viewModelFocusedId1);


                    // The safeUnbox step below turns a null Long into 0L, so with no view model or
                    // no value the map is given focus id 0.
                    if (viewModelFocusedId1 != null) {
                        // read viewModel.focusedId.getValue()
                        viewModelFocusedId = viewModelFocusedId1.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.focusedId.getValue())
                    viewModelFocusedIdUnboxedViewModelFocusedIdReadLong0XaL = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFocusedId);
            }
            // Example: a units change sets only 0x2; 0x2 & 0x1a is nonzero but 0x2 & 0x19 = 0, so
            // the map objects are refreshed while focus is left untouched.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.units
                        viewModelUnits1 = viewModel.getUnits();
                    }
                    // Slot 1 follows the same rule for units: registering null drops the observer
                    // from any earlier units LiveData.
                    updateLiveDataRegistration(1, viewModelUnits1);


                    if (viewModelUnits1 != null) {
                        // read viewModel.units.getValue()
                        viewModelUnits = viewModelUnits1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null list, from a missing view model or an unset value, is passed to setMapObjects
            // as is.
            net.quasanor.prometheus_mobile.ui.bindings.MapBindingUtils.setMapObjects(this.mapView, viewModelUnits);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation, since the callback itself reads mHandler at
            // click time.
            this.locationFragment.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Focus is pushed together with the listener, so the map receives its way to report
            // focus changes back each time focus is bound.
            net.quasanor.prometheus_mobile.ui.bindings.MapBindingUtils.setRecyclerViewPropertiesR(this.mapView, viewModelFocusedIdUnboxedViewModelFocusedIdReadLong0XaL, (androidx.databinding.InverseBindingListener) mapViewfocusUnitIdAttrChanged);
        }
    }
    // callback impls
    private final net.quasanor.prometheus_mobile.generated.callback.OnClickListener mCallback32;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        net.quasanor.prometheus_mobile.ui.add_geozone.MapFragment handler = mHandler;
        // handler.onLocationClicked()
        boolean handlerJavaLangObjectNull = false;



        // With no handler set, a click on the location frame does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onLocationClicked();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mapViewfocusUnitIdAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of setRecyclerViewPropertiesR(mapView, safeUnbox(viewModel.focusedId.getValue()), mapViewfocusUnitIdAttrChanged)
            java.lang.Long callbackArg0 = net.quasanor.prometheus_mobile.ui.bindings.MapBindingUtils.captureFocusedBooleanValue(mapView);
            // localize variables for thread safety
            // viewModel
            net.quasanor.prometheus_mobile.ui.main_map.MainMapViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.focusedId
            androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelFocusedId1 = null;
            // viewModel.focusedId != null
            boolean viewModelFocusedIdJavaLangObjectNull = false;


            // If the view model or its focusedId LiveData is absent, the captured focus is
            // dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFocusedId1 = viewModel.getFocusedId();

                viewModelFocusedIdJavaLangObjectNull = (viewModelFocusedId1) != (null);
                if (viewModelFocusedIdJavaLangObjectNull) {


                    // setValue notifies observers, including slot 0 of this binding, which sets
                    // 0x1 and binds the stored focus back onto the map; a null captured value
                    // becomes 0 there through safeUnbox. MutableLiveData.setValue must be called
                    // on the main thread.
                    viewModelFocusedId1.setValue(callbackArg0);
                }
            }
        }
    };
}
