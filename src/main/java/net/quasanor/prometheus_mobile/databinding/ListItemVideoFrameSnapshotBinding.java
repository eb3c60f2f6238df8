/*
 * Declares the typed binding for the video frame snapshot list item. It exposes public final
 * handles to the item's image, progress bar, load button and name views, and two bindable values:
 * a Long and a camera name. The static inflate and bind methods resolve the
 * list_item_video_frame_snapshot layout through ViewDataBinding and cast the result to this type.
 * The abstract setters leave it to the subclass to decide how a value reaches the views.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;

public abstract class ListItemVideoFrameSnapshotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView contentView;

  @NonNull
  public final ProgressBar imgBuffering;

  @NonNull
  public final AppCompatImageButton imgLoadBtn;

  @NonNull
  public final TextView nameView;

  /**
   * Read through getViewModel and written only by the subclass setter; the getter returns whatever
   * was last set, including null.
   */
  @Bindable
  protected Long mViewModel;

  @Bindable
  protected String mCameraName;

  /**
   * The subclass has already located the child views and passes them in. _localFieldCount goes
   * unchanged to ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected ListItemVideoFrameSnapshotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView contentView, ProgressBar imgBuffering,
      AppCompatImageButton imgLoadBtn, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.imgBuffering = imgBuffering;
    this.imgLoadBtn = imgLoadBtn;
    this.nameView = nameView;
  }

  public abstract void setViewModel(@Nullable Long viewModel);

  public Long getViewModel() {
    return mViewModel;
  }

  public abstract void setCameraName(@Nullable String cameraName);

  public String getCameraName() {
    return mCameraName;
  }

  @NonNull
  public static ListItemVideoFrameSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoFrameSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<ListItemVideoFrameSnapshotBinding>inflateInternal(inflater, R.layout.list_item_video_frame_snapshot, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoFrameSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVideoFrameSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and does not attach, so the inflated root gets no layout parameters
    // from a parent until it is added somewhere.
    return ViewDataBinding.<ListItemVideoFrameSnapshotBinding>inflateInternal(inflater, R.layout.list_item_video_frame_snapshot, null, false, component);
  }

  public static ListItemVideoFrameSnapshotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVideoFrameSnapshotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The cast assumes the
    // view came from list_item_video_frame_snapshot.
    return (ListItemVideoFrameSnapshotBinding)bind(component, view, R.layout.list_item_video_frame_snapshot);
  }
}
