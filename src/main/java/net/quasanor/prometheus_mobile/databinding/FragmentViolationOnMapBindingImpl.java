/*
 * Binds DriverChartViewModel data into the title, the map and the included details binding,
 * finding the views once and tracking changes in a bitmask. Setters and LiveData observers only
 * set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears the
 * mask, re-reads just the LiveData whose bits are set, and applies those values. The included
 * messageContainer shares invalidation, pending-binding checks and the lifecycle owner with this
 * binding, and it is executed at the end of every pass.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;

public class FragmentViolationOnMapBindingImpl extends FragmentViolationOnMapBinding {

    /**
     * One include is described: the root at index 0 contains the details layout, placed at index 3
     * of a 7-slot bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_violation_map_details"},
            new int[] {3},
            new int[] {R.layout.layout_violation_map_details});
        // Views found by id, each mapped to its slot in the bindings array (4, 5 and 6); the
        // private constructor casts these slots to the header, close button and progress fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 4);
        sViewsWithIds.put(2131296391, 5);
        sViewsWithIds.put(2131296647, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentViolationOnMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 7-slot array (indices 0 to 6) that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentViolationOnMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching ids 0 to 5 handled in
        // onFieldChange; slots 0 to 2 are the root, title and map, and slot 3 is the included
        // binding.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (net.quasanor.prometheus_mobile.ui.widget_map.MyMapView) bindings[2]
            , (net.quasanor.prometheus_mobile.databinding.LayoutViolationMapDetailsBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views, now that the views are held
        // in fields.
        this.mapView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, tying it to this binding's rebind cycle.
        setContainedBinding(this.messageContainer);
        this.titleName.setTag(null);
        setRootTag(root);
        // Starts from a full invalidation, so the first pass writes every view even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the catch-all bit: every mask tested in executeBindings includes it, so
                // all values are re-read and reapplied. Assigning rather than OR-ing also replaces
                // the all-ones starting value.
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated too, so a full refresh also redraws the details view.
        messageContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including LiveData changes not yet applied, counts as pending; the
            // child is checked afterwards, outside the lock.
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
        // 12 is the variable id that setViewModel notifies; any other id returns false to show the
        // variable was not taken.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.DriverChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.DriverChartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every per-value mask (0xc1, 0xc2, 0xc8, 0xd0, 0xe0), so a new model
            // forces all five LiveData fields to be re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData observers follow the same lifecycle as this
        // one.
        this.messageContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1, 3, 4 and 5 match the updateLiveDataRegistration calls in executeBindings, and
        // id 2 is the included binding. Each handler sets its field's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDriverName((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTimeTemplate((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMessageContainer((net.quasanor.prometheus_mobile.databinding.LayoutViolationMapDetailsBinding) object, fieldId);
            case 3 :
                return onChangeViewModelVisibleArea((androidx.lifecycle.MediatorLiveData<android.location.Location>) object, fieldId);
            case 4 :
                return onChangeViewModelDateTemplate((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedItem((androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult.Violation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDriverName(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelDriverName, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other field id returns
        // false and causes no rebind. The handlers below follow the same rule.
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeTemplate(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTimeTemplate, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageContainer(net.quasanor.prometheus_mobile.databinding.LayoutViolationMapDetailsBinding MessageContainer, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized(this) {
                    // Bit 0x4 is outside every mask tested in executeBindings, so this mark alone
                    // reapplies nothing here. The child still executes at the end of each pass.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleArea(androidx.lifecycle.MediatorLiveData<android.location.Location> ViewModelVisibleArea, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTemplate(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelDateTemplate, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItem(androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult.Violation> ViewModelSelectedItem, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while the bindings run
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelDriverName = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTimeTemplate = null;
        java.lang.String viewModelDriverNameGetValue = null;
        java.lang.String viewModelTimeTemplateGetValue = null;
        androidx.lifecycle.MediatorLiveData<android.location.Location> viewModelVisibleArea = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelDateTemplate = null;
        net.quasanor.prometheus_mobile.ui.analytic_driver_quality.charts.DriverChartViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult.Violation> viewModelSelectedItem = null;
        android.location.Location viewModelVisibleAreaGetValue = null;
        net.quasanor.prometheus.core_feature_analytics.domain.entity.DriverQualityResult.Violation viewModelSelectedItemGetValue = null;
        java.lang.String viewModelDateTemplateGetValue = null;

        // 0xfb is every bit except 0x4, so a pass caused only by the included binding skips all
        // the reads below.
        if ((dirtyFlags & 0xfbL) != 0) {


            // Example: a new driver-name value sets only 0x1. Then 0x1 & 0xc1 is nonzero and every
            // other mask gives zero, so only the title is re-read and set.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel != null ? viewModel.driverName : null
                    viewModelDriverName = ((viewModel != null) ? viewModel.getDriverName() : null);


                    // Re-registering under id 0 keeps the observer on the LiveData the current
                    // model holds; with a null model the id is bound to null and the value stays
                    // null.
                    updateLiveDataRegistration(0, viewModelDriverName);


                // A null LiveData leaves the value null, and the apply step below still writes
                // that null to the view.
                if (viewModelDriverName != null) {
                    // read viewModel.driverName.getValue()
                    viewModelDriverNameGetValue = viewModelDriverName.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel != null ? viewModel.timeTemplate : null
                    viewModelTimeTemplate = ((viewModel != null) ? viewModel.getTimeTemplate() : null);


                    updateLiveDataRegistration(1, viewModelTimeTemplate);


                if (viewModelTimeTemplate != null) {
                    // read viewModel.timeTemplate.getValue()
                    viewModelTimeTemplateGetValue = viewModelTimeTemplate.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel != null ? viewModel.visibleArea : null
                    viewModelVisibleArea = ((viewModel != null) ? viewModel.getVisibleArea() : null);


                    updateLiveDataRegistration(3, viewModelVisibleArea);


                if (viewModelVisibleArea != null) {
                    // read viewModel.visibleArea.getValue()
                    viewModelVisibleAreaGetValue = viewModelVisibleArea.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel != null ? viewModel.dateTemplate : null
                    viewModelDateTemplate = ((viewModel != null) ? viewModel.getDateTemplate() : null);


                    updateLiveDataRegistration(4, viewModelDateTemplate);


                if (viewModelDateTemplate != null) {
                    // read viewModel.dateTemplate.getValue()
                    viewModelDateTemplateGetValue = viewModelDateTemplate.getValue();
                }
            }
            // selectedItem feeds both the map and the details binding, so one read serves both
            // writes below.
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel != null ? viewModel.selectedItem : null
                    viewModelSelectedItem = ((viewModel != null) ? viewModel.getSelectedItem() : null);


                    updateLiveDataRegistration(5, viewModelSelectedItem);


                if (viewModelSelectedItem != null) {
                    // read viewModel.selectedItem.getValue()
                    viewModelSelectedItemGetValue = viewModelSelectedItem.getValue();
                }
            }
        }
        // The apply phase uses the same masks as the read phase, so each view is written only when
        // its source was re-read in this pass.
        if ((dirtyFlags & 0xe0L) != 0) {

            // The selected violation goes to the map view and, as its model, to the details
            // binding; a null value is passed on unchanged.
            net.quasanor.prometheus_mobile.ui.bindings.MapBindingUtils.setMapObject(this.mapView, viewModelSelectedItemGetValue);
            this.messageContainer.setViewModel(viewModelSelectedItemGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The visible-area Location is handed to the map, or null when the model or its value
            // is missing.
            net.quasanor.prometheus_mobile.ui.bindings.MapBindingUtils.setLocationProperties(this.mapView, viewModelVisibleAreaGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The date and time templates are forwarded under separate masks, so a change to one
            // does not reapply the other.
            this.messageContainer.setDateFormat(viewModelDateTemplateGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.messageContainer.setTimeFormat(viewModelTimeTemplateGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The title shows the driver-name value, or null when the model or the value is
            // absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, viewModelDriverNameGetValue);
        }
        // Runs the child's pending bindings after its variables were set above, so the details
        // view reflects this pass's values in the same pass.
        executeBindingsOn(messageContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.driverName
        flag 1 (0x2L): viewModel.timeTemplate
        flag 2 (0x4L): messageContainer
        flag 3 (0x8L): viewModel.visibleArea
        flag 4 (0x10L): viewModel.dateTemplate
        flag 5 (0x20L): viewModel.selectedItem
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
