/*
 * Binds the main-map layout to a MainMapViewModel and a MainMapFragment in both directions. Going
 * forward, each executeBindings pass reads the focused id, the units list and the visible area
 * from the model's LiveData (local fields 0–2) and hands them to MapBindingUtils for the map view.
 * Going back, two InverseBindingListeners read the map's current location and focused id and write
 * them into the model's MutableLiveData, whose observers then mark the binding dirty again. In
 * mDirtyFlags, bits 0x1, 0x2 and 0x4 track those LiveData, 0x8 the handler, 0x10 the view model
 * and 0x20 a full rebind. A click on the location frame calls onLocationClicked on the current
 * handler.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMainMapBindingImpl extends FragmentMainMapBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, only the tagged views in slots 0–3 of the bindings array are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mapViewcenterLocationAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Passed to setLocationProperties on every visible-area update. When it fires, it reads
        // the map's location and writes it to visibleArea, but only if both the model and that
        // LiveData are non-null; otherwise the value is dropped.
        @Override
        public void onChange() {
            // Inverse of newViewModel.getVisibleArea()
            android.location.Location newViewModelVisibleArea = net.quasanor.prometheus_mobile.ui.bindings.MapBindingUtils.onLocationPropertiesChanged(mapView);
            // newViewModel != null ? newViewModel.getVisibleArea() : null
            androidx.lifecycle.MutableLiveData<android.location.Location> newViewModelGetVisibleArea = null;
            // newViewModel != null
            boolean newViewModelJavaLangObjectNull = false;
            // newViewModel
            net.quasanor.prometheus_mobile.ui.main_map.MainMapViewModel newViewModel = mViewModel;



            newViewModelJavaLangObjectNull = (newViewModel) != (null);
            if (newViewModelJavaLangObjectNull) {


                // read newViewModel.getVisibleArea()
                newViewModelGetVisibleArea = newViewModel.getVisibleArea();
                // is newViewModel.getVisibleArea() null?
                boolean newViewModelGetVisibleAreaJavaLangObjectNull = false;

                newViewModelGetVisibleAreaJavaLangObjectNull = (newViewModelGetVisibleArea) != (null);
                if (newViewModelGetVisibleAreaJavaLangObjectNull) {


                    // setValue notifies this binding's slot-2 observer, which sets 0x4, so the
                    // next pass sends the location back to the map through setLocationProperties.
                    newViewModelGetVisibleArea.setValue(((android.location.Location) (newViewModelVisibleArea)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mapViewfocusUnitIdAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Passed to setRecyclerViewPropertiesR on every focused-id update. It writes the map's
        // focused id into focusedId only when the model and that LiveData are both non-null.
        @Override
        public void onChange() {
            // Inverse of newViewModel.getFocusedId()
            java.lang.Long newViewModelFocusedId = net.quasanor.prometheus_mobile.ui.bindings.MapBindingUtils.captureFocusedBooleanValue(mapView);
            // newViewModel != null ? newViewModel.getFocusedId() : null
            androidx.lifecycle.MutableLiveData<java.lang.Long> newViewModelGetFocusedId = null;
            // newViewModel != null
            boolean newViewModelJavaLangObjectNull = false;
            // newViewModel
            net.quasanor.prometheus_mobile.ui.main_map.MainMapViewModel newViewModel = mViewModel;



            newViewModelJavaLangObjectNull = (newViewModel) != (null);
            if (newViewModelJavaLangObjectNull) {


                // read newViewModel.getFocusedId()
                newViewModelGetFocusedId = newViewModel.getFocusedId();
                // is newViewModel.getFocusedId() null?
                boolean newViewModelGetFocusedIdJavaLangObjectNull = false;

                newViewModelGetFocusedIdJavaLangObjectNull = (newViewModelGetFocusedId) != (null);
                if (newViewModelGetFocusedIdJavaLangObjectNull) {


                    // The Long is stored as read, so a null stays null in focusedId, whereas the
                    // forward path turns null into 0 through safeUnbox.
                    newViewModelGetFocusedId.setValue(((java.lang.Long) (newViewModelFocusedId)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the coordinator root, 1 the map view, 2 the inner frame and
        // 3 the location frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMainMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, ids 0–2, are handled by onFieldChange.
        super(bindingComponent, root, 3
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
        mCallback24 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // Must follow creation of mCallback24, because the 0x20 pass installs it on
        // locationFragment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of the 0x31, 0x32 and 0x34 masks and on its own installs the click
                // listener, so assigning it covers every update. The handler bit 0x8 that it drops
                // is not tested by any pass.
                mDirtyFlags = 0x20L;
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
        // 3 is this binding's id for handler and 12 its id for viewModel. Any other id returns
        // false.
        if (3 == variableId) {
            setHandler((net.quasanor.prometheus_mobile.ui.main_map.MainMapFragment) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.main_map.MainMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable net.quasanor.prometheus_mobile.ui.main_map.MainMapFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings tests 0x8, so a new handler causes no view work; the
            // click callback picks it up from mHandler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.main_map.MainMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of 0x31, 0x32 and 0x34, so a new model re-reads and re-registers all
            // three LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is focusedId, 1 is units and 2 is visibleArea, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFocusedId((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelUnits((androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.main_map.MapObject>>) object, fieldId);
            case 2 :
                return onChangeViewModelVisibleArea((androidx.lifecycle.MutableLiveData<android.location.Location>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFocusedId(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelFocusedId, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, sets a bit. Any other id returns false.
        switch (fieldId) {
            case 0: {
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
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisibleArea(androidx.lifecycle.MutableLiveData<android.location.Location> ViewModelVisibleArea, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so bits set by observers during this
        // pass survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Holds the focused id as a primitive long. safeUnbox turns a null Long, including the
        // case with no view model, into 0.
        long viewModelFocusedIdGetValueJavaLangObjectNullViewModelFocusedIdGetValueLongUnboxViewModelFocusedIdGetValue = 0L;
        net.quasanor.prometheus_mobile.ui.main_map.MainMapFragment handler = mHandler;
        java.util.List<net.quasanor.prometheus_mobile.ui.main_map.MapObject> viewModelUnitsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.main_map.MapObject>> viewModelUnits = null;
        java.lang.Long viewModelFocusedIdGetValue = null;
        androidx.lifecycle.MutableLiveData<android.location.Location> viewModelVisibleArea = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelFocusedId = null;
        net.quasanor.prometheus_mobile.ui.main_map.MainMapViewModel viewModel = mViewModel;
        android.location.Location viewModelVisibleAreaGetValue = null;

        // 0x37 is 0x1, 0x2, 0x4, 0x10 and 0x20 combined. The handler bit 0x8 is left out because
        // nothing below reads the handler.
        if ((dirtyFlags & 0x37L) != 0) {



            // For example, when the map writes a new focused id, onChangeViewModelFocusedId sets
            // 0x1. Since 0x1 & 0x32 and 0x1 & 0x34 are both zero, only this read and
            // setRecyclerViewPropertiesR run.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel != null ? viewModel.focusedId : null
                viewModelFocusedId = (((viewModel) != (null)) ? (viewModel.getFocusedId()) : (null));
                // A null LiveData here removes the observer left on a previous model's focusedId.
                updateLiveDataRegistration(0, viewModelFocusedId);

                if (viewModelFocusedId != null) {
                    // read viewModel.focusedId.getValue()
                    viewModelFocusedIdGetValue = viewModelFocusedId.getValue();
                }


                // read safeUnbox(viewModel.focusedId.getValue())
                viewModelFocusedIdGetValueJavaLangObjectNullViewModelFocusedIdGetValueLongUnboxViewModelFocusedIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFocusedIdGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel != null ? viewModel.units : null
                    viewModelUnits = ((viewModel != null) ? viewModel.getUnits() : null);

                    updateLiveDataRegistration(1, viewModelUnits);


                    if (viewModelUnits != null) {
                        // read viewModel.units.getValue()
                        viewModelUnitsGetValue = viewModelUnits.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel != null ? viewModel.visibleArea : null
                    viewModelVisibleArea = (((viewModel) != (null)) ? (viewModel.getVisibleArea()) : (null));

                    updateLiveDataRegistration(2, viewModelVisibleArea);

                    if (viewModelVisibleArea != null) {
                        // read viewModel.visibleArea.getValue()
                        viewModelVisibleAreaGetValue = viewModelVisibleArea.getValue();
                    }
            }
        }
        // Only a full rebind installs the listener. It reads mHandler at click time, so a new
        // handler needs no reinstall.
        if ((dirtyFlags & 0x20L) != 0) {

            this.locationFragment.setOnClickListener(mCallback24);
        }
        // When a full rebind sets all three bits, the map receives its objects before the visible
        // area and the focused id.
        if ((dirtyFlags & 0x32L) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.MapBindingUtils.setMapObjects(this.mapView, viewModelUnitsGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The same inverse listener object goes with every call, so later location changes on
            // the map still reach visibleArea.
            net.quasanor.prometheus_mobile.ui.bindings.MapBindingUtils.setLocationProperties(this.mapView, viewModelVisibleAreaGetValue, (androidx.databinding.InverseBindingListener)mapViewcenterLocationAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives the unboxed focused id, which is 0 when the id or the model is missing,
            // together with its inverse listener.
            net.quasanor.prometheus_mobile.ui.bindings.MapBindingUtils.setRecyclerViewPropertiesR(this.mapView, viewModelFocusedIdGetValueJavaLangObjectNullViewModelFocusedIdGetValueLongUnboxViewModelFocusedIdGetValue, (androidx.databinding.InverseBindingListener)mapViewfocusUnitIdAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        net.quasanor.prometheus_mobile.ui.main_map.MainMapFragment handler = mHandler;



        // A click with no handler set does nothing. sourceId goes unchecked because mCallback24,
        // with id 1, is the only callback.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onLocationClicked();
        }
    }

}
