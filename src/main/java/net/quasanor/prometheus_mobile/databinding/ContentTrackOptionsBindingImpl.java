/*
 * Keeps the date, time and build buttons of the track-options screen in step with a
 * TrackOptionsViewModel and writes the user's picks back into it. Changes arrive through
 * setViewModel or through LiveData callbacks in onFieldChange. Each change sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads only the values whose bits demand
 * it and redraws only the affected buttons. The start date and end date each feed two buttons, one
 * showing the date and one the time. Four inverse listeners copy a Calendar picked on any of those
 * buttons back into the matching LiveData, and clicking the build button calls executeCreateTrack.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ContentTrackOptionsBindingImpl extends ContentTrackOptionsBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Runs when the from-date button reports a new selection. The one-argument setTextDateBinding
     * reads the button's current Calendar, which is then stored into startDate. If the model or
     * its startDate is null, the pick is dropped.
     */
    private InverseBindingListener trackFromDateButtonselectedDateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getStartDate()
            //         is viewModel.getStartDate().setValue((java.util.Calendar) callbackArg_0)
            java.util.Calendar callbackArg_0 = net.quasanor.prometheus_mobile.ui.bindings.CalendarViewBinding.setTextDateBinding(trackFromDateButton);
            // localize variables for thread safety
            // viewModel
            net.quasanor.prometheus_mobile.ui.object_info.track_options.TrackOptionsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getStartDate()
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelStartDate = null;
            // viewModel.getStartDate() != null
            boolean viewModelStartDateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartDate = viewModel.getStartDate();

                viewModelStartDateJavaLangObjectNull = (viewModelStartDate) != (null);
                if (viewModelStartDateJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread. The observer then reaches
                    // onFieldChange with slot 2, which sets bit 0x4 and schedules a rebind that
                    // redraws both start buttons.
                    viewModelStartDate.setValue(((java.util.Calendar) callbackArg_0));
                }
            }
        }
    };
    /**
     * Writes into startDate too, the same LiveData as the from-date listener. The from-date and
     * from-time buttons therefore edit one shared Calendar, and a pick on either refreshes both.
     */
    private InverseBindingListener trackFromTimeButtonselectedTimeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getStartDate()
            //         is viewModel.getStartDate().setValue((java.util.Calendar) callbackArg_0)
            java.util.Calendar callbackArg_0 = net.quasanor.prometheus_mobile.ui.bindings.CalendarViewBinding.setTextTimeBinding(trackFromTimeButton);
            // localize variables for thread safety
            // viewModel
            net.quasanor.prometheus_mobile.ui.object_info.track_options.TrackOptionsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getStartDate()
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelStartDate = null;
            // viewModel.getStartDate() != null
            boolean viewModelStartDateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartDate = viewModel.getStartDate();

                viewModelStartDateJavaLangObjectNull = (viewModelStartDate) != (null);
                if (viewModelStartDateJavaLangObjectNull) {




                    viewModelStartDate.setValue(((java.util.Calendar) callbackArg_0));
                }
            }
        }
    };
    /**
     * Mirrors the from-date listener for the end of the range, storing the picked Calendar into
     * endDate.
     */
    private InverseBindingListener trackToDateButtonselectedDateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEndDate()
            //         is viewModel.getEndDate().setValue((java.util.Calendar) callbackArg_0)
            java.util.Calendar callbackArg_0 = net.quasanor.prometheus_mobile.ui.bindings.CalendarViewBinding.setTextDateBinding(trackToDateButton);
            // localize variables for thread safety
            // viewModel
            net.quasanor.prometheus_mobile.ui.object_info.track_options.TrackOptionsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEndDate()
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelEndDate = null;
            // viewModel.getEndDate() != null
            boolean viewModelEndDateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEndDate = viewModel.getEndDate();

                viewModelEndDateJavaLangObjectNull = (viewModelEndDate) != (null);
                if (viewModelEndDateJavaLangObjectNull) {




                    viewModelEndDate.setValue(((java.util.Calendar) callbackArg_0));
                }
            }
        }
    };
    /**
     * Shares endDate with the to-date listener, so both end buttons edit the same Calendar.
     */
    private InverseBindingListener trackToTimeButtonselectedTimeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEndDate()
            //         is viewModel.getEndDate().setValue((java.util.Calendar) callbackArg_0)
            java.util.Calendar callbackArg_0 = net.quasanor.prometheus_mobile.ui.bindings.CalendarViewBinding.setTextTimeBinding(trackToTimeButton);
            // localize variables for thread safety
            // viewModel
            net.quasanor.prometheus_mobile.ui.object_info.track_options.TrackOptionsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEndDate()
            androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelEndDate = null;
            // viewModel.getEndDate() != null
            boolean viewModelEndDateJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEndDate = viewModel.getEndDate();

                viewModelEndDateJavaLangObjectNull = (viewModelEndDate) != (null);
                if (viewModelEndDateJavaLangObjectNull) {




                    viewModelEndDate.setValue(((java.util.Calendar) callbackArg_0));
                }
            }
        }
    };

    public ContentTrackOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-slot array with the tagged views. No
        // layouts are included and no views are bound by id only, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentTrackOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of LiveData slots observed later (local ids 0 to 4). Array index 0 is
        // the root LinearLayout; indexes 1 to 4 are the from-date, from-time, to-date and to-time
        // buttons; index 5 is the build button.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        // The tags that mapBindings used to find the views are cleared once each view is held in a
        // field.
        this.buildButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.trackFromDateButton.setTag(null);
        this.trackFromTimeButton.setTag(null);
        this.trackToDateButton.setTag(null);
        this.trackToTimeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings registers every observer and
        // attaches the click listener.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 rather than OR-ing it in. Every read and write mask in
     * executeBindings includes 0x40, so all values are re-read and all buttons are redrawn.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, between a change and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 12 is recognised. Any other id returns false without touching state, which
     * tells the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: id of the viewModel variable
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.object_info.track_options.TrackOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every mask in executeBindings, so a new model re-fetches and re-registers all
     * five LiveData and redraws every button. With null, every value read becomes null or false.
     */
    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.track_options.TrackOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and slot n maps to dirty bit 1
     * << n: 0 time template, 1 end date, 2 start date, 3 date template, 4 execute enable. Unknown
     * slots return false, so no rebind is triggered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeTemplate((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEndDate((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
            case 2 :
                return onChangeViewModelStartDate((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
            case 3 :
                return onChangeViewModelDateTemplate((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelExecuteEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an observed LiveData reports; other field ids return
     * false. The four handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelTimeTemplate(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTimeTemplate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDate(androidx.lifecycle.MutableLiveData<java.util.Calendar> ViewModelEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(androidx.lifecycle.MutableLiveData<java.util.Calendar> ViewModelStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTemplate(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelDateTemplate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExecuteEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelExecuteEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock before any view is touched. A change that lands
     * while binding runs then sets a fresh bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeTemplateGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTimeTemplate = null;
        java.util.Calendar viewModelEndDateGetValue = null;
        java.util.Calendar viewModelStartDateGetValue = null;
        boolean viewModelExecuteEnableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelEndDate = null;
        androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelStartDate = null;
        java.lang.String viewModelDateTemplateGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelDateTemplate = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelExecuteEnable = null;
        net.quasanor.prometheus_mobile.ui.object_info.track_options.TrackOptionsViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits. Each inner block reads one LiveData when any of these is
        // set: its own bit, the bit of a value sharing a button with it, the model bit 0x20, or
        // the refresh bit 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x67 is bits 0, 1, 2, 5 and 6. Both time buttons need the time template, and
                // they are redrawn when the template, the start date or the end date changes.
                if ((dirtyFlags & 0x67L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTimeTemplate()
                            viewModelTimeTemplate = viewModel.getTimeTemplate();
                        }
                        // Registering on every pass moves the observer to the current model's
                        // LiveData. When the model is null, null is passed, and slot 0 stops being
                        // observed.
                        updateLiveDataRegistration(0, viewModelTimeTemplate);


                        if (viewModelTimeTemplate != null) {
                            // read viewModel.getTimeTemplate().getValue()
                            viewModelTimeTemplateGetValue = viewModelTimeTemplate.getValue();
                        }
                }
                // 0x6b is bits 0, 1, 3, 5 and 6. The end date is re-read for the to-date button
                // (end date or date template changed) and for the to-time button (end date or time
                // template changed).
                if ((dirtyFlags & 0x6bL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getEndDate()
                            viewModelEndDate = viewModel.getEndDate();
                        }
                        updateLiveDataRegistration(1, viewModelEndDate);


                        if (viewModelEndDate != null) {
                            // read viewModel.getEndDate().getValue()
                            viewModelEndDateGetValue = viewModelEndDate.getValue();
                        }
                }
                // 0x6d is bits 0, 2, 3, 5 and 6, the same reasoning applied to the start date and
                // the two start buttons.
                if ((dirtyFlags & 0x6dL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getStartDate()
                            viewModelStartDate = viewModel.getStartDate();
                        }
                        updateLiveDataRegistration(2, viewModelStartDate);


                        if (viewModelStartDate != null) {
                            // read viewModel.getStartDate().getValue()
                            viewModelStartDateGetValue = viewModelStartDate.getValue();
                        }
                }
                // 0x6e is bits 1, 2, 3, 5 and 6. The date template feeds both date buttons, so it
                // is read when either date or the template changes.
                if ((dirtyFlags & 0x6eL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDateTemplate()
                            viewModelDateTemplate = viewModel.getDateTemplate();
                        }
                        updateLiveDataRegistration(3, viewModelDateTemplate);


                        if (viewModelDateTemplate != null) {
                            // read viewModel.getDateTemplate().getValue()
                            viewModelDateTemplateGetValue = viewModelDateTemplate.getValue();
                        }
                }
                // 0x70 is bits 4, 5 and 6, because execute enable affects only the build button.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getExecuteEnable()
                            viewModelExecuteEnable = viewModel.getExecuteEnable();
                        }
                        // safeUnbox turns a null model, a null LiveData or a null value into
                        // false, so the build button stays disabled until the model reports true.
                        updateLiveDataRegistration(4, viewModelExecuteEnable);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getExecuteEnable().getValue())
                        viewModelExecuteEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelExecuteEnable != null) ? viewModelExecuteEnable.getValue() : null);
                }
        }
        // The click listener is set only on a full refresh, since mCallback9 never changes and
        // reads mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.buildButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.buildButton.setEnabled(viewModelExecuteEnableGetValue);
        }
        // Worked case: if only the start date changed, dirty is 0x4. Masks 0x67, 0x6d and 0x6e
        // read the time template, start date and date template, while 0x6b skips the end date.
        // Then 0x6c and 0x65 redraw the two start buttons, and 0x6a and 0x63, which lack bit 2,
        // leave the end buttons alone.
        if ((dirtyFlags & 0x6cL) != 0) {

            // The inverse listener goes along with the value so the button can report user picks
            // back into startDate.
            net.quasanor.prometheus_mobile.ui.bindings.CalendarViewBinding.setTextDateBinding(this.trackFromDateButton, viewModelStartDateGetValue, (java.lang.Integer) null, trackFromDateButtonselectedDateAttrChanged, viewModelDateTemplateGetValue);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.CalendarViewBinding.setTextTimeBinding(this.trackFromTimeButton, viewModelStartDateGetValue, (java.lang.Integer) null, trackFromTimeButtonselectedTimeAttrChanged, viewModelTimeTemplateGetValue);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.CalendarViewBinding.setTextDateBinding(this.trackToDateButton, viewModelEndDateGetValue, (java.lang.Integer) null, trackToDateButtonselectedDateAttrChanged, viewModelDateTemplateGetValue);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.CalendarViewBinding.setTextTimeBinding(this.trackToTimeButton, viewModelEndDateGetValue, (java.lang.Integer) null, trackToTimeButtonselectedTimeAttrChanged, viewModelTimeTemplateGetValue);
        }
    }
    /**
     * Reached through mCallback9 when the build button is clicked; with no model the click does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        net.quasanor.prometheus_mobile.ui.object_info.track_options.TrackOptionsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.executeCreateTrack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeTemplate
        flag 1 (0x2L): viewModel.endDate
        flag 2 (0x4L): viewModel.startDate
        flag 3 (0x8L): viewModel.dateTemplate
        flag 4 (0x10L): viewModel.executeEnable
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
