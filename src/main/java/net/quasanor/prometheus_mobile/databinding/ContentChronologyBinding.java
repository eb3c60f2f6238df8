/*
 * Binds the content_chronology layout to two view models, a TrackViewModel and a
 * HistoryOptionsViewModel, and exposes its two RecyclerViews as final fields. The getters return
 * the stored view models, but a subclass must supply the setters. Every static factory goes
 * through ViewDataBinding with R.layout.content_chronology. The overloads that take no component
 * pass DataBindingUtil's default component instead.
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

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.object_info.history.HistoryOptionsViewModel;
import net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel;

public abstract class ContentChronologyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerDate;

  /**
   * Stays null until a subclass setter stores a view model, so getViewModel can return null.
   */
  @Bindable
  protected TrackViewModel mViewModel;

  @Bindable
  protected HistoryOptionsViewModel mOptionsViewModel;

  /**
   * The subclass passes both RecyclerViews already cast from its binding array. _localFieldCount
   * is the number of observer slots the base class reserves.
   */
  protected ContentChronologyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, RecyclerView recyclerDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.recyclerDate = recyclerDate;
  }

  public abstract void setViewModel(@Nullable TrackViewModel viewModel);

  @Nullable
  public TrackViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOptionsViewModel(@Nullable HistoryOptionsViewModel optionsViewModel);

  @Nullable
  public HistoryOptionsViewModel getOptionsViewModel() {
    return mOptionsViewModel;
  }

  @NonNull
  public static ContentChronologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the four-argument overload, so both paths end in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentChronologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view is attached to root only when attachToRoot is true. Otherwise root is used only
    // as the parent context for the inflate call.
    return ViewDataBinding.<ContentChronologyBinding>inflateInternal(inflater, R.layout.content_chronology, root, attachToRoot, component);
  }

  @NonNull
  public static ContentChronologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentChronologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is detached, and the caller adds it to a
    // hierarchy later.
    return ViewDataBinding.<ContentChronologyBinding>inflateInternal(inflater, R.layout.content_chronology, null, false, component);
  }

  public static ContentChronologyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentChronologyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a content_chronology layout.
    return (ContentChronologyBinding)bind(component, view, R.layout.content_chronology);
  }
}
