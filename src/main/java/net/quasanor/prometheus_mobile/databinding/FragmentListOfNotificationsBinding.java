/*
 * Declares the binding for the fragment_list_of_notifications layout. It holds a RecyclerView and
 * a SwipeRefreshLayout, fixed at construction, and a bindable ListOfNotificationsViewModel that
 * only a concrete subclass sets, through the abstract setViewModel. The static inflate and bind
 * overloads all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_list_of_notifications. The forms without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.list_of_notifications.ListOfNotificationsViewModel;

public abstract class FragmentListOfNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresher;

  /**
   * Null until the subclass's setViewModel stores one; getViewModel returns it unchanged.
   */
  @Bindable
  protected ListOfNotificationsViewModel mViewModel;

  /**
   * The implementing subclass passes 2 as _localFieldCount, one observer slot for each LiveData it
   * watches.
   */
  protected FragmentListOfNotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, SwipeRefreshLayout refresher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refresher = refresher;
  }

  public abstract void setViewModel(@Nullable ListOfNotificationsViewModel viewModel);

  @Nullable
  public ListOfNotificationsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root gives layout parameters, and it gets the new view as a child only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentListOfNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListOfNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListOfNotificationsBinding>inflateInternal(inflater, R.layout.fragment_list_of_notifications, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the inflated root is left unattached.
   */
  @NonNull
  public static FragmentListOfNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListOfNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListOfNotificationsBinding>inflateInternal(inflater, R.layout.fragment_list_of_notifications, null, false, component);
  }

  /**
   * view must come from the fragment_list_of_notifications layout for the cast of the bind result
   * to hold.
   */
  public static FragmentListOfNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListOfNotificationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentListOfNotificationsBinding)bind(component, view, R.layout.fragment_list_of_notifications);
  }
}
