/*
 * Binds the content_camera layout to its three view models by forwarding each one to the matching
 * included child binding, and keeps those children in step with this parent. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object's lock and pushes only the view models whose bits are set.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each recurse into the three children, so
 * the parent counts as pending while any child is, and a full refresh reaches every included
 * layout.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;

public class ContentCameraBindingImpl extends ContentCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: the root ConstraintLayout is slot 0 and holds the three includes in
        // slots 1 to 3, while sViewsWithIds places the radio group and buttons in slots 4 to 7;
        // the constructor casts from these same indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"content_live_video", "content_video_event_options", "content_video_playback_options"},
            new int[] {1, 2, 3},
            new int[] {R.layout.content_live_video, R.layout.content_video_event_options, R.layout.content_video_playback_options});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_type_selector, 4);
        sViewsWithIds.put(R.id.video_type_live, 5);
        sViewsWithIds.put(R.id.video_type_events, 6);
        sViewsWithIds.put(R.id.video_type_playback, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-element array by following sIncludes and
        // sViewsWithIds; the private constructor then casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count and matches the three ids, 0 to 2, that onFieldChange
        // handles for the child bindings.
        super(bindingComponent, root, 3
            , (net.quasanor.prometheus_mobile.databinding.ContentVideoEventOptionsBinding) bindings[2]
            , (net.quasanor.prometheus_mobile.databinding.ContentLiveVideoBinding) bindings[1]
            , (net.quasanor.prometheus_mobile.databinding.ContentVideoPlaybackOptionsBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            );
        // Marking each child as contained means a rebind the child requests is routed up to this
        // binding, which then drives the child through executeBindingsOn.
        setContainedBinding(this.eventContent);
        setContainedBinding(this.liveContent);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.playbackContent);
        setRootTag(root);
        // Starting with a full invalidation makes the first pass push all three view models, null
        // ones included, into the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending bits. 0x40 alone is enough because
                // each mask in executeBindings (0x48, 0x50, 0x60) contains it.
                mDirtyFlags = 0x40L;
        }
        liveContent.invalidateAll();
        eventContent.invalidateAll();
        playbackContent.invalidateAll();
        // Children are invalidated before the rebind request, so the coming pass, which runs
        // executeBindingsOn on each one, finds them dirty too.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are queried after the lock is released, so no child call runs while this
        // binding is locked.
        if (liveContent.hasPendingBindings()) {
            return true;
        }
        if (eventContent.hasPendingBindings()) {
            return true;
        }
        if (playbackContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type for a known id fails its cast with ClassCastException.
        if (14 == variableId) {
            setViewModelPlaybackOptions((net.quasanor.prometheus_mobile.ui.object_info.camera.VideoPlaybackOptionsViewModel) variable);
        }
        else if (13 == variableId) {
            setViewModelEventOptions((net.quasanor.prometheus_mobile.ui.object_info.camera.VideoEventsOptionsViewModel) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.object_info.camera.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelPlaybackOptions(@Nullable net.quasanor.prometheus_mobile.ui.object_info.camera.VideoPlaybackOptionsViewModel ViewModelPlaybackOptions) {
        // Example: the new value sets bit 0x8. In executeBindings, 0x8 & 0x48 is nonzero, while
        // 0x8 & 0x50 and 0x8 & 0x60 are 0, so only playbackContent receives it.
        this.mViewModelPlaybackOptions = ViewModelPlaybackOptions;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies with the same id that setVariable routes to this setter, so property listeners
        // on this binding see the change.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModelEventOptions(@Nullable net.quasanor.prometheus_mobile.ui.object_info.camera.VideoEventsOptionsViewModel ViewModelEventOptions) {
        this.mViewModelEventOptions = ViewModelEventOptions;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.camera.CameraViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so any LiveData it observes follows this binding's
        // lifecycle.
        liveContent.setLifecycleOwner(lifecycleOwner);
        eventContent.setLifecycleOwner(lifecycleOwner);
        playbackContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackContent((net.quasanor.prometheus_mobile.databinding.ContentVideoPlaybackOptionsBinding) object, fieldId);
            case 1 :
                return onChangeLiveContent((net.quasanor.prometheus_mobile.databinding.ContentLiveVideoBinding) object, fieldId);
            case 2 :
                return onChangeEventContent((net.quasanor.prometheus_mobile.databinding.ContentVideoEventOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaybackContent(net.quasanor.prometheus_mobile.databinding.ContentVideoPlaybackOptionsBinding PlaybackContent, int fieldId) {
        // Only fieldId 0 marks the child dirty; any other field id returns false and sets no bit.
        // Bit 0x1 is in none of the masks in executeBindings, so the pass that follows only
        // re-runs the children through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveContent(net.quasanor.prometheus_mobile.databinding.ContentLiveVideoBinding LiveContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventContent(net.quasanor.prometheus_mobile.databinding.ContentVideoEventOptionsBinding EventContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during this pass sets fresh bits and schedules another pass, and no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every check below works from one consistent
        // snapshot.
        net.quasanor.prometheus_mobile.ui.object_info.camera.VideoPlaybackOptionsViewModel viewModelPlaybackOptions = mViewModelPlaybackOptions;
        net.quasanor.prometheus_mobile.ui.object_info.camera.VideoEventsOptionsViewModel viewModelEventOptions = mViewModelEventOptions;
        net.quasanor.prometheus_mobile.ui.object_info.camera.CameraViewModel viewModel = mViewModel;
        long dirtyFlagsOrNot48 = dirtyFlags & 0x48L;
        long dirtyFlagsOrNot60 = dirtyFlags & 0x60L;
        long dirtyFlagsOrNot50 = dirtyFlags & 0x50L;

        if (dirtyFlagsOrNot50 != 0) {
            this.eventContent.setViewModel(viewModelEventOptions);
        }
        if (dirtyFlagsOrNot60 != 0) {
            this.liveContent.setViewModel(viewModel);
        }
        if (dirtyFlagsOrNot48 != 0) {
            this.playbackContent.setViewModel(viewModelPlaybackOptions);
        }
        // Children run after their view models are assigned above, so they bind with the new
        // values in this same pass.
        executeBindingsOn(liveContent);
        executeBindingsOn(eventContent);
        executeBindingsOn(playbackContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackContent
        flag 1 (0x2L): liveContent
        flag 2 (0x4L): eventContent
        flag 3 (0x8L): viewModelPlaybackOptions
        flag 4 (0x10L): viewModelEventOptions
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
