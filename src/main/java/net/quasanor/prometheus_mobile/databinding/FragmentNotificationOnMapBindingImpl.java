/*
 * Binds the notification-on-map fragment layout to a ListOfNotificationsViewModel. Five LiveData
 * values from the view model are read in executeBindings and pushed into the map view, the title
 * text and the included message-details binding: time template, date template, selected item name,
 * visible area and selected item. Each source owns one bit in mDirtyFlags. Setters and LiveData
 * change callbacks set bits under the instance lock and then request a rebind. executeBindings
 * takes and clears all flags at once and updates only the views whose mask overlaps them. The
 * included message container is invalidated, given the lifecycle owner and executed together with
 * this binding.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;

public class FragmentNotificationOnMapBindingImpl extends FragmentNotificationOnMapBinding {

    /**
     * Slot 0 (the root) includes one layout, layout_notification_map_details, which lands at
     * bindings index 3; the size 7 matches the count passed to mapBindings below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_notification_map_details"},
            new int[] {3},
            new int[] {R.layout.layout_notification_map_details});
        // Views that carry an id but no binding expression are found by id and placed at bindings
        // indices 4 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.market_menu, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNotificationOnMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array: 0 root, 1 title text, 2
        // map view, 3 included binding, 4 to 6 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationOnMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots (0 to 5) used by updateLiveDataRegistration and
        // onFieldChange; each bindings index in the casts must match the position given by
        // sIncludes and sViewsWithIds.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (net.quasanor.prometheus_mobile.ui.widget_map.MyMapView) bindings[2]
            , (net.quasanor.prometheus_mobile.databinding.LayoutNotificationMapDetailsBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mapView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.messageContainer);
        this.titleName.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings pass reads every source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 (0x80) is in every update mask (0xc1, 0xc2, 0xc8, 0xd0, 0xe0), so this
                // alone forces every branch of executeBindings; it assigns rather than ORs,
                // replacing any narrower bits.
                mDirtyFlags = 0x80L;
        }
        messageContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (messageContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.list_of_notifications.ListOfNotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 6 (0x40) is in every update mask, so a new view model, null included, re-reads all five
     * LiveData and moves each observer to the new instances.
     */
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.list_of_notifications.ListOfNotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        messageContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeTemplate((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedItemName((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMessageContainer((net.quasanor.prometheus_mobile.databinding.LayoutNotificationMapDetailsBinding) object, fieldId);
            case 3 :
                return onChangeViewModelVisibleArea((androidx.lifecycle.MediatorLiveData<android.location.Location>) object, fieldId);
            case 4 :
                return onChangeViewModelDateTemplate((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedItem((androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, a change of the whole object, and sets its own bit;
     * any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelTimeTemplate(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTimeTemplate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItemName(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelSelectedItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageContainer(net.quasanor.prometheus_mobile.databinding.LayoutNotificationMapDetailsBinding MessageContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleArea(androidx.lifecycle.MediatorLiveData<android.location.Location> ViewModelVisibleArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTemplate(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelDateTemplate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItem(androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification> ViewModelSelectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeTemplateGet = null;
        java.lang.String viewModelSelectedItemNameGet = null;
        android.location.Location viewModelVisibleAreaGet = null;
        java.lang.String viewModelDateTemplateGet = null;
        net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification viewModelSelectedItemGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTimeTemplate = null;
        androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_notifications.domain.entity.Notification> viewModelSelectedItem = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelDateTemplate = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelSelectedItemName = null;
        androidx.lifecycle.MediatorLiveData<android.location.Location> viewModelVisibleArea = null;
        // The view model is read once, so the whole pass works against a single reference.
        net.quasanor.prometheus_mobile.ui.list_of_notifications.ListOfNotificationsViewModel viewModel = mViewModel;

        // 0xc1 is bit 0 (time template) plus bits 6 and 7. For example, a time template change
        // sets 0x1: 0x1 & 0xc1 is non-zero so this block runs, while 0x1 & 0xc2 is zero so the
        // name block is skipped.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.timeTemplate
                    viewModelTimeTemplate = viewModel.getTimeTemplate();
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when that is
                // null; later value changes then arrive as onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelTimeTemplate);


                if (viewModelTimeTemplate != null) {
                    // read viewModel.timeTemplate.getValue()
                    viewModelTimeTemplateGet = viewModelTimeTemplate.getValue();
                }
        }
        // 0xc2 covers bit 1, the selected item name, plus bits 6 and 7.
        if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedItemName
                    viewModelSelectedItemName = viewModel.getSelectedItemName();
                }
                updateLiveDataRegistration(1, viewModelSelectedItemName);


                if (viewModelSelectedItemName != null) {
                    // read viewModel.selectedItemName.getValue()
                    viewModelSelectedItemNameGet = viewModelSelectedItemName.getValue();
                }
        }
        // 0xc8 covers bit 3, the visible area, plus bits 6 and 7.
        if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.visibleArea
                    viewModelVisibleArea = viewModel.getVisibleArea();
                }
                updateLiveDataRegistration(3, viewModelVisibleArea);


                if (viewModelVisibleArea != null) {
                    // read viewModel.visibleArea.getValue()
                    viewModelVisibleAreaGet = viewModelVisibleArea.getValue();
                }
        }
        // 0xd0 covers bit 4, the date template, plus bits 6 and 7.
        if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.dateTemplate
                    viewModelDateTemplate = viewModel.getDateTemplate();
                }
                updateLiveDataRegistration(4, viewModelDateTemplate);


                if (viewModelDateTemplate != null) {
                    // read viewModel.dateTemplate.getValue()
                    viewModelDateTemplateGet = viewModelDateTemplate.getValue();
                }
        }
        // 0xe0 covers bit 5, the selected item, plus bits 6 and 7.
        if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedItem
                    viewModelSelectedItem = viewModel.getSelectedItem();
                }
                updateLiveDataRegistration(5, viewModelSelectedItem);


                if (viewModelSelectedItem != null) {
                    // read viewModel.selectedItem.getValue()
                    viewModelSelectedItemGetValue = viewModelSelectedItem.getValue();
                }
        }
        // The selected notification drives both the object shown on the map and the included
        // container's view model; with no view model both receive null.
        if ((dirtyFlags & 0xe0L) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.MapBindingUtils.setMapObject(this.mapView, viewModelSelectedItemGetValue);
            this.messageContainer.setViewModel(viewModelSelectedItemGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            net.quasanor.prometheus_mobile.ui.bindings.MapBindingUtils.setLocationProperties(this.mapView, viewModelVisibleAreaGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The template is only handed to the included binding here; its views update in
            // executeBindingsOn at the end of this pass.
            this.messageContainer.setDateFormat(viewModelDateTemplateGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.messageContainer.setTimeFormat(viewModelTimeTemplateGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // TextViewBindingAdapter.setText leaves the TextView alone when the new text equals
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, viewModelSelectedItemNameGet);
        }
        // Runs the included binding after all its inputs were set above, so it shows this pass's
        // values.
        executeBindingsOn(messageContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeTemplate
        flag 1 (0x2L): viewModel.selectedItemName
        flag 2 (0x4L): messageContainer
        flag 3 (0x8L): viewModel.visibleArea
        flag 4 (0x10L): viewModel.dateTemplate
        flag 5 (0x20L): viewModel.selectedItem
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
