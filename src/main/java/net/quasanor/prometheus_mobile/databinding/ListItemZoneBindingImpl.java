/*
 * Binds one GeozoneShort row. The name goes into nameTextView, isSelected goes to the indicator
 * view through ObjectsListBinding.setRecyclerViewProperti, and clicks are routed to a
 * ListItemExpClicked. Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under the lock and applies only the parts whose inputs changed.
 * Clicks on the root layout and on the indicator arrive through two callback OnClickListener
 * objects, with ids 1 and 2, at _internalCallbackOnClick, which reads the current listener and
 * view model at click time.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;

/**
 * Implementing the callback Listener interface lets the two OnClickListener objects call back into
 * _internalCallbackOnClick with their id.
 */
public class ListItemZoneBindingImpl extends ListItemZoneBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // childIconView is found by its id and stored in slot 3 of the binding map. The other
        // slots hold views whose tags the constructor clears.
        sViewsWithIds.put(R.id.childIconView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ListItemZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        // mapBindings fills a 4-slot array: 0 is the root ConstraintLayout, 1 the indicator, 2 the
        // name text, and 3 the icon, matching the casts below.
        this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemZoneBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingMap) {
        // Zero local fields: nothing in this layout is observed, so only the setters trigger
        // rebinding.
        super(bindings, root, 0
            , (android.widget.ImageView) bindingMap[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindingMap[1]
            , (android.widget.TextView) bindingMap[2]
        );
        // Clears the tags that were used to locate these views during mapping.
        this.childIndicatorView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingMap[0];
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback45 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        mCallback46 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 2);
        // mDirtyFlags starts as all ones when its initializer runs, and this call then sets it to
        // exactly 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings (0x6 and 0x4), so a full
                // invalidation rebinds the text, the indicator and the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 selects the listener and 12 the view model, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller that this layout
        // has no such variable. A value of the wrong type throws ClassCastException on the cast.
        if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneShort) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is not tested on its own in executeBindings, so a new listener redraws
            // nothing. Clicks pick it up because they read mListener when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneShort ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside mask 0x6, so a new view model rebinds both the name text and the
            // indicator.
            mDirtyFlags |= 0x2L;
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
        // The flags are copied and cleared under the lock, so bits set by a setter during this
        // pass survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked listener = mListener;
        boolean viewModelIsSelected = false;
        net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneShort viewModel = mViewModel;

        // With a null view model, the name stays null and isSelected stays false, so the row shows
        // no name and an unselected indicator.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        // Only a full invalidation, such as the first pass after construction, attaches the click
        // listeners. Later setter calls leave them as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.childIndicatorView.setOnClickListener(mCallback46);
            this.mboundView0.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.ObjectsListBinding.setRecyclerViewProperti(this.childIndicatorView, viewModelIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModelName);
        }
    }
    /**
     * Both ids require a non-null listener and a non-null view model. Otherwise the click is
     * dropped silently.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener and listener1 both read mListener once at the start of the click.
        net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked listener = mListener;
        net.quasanor.prometheus_mobile.ui.adapters.ListItemExpClicked listener1 = mListener;
        net.quasanor.prometheus.core_feature_zone.domain.entity.GeozoneShort viewModel = mViewModel;
        // listener != null && viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;



                listenerJavaLangObjectNull = (listener1) != (null);
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                viewModelJavaLangObjectNull = ((listenerJavaLangObjectNull)) && ((viewModelJavaLangObjectNull1));
                if (viewModelJavaLangObjectNull) {




                    // A tap on the row body reports the zone id through onUnitClicked.
                    listener1.onUnitClicked(callbackArg_0, viewModel.getZoneId());
                }
                break;
            }
            case 2: {
                // listener != null
                boolean listenerJavaLangObjectNull1 = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;



                listenerJavaLangObjectNull1 = (listener) != (null);
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                viewModelJavaLangObjectNull = ((listenerJavaLangObjectNull1)) && ((viewModelJavaLangObjectNull2));
                if (viewModelJavaLangObjectNull) {




                    // A tap on the indicator reports the same zone id through onUnitChecked
                    // instead.
                    listener.onUnitChecked(callbackArg_0, viewModel.getZoneId());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
