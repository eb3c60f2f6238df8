/*
 * Keeps four settings switches and a SettingsViewModel in two-way sync. Each switch's checked
 * state is read from one MutableLiveData<Boolean> on the view model, and each toggle writes back
 * into that same LiveData through an InverseBindingListener. The shared state is the bit mask
 * mDirtyFlags. setViewModel, invalidateAll and the per-LiveData change callbacks set bits in it.
 * executeBindings takes and clears the mask under the object lock, then re-reads and re-applies
 * only the switches whose bits are set. Bit 0x20, set by invalidateAll, is part of every mask
 * tested, so a full invalidate refreshes every switch and also attaches the toggle listeners.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ContentSettingsBindingImpl extends ContentSettingsBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Table handed to mapBindings that matches each key to the slot index in the bindings array
     * where that view is stored. Slots 5 to 12 are filled through this table; slots 0 to 4 are the
     * root and the four switches whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296639, 5);
        sViewsWithIds.put(2131296640, 6);
        sViewsWithIds.put(2131296636, 7);
        sViewsWithIds.put(2131296637, 8);
        sViewsWithIds.put(2131296645, 9);
        sViewsWithIds.put(2131296646, 10);
        sViewsWithIds.put(2131296643, 11);
        sViewsWithIds.put(2131296644, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private InverseBindingListener prefAutoRefreshandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.AutoRefreshOn.getValue()
            //         is viewModel.AutoRefreshOn.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = prefAutoRefresh.isChecked();
            // localize variables for thread safety
            // viewModel.AutoRefreshOn
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAutoRefreshOn = null;
            // viewModel.AutoRefreshOn != null
            boolean viewModelAutoRefreshOnJavaLangObjectNull = false;
            // viewModel
            net.quasanor.prometheus_mobile.ui.settings.SettingsViewModel viewModel = mViewModel;



            viewModelAutoRefreshOnJavaLangObjectNull = (viewModel) != (null);
            if (viewModelAutoRefreshOnJavaLangObjectNull) {




                viewModelAutoRefreshOn = viewModel.getAutoRefreshOn();

                viewModelAutoRefreshOnJavaLangObjectNull = (viewModelAutoRefreshOn) != (null);
                if (viewModelAutoRefreshOnJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread. The change comes back through
                    // onFieldChange as slot 1, sets bit 0x2, and leads to setChecked on the same
                    // switch. The adapter skips that write because the switch already shows the
                    // value, which ends the round trip.
                    viewModelAutoRefreshOn.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the notification switch, writing into viewModel.NotificationsOn, which is
     * observed in slot 0.
     */
    private InverseBindingListener prefNotificationandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.NotificationsOn.getValue()
            //         is viewModel.NotificationsOn.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = prefNotification.isChecked();
            // localize variables for thread safety
            // viewModel.NotificationsOn
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNotificationsOn = null;
            // viewModel
            net.quasanor.prometheus_mobile.ui.settings.SettingsViewModel viewModel = mViewModel;
            // viewModel.NotificationsOn != null
            boolean viewModelNotificationsOnJavaLangObjectNull = false;



            viewModelNotificationsOnJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNotificationsOnJavaLangObjectNull) {




                viewModelNotificationsOn = viewModel.getNotificationsOn();

                viewModelNotificationsOnJavaLangObjectNull = (viewModelNotificationsOn) != (null);
                if (viewModelNotificationsOnJavaLangObjectNull) {




                    viewModelNotificationsOn.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the traffic switch, writing into viewModel.ShowTrafficOn, which is observed
     * in slot 2.
     */
    private InverseBindingListener prefSwitchTrafficandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ShowTrafficOn.getValue()
            //         is viewModel.ShowTrafficOn.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = prefSwitchTraffic.isChecked();
            // localize variables for thread safety
            // viewModel.ShowTrafficOn != null
            boolean viewModelShowTrafficOnJavaLangObjectNull = false;
            // viewModel
            net.quasanor.prometheus_mobile.ui.settings.SettingsViewModel viewModel = mViewModel;
            // viewModel.ShowTrafficOn
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowTrafficOn = null;



            viewModelShowTrafficOnJavaLangObjectNull = (viewModel) != (null);
            if (viewModelShowTrafficOnJavaLangObjectNull) {




                viewModelShowTrafficOn = viewModel.getShowTrafficOn();

                viewModelShowTrafficOnJavaLangObjectNull = (viewModelShowTrafficOn) != (null);
                if (viewModelShowTrafficOnJavaLangObjectNull) {




                    viewModelShowTrafficOn.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for prefSwitchUnitGrouts, writing into viewModel.ShowUnitGroup, which is
     * observed in slot 3.
     */
    private InverseBindingListener prefSwitchUnitGroutsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ShowUnitGroup.getValue()
            //         is viewModel.ShowUnitGroup.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = prefSwitchUnitGrouts.isChecked();
            // localize variables for thread safety
            // viewModel.ShowUnitGroup != null
            boolean viewModelShowUnitGroupJavaLangObjectNull = false;
            // viewModel
            net.quasanor.prometheus_mobile.ui.settings.SettingsViewModel viewModel = mViewModel;
            // viewModel.ShowUnitGroup
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowUnitGroup = null;



            viewModelShowUnitGroupJavaLangObjectNull = (viewModel) != (null);
            if (viewModelShowUnitGroupJavaLangObjectNull) {




                viewModelShowUnitGroup = viewModel.getShowUnitGroup();

                viewModelShowUnitGroupJavaLangObjectNull = (viewModelShowUnitGroup) != (null);
                if (viewModelShowUnitGroupJavaLangObjectNull) {




                    viewModelShowUnitGroup.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated view tree into a 13-slot array, indices 0 to 12, all of which
     * the private constructor below uses.
     */
    public ContentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observer slots, ids 0 to 3, used by
        // updateLiveDataRegistration and onFieldChange. The order of the casts must match the
        // parameter order of ContentSettingsBinding's constructor. The switches come from slots 1
        // to 4, and the layouts and labels come from slots 5 to 12.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tags on the root and the four switches are cleared once mapping is done, and
        // setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.prefAutoRefresh.setTag(null);
        this.prefNotification.setTag(null);
        this.prefSwitchTraffic.setTag(null);
        this.prefSwitchUnitGrouts.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with just 0x20 and schedules the first executeBindings
        // pass, which attaches the listeners and reads every switch value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask that executeBindings tests (0x31, 0x32,
                // 0x34, 0x38, and 0x20 itself) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones start value that exists
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the same id that setViewModel passes to notifyPropertyChanged. Any other id leaves
        // the binding untouched and returns false.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.settings.SettingsViewModel viewModel) {
        // Sets bit 0x10 rather than 0x20. The next pass re-reads all four LiveData from the new
        // view model, since 0x10 is in 0x31, 0x32, 0x34 and 0x38, but it does not re-attach the
        // toggle listeners. The field is written outside the lock, and requestRebind only
        // schedules the pass.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observer slot to its dirty bit: slot 0 (NotificationsOn) to 0x1, slot 1
        // (AutoRefreshOn) to 0x2, slot 2 (ShowTrafficOn) to 0x4, and slot 3 (ShowUnitGroup) to
        // 0x8. A true result tells the base class to schedule a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotificationsOn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAutoRefreshOn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowTrafficOn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowUnitGroup((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotificationsOn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNotificationsOn, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData reports. Any other id is ignored and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoRefreshOn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAutoRefreshOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTrafficOn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowTrafficOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowUnitGroup(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowUnitGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays false when the view model or its LiveData is null, and safeUnbox turns
        // a null getValue() into false. Either case leaves the switch unchecked.
        java.lang.Boolean viewModelNotificationsOnGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAutoRefreshOn = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNotificationsOn = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowTrafficOn = null;
        net.quasanor.prometheus_mobile.ui.settings.SettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowUnitGroup = null;
        java.lang.Boolean viewModelShowTrafficOnGetValue = false;
        java.lang.Boolean viewModelShowUnitGroupGetValue = false;
        java.lang.Boolean viewModelAutoRefreshOnGetValue = false;

        // 0x3f covers all six bits; if none is set there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after setViewModel the flags are 0x10, and 0x10 & 0x31 is nonzero, so
            // NotificationsOn is fetched again from the new view model. If only AutoRefreshOn
            // changed, the flags are 0x2, 0x2 & 0x31 is zero, and this block is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.NotificationsOn
                        viewModelNotificationsOn = viewModel.getNotificationsOn();
                    }
                    // Points observer slot 0 at the LiveData just fetched, which may be null.
                    // Later changes of that LiveData then reach onFieldChange as slot 0. This runs
                    // even when the view model is null.
                    updateLiveDataRegistration(0, viewModelNotificationsOn);


                    if (viewModelNotificationsOn != null) {
                        // read viewModel.NotificationsOn.getValue()
                        viewModelNotificationsOnGetValue = viewModelNotificationsOn.getValue();
                    }
            }
            // Same read for AutoRefreshOn, using slot 1 and bit 0x2.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.AutoRefreshOn
                        viewModelAutoRefreshOn = viewModel.getAutoRefreshOn();
                    }
                    updateLiveDataRegistration(1, viewModelAutoRefreshOn);


                    if (viewModelAutoRefreshOn != null) {
                        // read viewModel.AutoRefreshOn.getValue()
                        viewModelAutoRefreshOnGetValue = viewModelAutoRefreshOn.getValue();
                    }
            }
            // Same read for ShowTrafficOn, using slot 2 and bit 0x4.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ShowTrafficOn
                        viewModelShowTrafficOn = viewModel.getShowTrafficOn();
                    }
                    updateLiveDataRegistration(2, viewModelShowTrafficOn);


                    if (viewModelShowTrafficOn != null) {
                        // read viewModel.ShowTrafficOn.getValue()
                        viewModelShowTrafficOnGetValue = viewModelShowTrafficOn.getValue();
                    }
            }
            // Same read for ShowUnitGroup, using slot 3 and bit 0x8.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ShowUnitGroup
                        viewModelShowUnitGroup = viewModel.getShowUnitGroup();
                    }
                    updateLiveDataRegistration(3, viewModelShowUnitGroup);


                    if (viewModelShowUnitGroup != null) {
                        // read viewModel.ShowUnitGroup.getValue()
                        viewModelShowUnitGroupGetValue = viewModelShowUnitGroup.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Values are applied only after all reads are done.
            // CompoundButtonBindingAdapter.setChecked writes only when the switch differs, which
            // stops the loop from switch to inverse listener to LiveData and back here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.prefAutoRefresh, androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoRefreshOnGetValue));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only when 0x20 is set, which means after invalidateAll. The
            // null argument means no separate OnCheckedChangeListener is attached, so only the
            // inverse listener is called on each toggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.prefAutoRefresh, (null), prefAutoRefreshandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.prefNotification, (null), prefNotificationandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.prefSwitchTraffic, (null), prefSwitchTrafficandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.prefSwitchUnitGrouts, (null), prefSwitchUnitGroutsandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.prefNotification, androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotificationsOnGetValue));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.prefSwitchTraffic, androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTrafficOnGetValue));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.prefSwitchUnitGrouts, androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUnitGroupGetValue));
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.NotificationsOn
        flag 1 (0x2L): viewModel.AutoRefreshOn
        flag 2 (0x4L): viewModel.ShowTrafficOn
        flag 3 (0x8L): viewModel.ShowUnitGroup
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
