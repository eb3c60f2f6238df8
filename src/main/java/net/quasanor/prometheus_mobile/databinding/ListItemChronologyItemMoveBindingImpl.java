/*
 * Shows one movement section as three values, distance, duration and maximum speed, and reports
 * clicks on the item with the section's id. Each setter stores its value and raises one bit, and
 * 0x10 means a full refresh. executeBindings takes and clears the bits under the lock, then uses
 * fixed masks to choose what to redraw. Distance is redrawn for viewModel or useMile, speed for
 * viewModel or useMph, duration for viewModel only, and the click listener only on a full refresh.
 * The listener bit matches no mask, because the listener is read from its field at click time.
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
import net.quasanor.prometheus_mobile.ui.object_info.track.ListItem;

public class ListItemChronologyItemMoveBindingImpl extends ListItemChronologyItemMoveBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views without binding expressions take slots 4 to 8. The root takes slot 0, and the three
    // text views that receive values take slots 1 to 3.
    sViewsWithIds.put(R.id.statusIcon, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.timeTextView, 6);
    sViewsWithIds.put(R.id.distanceLabel, 7);
    sViewsWithIds.put(R.id.speedLabel, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback7;

  public ListItemChronologyItemMoveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ListItemChronologyItemMoveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass parameter order rather than slot order. For example,
    // distanceLabel comes from slot 7 and distanceTextView from slot 2.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // The superclass has already assigned these fields, so their layout tags can be cleared here.
    this.distanceTextView.setTag(null);
    this.durationTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.speedTextView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is part of every mask (0x15, 0x1c, 0x14 and 0x10), so the first pass fills all
        // three values and attaches the click listener.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 11, 5, 12 and 10 select useMph, listener, viewModel and useMile. An unknown id returns
    // false. A known id given a value of the wrong type fails at the cast.
    if (11 == variableId) {
      setUseMph((java.lang.Boolean) variable);
    }
    else if (5 == variableId) {
      setListener((net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked) variable);
    }
    else if (12 == variableId) {
      setViewModel((net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ListItemSection) variable);
    }
    else if (10 == variableId) {
      setUseMile((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUseMph(@Nullable Boolean UseMph) {
    this.mUseMph = UseMph;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable ListItemClicked Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x2 is in none of the executeBindings masks, so a new listener redraws nothing. The
      // click handler reads the new listener when the item is clicked.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ListItem.ListItemSection ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setUseMile(@Nullable Boolean UseMile) {
    this.mUseMile = UseMile;
    synchronized(this) {
      // Bit 0x8 reaches only mask 0x1c. With dirtyFlags 0x8, 0x8 & 0x1c is nonzero, so the
      // distance is read again and rebound in the new unit. Since 0x8 & 0x15 and 0x8 & 0x14 are
      // both 0, speed and duration are left as they were.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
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
      // The flags are copied and cleared in one locked step, so a setter that runs during this
      // pass raises its bit again and causes another pass.
      mDirtyFlags = 0;
    }
    java.lang.Boolean useMph = mUseMph;
    float viewModelDistance = 0f;
    net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked listener = mListener;
    net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ListItemSection viewModel = mViewModel;
    boolean useMphUseMph = false;
    int messageMoveMaxSpeedViewModelMaxSpeed = 0;
    java.lang.Boolean useMile = mUseMile;
    long viewModelDuration = 0;
    boolean useMileUseMile = false;

    // Mask 0x15 is useMph, viewModel or invalidate. safeUnbox turns a null useMph into false, and
    // a null viewModel leaves the max speed at 0.
    if ((dirtyFlags & 0x15L) != 0) {


      // read useMph
      useMphUseMph = androidx.databinding.ViewDataBinding.safeUnbox(useMph);


      if (viewModel != null) {
        // read viewModel.maxSpeed
        messageMoveMaxSpeedViewModelMaxSpeed = viewModel.getMaxSpeed();
      }
    }
    // Mask 0x1c is viewModel, useMile or invalidate. Without a viewModel the distance stays 0f.
    if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.distance
          viewModelDistance = viewModel.getDistance();
        }
    }
    // Mask 0x14 is viewModel or invalidate. Neither unit switch affects the duration.
    if ((dirtyFlags & 0x14L) != 0) {


      if (viewModel != null) {
        // read viewModel.duration
        viewModelDuration = viewModel.getDuration();
      }
    }
    // useMile is unboxed under the distance mask because only bindDistance uses it; a null value
    // becomes false.
    if ((dirtyFlags & 0x1cL) != 0) {
      // read useMile
      useMileUseMile = androidx.databinding.ViewDataBinding.safeUnbox(useMile);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindDistance(this.distanceTextView, viewModelDistance, useMileUseMile);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindLastMessageTime2(this.durationTextView, viewModelDuration);
    }
    // Only a full refresh attaches the click listener again. setViewModel alone (0x4) redraws all
    // three values and leaves the click listener as it was.
    if ((dirtyFlags & 0x10L) != 0) {

      this.mboundView0.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindSpeed(this.speedTextView, messageMoveMaxSpeedViewModelMaxSpeed, useMphUseMph);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // listener
    net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked listener = mListener;
    // viewModel
    net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ListItemSection viewModel = mViewModel;
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    listenerJavaLangObjectNull = (listener) != (null);
    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Both references are required because the reported id comes from the section. If either is
    // null, the click is ignored. sourceId is not consulted because only one callback exists.
    if (listenerJavaLangObjectNull && viewModelJavaLangObjectNull) {



      listener.onUnitClicked(callbackArg_0, viewModel.getId());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): useMph
      flag 1 (0x2L): listener
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): useMile
      flag 4 (0x10L): null
  flag mapping end*/
}
