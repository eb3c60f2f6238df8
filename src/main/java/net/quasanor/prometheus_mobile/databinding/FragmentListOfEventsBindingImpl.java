/*
 * Binds a ListOfEventsViewModel to the fragment_list_of_events views and keeps them current. Four
 * LiveData values of the view model are observed under local slots 0 to 3. A change in any of
 * them, a new view model or invalidateAll sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, rereads only the values whose
 * bit is set and pushes them to the views. The reload button's click listener is built around this
 * class as its OnClickListener.Listener, which ends in _internalCallbackOnClick.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import net.quasanor.prometheus_mobile.generated.callback.OnClickListener;
import net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings;
import net.quasanor.prometheus_mobile.ui.common.UiVideoEventItem;
import net.quasanor.prometheus_mobile.ui.list_of_event.ListOfEventsViewModel;

public class FragmentListOfEventsBindingImpl extends FragmentListOfEventsBinding implements OnClickListener.Listener {

    /**
     * Both stay null and are only handed to mapBindings by the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root ConstraintLayout, bindings[0]; it is kept only so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1, and set on reloadBtn each time
     * executeBindings sees the 0x20 bit.
     */
    @Nullable
    private final View.OnClickListener mCallback17;

    /**
     * mapBindings walks root and returns an array of 5 views in the index order that the private
     * constructor reads.
     */
    public FragmentListOfEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Index map: 0 root, 1 placeHolder, 2 reloadBtn, 3 refresher, 4 recycler. The 4 passed up is
     * the number of LiveData slots, matching local ids 0 to 3 in onFieldChange.
     */
    private FragmentListOfEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (TextView) bindings[1]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            , (AppCompatButton) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags are cleared once the views are mapped, and setRootTag links root back to this
        // binding.
        this.mboundView0.setTag(null);
        this.placeHolder.setTag(null);
        this.recycler.setTag(null);
        this.refresher.setTag(null);
        this.reloadBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // invalidateAll replaces the all-ones start value of mDirtyFlags with 0x20. Every mask in
        // executeBindings includes 0x20, so the first pass reads all four values and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits can be dropped because 0x20 alone
                // already makes every section run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one left by a LiveData change that has not been
        // applied yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the only variable id this binding accepts; for any other id nothing changes and
        // false is returned.
        if (12 == variableId) {
            setViewModel((ListOfEventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ListOfEventsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The field is written before the bit is set, so a pass that sees 0x10 also sees the
            // new view model. 0x10 is in all four section masks, so a new view model rereads and
            // re-registers every LiveData.
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged informs property-change listeners on this binding. requestRebind
        // schedules executeBindings instead of running it here.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ViewDataBinding calls this when an observed LiveData emits. localFieldId is the slot
        // given to updateLiveDataRegistration, and true means a rebind is needed; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateProgress((MediatorLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelRepeatAvailable((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelData((LiveData<List<UiVideoEventItem>>) object, fieldId);
            case 3 :
                return onChangeViewModelPlaceHolderVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler maps its slot to one bit: 0x1 updateProgress, 0x2 repeatAvailable, 0x4 data,
     * 0x8 placeHolderVisible. Only fieldId 0 marks the binding dirty; any other fieldId returns
     * false.
     */
    private boolean onChangeViewModelUpdateProgress(MediatorLiveData<Integer> ViewModelUpdateProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRepeatAvailable(LiveData<Boolean> ViewModelRepeatAvailable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelData(LiveData<List<UiVideoEventItem>> ViewModelData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPlaceHolderVisible(LiveData<Boolean> ViewModelPlaceHolderVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediatorLiveData<Integer> viewModelUpdateProgress = null;
        List<UiVideoEventItem> viewModelDataGetValue = null;
        LiveData<List<UiVideoEventItem>> viewModelData = null;
        Boolean viewModelRepeatAvailableGetValue = null;
        boolean safeUnboxViewModelRepeatAvailableGetValue = false;
        int viewModelPlaceHolderVisibleViewModelPlaceHolderAndroidVisibilityGone = 0;
        int viewModelRepeatAvailableViewModelReloadBtnVisibleAndroidVisibilityGone = 0;
        LiveData<Boolean> viewModelPlaceHolderVisible = null;
        LiveData<Boolean> viewModelRepeatAvailable = null;
        Boolean viewModelPlaceHolderVisibleGetValue = null;
        boolean safeUnboxViewModelPlaceHolderVisibleGetValue = false;
        Integer viewModelUpdateProgressJavaLangInteger = null;

        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        // With no view model, every LiveData and value stays null and both visibilities come out
        // as GONE.
        ListOfEventsViewModel viewModel = mViewModel;

        // 0x3f covers all six bits, and each section below tests its own LiveData bit together
        // with 0x30. Example: only data changes, dirtyFlags is 0x4, only the 0x34 section reads,
        // and only the recycler is updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateProgress
                        viewModelUpdateProgress = viewModel.getUpdateProgress();
                    }
                    // Registering again on every pass moves the observer when the view model
                    // returns a different LiveData, and removes it when the LiveData is null.
                    updateLiveDataRegistration(0, viewModelUpdateProgress);


                    if (viewModelUpdateProgress != null) {
                        // read viewModel.updateProgress.getValue()
                        viewModelUpdateProgressJavaLangInteger = viewModelUpdateProgress.getValue();
                    }
            }
            // A null or false repeatAvailable both unbox to false and give GONE for the reload
            // button; only true gives VISIBLE.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repeatAvailable
                        viewModelRepeatAvailable = viewModel.getRepeatAvailable();
                    }
                    updateLiveDataRegistration(1, viewModelRepeatAvailable);


                    if (viewModelRepeatAvailable != null) {
                        // read viewModel.repeatAvailable.getValue()
                        viewModelRepeatAvailableGetValue = viewModelRepeatAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.repeatAvailable.getValue())
                    safeUnboxViewModelRepeatAvailableGetValue = ViewDataBinding.safeUnbox(viewModelRepeatAvailableGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(safeUnboxViewModelRepeatAvailableGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.repeatAvailable.getValue()) ? View.VISIBLE : View.GONE
                    viewModelRepeatAvailableViewModelReloadBtnVisibleAndroidVisibilityGone = safeUnboxViewModelRepeatAvailableGetValue ? View.VISIBLE : View.GONE;
            }
            // The list goes on as is, null included, when there is no view model or no value yet.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.getData();
                    }
                    updateLiveDataRegistration(2, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.data.getValue()
                        viewModelDataGetValue = viewModelData.getValue();
                    }
            }
            // Same pattern as repeatAvailable: only a true value makes placeHolder VISIBLE.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placeHolderVisible
                        viewModelPlaceHolderVisible = viewModel.getPlaceHolderVisible();
                    }
                    updateLiveDataRegistration(3, viewModelPlaceHolderVisible);


                    if (viewModelPlaceHolderVisible != null) {
                        // read viewModel.placeHolderVisible.getValue()
                        viewModelPlaceHolderVisibleGetValue = viewModelPlaceHolderVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.placeHolderVisible.getValue())
                    safeUnboxViewModelPlaceHolderVisibleGetValue = ViewDataBinding.safeUnbox(viewModelPlaceHolderVisibleGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(safeUnboxViewModelPlaceHolderVisibleGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.placeHolderVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelPlaceHolderVisibleViewModelPlaceHolderAndroidVisibilityGone = safeUnboxViewModelPlaceHolderVisibleGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // The apply step reuses the read masks, so a view is touched only when its own input, the
        // view model or the whole binding changed.
        if ((dirtyFlags & 0x38L) != 0) {

            this.placeHolder.setVisibility(viewModelPlaceHolderVisibleViewModelPlaceHolderAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            RecyclerViewBindings.setRecyclerViewPropertiesVE2(this.recycler, viewModelDataGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            RecyclerViewBindings.setRecyclerViewPropertiesR(this.refresher, viewModelUpdateProgressJavaLangInteger);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.reloadBtn.setVisibility(viewModelRepeatAvailableViewModelReloadBtnVisibleAndroidVisibilityGone);
        }
        // The listener object never changes, so it is only set again after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.reloadBtn.setOnClickListener(mCallback17);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ListOfEventsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was copied to a local first, so the null check and the call see the same
        // object; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refreshList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
