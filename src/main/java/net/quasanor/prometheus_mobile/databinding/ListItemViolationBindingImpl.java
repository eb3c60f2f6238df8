/*
 * Binds one violation row. The address, unit and type name fill three text views, and the
 * violation's date fills a date view and a time view, each with its own pattern. A click on the
 * root hands the violation to the listener. Each setter sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings tests a separate mask for each view, so changing one pattern refreshes
 * only the view that uses it. The listener is read at click time, not bound into the views.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult;
import net.quasanor.prometheus_mobile.ui.adapters.ViolationsAdapter;

public class ListItemViolationBindingImpl extends ListItemViolationBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; the constructor casts fill all six slots of the bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public ListItemViolationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once into 6 slots: the root and the five text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemViolationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is not the parameter order. Slot 5 is the address view, 3 is date, 2 is
        // time, 4 is title and 1 is type, and each cast must match the layout's numbering.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.childTextViewAddress.setTag(null);
        this.childTextViewDate.setTag(null);
        this.childTextViewTime.setTag(null);
        this.childTextViewTitle.setTag(null);
        this.childTextViewType.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root to this binding after the child tags are cleared.
        setRootTag(root);
        // listeners
        mCallback3 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it falls inside every mask tested below and alone
                // installs the click listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id routes to its setter with a cast, so a value of the wrong type throws
        // ClassCastException. An unknown id leaves the state unchanged and returns false.
        boolean variableSet = true;
        if (7 == variableId) {
            setTimeFormat((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.adapters.ViolationsAdapter.ViolationClickListener) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult.Violation) variable);
        }
        else if (2 == variableId) {
            setDateFormat((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeFormat(@Nullable String TimeFormat) {
        this.mTimeFormat = TimeFormat;
        synchronized(this) {
            // 0x1 is the timeFormat bit; only the time view's mask 0x15 includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ViolationsAdapter.ViolationClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is the listener bit, which no mask below tests. Clicks still see a new listener
            // because _internalCallbackOnClick reads mListener when it runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DriverQualityResult.Violation ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is the viewModel bit, included in every view mask because all the texts come
            // from the violation.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setDateFormat(@Nullable String DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized(this) {
            // 0x8 is the dateFormat bit; only the date view's mask 0x1c includes it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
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
            // Reading and clearing under the lock lets a setter that runs during binding set a bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeFormat = mTimeFormat;
        net.quasanor.prometheus_mobile.ui.adapters.ViolationsAdapter.ViolationClickListener listener = mListener;
        net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult.Violation viewModel = mViewModel;
        java.lang.String dateFormat = mDateFormat;
        java.lang.String viewModelAddress = null;
        // These defaults apply when no violation is set: the three texts are set to null and both
        // date views get 0.
        long viewModelDate = 0;
        java.lang.String viewModelUnit = null;
        java.lang.String viewModelTypeName = null;

        // 0x1d covers every bit except the listener bit, so a listener change alone reads nothing.
        if ((dirtyFlags & 0x1dL) != 0) {



            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
            }
            // 0x14 is viewModel (0x4) or full refresh (0x10); a format change alone does not
            // re-read the address, type name or unit.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                        // read viewModel.typeName
                        viewModelTypeName = viewModel.getTypeName();
                        // read viewModel.unit
                        viewModelUnit = viewModel.getUnit();
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childTextViewAddress, viewModelAddress);
            // The unit goes to the title view and the type name to the type view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childTextViewTitle, viewModelUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childTextViewType, viewModelTypeName);
        }
        // 0x1c is viewModel, dateFormat or full refresh. If setDateFormat is the only setter
        // called, the mask is 0x8: 0x8 & 0x1c = 0x8 rebinds this view, while 0x8 & 0x15 = 0 and
        // 0x8 & 0x14 = 0 skip the time and text views.
        if ((dirtyFlags & 0x1cL) != 0) {

            // The date view gets null for the time pattern, and the time view below gets null for
            // the date pattern; both use the same viewModelDate.
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindDateTime(this.childTextViewDate, viewModelDate, null, dateFormat);
        }
        // 0x15 is timeFormat (0x1), viewModel (0x4) or full refresh (0x10).
        if ((dirtyFlags & 0x15L) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindDateTime(this.childTextViewTime, viewModelDate, timeFormat, null);
        }
        // The listener is set only on a full refresh; mCallback3 stays the same for the binding's
        // life, and the listener behind it can change at any time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        // listener
        net.quasanor.prometheus_mobile.ui.adapters.ViolationsAdapter.ViolationClickListener listener = mListener;
        // viewModel
        net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult.Violation viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing. A null viewModel is still passed on to the
        // listener as is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClicked(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeFormat
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): dateFormat
        flag 4 (0x10L): null
    flag mapping end*/
}
