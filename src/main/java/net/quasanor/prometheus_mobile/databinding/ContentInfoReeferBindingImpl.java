/*
 * Keeps the reefer info screen in step with ten LiveData values from ReeferViewModel, and sends
 * two button clicks back to it. Each LiveData sits in a numbered observer slot. A change in slot n
 * sets dirty bit 1<<n, and requestRebind later runs executeBindings. That method takes a snapshot
 * of the dirty bits, clears them, and refreshes only the views whose masks match. Bit 0x400 marks
 * a new view model and 0x800 a full invalidation, and both are part of every mask. The view model
 * is shared state read at bind time and at click time, so replacing it takes effect on the next
 * rebind or click.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;

/**
 * Implementing the Listener interface lets both click proxies call back into
 * _internalCallbackOnClick with their own numeric id.
 */
public class ContentInfoReeferBindingImpl extends ContentInfoReeferBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no bound expression to slots 11 to 13 of the bindings
        // array; slots 0 to 10 are filled with the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reeferLevelIcon, 11);
        sViewsWithIds.put(R.id.setPointTitle, 12);
        sViewsWithIds.put(R.id.setFuelTitle, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    // update flags
    private long mDirtyFlags = -1L;
    public ContentInfoReeferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one entry per mapped view in slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ContentInfoReeferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observer slots used by updateLiveDataRegistration and onFieldChange.
        // Each cast takes the array slot assigned to that view, for example slot 8 for btnSetPoint
        // and slot 11 for reeferLevelIcon.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag used to locate each bound view during mapping, so that tag is no longer
        // on the view.
        this.btnSetPoint.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.measure.setTag(null);
        this.recycler.setTag(null);
        this.reeferLevelIndicator.setTag(null);
        this.setFuelValue.setTag(null);
        this.setPointValue.setTag(null);
        this.showAlarmList.setTag(null);
        this.temprView.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback19 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        mCallback20 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 already appears in every mask in
                // executeBindings. One bit therefore refreshes every view and also sets the click
                // listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the view model bit 0x400 alone, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 12 is known here. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable did not belong to this layout.
        boolean variableSet = true;
        // 12: id of the viewModel variable
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.object_info.reefer.ReeferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.reefer.ReeferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every mask, so swapping the view model re-reads all ten
            // LiveData and re-attaches every observer slot to the new instance.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the first argument of the matching updateLiveDataRegistration
        // call in executeBindings. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlarmCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnPTIEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTemperatureSetPointString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDataSensor((androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor>>) object, fieldId);
            case 4 :
                return onChangeViewModelBtnSetTmprEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBtnDefrostEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAlarmTriggered((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelFuelLevel((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 8 :
                return onChangeViewModelTemperature((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTMeasure((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0: the whole observable changed
    private boolean onChangeViewModelAlarmCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAlarmCode, int fieldId) {
        // For example, when the alarm code LiveData emits, bit 0x1 is set. In the next
        // executeBindings, only masks containing 0x1 match (0xc01 and the final 0xfff guard), so
        // only the alarm text is rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnPTIEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBtnPTIEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureSetPointString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTemperatureSetPointString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataSensor(androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor>> ViewModelDataSensor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnSetTmprEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBtnSetTmprEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnDefrostEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBtnDefrostEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlarmTriggered(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlarmTriggered, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFuelLevel(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelFuelLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperature(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTMeasure(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTMeasure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the same lock the setters use. A change that arrives
        // while the views are being written sets fresh bits for a later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAlarmCodeText = null;
        java.lang.Boolean viewModelBtnPTIEnableGetValue = null;
        boolean viewModelBtnPTIEnableGetValue1 = false;
        java.lang.String viewModelTemperatureSetPointStringGetValue = null;
        java.util.List<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor> viewModelDataSensorGetValue = null;
        net.quasanor.prometheus_mobile.ui.object_info.reefer.ReeferViewModel viewModel = mViewModel;
        int viewModelAlarmTriggeredGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlarmCode = null;
        java.lang.String viewModelAlarmCodeGetValue = null;
        java.lang.Boolean viewModelBtnSetTmprEnableGetValue = null;
        boolean viewModelBtnSetTmprEnableGetValue1 = false;
        java.lang.String viewModelTemperatureGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTMeasure = null;
        java.lang.String viewModelTMeasureGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelFuelLevel = null;
        java.lang.Float viewModelFuelLevelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTemperatureSetPointString = null;
        java.lang.String viewModelFuelLevelText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBtnPTIEnable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBtnSetTmprEnable = null;
        java.lang.Boolean viewModelBtnDefrostEnableGetValue = null;
        boolean viewModelBtnDefrostEnableGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBtnDefrostEnable = null;
        androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemSensor>> viewModelDataSensor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTemperature = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAlarmTriggered = null;
        java.lang.Boolean viewModelAlarmTriggeredGetValue = null;
        boolean viewModelAlarmTriggeredGetValue1 = false;

        // 0xfff covers bits 0x1 to 0x800, so with no dirty bits every read block is skipped.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800 | 0x400 | 0x1: full invalidation, a new view model, or an alarm code
            // change. Each later block uses the same pattern with its own slot bit.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alarmCode
                        viewModelAlarmCode = viewModel.getAlarmCode();
                    }
                    // Points observer slot 0 at the current LiveData, or detaches it when the view
                    // model or its getter gave null. Later emissions then arrive as
                    // onFieldChange(0, ...).
                    updateLiveDataRegistration(0, viewModelAlarmCode);


                    // With no LiveData or no value, null is still passed to String.format, so the
                    // button text is always rebuilt from the template.
                    if (viewModelAlarmCode != null) {
                        // read viewModel.alarmCode.getValue()
                        viewModelAlarmCodeGetValue = viewModelAlarmCode.getValue();
                    }

                    // format the alarm code with the alarm template
                    viewModelAlarmCodeText = java.lang.String.format(this.showAlarmList.getResources().getString(R.string.reefer_alarm_template), viewModelAlarmCodeGetValue);
            }
            // safeUnbox turns a null Boolean into false, so a missing or unset enable value
            // disables the button in slot 10.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnPTIEnable
                        viewModelBtnPTIEnable = viewModel.getBtnPTIEnable();
                    }
                    updateLiveDataRegistration(1, viewModelBtnPTIEnable);


                    if (viewModelBtnPTIEnable != null) {
                        // read viewModel.btnPTIEnable.getValue()
                        viewModelBtnPTIEnableGetValue = viewModelBtnPTIEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btnPTIEnable.getValue())
                    viewModelBtnPTIEnableGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnPTIEnableGetValue);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temperatureSetPointString
                        viewModelTemperatureSetPointString = viewModel.getTemperatureSetPointString();
                    }
                    updateLiveDataRegistration(2, viewModelTemperatureSetPointString);


                    // The raw string is shown unchanged, so null reaches setText as is.
                    if (viewModelTemperatureSetPointString != null) {
                        // read viewModel.temperatureSetPointString.getValue()
                        viewModelTemperatureSetPointStringGetValue = viewModelTemperatureSetPointString.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataSensor
                        viewModelDataSensor = viewModel.getDataSensor();
                    }
                    updateLiveDataRegistration(3, viewModelDataSensor);


                    // The list may stay null here when the view model or its LiveData is absent;
                    // it is passed on to the recycler binding without a check.
                    if (viewModelDataSensor != null) {
                        // read viewModel.dataSensor.getValue()
                        viewModelDataSensorGetValue = viewModelDataSensor.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnSetTmprEnable
                        viewModelBtnSetTmprEnable = viewModel.getBtnSetTmprEnable();
                    }
                    updateLiveDataRegistration(4, viewModelBtnSetTmprEnable);


                    if (viewModelBtnSetTmprEnable != null) {
                        // read viewModel.btnSetTmprEnable.getValue()
                        viewModelBtnSetTmprEnableGetValue = viewModelBtnSetTmprEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btnSetTmprEnable.getValue())
                    viewModelBtnSetTmprEnableGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnSetTmprEnableGetValue);
            }
            // As with the other enable flags, null means disabled for the button in slot 9.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnDefrostEnable
                        viewModelBtnDefrostEnable = viewModel.getBtnDefrostEnable();
                    }
                    updateLiveDataRegistration(5, viewModelBtnDefrostEnable);


                    if (viewModelBtnDefrostEnable != null) {
                        // read viewModel.btnDefrostEnable.getValue()
                        viewModelBtnDefrostEnableGetValue = viewModelBtnDefrostEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.btnDefrostEnable.getValue())
                    viewModelBtnDefrostEnableGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnDefrostEnableGetValue);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alarmTriggered
                        viewModelAlarmTriggered = viewModel.getAlarmTriggered();
                    }
                    updateLiveDataRegistration(6, viewModelAlarmTriggered);


                    // A null alarm flag unboxes to false and gives View.GONE, so the alarm button
                    // is hidden rather than shown empty.
                    if (viewModelAlarmTriggered != null) {
                        // read viewModel.alarmTriggered.getValue()
                        viewModelAlarmTriggeredGetValue = viewModelAlarmTriggered.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alarmTriggered.getValue())
                    viewModelAlarmTriggeredGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlarmTriggeredGetValue);
                // Records the chosen branch only in the local copy of the flags: 0x2000 for true,
                // and 0x1000 for false or null. mDirtyFlags is not changed.
                if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModelAlarmTriggeredGetValue1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.alarmTriggered.getValue()))?(View.VISIBLE):(View.GONE)
                    viewModelAlarmTriggeredGetValueViewVISIBLEViewGONE = ((viewModelAlarmTriggeredGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The fuel value is read once and feeds two views: the level image and the formatted
            // text.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fuelLevel
                        viewModelFuelLevel = viewModel.getFuelLevel();
                    }
                    updateLiveDataRegistration(7, viewModelFuelLevel);


                    if (viewModelFuelLevel != null) {
                        // read viewModel.fuelLevel.getValue()
                        viewModelFuelLevelGetValue = viewModelFuelLevel.getValue();
                    }

                    // format the fuel level with the fuel template
                    viewModelFuelLevelText = java.lang.String.format(this.setFuelValue.getResources().getString(R.string.reefer_fuel_template), viewModelFuelLevelGetValue);
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, so temperature text changes only on its own slot, a
            // new view model, or a full invalidation.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temperature
                        viewModelTemperature = viewModel.getTemperature();
                    }
                    updateLiveDataRegistration(8, viewModelTemperature);


                    if (viewModelTemperature != null) {
                        // read viewModel.temperature.getValue()
                        viewModelTemperatureGetValue = viewModelTemperature.getValue();
                    }
            }
            // 0xe00 is 0x800 | 0x400 | 0x200, which covers the measure unit slot 9.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.TMeasure
                        viewModelTMeasure = viewModel.getTMeasure();
                    }
                    updateLiveDataRegistration(9, viewModelTMeasure);


                    if (viewModelTMeasure != null) {
                        // read viewModel.TMeasure.getValue()
                        viewModelTMeasureGetValue = viewModelTMeasure.getValue();
                    }
            }
        }
        // View writes start only after all reads are done. Each write is guarded by the same mask
        // as the read that produced its value, so a view is never set from a default left over
        // from a skipped read.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.btnSetPoint.setEnabled(viewModelBtnSetTmprEnableGetValue1);
        }
        // Listeners are set only on full invalidation. They need no update when the view model
        // changes, because each callback reads mViewModel at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView10.setOnClickListener(mCallback20);
            this.mboundView9.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The button in slot 10 is the PTI button, which matches callback 20 with id 2.
            this.mboundView10.setEnabled(viewModelBtnPTIEnableGetValue1);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.mboundView9.setEnabled(viewModelBtnDefrostEnableGetValue1);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.measure, viewModelTMeasureGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Hands the current sensor list, possibly null, to the project adapter that fills the
            // recycler.
            net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings.setRecyclerViewPropertiesS(this.recycler, viewModelDataSensorGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Both the indicator image and the fuel text come from the same value, so they change
            // together on bit 0x80.
            net.quasanor.prometheus_mobile.ui.bindings.ImageViewBinding.bindFuelLevelEditTextData(this.reeferLevelIndicator, viewModelFuelLevelGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setFuelValue, viewModelFuelLevelText);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setPointValue, viewModelTemperatureSetPointStringGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // showAlarmList gets its text from the alarm code and its visibility from the alarm
            // flag. These two writes are independent, so each can change on its own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showAlarmList, viewModelAlarmCodeText);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.showAlarmList.setVisibility(viewModelAlarmTriggeredGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temprView, viewModelTemperatureGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.quasanor.prometheus_mobile.ui.object_info.reefer.ReeferViewModel viewModel = null;



        // Routes by the id given to each click proxy: 1 starts defrost and 2 starts PTI.
        switch(sourceId) {
            case 1: {
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click with no view model attached does nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.actionStartDefrost();
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.actionStartPTI();
                }
                break;
            }
        }
    }
}
