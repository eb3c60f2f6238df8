/*
 * Declares the typed handle for the track-details layout: the views that code reaches directly, a
 * bindable TrackViewModel field, and static helpers. The helpers either inflate the layout or
 * attach to a view that is already inflated. A subclass supplies setViewModel and the binding
 * logic. Every inflate and bind helper goes through ViewDataBinding with
 * R.layout.content_track_details, so each returns the binding class that the library maps to that
 * layout.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel;

public abstract class ContentTrackDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final TextView mileageViewName;

  @NonNull
  public final TextView mileageViewValue;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeInMoveViewName;

  @NonNull
  public final TextView timeInMoveViewValue;

  @NonNull
  public final TextView timeIntervalName;

  @NonNull
  public final TextView timeIntervalValue;

  /**
   * Read by getViewModel; the subclass's setViewModel stores into it.
   */
  @Bindable
  protected TrackViewModel mViewModel;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observable slots the
   * subclass uses. The view arguments are stored as given, in the order the subclass casts them.
   */
  protected ContentTrackDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatImageView closeView, TextView mileageViewName,
      TextView mileageViewValue, TextView nameView, ProgressBar progressBar,
      TextView timeInMoveViewName, TextView timeInMoveViewValue, TextView timeIntervalName,
      TextView timeIntervalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.closeView = closeView;
    this.mileageViewName = mileageViewName;
    this.mileageViewValue = mileageViewValue;
    this.nameView = nameView;
    this.progressBar = progressBar;
    this.timeInMoveViewName = timeInMoveViewName;
    this.timeInMoveViewValue = timeInMoveViewValue;
    this.timeIntervalName = timeIntervalName;
    this.timeIntervalValue = timeIntervalValue;
  }

  public abstract void setViewModel(@Nullable TrackViewModel viewModel);

  @Nullable
  public TrackViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil. When attachToRoot is true, the
   * inflated layout is added to root.
   */
  @NonNull
  public static ContentTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ContentTrackDetailsBinding>inflateInternal(inflater, R.layout.content_track_details, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with a null parent and attachToRoot false, using the default binding component.
   */
  @NonNull
  public static ContentTrackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ContentTrackDetailsBinding>inflateInternal(inflater, R.layout.content_track_details, null, false, _bindingComponent);
  }

  /**
   * Returns the binding for a view that was already inflated from content_track_details, using the
   * default binding component.
   */
  @NonNull
  public static ContentTrackDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentTrackDetailsBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ContentTrackDetailsBinding)bind(_bindingComponent, view, R.layout.content_track_details);
  }
}
