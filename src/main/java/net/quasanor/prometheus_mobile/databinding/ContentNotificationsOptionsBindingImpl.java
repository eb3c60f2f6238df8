/*
 * Concrete binding for the notifications options screen, which nests a DateSelectorLayoutBinding
 * inside its LinearLayout. The binding forwards its work to the nested binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on the nested binding as
 * well. executeBindings passes the view model on to the nested binding. Dirty bits track the
 * executeEnable LiveData, the view model and the initial pass. The LiveData value controls whether
 * the build button is enabled. A single click listener, mCallback2, is created once and installed
 * on the first pass. Its clicks are handled by _internalCallbackOnClick, which calls the view
 * model's executeNotificationRequest.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContentNotificationsOptionsBindingImpl extends ContentNotificationsOptionsBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts object is sized to the 4-slot bindings array. It places the date
        // selector layout inside container slot 1 (mboundView1), with its binding stored at slot
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"date_selector_layout"},
            new int[] {3},
            new int[] {net.quasanor.prometheus_mobile.R.layout.date_selector_layout});
        // Every view is reached through a slot of the bindings array, so no id table is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final net.quasanor.prometheus_mobile.databinding.DateSelectorLayoutBinding mboundView11;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ContentNotificationsOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for the ScrollView root, 1 for the LinearLayout, 2 for the button
        // and 3 for the nested binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentNotificationsOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed LiveData slots; only executeEnable uses slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            );
        this.buildButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (net.quasanor.prometheus_mobile.databinding.DateSelectorLayoutBinding) bindings[3];
        // Registers the nested binding as a child of this one.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Built over this binding with source id 1; executeBindings installs it on the button only
        // during the initial pass.
        mCallback2 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit (0x4) replaces any other pending bits; the nested binding is
                // invalidated as well.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending while the nested binding has its own unprocessed changes.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.list_of_notifications.notifications_list_options.NotificationsOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.list_of_notifications.notifications_list_options.NotificationsOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of both 0x7 and 0x6, so a new view model re-reads executeEnable and
            // is passed on to the nested binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner, so its LiveData observers follow the
        // same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExecuteEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExecuteEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelExecuteEnable, int fieldId) {
        // LiveData changes arrive with field id 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelExecuteEnable = null;
        java.lang.Boolean viewModelExecuteEnableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelExecuteEnable = false;
        net.quasanor.prometheus_mobile.ui.list_of_notifications.notifications_list_options.NotificationsOptionsViewModel viewModel = mViewModel;

        // 0x7 is executeEnable (0x1), view model (0x2) and initial (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.executeEnable
                        viewModelExecuteEnable = viewModel.getExecuteEnable();
                    }
                    updateLiveDataRegistration(0, viewModelExecuteEnable);


                    // A null view model or value leaves this null; safeUnbox gives false, so the
                    // button is disabled.
                    if (viewModelExecuteEnable != null) {
                        // read viewModel.executeEnable.getValue()
                        viewModelExecuteEnableGetValue = viewModelExecuteEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.executeEnable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelExecuteEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExecuteEnableGetValue);
        }
        // The listener object never changes, so it is attached only on the initial pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buildButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.buildButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelExecuteEnable);
        }
        // 0x6 is view model or initial; the nested binding may receive null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView11.setViewModel(viewModel);
        }
        // Runs the nested binding's pending updates after this binding's own updates.
        executeBindingsOn(mboundView11);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        net.quasanor.prometheus_mobile.ui.list_of_notifications.notifications_list_options.NotificationsOptionsViewModel viewModel = mViewModel;

        // sourceId is not checked because mCallback2 is the only listener. With no view model, the
        // click does nothing.
        if (viewModel != null) {
            // run viewModel.executeNotificationRequest()
            viewModel.executeNotificationRequest();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.executeEnable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
