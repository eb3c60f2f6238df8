/*
 * Concrete binding for the daily summary row. It fills the date from the summary's time through a
 * string template, the moving and parked durations through bindLastMessageTime2, and the mileage
 * through bindDistance together with the mile switch. A click on the row is forwarded with the
 * summary's id. Each setter ORs its bit into mDirtyFlags and requests a rebind. executeBindings
 * uses the bits with masks to choose which views to touch, so a change to useMile redraws only the
 * mileage. The constructor's invalidateAll sets the 0x8 bit, which passes every mask and also
 * installs the click listener.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;

public class ListItemChronologySumBindingImpl extends ListItemChronologySumBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; each bound view is found by its slot in the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback29;

    public ListItemChronologySumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at index 0 and the four text views at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemChronologySumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds moving time and slot 3 holds mileage, the reverse of their order in the
        // parent constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.dateTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mileageTextView.setTag(null);
        this.timeInMoveTextView.setTag(null);
        this.timeParkTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 alone. 0x8 is in both the 0xa and 0xe masks, so the
                // first pass binds all four text views and the click listener.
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
        // Ids 5, 12 and 10 are the ones the setters report to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ListItemSummary) variable);
        }
        else if (10 == variableId) {
            setUseMile((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The 0x1 bit is in none of the masks in executeBindings, so a new listener updates no
            // view; it is read from the field on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ListItemSummary ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setUseMile(@Nullable java.lang.Boolean UseMile) {
        this.mUseMile = UseMile;
        synchronized(this) {
            // 0x4 is in 0xe but not in 0xa, so changing the mile switch re-runs only bindDistance
            // and skips the date and duration bindings.
            mDirtyFlags |= 0x4L;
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
            // Reading and zeroing the flags under one lock keeps any bits set during this pass for
            // the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ListItemSummary viewModel = mViewModel;
        net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked listener = mListener;
        java.lang.Long viewModelDayMoveTime = null;
        java.lang.Long viewModelDayParkTime = null;
        long viewModelTime = 0L;
        java.lang.Float viewModelDayMileage = null;
        java.lang.String dateTextViewChronologyTemplateViewModelTime = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUseMile = false;

        java.lang.Boolean useMile = mUseMile;

        // For example, after only setUseMile, dirtyFlags is 0x4. 0x4 & 0xe is nonzero, so mileage
        // and useMile are read, but 0x4 & 0xa is zero, so the date and durations are skipped.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {

                // With a null summary the durations stay null and time stays 0, so the date text
                // is the template formatted with 0.
                if (viewModel != null) {
                    // read viewModel.dayMoveTime
                    viewModelDayMoveTime = viewModel.getDayMoveTime();
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                    // read viewModel.dayParkTime
                    viewModelDayParkTime = viewModel.getDayParkTime();
                }

                // viewModel.time is in seconds, the template expects milliseconds
                dateTextViewChronologyTemplateViewModelTime = java.lang.String.format(dateTextView.getResources().getString(R.string.chronology_template), viewModelTime * 1000L);
            }

                    // Mileage is read whenever the view model, useMile or invalidate bit is set,
                    // because bindDistance needs both of its inputs together.
                    if (viewModel != null) {
                        // read viewModel.dayMileage
                        viewModelDayMileage = viewModel.getDayMileage();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(useMile)
                androidxDatabindingViewDataBindingSafeUnboxUseMile = androidx.databinding.ViewDataBinding.safeUnbox(useMile);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The date and both durations depend only on the view model, so they are rewritten
            // only on the 0xa bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, dateTextViewChronologyTemplateViewModelTime);
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindLastMessageTime2(this.timeInMoveTextView, viewModelDayMoveTime);
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindLastMessageTime2(this.timeParkTextView, viewModelDayParkTime);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Both values are passed together, so the adapter always gets the current mileage with
            // the current unit choice; a null useMile arrives as false.
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindDistance(this.mileageTextView, viewModelDayMileage, androidxDatabindingViewDataBindingSafeUnboxUseMile);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        net.quasanor.prometheus_mobile.ui.adapters.ListItemClicked listener = mListener;
        // viewModel
        net.quasanor.prometheus_mobile.ui.object_info.track.ListItem.ListItemSummary viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The click is dropped unless both a listener and a summary are present. The listener then
        // receives the clicked view and the summary's id.
        if (listenerJavaLangObjectNull) {
            if (viewModelJavaLangObjectNull) {


                listener.onUnitClicked(callbackArg_0, viewModel.getId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): useMile
        flag 3 (0x8L): null
    flag mapping end*/
}
