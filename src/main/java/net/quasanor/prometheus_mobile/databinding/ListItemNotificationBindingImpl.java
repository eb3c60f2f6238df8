/*
 * Binds one notification row: the message text shows getMessage, the title shows getTime formatted
 * through TextViewBinding.bindDateTime with the time and date format strings, and a tap on the
 * root calls the listener's onClicked with the notification. Setters store a value, set a dirty
 * bit and request a rebind, and executeBindings takes and clears the mask and updates only the
 * affected views. Bits: 0x1 time format, 0x2 listener, 0x4 viewModel, 0x8 date format, 0x10 full
 * invalidation.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;

/**
 * The Listener interface lets mCallback43 forward root taps into _internalCallbackOnClick.
 */
public class ListItemNotificationBindingImpl extends ListItemNotificationBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // childIndicatorView is placed in slot 3 by its id rather than by a binding tag, which is
        // why the constructor clears no tag on it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.childIndicatorView, 3);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The single click callback for the root layout, built with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    public ListItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 the title, 2 the message and 3 the indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.childTextViewMessage.setTag(null);
        this.childTextViewTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // The first pass needs 0x10 set so it attaches the click listener and fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x10, so a full invalidation
                // refreshes the title, the message and the click listener.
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
        // The ids 7, 5, 12 and 2 select this layout's variables; any other id returns false.
        if (7 == variableId) {
            setTimeFormat((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.adapters.NotificationsAdapter.NotificationClickListener) variable);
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

    /**
     * Bit 0x1 is part of the title mask 0x1d, so a new time format reformats the title.
     */
    @Override
    public void setTimeFormat(@Nullable java.lang.String TimeFormat) {
        this.mTimeFormat = TimeFormat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears in no mask; the click handler reads mListener at tap time.
     */
    @Override
    public void setListener(@Nullable net.quasanor.prometheus_mobile.ui.adapters.NotificationsAdapter.NotificationClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in both the title mask 0x1d and the message mask 0x14.
     */
    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is part of the title mask 0x1d only.
     */
    @Override
    public void setDateFormat(@Nullable java.lang.String DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable fields are registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock keeps bits set during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeFormat = mTimeFormat;
        net.quasanor.prometheus_mobile.ui.adapters.NotificationsAdapter.NotificationClickListener listener = mListener;
        net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification viewModel = mViewModel;
        java.lang.String viewModelMessage = null;
        java.lang.String dateFormat = mDateFormat;
        long viewModelTime1 = 0;
        long viewModelTime = 0;

        // 0x1d is time format, viewModel, date format or a full refresh, the inputs of the title;
        // a null viewModel leaves the time at 0.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getTime()
                    viewModelTime1 = viewModel.getTime();
                }
                viewModelTime = viewModelTime1;
        }
        // 0x14 is viewModel or a full refresh; a null viewModel leaves the message null.
        if ((dirtyFlags & 0x14L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getMessage()
                    viewModelMessage = viewModel.getMessage();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childTextViewMessage, viewModelMessage);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // The time may be 0 when no notification is set, and either format string may be null;
            // bindDateTime receives them as they are.
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindDateTime(this.childTextViewTitle, viewModelTime, timeFormat, dateFormat);
        }
        // The callback object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback43);
        }
    }

    /**
     * There is one source, so sourceId is not checked; only the listener is tested for null, so a
     * tap before setViewModel calls onClicked(null).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        net.quasanor.prometheus_mobile.ui.adapters.NotificationsAdapter.NotificationClickListener listener = mListener;
        // viewModel
        net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClicked(viewModel);
        }
    }
}
