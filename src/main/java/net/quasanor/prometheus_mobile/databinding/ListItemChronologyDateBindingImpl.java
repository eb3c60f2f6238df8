/*
 * Makes a tap on the chronology date item report its timestamp to a listener. executeBindings only
 * attaches one click callback to the root layout, and only on the invalidate pass. The timestamp
 * and the listener are not written into views. Instead they are read from their fields each time
 * the item is clicked, so values set after binding take effect on the next click without any view
 * being redrawn.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked;

public class ListItemChronologyDateBindingImpl extends ListItemChronologyDateBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have ids but no binding expressions are found by id. Each number is the view's
    // slot in the array from mapBindings, after the root at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dayTextView, 1);
    sViewsWithIds.put(R.id.monthTextView, 2);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback31;

  public ListItemChronologyDateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots are used: the root at 0, dayTextView at 1 and monthTextView at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListItemChronologyDateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback31 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x4 starts set, and it is the one mask executeBindings tests, so the first pass
        // sets the click listener. The setter bits 0x1 and 0x2 match no mask and change no view.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 8 selects the timestamp and id 5 selects the listener. Any other id stores nothing and
    // returns false.
    if (8 == variableId) {
      setTimeMillis((java.lang.Long) variable);
    }
    else if (5 == variableId) {
      setListener((net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTimeMillis(@Nullable Long TimeMillis) {
    this.mTimeMillis = TimeMillis;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable ListItemClicked Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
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
    java.lang.Long timeMillis = mTimeMillis;
    net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked listener = mListener;
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView0.setOnClickListener(mCallback31);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // timeMillis
    java.lang.Long timeMillis = mTimeMillis;
    // listener
    net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    listenerJavaLangObjectNull = (listener) != (null);
    // With a null listener the click does nothing. A null timeMillis is passed on unchanged.
    // sourceId is not consulted because only one callback exists.
    if (listenerJavaLangObjectNull) {




      listener.onUnitClicked(callbackArg_0, timeMillis);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): timeMillis
      flag 1 (0x2L): listener
      flag 2 (0x4L): null
  flag mapping end*/
}
