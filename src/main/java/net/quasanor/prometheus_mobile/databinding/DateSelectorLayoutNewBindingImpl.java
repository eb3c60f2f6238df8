/*
 * Keeps five views of a date-selector layout in two-way sync with the startTime, endTime,
 * timeTemplate and dateTemplate LiveData of a TimeIntervalViewModel. setViewModel, invalidateAll
 * and observed LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits, re-reads only the values the bits call for, re-registers the
 * observers, and pushes the values into the views through CalendarViewBinding. In the other
 * direction, each view has an InverseBindingListener that reads a Calendar back from the view and
 * stores it into startTime or endTime. The date and time buttons of each end share one LiveData,
 * so both are redrawn whenever bit 0x1 or 0x4 marks that LiveData as changed.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.BR;
import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.bindings.CalendarViewBinding;

public class DateSelectorLayoutNewBindingImpl extends DateSelectorLayoutNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag; each value is the slot in the
        // array that mapBindings fills, matching indexes 6 to 8 read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.report_fast_today_button, 6);
        sViewsWithIds.put(R.id.report_fast_yesterday_button, 7);
        sViewsWithIds.put(R.id.report_fast_week_button, 8);
    }
    /**
     * Root LinearLayout from slot 0; it is used here only to clear its tag in the constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener reportFastButtonGroupstartTimeAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.util.Calendar callbackArg_0 = CalendarViewBinding.setTextTimeBinding1(reportFastButtonGroup);
            // viewModel
            net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getStartTime()
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelStartTime = null;
            // viewModel.getStartTime() != null
            boolean viewModelStartTimeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartTime = viewModel.getStartTime();

                viewModelStartTimeJavaLangObjectNull = (viewModelStartTime) != (null);
                if (viewModelStartTimeJavaLangObjectNull) {




                    viewModelStartTime.setValue(((java.util.Calendar) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same path as the start-time listener, but reads with setTextTimeBinding2 and
     * writes into getEndTime(), so the one radio group feeds both ends of the interval.
     */
    private androidx.databinding.InverseBindingListener reportFastButtonGroupendTimeAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.util.Calendar callbackArg_0 = CalendarViewBinding.setTextTimeBinding2(reportFastButtonGroup);
            // viewModel
            net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEndTime()
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelEndTime = null;
            // viewModel.getEndTime() != null
            boolean viewModelEndTimeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEndTime = viewModel.getEndTime();

                viewModelEndTimeJavaLangObjectNull = (viewModelEndTime) != (null);
                if (viewModelEndTimeJavaLangObjectNull) {




                    viewModelEndTime.setValue(((java.util.Calendar) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Stores the Calendar read from the from-date button into startTime, the same LiveData the
     * from-time listener writes to, so whichever fires last sets the stored value.
     */
    private androidx.databinding.InverseBindingListener reportFromDateButtonselectedDateAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.util.Calendar callbackArg_0 = CalendarViewBinding.setTextDateBinding(reportFromDateButton);
            // viewModel
            net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getStartTime()
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelStartTime = null;
            // viewModel.getStartTime() != null
            boolean viewModelStartTimeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartTime = viewModel.getStartTime();

                viewModelStartTimeJavaLangObjectNull = (viewModelStartTime) != (null);
                if (viewModelStartTimeJavaLangObjectNull) {




                    viewModelStartTime.setValue(((java.util.Calendar) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads a Calendar from the from-time button and stores it into startTime; a null view model
     * or a null LiveData drops the value.
     */
    private androidx.databinding.InverseBindingListener reportFromTimeButtonselectedTimeAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.util.Calendar callbackArg_0 = CalendarViewBinding.setTextTimeBinding(reportFromTimeButton);
            // viewModel
            net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getStartTime()
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelStartTime = null;
            // viewModel.getStartTime() != null
            boolean viewModelStartTimeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartTime = viewModel.getStartTime();

                viewModelStartTimeJavaLangObjectNull = (viewModelStartTime) != (null);
                if (viewModelStartTimeJavaLangObjectNull) {




                    viewModelStartTime.setValue(((java.util.Calendar) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * To-date counterpart of the from-date listener; it writes into endTime instead.
     */
    private androidx.databinding.InverseBindingListener reportToDateButtonselectedDateAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.util.Calendar callbackArg_0 = CalendarViewBinding.setTextDateBinding(reportToDateButton);
            // viewModel
            net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEndTime()
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelEndTime = null;
            // viewModel.getEndTime() != null
            boolean viewModelEndTimeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEndTime = viewModel.getEndTime();

                viewModelEndTimeJavaLangObjectNull = (viewModelEndTime) != (null);
                if (viewModelEndTimeJavaLangObjectNull) {




                    viewModelEndTime.setValue(((java.util.Calendar) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * To-time counterpart; it writes into endTime, which it shares with the to-date button.
     */
    private androidx.databinding.InverseBindingListener reportToTimeButtonselectedTimeAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.util.Calendar callbackArg_0 = CalendarViewBinding.setTextTimeBinding(reportToTimeButton);
            // viewModel
            net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEndTime()
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelEndTime = null;
            // viewModel.getEndTime() != null
            boolean viewModelEndTimeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEndTime = viewModel.getEndTime();

                viewModelEndTimeJavaLangObjectNull = (viewModelEndTime) != (null);
                if (viewModelEndTimeJavaLangObjectNull) {




                    viewModelEndTime.setValue(((java.util.Calendar) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills an array of 9 views: slot 0 is the root, slots
     * 1 to 5 are the tagged group and buttons, and slots 6 to 8 are the radio buttons listed in
     * sViewsWithIds.
     */
    public DateSelectorLayoutNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DateSelectorLayoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding observes, matching local ids 0 to 3
        // in onFieldChange; the radio buttons are passed in slot order 6, 8, 7.
        super(bindingComponent, root, 4
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the mapped views are cleared, and then setRootTag links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        this.reportFastButtonGroup.setTag(null);
        this.reportFromDateButton.setTag(null);
        this.reportFromTimeButton.setTag(null);
        this.reportToDateButton.setTag(null);
        this.reportToTimeButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view and registers
        // every observer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask in executeBindings, so this bit alone makes the
                // next pass re-read the view model and update all five views. The constructor
                // calls this method, so the all-ones starting value of mDirtyFlags is replaced
                // before any pass runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from LiveData changes that have not
            // yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false and changes nothing. A non-null object
        // of another type fails the cast.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel ViewModel) {
        // The field is written before the lock is taken. Bit 0x10 then makes the next pass fetch
        // all four LiveData from the new model and re-register them; passing null leaves every
        // bound value null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots passed to updateLiveDataRegistration in executeBindings: 0 is
        // startTime, 1 is timeTemplate, 2 is endTime and 3 is dateTemplate. An unknown id returns
        // false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartTime((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
            case 1 :
                return onChangeViewModelTimeTemplate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEndTime((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
            case 3 :
                return onChangeViewModelDateTemplate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(androidx.lifecycle.MutableLiveData<java.util.Calendar> ViewModelStartTime, int fieldId) {
        // Only a whole-value change (BR._all) marks startTime dirty with 0x1; any other field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeTemplate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeTemplate, int fieldId) {
        // The same rule applies to timeTemplate, which sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTime(androidx.lifecycle.MutableLiveData<java.util.Calendar> ViewModelEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTemplate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDateTemplate, int fieldId) {
        // The same rule applies to dateTemplate, which sets bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and is handled by the following pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelStartTime = null;
        java.util.Calendar viewModelStartTimeGet = null;
        java.lang.String viewModelTimeTemplateGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeTemplate = null;
        net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel viewModel = mViewModel;
        java.util.Calendar viewModelEndTimeGet = null;
        java.lang.String viewModelDateTemplateGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDateTemplate = null;
        androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelEndTime = null;

        // 0x3f covers every flag, so any dirty bit reaches this block; with a null view model both
        // LiveData locals stay null.
        if ((dirtyFlags & 0x3fL) != 0) {

                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartTime = viewModel.getStartTime();
                viewModelEndTime = viewModel.getEndTime();
            }


                // Slots 0 and 2 are pointed at the current LiveData objects, or at null, so later
                // changes to them arrive in onFieldChange as local ids 0 and 2.
                updateLiveDataRegistration(0, viewModelStartTime);
                updateLiveDataRegistration(2, viewModelEndTime);


            if (viewModelStartTime != null) {
                // read viewModel.getStartTime().getValue()
                viewModelStartTimeGet = viewModelStartTime.getValue();
            }
            if (viewModelEndTime != null) {
                // read viewModel.getEndTime().getValue()
                viewModelEndTimeGet = viewModelEndTime.getValue();
            }
            // 0x37 skips the time template only when dateTemplate (0x8) alone changed. Example: if
            // only timeTemplate changed, dirtyFlags is 0x2; 0x2 & 0x37 is nonzero, so the template
            // is re-read here, while 0x2 & 0x3d is 0 and the date template local stays null.
            if ((dirtyFlags & 0x37L) != 0) {

                if (viewModelJavaLangObjectNull) {


                    // read viewModel.getTimeTemplate()
                    viewModelTimeTemplate = viewModel.getTimeTemplate();
                }


                    updateLiveDataRegistration(1, viewModelTimeTemplate);


                if (viewModelTimeTemplate != null) {
                    // read viewModel.getTimeTemplate().getValue()
                    viewModelTimeTemplateGet = viewModelTimeTemplate.getValue();
                }
            }
            // 0x3d skips the date template only when timeTemplate (0x2) alone changed; otherwise
            // the template is re-read and slot 3 is re-registered.
            if ((dirtyFlags & 0x3dL) != 0) {

                if (viewModelJavaLangObjectNull) {


                    // read viewModel.getDateTemplate()
                    viewModelDateTemplate = viewModel.getDateTemplate();
                }


                    updateLiveDataRegistration(3, viewModelDateTemplate);


                if (viewModelDateTemplate != null) {
                    // read viewModel.getDateTemplate().getValue()
                    viewModelDateTemplateGet = viewModelDateTemplate.getValue();
                }
            }
        }
        // Each block below updates one view, and only when a flag it depends on is set. The radio
        // group uses the start and end times (0x1, 0x4) plus 0x10 and 0x20, but no template; in
        // the 0x2 example, 0x2 & 0x35 is 0, so this block is skipped.
        if ((dirtyFlags & 0x35L) != 0) {

            CalendarViewBinding.setTextTimeBinding(this.reportFastButtonGroup, viewModelStartTimeGet, viewModelEndTimeGet, (androidx.databinding.InverseBindingListener)reportFastButtonGroupstartTimeAttrChanged, (androidx.databinding.InverseBindingListener)reportFastButtonGroupendTimeAttrChanged);
        }
        // The from-date button depends on startTime and dateTemplate; 0x2 & 0x39 is 0, so a change
        // to the time template alone leaves it untouched.
        if ((dirtyFlags & 0x39L) != 0) {

            CalendarViewBinding.setTextDateBinding(this.reportFromDateButton, viewModelStartTimeGet, (java.lang.Integer) null, (androidx.databinding.InverseBindingListener)reportFromDateButtonselectedDateAttrChanged, viewModelDateTemplateGet);
        }
        // The from-time button depends on startTime and timeTemplate; with dirtyFlags 0x2, 0x2 &
        // 0x33 is nonzero, so it is redrawn with the new template.
        if ((dirtyFlags & 0x33L) != 0) {

            CalendarViewBinding.setTextTimeBinding(this.reportFromTimeButton, viewModelStartTimeGet, (java.lang.Integer) null, (androidx.databinding.InverseBindingListener)reportFromTimeButtonselectedTimeAttrChanged, viewModelTimeTemplateGet);
        }
        // The to-date button depends on endTime and dateTemplate; 0x2 & 0x3c is 0.
        if ((dirtyFlags & 0x3cL) != 0) {

            CalendarViewBinding.setTextDateBinding(this.reportToDateButton, viewModelEndTimeGet, (java.lang.Integer) null, (androidx.databinding.InverseBindingListener)reportToDateButtonselectedDateAttrChanged, viewModelDateTemplateGet);
        }
        // The to-time button depends on endTime and timeTemplate. It and the from-time button are
        // the only views refreshed when just the time template changes.
        if ((dirtyFlags & 0x36L) != 0) {

            CalendarViewBinding.setTextTimeBinding(this.reportToTimeButton, viewModelEndTimeGet, (java.lang.Integer) null, (androidx.databinding.InverseBindingListener)reportToTimeButtonselectedTimeAttrChanged, viewModelTimeTemplateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.startTime
        flag 1 (0x2L): viewModel.timeTemplate
        flag 2 (0x4L): viewModel.endTime
        flag 3 (0x8L): viewModel.dateTemplate
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
