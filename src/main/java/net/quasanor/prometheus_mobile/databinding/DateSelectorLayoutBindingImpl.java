/*
 * Keeps a date-and-time range selector in step with a TimeIntervalViewModel in both directions. A
 * new view model (setViewModel) or a change to one of its four LiveData fields (onFieldChange)
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits, re-reads only the LiveData the bits call for, and pushes the start and end Calendar values
 * and the date or time template strings into the radio group and four buttons through
 * CalendarViewBinding. In the other direction, each InverseBindingListener reads a Calendar back
 * from its view and stores it in startTime or endTime. Every access to mDirtyFlags synchronizes on
 * this.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.BR;
import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.bindings.CalendarViewBinding;
import net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel;

public class DateSelectorLayoutBindingImpl extends DateSelectorLayoutBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the three quick-choice radio buttons, which have ids but no binding expressions, at
        // fixed slots 6, 7 and 8 of the bindings array; the remaining views fill slots 0 to 5 from
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_fast_today_button, 6);
        sViewsWithIds.put(R.id.report_fast_yesterday_button, 7);
        sViewsWithIds.put(R.id.report_fast_week_button, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DateSelectorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 9-slot array, one slot for each
        // index from 0 to 8 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DateSelectorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to super is the number of observed local fields, matching ids 0 to 3 used
        // by updateLiveDataRegistration and onFieldChange.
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
        // The bound views carried tags only so mapBindings could find them; with the array built
        // they are cleared here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reportFastButtonGroup.setTag(null);
        this.reportFromDateButton.setTag(null);
        this.reportFromTimeButton.setTag(null);
        this.reportToDateButton.setTag(null);
        this.reportToTimeButton.setTag(null);
        // setRootTag records this binding on the root view so a later lookup from that view can
        // find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current view model state,
        // or nulls if no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: flag 5 (0x20) is in every mask in
                // executeBindings, so this one bit forces every read and every view update and
                // makes other bits redundant. It also replaces the all-ones starting value of the
                // field.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including those from LiveData changes, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the only variable id accepted; any other id changes nothing and returns false, so
        // the caller can tell the variable does not belong to this layout.
        if (12 == variableId) {
            setViewModel((TimeIntervalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TimeIntervalViewModel ViewModel) {
        // Flag 4 (0x10) appears in every mask, so a new view model makes the next pass re-read all
        // four LiveData fields and refresh all five bound views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged tells observers of this binding's own properties about the new
        // view model; requestRebind then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0
        // startTime, 1 timeTemplate, 2 endTime, 3 dateTemplate. Any other id reports no change.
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
        // LiveData changes arrive with fieldId BR._all. Only then is the bit set and true returned
        // so a rebind follows. Any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeTemplate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeTemplate, int fieldId) {
        // Same rule as the start time, setting bit 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTime(androidx.lifecycle.MutableLiveData<java.util.Calendar> ViewModelEndTime, int fieldId) {
        // Same rule, setting bit 2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTemplate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDateTemplate, int fieldId) {
        // Same rule, setting bit 3.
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
        // The flags are copied and cleared in one locked step, so a change that lands while views
        // are being updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelStartTime = null;
        java.util.Calendar viewModelStartTimeGetValue = null;
        java.lang.String viewModelTimeTemplateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeTemplate = null;
        androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelEndTime = null;
        java.util.Calendar viewModelEndTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDateTemplate = null;
        java.lang.String viewModelDateTemplateGetValue = null;
        // The view model is read once into a local so the whole pass works on one instance even if
        // setViewModel runs meanwhile.
        net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel viewModel = mViewModel;

        // 0x3f covers all six flags, so any pending change enters this block. startTime and
        // endTime are re-read and re-registered on every pass because every bound view uses one of
        // them.
        if ((dirtyFlags & 0x3fL) != 0) {


                if (viewModel != null) {
                    // read viewModel.startTime
                    viewModelStartTime = viewModel.getStartTime();
                    // read viewModel.endTime
                    viewModelEndTime = viewModel.getEndTime();
                }
                // Registering under ids 0 and 2 routes later LiveData changes to onFieldChange
                // cases 0 and 2. Registering null drops the earlier observer when the view model
                // or its field is gone.
                updateLiveDataRegistration(0, viewModelStartTime);
                updateLiveDataRegistration(2, viewModelEndTime);


                if (viewModelStartTime != null) {
                    // read viewModel.startTime.getValue()
                    viewModelStartTimeGetValue = viewModelStartTime.getValue();
                }
                if (viewModelEndTime != null) {
                    // read viewModel.endTime.getValue()
                    viewModelEndTimeGetValue = viewModelEndTime.getValue();
                }
            // 0x37 is flags 0, 1, 2, 4 and 5, so the time template is also re-read when a start or
            // end change will redraw a time button that needs it (masks 0x33 and 0x36 below). A
            // dateTemplate-only change (0x8) skips this, and no time button is redrawn then
            // either.
            if ((dirtyFlags & 0x37L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timeTemplate
                        viewModelTimeTemplate = viewModel.getTimeTemplate();
                    }
                    updateLiveDataRegistration(1, viewModelTimeTemplate);


                    if (viewModelTimeTemplate != null) {
                        // read viewModel.timeTemplate.getValue()
                        viewModelTimeTemplateGetValue = viewModelTimeTemplate.getValue();
                    }
            }
            // 0x3d is flags 0, 2, 3, 4 and 5, the union of the two date-button masks 0x39 and
            // 0x3c; a timeTemplate-only change (0x2) skips it.
            if ((dirtyFlags & 0x3dL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dateTemplate
                        viewModelDateTemplate = viewModel.getDateTemplate();
                    }
                    updateLiveDataRegistration(3, viewModelDateTemplate);


                    if (viewModelDateTemplate != null) {
                        // read viewModel.dateTemplate.getValue()
                        viewModelDateTemplateGetValue = viewModelDateTemplate.getValue();
                    }
            }
        }
        // Each mask below names the flags one view depends on. Example: an endTime change sets
        // 0x4, which meets 0x35, 0x3c and 0x36 but not 0x39 or 0x33, so only the radio group, the
        // to-date button and the to-time button are redrawn. The listeners are passed so the
        // adapter can report user edits back.
        if ((dirtyFlags & 0x35L) != 0) {
            // read setTextTimeBinding(viewModel.startTime.getValue(), viewModel.endTime.getValue())
            CalendarViewBinding.setTextTimeBinding(this.reportFastButtonGroup, viewModelStartTimeGetValue, viewModelEndTimeGetValue, reportFastButtonGroupstartTimeAttrChanged, reportFastButtonGroupendTimeAttrChanged);
        }
        // 0x39 is flags 0, 3, 4 and 5: start time and date template.
        if ((dirtyFlags & 0x39L) != 0) {
            // read setTextDateBinding(viewModel.startTime.getValue())
            CalendarViewBinding.setTextDateBinding(this.reportFromDateButton, viewModelStartTimeGetValue, (java.lang.Integer)null, reportFromDateButtonselectedDateAttrChanged, viewModelDateTemplateGetValue);
        }
        // 0x33 is flags 0, 1, 4 and 5: start time and time template.
        if ((dirtyFlags & 0x33L) != 0) {
            // read setTextTimeBinding(viewModel.startTime.getValue())
            CalendarViewBinding.setTextTimeBinding(this.reportFromTimeButton, viewModelStartTimeGetValue, (java.lang.Integer)null, reportFromTimeButtonselectedTimeAttrChanged, viewModelTimeTemplateGetValue);
        }
        // 0x3c is flags 2, 3, 4 and 5: end time and date template.
        if ((dirtyFlags & 0x3cL) != 0) {
            // read setTextDateBinding(viewModel.endTime.getValue())
            CalendarViewBinding.setTextDateBinding(this.reportToDateButton, viewModelEndTimeGetValue, (java.lang.Integer)null, reportToDateButtonselectedDateAttrChanged, viewModelDateTemplateGetValue);
        }
        // 0x36 is flags 1, 2, 4 and 5: end time and time template.
        if ((dirtyFlags & 0x36L) != 0) {
            // read setTextTimeBinding(viewModel.endTime.getValue())
            CalendarViewBinding.setTextTimeBinding(this.reportToTimeButton, viewModelEndTimeGetValue, (java.lang.Integer)null, reportToTimeButtonselectedTimeAttrChanged, viewModelTimeTemplateGetValue);
        }
    }
    /**
     * Runs when the radio group reports a new start. The Calendar read back through
     * setTextTimeBinding1 goes to startTime. Nothing is stored if there is no view model or its
     * startTime is null.
     */
    private InverseBindingListener reportFastButtonGroupstartTimeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startTime.getValue()
            //         is viewModel.startTime.setValue((java.util.Calendar) callbackArg_0)
            java.util.Calendar callbackArg_0 = CalendarViewBinding.setTextTimeBinding1(reportFastButtonGroup);
            // localize variables for thread safety
            // viewModel
            net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.startTime
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelStartTime = null;
            // viewModel.startTime != null
            boolean viewModelStartTimeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartTime = viewModel.getStartTime();

                viewModelStartTimeJavaLangObjectNull = (viewModelStartTime) != (null);
                if (viewModelStartTimeJavaLangObjectNull) {




                    // Under LiveData rules setValue must run on the main thread. The write
                    // notifies the observer registered under id 0, which sets flag 0 and redraws
                    // the start views.
                    viewModelStartTime.setValue(((java.util.Calendar) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the start listener, but the radio group's value is read through
     * setTextTimeBinding2 and written to endTime.
     */
    private InverseBindingListener reportFastButtonGroupendTimeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.endTime.getValue()
            //         is viewModel.endTime.setValue((java.util.Calendar) callbackArg_0)
            java.util.Calendar callbackArg_0 = CalendarViewBinding.setTextTimeBinding2(reportFastButtonGroup);
            // localize variables for thread safety
            // viewModel
            net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.endTime
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelEndTime = null;
            // viewModel.endTime != null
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
     * The from-date and from-time buttons both write the whole Calendar to startTime, so an edit
     * on one replaces the value the other also shows.
     */
    private InverseBindingListener reportFromDateButtonselectedDateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startTime.getValue()
            //         is viewModel.startTime.setValue((java.util.Calendar) callbackArg_0)
            java.util.Calendar callbackArg_0 = CalendarViewBinding.setTextDateBinding(reportFromDateButton);
            // localize variables for thread safety
            // viewModel
            net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.startTime
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelStartTime = null;
            // viewModel.startTime != null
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
     * Reads through the one-argument setTextTimeBinding and stores the result in startTime,
     * skipping the write when the view model or its startTime is null.
     */
    private InverseBindingListener reportFromTimeButtonselectedTimeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startTime.getValue()
            //         is viewModel.startTime.setValue((java.util.Calendar) callbackArg_0)
            java.util.Calendar callbackArg_0 = CalendarViewBinding.setTextTimeBinding(reportFromTimeButton);
            // localize variables for thread safety
            // viewModel
            net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.startTime
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelStartTime = null;
            // viewModel.startTime != null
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
     * Reads the to-date button's Calendar and stores it in endTime, shared with the to-time button
     * and the radio group.
     */
    private InverseBindingListener reportToDateButtonselectedDateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.endTime.getValue()
            //         is viewModel.endTime.setValue((java.util.Calendar) callbackArg_0)
            java.util.Calendar callbackArg_0 = CalendarViewBinding.setTextDateBinding(reportToDateButton);
            // localize variables for thread safety
            // viewModel
            net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.endTime
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelEndTime = null;
            // viewModel.endTime != null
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
     * Reads the to-time button's Calendar and stores it in endTime; the resulting change sets flag
     * 2 and redraws every end-time view.
     */
    private InverseBindingListener reportToTimeButtonselectedTimeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.endTime.getValue()
            //         is viewModel.endTime.setValue((java.util.Calendar) callbackArg_0)
            java.util.Calendar callbackArg_0 = CalendarViewBinding.setTextTimeBinding(reportToTimeButton);
            // localize variables for thread safety
            // viewModel
            net.quasanor.prometheus_mobile.ui.common.TimeIntervalViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.endTime
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelEndTime = null;
            // viewModel.endTime != null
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
