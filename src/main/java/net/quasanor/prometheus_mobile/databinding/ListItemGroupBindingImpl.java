/*
 * Pushes a Group's name and a unit count into the two TextViews of list_item_group and turns row
 * clicks into listener calls. Each setter stores its value, ORs a bit into mDirtyFlags under the
 * object's lock and requests a rebind. executeBindings later takes and clears those bits in one
 * locked step and updates only the views whose inputs changed. invalidateAll sets the bit that
 * every update mask contains, so the first pass after construction fills all views and attaches
 * the click listener. Clicks reach _internalCallbackOnClick, which reads the current listener and
 * view model at click time.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;

public class ListItemGroupBindingImpl extends ListItemGroupBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listener
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Bits: 0x2 unitCount, 0x4 listener, 0x8 viewModel, 0x10 full refresh. 0x20 and 0x40 are set
     * only on the local copy inside executeBindings to choose where the name comes from. The
     * constructor's invalidateAll replaces the -1 start value with 0x10.
     */
    private long mDirtyFlags = -1L;

    
    public ListItemGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views into an array in a fixed order: index 0 is the root
        // ConstraintLayout, 1 the unit-count TextView and 2 the name TextView. The private
        // constructor unpacks them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags by which the views were found; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        this.parentCountTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in the 0x12 and 0x18 masks and is the listener-attach bit, so
                // this one bit refreshes every view on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed some change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each variable id to its typed setter; these are the same ids the setters pass to
        // notifyPropertyChanged. An unknown id returns false and changes nothing, and a value of
        // the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setIsSelected((Integer) variable);
        }
        else if (9 == variableId) {
            setUnitCount((Integer) variable);
        }
        else if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus.core_feature_objects.domain.entity.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(@Nullable Integer IsSelected) {
        // Only stores the value. No dirty bit, notification or rebind follows, and executeBindings
        // never reads mIsSelected, so no view in this row changes with it.
        this.mIsSelected = IsSelected;
    }

    public void setUnitCount(@Nullable Integer UnitCount) {
        // The same pattern repeats in each setter below: store the value, set its bit under the
        // lock that executeBindings also takes, notify observers of the property, then request a
        // rebind.
        this.mUnitCount = UnitCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setListener(@Nullable net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4, because the click callback reads mListener
            // when the click happens. The rebind still runs but changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setViewModel(@Nullable net.quasanor.prometheus.core_feature_objects.domain.entity.Group ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count given to the superclass is
        // 0), so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked block means a setter that runs during this pass sets
        // a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer UnitCount = mUnitCount;
        java.lang.String unitCountmUnitCountInt0 = null;
        net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked Listener = mListener;
        net.quasanor.prometheus.core_feature_objects.domain.entity.Group ViewModel = mViewModel;
        long viewModelGetGroupId = 0L;
        java.lang.String viewModelGetName = null;
        boolean viewModelSystemGroup = false;

        if ((dirtyFlags & 0x12L) != 0) {



                // read String.valueOf(unitCount)
                unitCountmUnitCountInt0 = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(UnitCount));
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // read viewModel.getGroupId()
                viewModelGetGroupId = (ViewModel != null) ? ViewModel.getGroupId() : 0L;


            if ((dirtyFlags & 0x18L) != 0) {
                // read viewModel.groupId == 0
                viewModelSystemGroup = viewModelGetGroupId == 0L;
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelSystemGroup) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }

        }
        if ((dirtyFlags & 0x20L) != 0) {



                // read viewModel.getName()
                viewModelGetName = (ViewModel != null) ? ViewModel.getName() : null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full refresh. The listener object does not change, because the
            // callback looks up mListener on each click.
            this.mboundView0.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // the group with id 0 shows the default group name
                viewModelGetName = viewModelSystemGroup ? nameTextView.getResources().getString(R.string.default_group_name) : viewModelGetName;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModelGetName);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parentCountTextView, unitCountmUnitCountInt0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked Listener = mListener;
        // viewModel.getGroupId()
        long viewModelGetGroupId = 0L;
        // viewModel
        net.quasanor.prometheus.core_feature_objects.domain.entity.Group ViewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Both values are copied to locals first, so a setter running meanwhile cannot change them
        // between the null checks and the call.
        listenerJavaLangObjectNull = (Listener) != (null);
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        // A click with no listener or no view model is dropped. Otherwise the listener gets the
        // clicked view and the group's id, including id 0.
        if (listenerJavaLangObjectNull) {


            if (viewModelJavaLangObjectNull) {




                // read viewModel.getGroupId()
                viewModelGetGroupId = ViewModel.getGroupId();


                Listener.onGroupClicked(callbackArg_0, viewModelGetGroupId);
            }
        }
    }
}
