/*
 * Binds one playback row: a text view shows the playback start time formatted with the time and
 * date patterns, and a click on the root hands the bound playback to the listener. Each setter
 * sets its own bit in mDirtyFlags, notifies its property id and asks for a rebind. executeBindings
 * clears the mask and redoes only the parts that the set bits touch. Clicks go through mCallback1,
 * which calls _internalCallbackOnClick; that method reads the listener and playback as they are at
 * click time.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback;
import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.adapters.VideoEventsAdapter;

public class ListItemVideoPlaybackBindingImpl extends ListItemVideoPlaybackBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only childIndicatorView is found by id; it lands in slot 2 of the 3-slot bindings array.
        sViewsWithIds.put(R.id.childIndicatorView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ListItemVideoPlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemVideoPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags marks these views as taken by this binding before setRootTag links the
        // root to it.
        this.childTextViewName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and the only bit that installs the click listener.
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
        // Each known id routes to its setter with a cast, so a value of the wrong type throws
        // ClassCastException. An unknown id leaves the state unchanged and returns false.
        boolean variableSet = true;
        if (7 == variableId) {
            setTimeFormat((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.adapters.VideoEventsAdapter.NotificationClickListener) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback) variable);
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
    public void setTimeFormat(@Nullable String TimeFormat) {
        this.mTimeFormat = TimeFormat;
        synchronized(this) {
            // 0x1 is the timeFormat bit; OR keeps bits from other setters that are still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable VideoEventsAdapter.NotificationClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is the listener bit, and no mask in executeBindings includes it, so a new
            // listener leads to a pass that touches no view. Clicks still use the new listener
            // because they read mListener when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VideoPlayback ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setDateFormat(@Nullable String DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock lets a setter that runs during binding
            // set a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeFormat = mTimeFormat;
        net.quasanor.prometheus_mobile.ui.adapters.VideoEventsAdapter.NotificationClickListener listener = mListener;
        net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback viewModel = mViewModel;
        // Stays 0 when no playback is set, so bindDateTime then receives zero as the start time.
        long viewModelStartTime = 0;
        String dateFormat = mDateFormat;

        // 0x1d is timeFormat (0x1), viewModel (0x4), dateFormat (0x8) or full invalidate (0x10).
        if ((dirtyFlags & 0x1dL) != 0) {




                if (viewModel != null) {
                    // read viewModel.startTime
                    viewModelStartTime = viewModel.getStartTime();
                }
        }
        // If setDateFormat is the only setter called, the mask is 0x8, and 0x8 & 0x1d = 0x8. The
        // text is then rebuilt from all three inputs, with the unchanged ones read from their
        // fields.
        if ((dirtyFlags & 0x1dL) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindDateTime(this.childTextViewName, viewModelStartTime, timeFormat, dateFormat);
        }
        // The listener is set only on a full refresh, because mCallback1 stays the same for the
        // binding's life; the listener it consults can change at any time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        // listener
        net.quasanor.prometheus_mobile.ui.adapters.VideoEventsAdapter.NotificationClickListener listener = mListener;
        // viewModel
        net.quasanor.prometheus.core_feature_video.domain.entity.VideoPlayback viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing. A null viewModel is still passed on to the
        // listener as is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClicked(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeFormat
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): dateFormat
        flag 4 (0x10L): null
    flag mapping end*/
}
