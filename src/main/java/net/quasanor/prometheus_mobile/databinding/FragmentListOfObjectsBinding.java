/*
 * Declares the binding for the fragment_list_of_objects layout. It exposes nine views, fixed at
 * construction: header and toolbar containers, a title, a search field with its divider, a
 * select-all image, the refreshable list and a footer. It also holds a bindable
 * ListOfObjectsViewModel that only a concrete subclass sets, through the abstract setViewModel.
 * Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_list_of_objects. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.list_of_object.ListOfObjectsViewModel;

public abstract class FragmentListOfObjectsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresher;

  /**
   * Typed as a plain View, so any kind of view in the layout can fill this slot.
   */
  @NonNull
  public final View searchDivider;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final AppCompatImageView selectAll;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stays null until the subclass's setViewModel runs; getViewModel returns it without checks.
   */
  @Bindable
  protected ListOfObjectsViewModel mViewModel;

  /**
   * The nine views arrive in alphabetical order and are stored once; because the fields are final,
   * they cannot be reassigned after the subclass's constructor has passed them up.
   * _localFieldCount goes to ViewDataBinding as the number of observer slots.
   */
  protected FragmentListOfObjectsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout footer, RelativeLayout headerContainer,
      RecyclerView recycler, SwipeRefreshLayout refresher, View searchDivider, EditText searchText,
      AppCompatImageView selectAll, RelativeLayout toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.headerContainer = headerContainer;
    this.recycler = recycler;
    this.refresher = refresher;
    this.searchDivider = searchDivider;
    this.searchText = searchText;
    this.selectAll = selectAll;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable ListOfObjectsViewModel viewModel);

  @Nullable
  public ListOfObjectsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with LayoutInflater, root provides layout parameters and receives the new view only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentListOfObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListOfObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListOfObjectsBinding>inflateInternal(inflater, R.layout.fragment_list_of_objects, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is detached and has no layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentListOfObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListOfObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListOfObjectsBinding>inflateInternal(inflater, R.layout.fragment_list_of_objects, null, false, component);
  }

  /**
   * view is expected to be the root of a fragment_list_of_objects layout, because the bind result
   * is cast to this type.
   */
  public static FragmentListOfObjectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes straight to ViewDataBinding.bind with the given component rather than the default one.
   */
  @Deprecated
  public static FragmentListOfObjectsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListOfObjectsBinding)bind(component, view, R.layout.fragment_list_of_objects);
  }
}
