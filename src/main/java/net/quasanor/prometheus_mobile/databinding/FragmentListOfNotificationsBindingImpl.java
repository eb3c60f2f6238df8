/*
 * Binds a ListOfNotificationsViewModel to the notifications list screen. Two LiveData values are
 * observed under slots 0 and 1: updateProgress goes to the refresher and data to the recycler,
 * both through RecyclerViewBindings. A LiveData change, a new view model or invalidateAll sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings takes and clears the bits under the
 * lock and updates only the views whose inputs changed. Unlike the events binding, no click
 * listener is attached.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification;
import net.quasanor.prometheus_mobile.ui.bindings.RecyclerViewBindings;
import net.quasanor.prometheus_mobile.ui.list_of_notifications.ListOfNotificationsViewModel;

public class FragmentListOfNotificationsBindingImpl extends FragmentListOfNotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root ConstraintLayout from bindings[0]; it is only used to clear its tag.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentListOfNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings returned 3 views: 0 root, 1 refresher, 2 recycler. The 2 passed up matches the
     * LiveData slots 0 and 1 used in onFieldChange.
     */
    private FragmentListOfNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        this.refresher.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x8, which both read masks
        // include, so the first pass reads everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((ListOfNotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ListOfNotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit layout: 0x1 updateProgress, 0x2 data, 0x4 view model, 0x8 invalidateAll. 0x4 is
            // in both section masks, so a new view model rereads both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is updateProgress and slot 1 is data; any other slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateProgress((MediatorLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelData((LiveData<List<Notification>>) object, fieldId);
        }
        return false;
    }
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
    private boolean onChangeViewModelData(LiveData<List<Notification>> ViewModelData, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes arriving during this pass set
        // new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer androidxLifecycleMediatorLiveDataInt = null;
        List<Notification> viewModelDataGetValue = null;
        MediatorLiveData<Integer> viewModelUpdateProgress = null;
        LiveData<List<Notification>> viewModelData = null;

        // Taken once for the whole pass; when it is null, both values stay null and null is passed
        // to the views.
        ListOfNotificationsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and 0x1. Example: only updateProgress emits, dirtyFlags is 0x1, this
            // block runs, the data block does not, and only the refresher is updated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateProgress
                        viewModelUpdateProgress = viewModel.getUpdateProgress();
                    }
                    updateLiveDataRegistration(0, viewModelUpdateProgress);


                    if (viewModelUpdateProgress != null) {
                        // read viewModel.updateProgress.getValue()
                        androidxLifecycleMediatorLiveDataInt = viewModelUpdateProgress.getValue();
                    }
            }
            // 0xe is 0x8, 0x4 and 0x2. The list is read from whichever LiveData the current view
            // model returns, and the observer is moved to it.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.getData();
                    }
                    updateLiveDataRegistration(1, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.data.getValue()
                        viewModelDataGetValue = viewModelData.getValue();
                    }
            }
        }
        // The apply step uses the same masks as the reads, so a value is only pushed when it was
        // just read.
        if ((dirtyFlags & 0xeL) != 0) {

            RecyclerViewBindings.setRecyclerViewPropertiesN(this.recycler, viewModelDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            RecyclerViewBindings.setRecyclerViewPropertiesR(this.refresher, androidxLifecycleMediatorLiveDataInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
