/*
 * Declares the view references and the bindable view model for the object details layout. It also
 * provides static factories that either inflate that layout or attach to an already inflated view,
 * and both routes go through ViewDataBinding. Overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated counterparts.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.object_info.ObjectInfoViewModel;

public abstract class LayoutObjectDetailsMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addressView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final AppCompatImageView lastMessageIcon;

  @NonNull
  public final AppCompatTextView lastMessageView;

  @NonNull
  public final AppCompatImageView mileageIcon;

  @NonNull
  public final AppCompatTextView mileageView;

  @NonNull
  public final AppCompatTextView movingStatusMove;

  @NonNull
  public final AppCompatTextView movingStatusParking;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatImageView timeIcon;

  @NonNull
  public final AppCompatTextView timeView;

  /**
   * Read by getViewModel and written by the setViewModel implementation, which also schedules the
   * rebind; null is allowed.
   */
  @Bindable
  protected ObjectInfoViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots the subclass will register; the
   * view arguments are kept exactly as passed.
   */
  protected LayoutObjectDetailsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addressView, Barrier barrier1, Barrier barrier2,
      AppCompatImageView lastMessageIcon, AppCompatTextView lastMessageView,
      AppCompatImageView mileageIcon, AppCompatTextView mileageView,
      AppCompatTextView movingStatusMove, AppCompatTextView movingStatusParking,
      AppCompatTextView nameView, AppCompatImageView timeIcon, AppCompatTextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.lastMessageIcon = lastMessageIcon;
    this.lastMessageView = lastMessageView;
    this.mileageIcon = mileageIcon;
    this.mileageView = mileageView;
    this.movingStatusMove = movingStatusMove;
    this.movingStatusParking = movingStatusParking;
    this.nameView = nameView;
    this.timeIcon = timeIcon;
    this.timeView = timeView;
  }

  /**
   * The implementation stores the model and requests a rebind instead of updating views at once.
   */
  public abstract void setViewModel(@Nullable ObjectInfoViewModel viewModel);

  @Nullable
  public ObjectInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutObjectDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the given parent; with attachToRoot false, the parent only supplies layout
    // parameters and the caller adds the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutObjectDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutObjectDetailsMainBinding>inflateInternal(inflater, R.layout.layout_object_details_main, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutObjectDetailsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout parameters from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutObjectDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutObjectDetailsMainBinding>inflateInternal(inflater, R.layout.layout_object_details_main, null, false, component);
  }

  @NonNull
  public static LayoutObjectDetailsMainBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout; the cast in the overload below expects a
    // binding for layout_object_details_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutObjectDetailsMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutObjectDetailsMainBinding)bind(component, view, R.layout.layout_object_details_main);
  }
}
