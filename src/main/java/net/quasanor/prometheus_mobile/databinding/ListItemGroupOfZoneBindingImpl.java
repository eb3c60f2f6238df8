/*
 * Binds one list row to a Group: the name text shows the group's name, or a default string
 * resource when the group id is 0; the count text shows unitCount; isSelected drives the indicator
 * through ObjectsListBinding.setRecyclerViewProperti; and taps on the row or the indicator reach
 * the listener with the group id. Each setter stores its value, sets one dirty bit and requests a
 * rebind, and executeBindings later takes and clears the dirty mask and updates only the views
 * whose inputs changed. Bits: 0x1 isSelected, 0x2 unitCount, 0x4 listener, 0x8 viewModel, 0x10
 * full invalidation.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;

/**
 * Implementing OnClickListener.Listener lets the two callback objects forward every tap into
 * _internalCallbackOnClick, tagged with the source id they were built with.
 */
public class ListItemGroupOfZoneBindingImpl extends ListItemGroupOfZoneBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    /**
     * Null means no layouts are included into this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no view is located by id alone, so mapBindings finds all four bound views through
     * their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click callback for the indicator container, built with source id 2, so a tap there becomes
     * onGroupChecked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Click callback for the root layout, built with source id 1, so a tap there becomes
     * onGroupClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public ListItemGroupOfZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of view slots mapBindings fills; slots 0 to 3 are the ones the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemGroupOfZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false; slot 1 is the indicator, 3 the count text and 2 the
        // name text.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared once the views are mapped, and setRootTag below attaches this
        // object to the root so a later bind on the same root can return it.
        this.indicatorViewContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        this.parentCountTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 2);
        // The ints 1 and 2 are the source ids that the switch in _internalCallbackOnClick matches;
        // the callbacks are final, so one pair serves every later listener and view model.
        mCallback53 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // Without this first invalidation, executeBindings would never take the 0x10 branches that
        // attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only here, and every mask tested in executeBindings includes it, so
                // a full invalidation refreshes every view and reattaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so right after construction this reports true until the first
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 4, 9, 5 and 12 select the variables this layout declares; any other id returns
        // false, and a value of the wrong type fails its cast here.
        if (4 == variableId) {
            setIsSelected((java.lang.Integer) variable);
        }
        else if (9 == variableId) {
            setUnitCount((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus.core_feature_zone.domain.entity.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is read only by the indicator branch (mask 0x11).
     */
    @Override
    public void setIsSelected(@Nullable java.lang.Integer IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // The lock matches the one in executeBindings, so a bit set here during a binding pass
            // is kept for the next pass instead of being cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is read only by the count text branch (mask 0x12).
     */
    @Override
    public void setUnitCount(@Nullable java.lang.Integer UnitCount) {
        this.mUnitCount = UnitCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears in no mask, so a new listener updates no view; the click handler reads
     * mListener at tap time instead.
     */
    @Override
    public void setListener(@Nullable net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x8 feeds the name branch (mask 0x18), which also decides between the group's name and
     * the default name.
     */
    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus.core_feature_zone.domain.entity.Group ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together means setter calls made while the views update will
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer isSelected = mIsSelected;
        java.lang.Integer unitCount = mUnitCount;
        net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked listener = mListener;
        net.quasanor.prometheus.core_feature_zone.domain.entity.Group viewModel = mViewModel;
        long viewModelGetGroupId = 0;
        boolean viewModelGetGroupIdIsZeroLong = false;
        java.lang.String groupName = null;
        java.lang.String stringValueOfUnitCount = null;
        java.lang.String stringValueOfUnitCount0 = null;

        // 0x12 is unitCount or a full refresh; safeUnbox turns a null count into 0, so null shows
        // "0" and 7 shows "7".
        if ((dirtyFlags & 0x12L) != 0) {



                    // read String.valueOf(unitCount)
                    stringValueOfUnitCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(unitCount));
            stringValueOfUnitCount0 = stringValueOfUnitCount;
        }
        // 0x18 is viewModel or a full refresh; a null viewModel leaves the id at 0 and is shown as
        // the default group.
        if ((dirtyFlags & 0x18L) != 0) {


            if (viewModel != null) {
                // read viewModel.getGroupId()
                viewModelGetGroupId = viewModel.getGroupId();
            }


                // read (viewModel.getGroupId()) == (0L)
                viewModelGetGroupIdIsZeroLong = (viewModelGetGroupId) == (0L);
            // The outcome is recorded in the local copy only: 0x40 when the id is 0, 0x20
            // otherwise; neither bit is written back to mDirtyFlags.
            if((dirtyFlags & 0x18L) != 0) {
                if(viewModelGetGroupIdIsZeroLong) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // getName is read only for a nonzero id, since a zero id never shows it.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getName()
                    groupName = viewModel.getName();
                }
        }
        // For example, id 0 gives the default_group_name string, while id 42 gives
        // viewModel.getName(), which may be null.
        if ((dirtyFlags & 0x18L) != 0) {

                // read (viewModel.getGroupId()) == (0L) ? @string/default_group_name : viewModel.getName()
                groupName = ((viewModelGetGroupIdIsZeroLong) ? (nameTextView.getResources().getString(R.string.default_group_name)) : (groupName));
        }
        // Listeners are attached only on a full refresh, since the callback objects never change
        // and read listener and viewModel at tap time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.indicatorViewContainer.setOnClickListener(mCallback54);
            this.mboundView0.setOnClickListener(mCallback53);
        }
        // 0x11 is isSelected or a full refresh; a null value is passed on unchanged.
        if ((dirtyFlags & 0x11L) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.ObjectsListBinding.setRecyclerViewProperti(this.indicatorViewContainer, isSelected);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, groupName);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parentCountTextView, stringValueOfUnitCount0);
        }
    }

    /**
     * Reads mListener and mViewModel at tap time and does nothing unless both are non-null; source
     * 1 calls onGroupClicked, source 2 calls onGroupChecked, each with the tapped view and the
     * group id, and any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null && viewModel != null
        boolean listenerAndViewModelNotNull = false;
        // listener
        net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked listener = mListener;
        // viewModel
        net.quasanor.prometheus.core_feature_zone.domain.entity.Group viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getGroupId()
        long viewModelGetGroupId = 0;



        switch(sourceId) {
            case 1: {
                // listener
                listener = mListener;
                // viewModel
                viewModel = mViewModel;

                listenerJavaLangObjectNull = (listener) != (null);
                listenerAndViewModelNotNull = (listenerJavaLangObjectNull);
                if (listenerAndViewModelNotNull) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    listenerAndViewModelNotNull = (viewModelJavaLangObjectNull);
                }



                if (listenerAndViewModelNotNull) {


                    if (viewModel != null) {
                        // read viewModel.getGroupId()
                        viewModelGetGroupId = viewModel.getGroupId();
                    }

                    // The view passed is the root layout, the view that was tapped.
                    listener.onGroupClicked(callbackArg_0, viewModelGetGroupId);
                }
                break;
            }
            case 2: {
                // listener
                listener = mListener;
                // viewModel
                viewModel = mViewModel;

                listenerJavaLangObjectNull = (listener) != (null);
                listenerAndViewModelNotNull = (listenerJavaLangObjectNull);
                if (listenerAndViewModelNotNull) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    listenerAndViewModelNotNull = (viewModelJavaLangObjectNull);
                }



                if (listenerAndViewModelNotNull) {


                    if (viewModel != null) {
                        // read viewModel.getGroupId()
                        viewModelGetGroupId = viewModel.getGroupId();
                    }

                    // The view passed is the indicator container, the view that was tapped.
                    listener.onGroupChecked(callbackArg_0, viewModelGetGroupId);
                }
                break;
            }
        }
    }
}
