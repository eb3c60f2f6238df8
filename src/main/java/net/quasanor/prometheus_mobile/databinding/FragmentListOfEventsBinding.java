/*
 * Declares the binding for the fragment_list_of_events layout. It holds four public view
 * references, fixed at construction, and a bindable ListOfEventsViewModel that only a concrete
 * subclass sets, through the abstract setViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_list_of_events,
 * so the data binding library picks the concrete class, not the caller. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.list_of_event.ListOfEventsViewModel;

public abstract class FragmentListOfEventsBinding extends ViewDataBinding {
  @NonNull
  public final TextView placeHolder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final AppCompatButton reloadBtn;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as stored, so it is null until
   * a view model has been set.
   */
  @Bindable
  protected ListOfEventsViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which keeps that many observer slots; the
   * implementing subclass passes 4 and uses slots 0 to 3. The view references cannot be replaced
   * later because the fields are final.
   */
  protected FragmentListOfEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView placeHolder, RecyclerView recycler, SwipeRefreshLayout refresher,
      AppCompatButton reloadBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeHolder = placeHolder;
    this.recycler = recycler;
    this.refresher = refresher;
    this.reloadBtn = reloadBtn;
  }

  public abstract void setViewModel(@Nullable ListOfEventsViewModel viewModel);

  @Nullable
  public ListOfEventsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with LayoutInflater, root supplies layout parameters and, only when attachToRoot is true,
   * also receives the inflated view.
   */
  @NonNull
  public static FragmentListOfEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListOfEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListOfEventsBinding>inflateInternal(inflater, R.layout.fragment_list_of_events, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached anywhere and gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static FragmentListOfEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListOfEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListOfEventsBinding>inflateInternal(inflater, R.layout.fragment_list_of_events, null, false, component);
  }

  /**
   * view should be the root of an inflated fragment_list_of_events layout; the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static FragmentListOfEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListOfEventsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListOfEventsBinding)bind(component, view, R.layout.fragment_list_of_events);
  }
}
