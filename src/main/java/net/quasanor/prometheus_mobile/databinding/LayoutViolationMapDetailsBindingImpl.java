/*
 * Fills a violation details panel from a DriverQualityResult.Violation and two format strings. The
 * title joins the violation's type name and unit through a string resource template, and the text
 * view shows its address. The date and time views both show the violation date, one with the date
 * format and one with the time format. Each setter stores its value, raises one bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose inputs changed.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;

public class LayoutViolationMapDetailsBindingImpl extends LayoutViolationMapDetailsBinding {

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

    public LayoutViolationMapDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the five views of the layout into an array by index, with the root
        // at index 0 and the four text views at indices 1 to 4. The private constructor then
        // passes them to the superclass in the order that constructor declares.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutViolationMapDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapped, the bound views no longer need their layout tags, so the tags are cleared.
        // setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        this.messageDate.setTag(null);
        this.messageText.setTag(null);
        this.messageTime.setTag(null);
        this.messageTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is left set, replacing the all-ones initial value. 0x8 is part of
                // every mask that executeBindings tests (0xf, 0xa, 0xe and 0xb), so the first pass
                // after construction fills all four text views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, after a setter or invalidateAll has run and
            // before executeBindings has taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a value to its setter by numeric variable id. An unknown id stores nothing and
        // returns false. A known id given a value of the wrong type fails at the cast with
        // ClassCastException.
        if (7 == variableId) {
            setTimeFormat((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult.Violation) variable);
        }
        else if (2 == variableId) {
            setDateFormat((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeFormat(@Nullable java.lang.String TimeFormat) {
        // The value is stored before its bit is raised, so when executeBindings finds bit 0x1 the
        // new format is already in place. Bit 0x1 reaches only mask 0xb, which means only
        // messageTime is redrawn.
        this.mTimeFormat = TimeFormat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult.Violation ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 feeds every view, because it is part of masks 0xa (title and address), 0xe
            // (date) and 0xb (time).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setDateFormat(@Nullable java.lang.String DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized(this) {
            // Bit 0x4 reaches only mask 0xe, so a new date format redraws messageDate alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor tracks no observable fields (local field count 0), so no field change
        // ever needs handling and this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during this
            // pass therefore raises its bit again and causes another pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeFormat = mTimeFormat;
        net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult.Violation viewModel = mViewModel;
        java.lang.String dateFormat = mDateFormat;
        String viewModelAddress = null;
        java.lang.String viewModelMessageTitle = null;
        long message_dateInt0 = 0;
        java.lang.String viewModelType = null;
        java.lang.String viewModelTypeUnit = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xf matches any bit, so the date is read whenever anything changed. With a
                // null viewModel the date stays 0, and that 0 is passed to both date bindings.
                if (viewModel != null) {
                    // read viewModel.date
                    message_dateInt0 = viewModel.getDate();
                }


                // Mask 0xa is viewModel (0x2) or invalidate (0x8). Only in those cases are the
                // address, type name and unit read again and the title rebuilt.
                if ((dirtyFlags & 0xaL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.address
                            viewModelAddress = viewModel.getAddress();
                            // read viewModel.typeName
                            viewModelType = viewModel.getTypeName();
                            // read viewModel.unit
                            viewModelTypeUnit = viewModel.getUnit();
                        }

                    viewModelMessageTitle = String.format(this.messageTitle.getResources().getString(R.string.strings_concat_template), viewModelType, viewModelTypeUnit);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Mask 0xe is viewModel, dateFormat or invalidate; the time format argument is null
            // here. Example: if only setDateFormat ran, dirtyFlags is 0x4. Since 0x4 & 0xe is
            // nonzero, messageDate is redrawn. Since 0x4 & 0xa and 0x4 & 0xb are both 0, the
            // title, address and time are left as they were.
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindDateTime(this.messageDate, message_dateInt0, null, dateFormat);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTitle, viewModelMessageTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Mask 0xb is timeFormat, viewModel or invalidate. The same date is passed with the
            // time format and a null date format, mirroring the messageDate call.
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindDateTime(this.messageTime, message_dateInt0, timeFormat, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeFormat
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): dateFormat
        flag 3 (0x8L): null
    flag mapping end*/
}
