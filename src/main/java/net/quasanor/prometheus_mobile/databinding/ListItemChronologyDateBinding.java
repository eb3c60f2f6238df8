/*
 * Declares the binding for the chronology date list item. It exposes the day and month text views
 * and holds two bindable values, a timestamp in milliseconds and a click listener, whose setters a
 * subclass supplies. Static inflate and bind methods create the binding for layout
 * list_item_chronology_date or attach it to an existing view. The shorter overloads pass
 * DataBindingUtil's default component on to the deprecated overloads that take it explicitly.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked;

public abstract class ListItemChronologyDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final TextView monthTextView;

  @Bindable
  protected Long mTimeMillis;

  @Bindable
  protected ListItemClicked mListener;

  protected ListItemChronologyDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayTextView, TextView monthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayTextView = dayTextView;
    this.monthTextView = monthTextView;
  }

  public abstract void setTimeMillis(@Nullable Long timeMillis);

  @Nullable
  public Long getTimeMillis() {
    return mTimeMillis;
  }

  public abstract void setListener(@Nullable ListItemClicked listener);

  @Nullable
  public ListItemClicked getListener() {
    return mListener;
  }

  @NonNull
  public static ListItemChronologyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChronologyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemChronologyDateBinding>inflateInternal(inflater, R.layout.list_item_chronology_date, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChronologyDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChronologyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with a null parent and is not attached, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<ListItemChronologyDateBinding>inflateInternal(inflater, R.layout.list_item_chronology_date, null, false, component);
  }

  @NonNull
  public static ListItemChronologyDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChronologyDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from this layout. The cast assumes that the binding found or
    // created for that view is of this type.
    return (ListItemChronologyDateBinding)bind(component, view, R.layout.list_item_chronology_date);
  }
}
