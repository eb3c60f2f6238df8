/*
 * Declares the typed handle for the track-options layout: five public button fields, a bindable
 * slot for the view model, and static factories that either inflate the layout or attach to an
 * existing view. Each overload without a component passes the default component from the data
 * binding utility to the overload that takes one. Every path ends in the content_track_options
 * layout resource. Pushing model values into the buttons is left to a subclass through the
 * abstract setter.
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
import net.quasanor.prometheus_mobile.ui.object_info.track_options.TrackOptionsViewModel;

public abstract class ContentTrackOptionsBinding extends ViewDataBinding {
    @NonNull
    public final Button buildButton;
    @NonNull
    public final Button trackFromDateButton;
    @NonNull
    public final Button trackFromTimeButton;
    @NonNull
    public final Button trackToDateButton;
    @NonNull
    public final Button trackToTimeButton;

    /**
     * Holds the model last passed to the setter, which may be null; the getter returns it
     * unchanged.
     */
    @Bindable
    protected TrackOptionsViewModel mViewModel;

    /**
     * Subclasses pass in the buttons already found in the inflated tree; _localFieldCount tells
     * the base class how many observed values the subclass will track.
     */
    protected ContentTrackOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buildButton, Button trackFromDateButton, Button trackFromTimeButton,
        Button trackToDateButton, Button trackToTimeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buildButton = buildButton;
        this.trackFromDateButton = trackFromDateButton;
        this.trackFromTimeButton = trackFromTimeButton;
        this.trackToDateButton = trackToDateButton;
        this.trackToTimeButton = trackToTimeButton;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable TrackOptionsViewModel viewModel);

    @Nullable
    public TrackOptionsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContentTrackOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentTrackOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentTrackOptionsBinding>inflateInternal(inflater, R.layout.content_track_options, root, attachToRoot, component);
    }
    @NonNull
    public static ContentTrackOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentTrackOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout is inflated with no parent, so the caller must attach the returned root
        // itself.
        return ViewDataBinding.<ContentTrackOptionsBinding>inflateInternal(inflater, R.layout.content_track_options, null, false, component);
    }
    public static ContentTrackOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentTrackOptionsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The content_track_options layout id selects the binding that is returned, so the view
        // should come from that layout.
        return (ContentTrackOptionsBinding)bind(component, view, R.layout.content_track_options);
    }
}
