/*
 * Binds a header row by formatting the Long view model with the date format into its single text
 * view. setViewModel and setDateFormat mark dirty bits and request a rebind. executeBindings takes
 * and clears those bits and calls bindDateTime when either of them, or the full-rebind bit, is
 * set.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ListItemVideoEventHeaderBindingImpl extends ListItemVideoEventHeaderBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ListItemVideoEventHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 is the root layout and 1 the text view. There are no id-only views, so both
    // tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListItemVideoEventHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
    );
    this.childTextViewTime.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with the full-rebind bit, so the first pass sets the text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies inside the 0xe mask, so a full rebind reruns the date binding.
      mDirtyFlags = 0x8L;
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
    // Ids: 7 is timeFormat, 12 viewModel and 2 dateFormat. Unknown ids return false.
    if (7 == variableId) {
      setTimeFormat((java.lang.String) variable);
    }
    else if (12 == variableId) {
      setViewModel((java.lang.Long) variable);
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
    // Only stores the value; it sets no bit, requests no rebind and executeBindings does not read
    // it.
    this.mTimeFormat = TimeFormat;
  }

  @Override
  public void setViewModel(@Nullable Long ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setDateFormat(@Nullable String DateFormat) {
    this.mDateFormat = DateFormat;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are taken and cleared under the lock, so a concurrent setter's bit lands in the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Long viewModel = mViewModel;
    java.lang.String dateFormat = mDateFormat;

    // The 0xe mask is viewModel (0x2), dateFormat (0x4) and full (0x8). For example, setDateFormat
    // alone yields 0x4 and reformats the same value.
    if ((dirtyFlags & 0xeL) != 0) {
      // The time format is passed as null. The view model goes in as the boxed Long, which may be
      // null.
      net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindDateTime(this.childTextViewTime, viewModel, (java.lang.String) null, dateFormat);
    }
  }
  // dirty flag: 0x2 viewModel, 0x4 dateFormat, 0x8 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
