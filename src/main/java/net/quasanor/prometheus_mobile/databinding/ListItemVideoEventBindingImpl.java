/*
 * Binds one video event row. The event name goes into one text view, the start time is formatted
 * with the time format into another, and a tap anywhere on the row hands the event to the click
 * listener. Setters mark bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits and updates only the views whose inputs changed.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventData;
import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.generated.callback.OnClickListener;
import net.quasanor.prometheus_mobile.ui.adapters.VideoEventsAdapter;

public class ListItemVideoEventBindingImpl extends ListItemVideoEventBinding implements OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The indicator has no expression of its own, so it is found through its id and stored at
    // index 3 rather than found by tag.
    sViewsWithIds.put(R.id.childIndicatorView, 3);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback30;

  public ListItemVideoEventBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root layout, 1 the time text, 2 the name text and 3 the indicator.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListItemVideoEventBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 2 goes in as the name view and index 1 as the time view, the reverse of their argument
    // order.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
    );
    this.childTextViewName.setTag(null);
    this.childTextViewTime.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback30 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
    // The full-rebind bit is set first, so the root gets its click listener on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-rebind bit. It lies inside both masks used below (0x14 and 0x15), so one
      // pass refreshes the name, the time and the click listener.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ids: 7 is timeFormat, 5 listener, 12 viewModel and 2 dateFormat.
    if (7 == variableId) {
      setTimeFormat((java.lang.String) variable);
    }
    else if (5 == variableId) {
      setListener((VideoEventsAdapter.NotificationClickListener) variable);
    }
    else if (12 == variableId) {
      setViewModel((VideoEventData) variable);
    }
    else if (2 == variableId) {
      setDateFormat((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTimeFormat(@Nullable String TimeFormat) {
    this.mTimeFormat = TimeFormat;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable VideoEventsAdapter.NotificationClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x2 alone leads to no view update, because the click callback reads mListener on each
      // tap.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable VideoEventData ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setDateFormat(@Nullable String DateFormat) {
    // Only stores the value for getDateFormat: it sets no bit, requests no rebind and no view
    // reads it.
    this.mDateFormat = DateFormat;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String timeFormat = mTimeFormat;
    net.quasanor.prometheus_mobile.ui.adapters.VideoEventsAdapter.NotificationClickListener Listener = mListener;
    long viewModelStartTime = 0L;
    net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventData ViewModel = mViewModel;
    java.lang.String viewModelName = null;

    // The 0x15 mask is timeFormat (0x1), viewModel (0x4) and full (0x10). Any of these means the
    // start time must be reread, e.g. a new time format with the same event.
    if ((dirtyFlags & 0x15L) != 0) {

        // With no view model the start time stays 0 and the name stays null, and those are the
        // values the views receive.
        if (ViewModel != null) {
          // read viewModel.startTime
          viewModelStartTime = ViewModel.getStartTime();
          // The name is read only under 0x14 (viewModel or full), so a time-format change alone
          // leaves it untouched.
          if ((dirtyFlags & 0x14L) != 0) {
            // read viewModel.name
            viewModelName = ViewModel.getName();
          }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x14L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childTextViewName, viewModelName);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // bindDateTime gets the start time and the time format, with null as the date format.
      net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindDateTime(this.childTextViewTime, viewModelStartTime, timeFormat, (java.lang.String) null);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The row click listener is attached only on a full rebind.
      this.mboundView0.setOnClickListener(mCallback30);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // listener
    net.quasanor.prometheus_mobile.ui.adapters.VideoEventsAdapter.NotificationClickListener Listener = mListener;
    // viewModel
    net.quasanor.prometheus.core_feature_video.domain.entity.VideoEventData viewModel = mViewModel;
    // listener != null
    boolean listenerJavaLangObjectNull = false;

    // The event is passed to the listener even when it is null; only a missing listener suppresses
    // the call.
    listenerJavaLangObjectNull = (Listener) != (null);
    if (listenerJavaLangObjectNull) {

      Listener.onClicked(viewModel);
    }
  }
  // dirty flag: 0x1 timeFormat, 0x2 listener, 0x4 viewModel, 0x10 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
