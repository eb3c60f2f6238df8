/*
 * Declares the typed handle for the video-event options layout: the build button field, a bindable
 * slot for a VideoEventsOptionsViewModel, and static factories tied to the
 * content_video_event_options layout. Overloads without a component pass the default component on
 * to the overload that takes one. Value updates are left to a subclass through the abstract
 * setter.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.object_info.camera.VideoEventsOptionsViewModel;

public abstract class ContentVideoEventOptionsBinding extends ViewDataBinding {
    @NonNull
    public final Button buildButton;

    /**
     * Holds the model last passed to the setter, which may be null; the getter returns it
     * unchanged.
     */
    @Bindable
    protected VideoEventsOptionsViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed values the subclass will track.
     */
    protected ContentVideoEventOptionsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button buildButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buildButton = buildButton;
    }

    public abstract void setViewModel(@Nullable VideoEventsOptionsViewModel viewModel);

    @Nullable
    public VideoEventsOptionsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContentVideoEventOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentVideoEventOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentVideoEventOptionsBinding>inflateInternal(inflater, R.layout.content_video_event_options, root, attachToRoot, component);
    }
    @NonNull
    public static ContentVideoEventOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentVideoEventOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout is inflated with no parent, so the caller must attach the returned root.
        return ViewDataBinding.<ContentVideoEventOptionsBinding>inflateInternal(inflater, R.layout.content_video_event_options, null, false, component);
    }
    public static ContentVideoEventOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentVideoEventOptionsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The content_video_event_options layout id selects the binding that is returned, so the
        // view should come from that layout.
        return (ContentVideoEventOptionsBinding)bind(component, view, R.layout.content_video_event_options);
    }
}
