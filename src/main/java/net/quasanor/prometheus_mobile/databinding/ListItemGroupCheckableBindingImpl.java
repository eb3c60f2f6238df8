/*
 * Fills the name and unit-count TextViews from a Group and a count, and passes the selection value
 * to a helper for the indicator image. Clicks are turned into listener calls. Each setter stores
 * its value, sets a bit in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings swaps the bits out in one locked step and updates only the affected views. Two
 * click callbacks, with source ids 1 and 2, both lead to _internalCallbackOnClick, which uses that
 * id to tell a row click (onGroupClicked) from an indicator click (onGroupChecked).
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;

public class ListItemGroupCheckableBindingImpl extends ListItemGroupCheckableBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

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
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Bits: 0x1 isSelected, 0x2 unitCount, 0x4 listener, 0x8 viewModel, 0x10 full refresh. 0x20
     * and 0x40 are set only on the local copy in executeBindings to choose where the name comes
     * from.
     */
    private long mDirtyFlags = -1L;

    
    public ListItemGroupCheckableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views come back in a fixed order: index 0 the root ConstraintLayout, 1 the
        // indicator image, 2 the unit-count TextView and 3 the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemGroupCheckableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.indicatorViewContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        this.parentCountTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 2);
        mCallback22 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, so the views are filled and the listeners are attached
        // even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask that executeBindings tests (0x10, 0x11, 0x12 and
                // 0x18), so this bit alone refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each variable id to its setter, using the same id that setter passes to
        // notifyPropertyChanged. An unknown id returns false, and a value of the wrong type makes
        // the cast throw ClassCastException.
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
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Selection drives the indicator, so it sets bit 0x1, which the 0x11 mask in
            // executeBindings picks up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setUnitCount(@Nullable Integer UnitCount) {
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
            // No view mask tests 0x4; clicks read mListener at click time, so the resulting pass
            // changes nothing visible.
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
        // The local field count is 0, so no observable field ever reports a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together under the lock lets a setter called during
            // this pass schedule another pass without losing its bit.
            mDirtyFlags = 0;
        }
        java.lang.Integer IsSelected = mIsSelected;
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
            // Both click listeners are attached only on a full refresh; they look up mListener on
            // each click, so later listener changes need no reattach.
            this.indicatorViewContainer.setOnClickListener(mCallback23);
            this.mboundView0.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs when the selection changes or on a full refresh; the boxed value, null
            // included, goes to the helper unchanged.
            net.quasanor.prometheus_mobile.ui.bindings.ObjectsListBinding.setRecyclerViewProperti(this.indicatorViewContainer, IsSelected);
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
        // The source id tells which view was clicked: 1 for the row root, 2 for the indicator. Any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked Listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getGroupId()
                long viewModelGetGroupId = 0L;
                // viewModel
                net.quasanor.prometheus.core_feature_objects.domain.entity.Group ViewModel = mViewModel;



                // The values are copied to locals first, so a concurrent setter cannot change them
                // between the checks and the call.
                listenerJavaLangObjectNull = (Listener) != (null);
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                // The click is dropped if either the listener or the view model is null; otherwise
                // the listener receives the view and the group id.
                if (listenerJavaLangObjectNull) {


                    if (viewModelJavaLangObjectNull) {




                        // read viewModel.getGroupId()
                        viewModelGetGroupId = ViewModel.getGroupId();


                        Listener.onGroupClicked(callbackArg_0, viewModelGetGroupId);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked Listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getGroupId()
                long viewModelGetGroupId = 0L;
                // viewModel
                net.quasanor.prometheus.core_feature_objects.domain.entity.Group ViewModel = mViewModel;



                listenerJavaLangObjectNull = (Listener) != (null);
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (listenerJavaLangObjectNull) {


                    if (viewModelJavaLangObjectNull) {




                        // read viewModel.getGroupId()
                        viewModelGetGroupId = ViewModel.getGroupId();


                        // The indicator reports onGroupChecked instead of onGroupClicked, with the
                        // same arguments and the same null checks as the row click.
                        Listener.onGroupChecked(callbackArg_0, viewModelGetGroupId);
                    }
                }
                break;
            }
        }
    }
}
