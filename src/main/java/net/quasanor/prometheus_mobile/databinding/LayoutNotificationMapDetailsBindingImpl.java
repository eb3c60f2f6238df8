/*
 * Binds a notification's message text and timestamp into a small linear layout, formatting the
 * same timestamp with a date format for one view and a time format for another. Each setter stores
 * its value, sets one bit in a shared dirty mask and requests a rebind. executeBindings later
 * snapshots and clears that mask and updates only the views whose inputs changed. The constructor
 * leaves the full-refresh bit 0x8 set, so the first pass fills every view.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutNotificationMapDetailsBindingImpl extends LayoutNotificationMapDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x8
     * before any pass runs; every read and write of it is made under the instance lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutNotificationMapDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views: slot 0 is the root layout, and slots 1 to 3 are the
        // time, date and text views, matching the order the private constructor hands them to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutNotificationMapDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageDate.setTag(null);
        this.messageText.setTag(null);
        this.messageTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x8, and 0x8 lies
                // in every per-view mask tested in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Returns false for an id this layout does not declare; a value of the wrong type for a
        // known id fails with ClassCastException.
        boolean variableSet = true;
        // variable ids: 7 = timeFormat, 12 = viewModel, 2 = dateFormat
        if (7 == variableId) {
            setTimeFormat((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification) variable);
        }
        else if (2 == variableId) {
            setDateFormat((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimeFormat(@Nullable java.lang.String TimeFormat) {
        this.mTimeFormat = TimeFormat;
        synchronized(this) {
            // Bit 0x1 matches mask 0xb but neither 0xe nor 0xa, so a new time format redraws only
            // the time view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in all three per-view masks (0xa, 0xb, 0xe), so a new notification
            // refreshes every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setDateFormat(@Nullable java.lang.String DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so nothing here is observed and no
        // field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and zeroed under the lock before any view is touched, so a setter
            // that runs during binding sets a fresh bit and causes another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        java.lang.String timeFormat = mTimeFormat;
        net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification viewModel = mViewModel;
        java.lang.String dateFormat = mDateFormat;

        java.lang.String viewModelMessage = null;
        // Stays 0 when the notification is null, and that 0 is still passed to both date-time
        // adapters.
        long viewModelTime = 0;
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xaL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.message
                            viewModelMessage = viewModel.getMessage();
                        }
                }

                // The time is read for any dirty bit, even when only a format changed, because
                // each date-time view needs it alongside its format.
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes a null time format with the date format; the time view below gets the reverse
            // pair.
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindDateTime(this.messageDate, viewModelTime, (java.lang.String) null, dateFormat);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelMessage);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindDateTime(this.messageTime, viewModelTime, timeFormat, (java.lang.String) null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): timeFormat
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): dateFormat
        flag 3 (0x8L): null
    flag mapping end*/
}
