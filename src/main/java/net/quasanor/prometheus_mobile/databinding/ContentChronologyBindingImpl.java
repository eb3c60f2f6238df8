/*
 * Moves values from a TrackViewModel and a HistoryOptionsViewModel into the chronology
 * RecyclerViews and a status TextView, and writes the recycler's selected part back into the track
 * view model. Each setter and each observed LiveData change ORs a bit into mDirtyFlags, using the
 * bit table at the end of the class, and then requests a rebind. executeBindings takes and clears
 * those bits under the lock. It then re-registers the affected LiveData observers and calls only
 * the adapters whose masks share a bit with what it took. invalidateAll sets bit 0x200, which
 * every mask contains, so the pass after construction runs every adapter.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings;
import net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding;
import net.quasanor.prometheus_mobile.ui.object_info.history.HistoryOptionsViewModel;
import net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel;

public class ContentChronologyBindingImpl extends ContentChronologyBinding {

  /**
   * Both tables are null, so mapBindings gets no included layouts and no extra id lookups. Every
   * view in the bindings array comes from the layout's own bound views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * Displays the track load status through TextViewBinding.bindStatus. It is rebound only when the
   * loadStatus bit, the viewModel bit or the invalidate bit is set.
   */
  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Writes the recycler's selection back into the track view model, the reverse direction of the
   * selectedPartId binding. executeBindings passes this listener to setRecyclerViewProperties2
   * together with the current selection.
   */
  private InverseBindingListener recyclerselectedPartAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of RecyclerViewBindings.captureSelectedBooleanValue2(recycler)
      //         is viewModel.selectedPartId.setValue(...)
      kotlin.Pair<java.lang.Long, net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ItemType>
          recyclerViewBindingsCaptureSelectedBooleanValueLong2Isfix = RecyclerViewBindings.captureSelectedBooleanValue2(recycler);
      // localize variables for thread safety
      // viewModel.selectedPartId
      androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Long, net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ItemType>> viewModelSelectedPartId = null;
      // viewModel
      net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel viewModel = mViewModel;
      // viewModel.selectedPartId != null
      boolean viewModelSelectedPartIdJavaLangObjectNull = false;



      // The flag's name refers to selectedPartId, but here it first holds the viewModel null
      // check. It is then reused for the LiveData check.
      viewModelSelectedPartIdJavaLangObjectNull = (viewModel != null);
      if (viewModelSelectedPartIdJavaLangObjectNull) {




        viewModelSelectedPartId = viewModel.getSelectedPartId();

        viewModelSelectedPartIdJavaLangObjectNull = (viewModelSelectedPartId != null);
        if (viewModelSelectedPartIdJavaLangObjectNull) {




          // When either the view model or its LiveData is null, the captured selection is dropped
          // without error. MutableLiveData.setValue must run on the main thread.
          viewModelSelectedPartId.setValue((recyclerViewBindingsCaptureSelectedBooleanValueLong2Isfix));
        }
      }
    }
  };

  // variable values
  private long mDirtyFlags = -1;

  public ContentChronologyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills four slots. The private constructor reads the root RelativeLayout from
    // slot 0, recyclerDate from slot 1, the status TextView from slot 2 and recycler from slot 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ContentChronologyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 7 reserves observer slots 0 to 6. These are the same ids used by
    // updateLiveDataRegistration in executeBindings and dispatched by onFieldChange.
    super(bindingComponent, root, 7
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.recycler.setTag(null);
    this.recyclerDate.setTag(null);
    setRootTag(root);
    // This must come after every view field is assigned, because the rebind it schedules touches
    // all of them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is a plain assignment, not an OR. It replaces the initial -1, or any pending bits,
      // with the single bit that every mask in executeBindings contains.
      mDirtyFlags = 0x200L;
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
    // Variable id 6 routes to the options view model and id 12 to the track view model. Any other
    // id returns false, so the caller can tell that this layout has no such variable.
    if (6 == variableId) {
      setOptionsViewModel((net.quasanor.prometheus_mobile.ui.object_info.history.HistoryOptionsViewModel) variable);
    }
    else if (12 == variableId) {
      setViewModel((net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOptionsViewModel(@Nullable HistoryOptionsViewModel OptionsViewModel) {
    this.mOptionsViewModel = OptionsViewModel;
    synchronized(this) {
      // Bit 0x80 appears only in the date masks 0x2a4, 0x284 and 0x2a0. Replacing the options
      // model therefore re-reads and re-registers startDate and currentDate without touching the
      // track bindings.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable TrackViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x100 appears in 0x35b and all of its sub-masks. A new track model therefore
      // re-registers all four of its LiveData fields and reruns every recycler and status adapter.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration, so slot 0 is useMph and slot
    // 6 is useMile. Unknown slots return false and change no flags.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUseMph((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelSelectedPartId((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Long, net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ItemType>>) object, fieldId);
      case 2 :
        return onChangeOptionsViewModelStartDate((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
      case 3 :
        return onChangeViewModelTrack((androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.object_info.track.ListItem>>) object, fieldId);
      case 4 :
        return onChangeViewModelLoadStatus((androidx.lifecycle.LiveData<net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel.LoadStatus>) object, fieldId);
      case 5 :
        return onChangeOptionsViewModelCurrentDate((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
      case 6 :
        return onChangeViewModelUseMile((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUseMph(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUseMph, int fieldId) {
    // Only fieldId 0 marks the data dirty. Any other id returns false and leaves mDirtyFlags
    // unchanged. The other six handlers below follow the same pattern with their own bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedPartId(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Long, net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ItemType>> ViewModelSelectedPartId, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOptionsViewModelStartDate(androidx.lifecycle.MutableLiveData<java.util.Calendar> OptionsViewModelStartDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTrack(androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.object_info.track.ListItem>> ViewModelTrack, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadStatus(androidx.lifecycle.LiveData<net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel.LoadStatus> ViewModelLoadStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOptionsViewModelCurrentDate(androidx.lifecycle.MutableLiveData<java.util.Calendar> OptionsViewModelCurrentDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUseMile(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUseMile, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing in one locked step means a change that arrives while binding runs sets
    // fresh bits for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    net.quasanor.prometheus_mobile.ui.object_info.history.HistoryOptionsViewModel optionsViewModel = mOptionsViewModel;
    net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel viewModel = mViewModel;
    java.util.Calendar optionsViewModelStartDateGetValue = null;
    java.util.Calendar optionsViewModelCurrentDateGetValue = null;
    net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel.LoadStatus loadStatus = null;
    kotlin.Pair<java.lang.Long, net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ItemType> viewModelSelectedPartIdGetValue = null;
    java.util.List<net.quasanor.prometheus_mobile.ui.object_info.track.ListItem> viewModelTrackGetValue = null;
    java.lang.Boolean viewModelUseMphGetValue = null;
    java.lang.Boolean viewModelUseMileGetValue = null;
    boolean viewModelUseMphSafeUnbox = false;
    boolean viewModelUseMileSafeUnbox = false;
    androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Long, net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ItemType>> viewModelSelectedPartId = null;
    androidx.lifecycle.MutableLiveData<java.util.Calendar> optionsViewModelCurrentDate = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUseMph = null;
    androidx.lifecycle.LiveData<net.quasanor.prometheus_mobile.ui.object_info.track.TrackViewModel.LoadStatus> viewModelLoadStatus = null;
    androidx.lifecycle.MutableLiveData<java.util.Calendar> optionsViewModelStartDate = null;
    androidx.lifecycle.LiveData<java.util.List<net.quasanor.prometheus_mobile.ui.object_info.track.ListItem>> viewModelTrack = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUseMile = null;

    // 0x2a4 is startDate (0x4), currentDate (0x20), optionsViewModel (0x80) and invalidate
    // (0x200), the bits that concern the options model.
    if ((dirtyFlags & 0x2a4L) != 0) {

        // 0x284 leaves out currentDate, so a change to currentDate alone does not re-read
        // startDate.
        if ((dirtyFlags & 0x284L) != 0) {

                if (optionsViewModel != null) {
                    // read optionsViewModel.startDate
                    optionsViewModelStartDate = optionsViewModel.getStartDate();
                }
                // This runs even when the LiveData is null, so a previous registration in slot 2
                // is swapped or cleared when the options model changes or is set to null.
                updateLiveDataRegistration(2, optionsViewModelStartDate);


                if (optionsViewModelStartDate != null) {
                    // read optionsViewModel.startDate.getValue()
                    optionsViewModelStartDateGetValue = optionsViewModelStartDate.getValue();
                }
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

                if (optionsViewModel != null) {
                    // read optionsViewModel.currentDate
                    optionsViewModelCurrentDate = optionsViewModel.getCurrentDate();
                }
                updateLiveDataRegistration(5, optionsViewModelCurrentDate);


                if (optionsViewModelCurrentDate != null) {
                    // read optionsViewModel.currentDate.getValue()
                    optionsViewModelCurrentDateGetValue = optionsViewModelCurrentDate.getValue();
                }
        }
    }
    // 0x35b collects the bits for useMph, selectedPartId, track, loadStatus and useMile, plus the
    // viewModel and invalidate bits.
    if ((dirtyFlags & 0x35bL) != 0) {

        // useMph, track and useMile are read as a group because one adapter takes all three. A
        // change to any one of them, for example 0x8, re-reads the other two as well.
        if ((dirtyFlags & 0x349L) != 0) {

                if (viewModel != null) {
                    // read viewModel.useMph
                    viewModelUseMph = viewModel.getUseMph();
                    // read viewModel.track
                    viewModelTrack = viewModel.getTrack();
                    // read viewModel.useMile
                    viewModelUseMile = viewModel.getUseMile();
                }
                updateLiveDataRegistration(0, viewModelUseMph);
                updateLiveDataRegistration(3, viewModelTrack);
                updateLiveDataRegistration(6, viewModelUseMile);


                // A null view model or LiveData leaves these Boxed values null, and the safeUnbox
                // calls below then turn a null Boolean into false.
                if (viewModelUseMph != null) {
                    // read viewModel.useMph.getValue()
                    viewModelUseMphGetValue = viewModelUseMph.getValue();
                }
                if (viewModelTrack != null) {
                    // read viewModel.track.getValue()
                    viewModelTrackGetValue = viewModelTrack.getValue();
                }
                if (viewModelUseMile != null) {
                    // read viewModel.useMile.getValue()
                    viewModelUseMileGetValue = viewModelUseMile.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.useMph.getValue())
                viewModelUseMphSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseMphGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.useMile.getValue())
                viewModelUseMileSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseMileGetValue);
        }
        // Only bits 0x2 (selectedPartId), 0x100 and 0x200 reach here, so unit or track changes do
        // not reset the selection.
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedPartId
                    viewModelSelectedPartId = viewModel.getSelectedPartId();
                }
                updateLiveDataRegistration(1, viewModelSelectedPartId);


                if (viewModelSelectedPartId != null) {
                    // read viewModel.selectedPartId.getValue()
                    viewModelSelectedPartIdGetValue = viewModelSelectedPartId.getValue();
                }
        }
        // 0x310 is loadStatus (0x10) plus viewModel and invalidate. It is also the mask that gates
        // bindStatus below.
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadStatus
                    viewModelLoadStatus = viewModel.getLoadStatus();
                }
                updateLiveDataRegistration(4, viewModelLoadStatus);


                if (viewModelLoadStatus != null) {
                    // read viewModel.loadStatus.getValue()
                    loadStatus = viewModelLoadStatus.getValue();
                }
        }
    }
    if ((dirtyFlags & 0x310L) != 0) {

        TextViewBinding.bindStatus(this.mboundView2, loadStatus);
    }
    if ((dirtyFlags & 0x349L) != 0) {

        // Example: useMile alone changes, so the flags are 0x40. Then 0x40 & 0x349 is nonzero and
        // this adapter reruns with the track and both unit values, while 0x40 & 0x302 is zero and
        // the selection adapter is skipped.
        RecyclerViewBindings.setRecyclerViewPropertiesChr(this.recycler, viewModelTrackGetValue, viewModelUseMileSafeUnbox, viewModelUseMphSafeUnbox);
    }
    if ((dirtyFlags & 0x302L) != 0) {

        // The current selection and the write-back listener travel together, so the adapter gets
        // both directions of the selectedPart binding.
        RecyclerViewBindings.setRecyclerViewProperties2(this.recycler, viewModelSelectedPartIdGetValue, recyclerselectedPartAttrChanged);
    }
    if ((dirtyFlags & 0x284L) != 0) {

        // startDate and currentDate reach recyclerDate through separate adapters, so a change to
        // one value does not reapply the other.
        RecyclerViewBindings.setRecyclerViewProperties(this.recyclerDate, optionsViewModelStartDateGetValue);
    }
    if ((dirtyFlags & 0x2a0L) != 0) {

        RecyclerViewBindings.setRecyclerViewPropertie(this.recyclerDate, optionsViewModelCurrentDateGetValue);
    }
}

/* flag mapping
    flag 0 (0x1L): viewModel.useMph
    flag 1 (0x2L): viewModel.selectedPartId
    flag 2 (0x4L): optionsViewModel.startDate
    flag 3 (0x8L): viewModel.track
    flag 4 (0x10L): viewModel.loadStatus
    flag 5 (0x20L): optionsViewModel.currentDate
    flag 6 (0x40L): viewModel.useMile
    flag 7 (0x80L): optionsViewModel
    flag 8 (0x100L): viewModel
  flag mapping end*/
}
