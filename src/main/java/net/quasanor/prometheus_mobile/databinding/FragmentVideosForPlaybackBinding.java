/*
 * Declares the views and the VideoForPlaybackViewModel slot for the fragment_videos_for_playback
 * layout. It also provides static inflate and bind factories that return a binding for that
 * layout. Subclasses supply the view references through the constructor and implement
 * setViewModel, which must store mViewModel and schedule a rebind.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.list_of_event.playbacks.VideoForPlaybackViewModel;

/**
 * Fields are final and set once in the constructor. Callers read views through them instead of
 * looking views up by id.
 */
public abstract class FragmentVideosForPlaybackBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected VideoForPlaybackViewModel mViewModel;

    // views
    @NonNull
    public final TextView loadingText;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView placeHolder;

    @NonNull
    public final RelativeLayout progressBar;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatButton reloadBtn;

    /**
     * localFieldCount is the number of observable slots the subclass watches. It is passed
     * straight to ViewDataBinding.
     */
    protected FragmentVideosForPlaybackBinding(Object bindingComponent, View root, int localFieldCount
        , @NonNull TextView loadingText
        , @NonNull TextView nameView
        , @NonNull TextView placeHolder
        , @NonNull RelativeLayout progressBar
        , @NonNull RecyclerView recycler
        , @NonNull AppCompatButton reloadBtn
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingText = loadingText;
        this.nameView = nameView;
        this.placeHolder = placeHolder;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.reloadBtn = reloadBtn;
    }

    /**
     * Implementations must assign mViewModel and request a rebind, since the getter below only
     * returns the field.
     */
    public abstract void setViewModel(@Nullable VideoForPlaybackViewModel ViewModel);

    @Nullable
    public VideoForPlaybackViewModel getViewModel() {
        // Returns the stored field, or null before any view model is set.
        return mViewModel;
    }

    @NonNull
    public static FragmentVideosForPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideosForPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and lets ViewDataBinding build the matching binding, which is cast
        // to this type.
        return (FragmentVideosForPlaybackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_videos_for_playback, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVideosForPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideosForPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached to any parent.
        return (FragmentVideosForPlaybackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_videos_for_playback, null, false, component);
    }

    public static FragmentVideosForPlaybackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVideosForPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding for a view that is already inflated, checked against the same layout
        // resource.
        return (FragmentVideosForPlaybackBinding)bind(component, view, R.layout.fragment_videos_for_playback);
    }

}
