/*
 * Binds an ObjectDetailsViewModel to a scrolling detail screen made of three CircleStateView
 * dials, each paired with an included legend, a status text, a violation text, an included logbook
 * chart and a button that calls actionUpdateLogBookData on the view model. Each observed LiveData
 * and each included binding owns one bit in mDirtyFlags. onFieldChange and setViewModel set those
 * bits. executeBindings takes a snapshot, re-reads only the LiveData whose masks match,
 * re-registers their observers under the same local ids that onFieldChange switches on, pushes the
 * values to views and finally runs the included bindings. Bit 0x1000 stands for the view model
 * itself and 0x2000 for a full invalidation, so both appear in every refresh mask. LiveData is
 * observed only once a lifecycle owner is set, which setLifecycleOwner also hands to the four
 * included bindings.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.quasanor.prometheus_mobile.R;

public class ContentInfoEldBindingImpl extends ContentInfoEldBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots match the array size passed to mapBindings. The three legend layouts and
        // the chart layout are included inside the view at index 1 and land at indices 8 to 11,
        // which the constructor casts back to their binding types.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(1,
                new String[]{"content_info_eld_legend", "content_info_eld_legend", "content_info_eld_legend", "content_logbook_chart"},
                new int[]{8, 9, 10, 11},
                new int[]{R.layout.content_info_eld_legend, R.layout.content_info_eld_legend, R.layout.content_info_eld_legend, R.layout.content_logbook_chart});
        // No views are mapped by id alone, so every slot of the bindings array comes from a tagged
        // view or from the includes above.
        sViewsWithIds = null;
    }

    /**
     * Views at slots 0, 1 and 7 have no field in the base class, so they are held here; of these,
     * only mboundView7 is written again later, by the status binding.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView7;
    // holder for onClick listeners
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2000.
     * Bits: 0x1 time template, 0x2 on-shift item, 0x4 logbook visibility, 0x8 legend2, 0x10
     * on-cycle item, 0x20 driving item, 0x40 legend3, 0x80 status, 0x100 chart, 0x200 legend1,
     * 0x400 date template, 0x800 next brake time, 0x1000 view model, 0x2000 full invalidation.
     * 0x4000 and 0x8000 are set only on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 12-slot array with views and included bindings,
     * which the private constructor then unpacks.
     */
    public ContentInfoEldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order must stay in step with sIncludes and the layout: chart at 11, dials at 2, 3 and
     * 4, legends at 8 to 10, violation text at 5 and button at 6.
     */
    private ContentInfoEldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
                , (net.quasanor.prometheus_mobile.databinding.ContentLogbookChartBinding) bindings[11]
                , (net.quasanor.prometheus_mobile.circle_state_view.CircleStateView) bindings[2]
                , (net.quasanor.prometheus_mobile.databinding.ContentInfoEldLegendBinding) bindings[8]
                , (net.quasanor.prometheus_mobile.databinding.ContentInfoEldLegendBinding) bindings[9]
                , (net.quasanor.prometheus_mobile.databinding.ContentInfoEldLegendBinding) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (net.quasanor.prometheus_mobile.circle_state_view.CircleStateView) bindings[3]
                , (android.widget.Button) bindings[6]
                , (net.quasanor.prometheus_mobile.circle_state_view.CircleStateView) bindings[4]
        );
        // Registers each included binding as a child of this one.
        setContainedBinding(this.containerChart);
        // Clearing the tag removes the marker mapBindings used to find the view, leaving the tag
        // free.
        this.first.setTag(null);
        setContainedBinding(this.legend1);
        setContainedBinding(this.legend2);
        setContainedBinding(this.legend3);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.posibleViolation.setTag(null);
        this.second.setTag(null);
        this.showLogBookBtn.setTag(null);
        this.third.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback26 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // The first pass requested here is the one that attaches mCallback26, because only the
        // full-invalidation bit reaches the listener branch; the callback must therefore exist
        // before this call.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2000, since that bit alone falls inside every refresh mask in
     * executeBindings. It then invalidates all four included bindings, so the whole tree redraws
     * on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        legend1.invalidateAll();
        legend2.invalidateAll();
        legend3.invalidateAll();
        containerChart.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any included binding still has pending work. Only
     * the read of mDirtyFlags is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (legend1.hasPendingBindings()) {
            return true;
        }
        if (legend2.hasPendingBindings()) {
            return true;
        }
        if (legend3.hasPendingBindings()) {
            return true;
        }
        if (containerChart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 12 is handled, cast to ObjectDetailsViewModel; a value of another type
     * throws ClassCastException, and any other id returns false so the caller can tell the
     * variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.object_info.details.ObjectDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1000 lies in every refresh mask but not in the listener-only branch. So all LiveData
     * are re-read and re-registered against the new model, while the existing click listener stays
     * and reads mViewModel at click time.
     */
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.object_info.details.ObjectDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Passes the owner down explicitly so the included bindings can observe their LiveData as
     * well.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        legend1.setLifecycleOwner(lifecycleOwner);
        legend2.setLifecycleOwner(lifecycleOwner);
        legend3.setLifecycleOwner(lifecycleOwner);
        containerChart.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (0, 1, 2, 4, 5, 7, 10, 11); the
     * other ids belong to the included bindings. Each handler sets one dirty bit and returns true,
     * which asks the base class to rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTimeTemplate((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelEldOnShift((androidx.lifecycle.MutableLiveData<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld>) object, fieldId);
            case 2:
                return onChangeViewModelLogBookVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeLegend2((net.quasanor.prometheus_mobile.databinding.ContentInfoEldLegendBinding) object, fieldId);
            case 4:
                return onChangeViewModelEldOnCycle((androidx.lifecycle.MutableLiveData<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld>) object, fieldId);
            case 5:
                return onChangeViewModelEldDriving((androidx.lifecycle.MutableLiveData<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld>) object, fieldId);
            case 6:
                return onChangeLegend3((net.quasanor.prometheus_mobile.databinding.ContentInfoEldLegendBinding) object, fieldId);
            case 7:
                return onChangeViewModelEldStatus((androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_eld.domain.entity.EldState>) object, fieldId);
            case 8:
                return onChangeContainerChart((net.quasanor.prometheus_mobile.databinding.ContentLogbookChartBinding) object, fieldId);
            case 9:
                return onChangeLegend1((net.quasanor.prometheus_mobile.databinding.ContentInfoEldLegendBinding) object, fieldId);
            case 10:
                return onChangeViewModelDateTemplate((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 11:
                return onChangeViewModelEldNextBrakeTime((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-value change (BR._all) marks bit 0x1; any other field id is ignored and causes
     * no rebind. The handlers below follow the same pattern with their own bits.
     */
    private boolean onChangeViewModelTimeTemplate(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTimeTemplate, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEldOnShift(androidx.lifecycle.MutableLiveData<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld> ViewModelEldOnShift, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLogBookVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLogBookVisible, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is outside the 0x3cb7 mask, so a change here skips every read and view update and
     * only leads to the executeBindingsOn calls at the end of executeBindings; legend3, chart and
     * legend1 behave the same.
     */
    private boolean onChangeLegend2(net.quasanor.prometheus_mobile.databinding.ContentInfoEldLegendBinding Legend2, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEldOnCycle(androidx.lifecycle.MutableLiveData<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld> ViewModelEldOnCycle, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEldDriving(androidx.lifecycle.MutableLiveData<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld> ViewModelEldDriving, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLegend3(net.quasanor.prometheus_mobile.databinding.ContentInfoEldLegendBinding Legend3, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEldStatus(androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_eld.domain.entity.EldState> ViewModelEldStatus, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContainerChart(net.quasanor.prometheus_mobile.databinding.ContentLogbookChartBinding ContainerChart, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLegend1(net.quasanor.prometheus_mobile.databinding.ContentInfoEldLegendBinding Legend1, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDateTemplate(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelDateTemplate, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEldNextBrakeTime(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelEldNextBrakeTime, int fieldId) {
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each read block runs only when its mask meets the snapshot of dirty bits. It reads its
     * LiveData from the current view model (a null model yields null reads) and re-registers the
     * observer; the second half then pushes the values to views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under one lock, so bits set by a change arriving mid-pass
        // survive for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String viewModelDateTemplateGetValue = null;
        androidx.lifecycle.MutableLiveData<net.quasanor.prometheus.core_feature_eld.domain.entity.EldState> viewModelEldStatus = null;
        java.lang.Long viewModelEldNextBrakeTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld> viewModelEldDriving = null;
        net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld viewModelEldOnShiftGetValue = null;
        java.lang.String viewModelTimeTemplateGetValue = null;
        net.quasanor.prometheus.core_feature_eld.domain.entity.EldState viewModelEldStatusGetValue = null;
        long viewModelEldNextBrakeTimeGetValueUnboxed = 0;
        int viewModelLogBookVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelDateTemplate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLogBookVisible = null;
        java.lang.Boolean viewModelLogBookVisibleGetValue = null;
        boolean viewModelLogBookVisibleGetValueUnboxed = false;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelTimeTemplate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelEldNextBrakeTime = null;
        androidx.lifecycle.MutableLiveData<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld> viewModelEldOnShift = null;
        androidx.lifecycle.MutableLiveData<net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld> viewModelEldOnCycle = null;
        net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld viewModelEldOnCycleGetValue = null;
        net.quasanor.prometheus_mobile.ui.object_info.details.ListItemEld viewModelEldDrivingGetValue = null;
        // Read once into a local, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        net.quasanor.prometheus_mobile.ui.object_info.details.ObjectDetailsViewModel viewModel = mViewModel;

        // 0x3cb7 is the union of the view model bit, the full-invalidation bit and the eight
        // LiveData bits; legend or chart bits alone skip all reads.
        if ((dirtyFlags & 0x3cb7L) != 0) {


            // The time template, date template and next brake time share one mask because all
            // three feed a single bindEldViolation call. For example, a date template change sets
            // only 0x400, and 0x400 & 0x3c01 is nonzero, so all three are read again while the
            // dial blocks stay skipped.
            if ((dirtyFlags & 0x3c01L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTimeTemplate()
                    viewModelTimeTemplate = viewModel.getTimeTemplate();
                    // read viewModel.getDateTemplate()
                    viewModelDateTemplate = viewModel.getDateTemplate();
                    // read viewModel.getEldNextBrakeTime()
                    viewModelEldNextBrakeTime = viewModel.getEldNextBrakeTime();
                }
                // Re-registering under fixed ids moves the observer to the current LiveData, or
                // drops it when null, so later changes reach onFieldChange as ids 0, 10 and 11.
                updateLiveDataRegistration(0, viewModelTimeTemplate);
                updateLiveDataRegistration(10, viewModelDateTemplate);
                updateLiveDataRegistration(11, viewModelEldNextBrakeTime);


                if (viewModelTimeTemplate != null) {
                    // read viewModel.getTimeTemplate().getValue()
                    viewModelTimeTemplateGetValue = viewModelTimeTemplate.getValue();
                }
                if (viewModelDateTemplate != null) {
                    // read viewModel.getDateTemplate().getValue()
                    viewModelDateTemplateGetValue = viewModelDateTemplate.getValue();
                }
                if (viewModelEldNextBrakeTime != null) {
                    // read viewModel.getEldNextBrakeTime().getValue()
                    viewModelEldNextBrakeTimeGetValue = viewModelEldNextBrakeTime.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelEldNextBrakeTimeGetValue)
                viewModelEldNextBrakeTimeGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEldNextBrakeTimeGetValue);
            }
            // On-shift item: bit 0x2, local id 1; it feeds legend2 and the second dial.
            if ((dirtyFlags & 0x3002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEldOnShift()
                    viewModelEldOnShift = viewModel.getEldOnShift();
                }
                updateLiveDataRegistration(1, viewModelEldOnShift);


                if (viewModelEldOnShift != null) {
                    // read viewModel.getEldOnShift().getValue()
                    viewModelEldOnShiftGetValue = viewModelEldOnShift.getValue();
                }
            }
            // A null LiveData or a null value unboxes to false through safeUnbox, so the chart
            // becomes GONE rather than being left as it was.
            if ((dirtyFlags & 0x3004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLogBookVisible()
                    viewModelLogBookVisible = viewModel.getLogBookVisible();
                }
                updateLiveDataRegistration(2, viewModelLogBookVisible);


                if (viewModelLogBookVisible != null) {
                    // read viewModel.getLogBookVisible().getValue()
                    viewModelLogBookVisibleGetValue = viewModelLogBookVisible.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelLogBookVisibleGetValue)
                viewModelLogBookVisibleGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLogBookVisibleGetValue);
                // Records the chosen branch in the local flags: 0x8000 for visible, 0x4000 for
                // hidden.
                if ((dirtyFlags & 0x3004L) != 0) {
                    if (viewModelLogBookVisibleGetValueUnboxed) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                // read viewModelLogBookVisibleViewVISIBLEViewGONE
                viewModelLogBookVisibleViewVISIBLEViewGONE = (viewModelLogBookVisibleGetValueUnboxed) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // On-cycle item: bit 0x10, local id 4; it feeds legend3 and the third dial.
            if ((dirtyFlags & 0x3010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEldOnCycle()
                    viewModelEldOnCycle = viewModel.getEldOnCycle();
                }
                updateLiveDataRegistration(4, viewModelEldOnCycle);


                if (viewModelEldOnCycle != null) {
                    // read viewModel.getEldOnCycle().getValue()
                    viewModelEldOnCycleGetValue = viewModelEldOnCycle.getValue();
                }
            }
            // Driving item: bit 0x20, local id 5; it feeds the first dial and legend1.
            if ((dirtyFlags & 0x3020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEldDriving()
                    viewModelEldDriving = viewModel.getEldDriving();
                }
                updateLiveDataRegistration(5, viewModelEldDriving);


                if (viewModelEldDriving != null) {
                    // read viewModel.getEldDriving().getValue()
                    viewModelEldDrivingGetValue = viewModelEldDriving.getValue();
                }
            }
            // Status: bit 0x80, local id 7; it feeds the text view at slot 7.
            if ((dirtyFlags & 0x3080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEldStatus()
                    viewModelEldStatus = viewModel.getEldStatus();
                }
                updateLiveDataRegistration(7, viewModelEldStatus);


                if (viewModelEldStatus != null) {
                    // read viewModel.getEldStatus().getValue()
                    viewModelEldStatusGetValue = viewModelEldStatus.getValue();
                }
            }
        }
        // Visibility is applied to the included chart's root view rather than to a view of this
        // layout.
        if ((dirtyFlags & 0x3004L) != 0) {
            this.containerChart.getRoot().setVisibility(viewModelLogBookVisibleViewVISIBLEViewGONE);
        }
        // The chart receives the whole view model, so only a new model or a full invalidation
        // (mask 0x3000) passes it on again.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.containerChart.setViewModel(viewModel);
        }
        // Each ListItemEld goes to both its dial and its legend; a null item is passed to both as
        // null.
        if ((dirtyFlags & 0x3020L) != 0) {
            net.quasanor.prometheus_mobile.ui.bindings.CircleStateViewBinding.setEldData(this.first, viewModelEldDrivingGetValue);
            this.legend1.setViewModel(viewModelEldDrivingGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.legend2.setViewModel(viewModelEldOnShiftGetValue);
            net.quasanor.prometheus_mobile.ui.bindings.CircleStateViewBinding.setEldData(this.second, viewModelEldOnShiftGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.legend3.setViewModel(viewModelEldOnCycleGetValue);
            net.quasanor.prometheus_mobile.ui.bindings.CircleStateViewBinding.setEldData(this.third, viewModelEldOnCycleGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindIntEditTextData(this.mboundView7, viewModelEldStatusGetValue);
        }
        // The next brake time arrives already unboxed, so a null value reaches bindEldViolation as
        // 0.
        if ((dirtyFlags & 0x3c01L) != 0) {
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.bindEldViolation(this.posibleViolation, viewModelEldNextBrakeTimeGetValueUnboxed, viewModelTimeTemplateGetValue, viewModelDateTemplateGetValue);
        }
        // Only a full invalidation attaches the listener, which the constructor's invalidateAll
        // guarantees for the first pass.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.showLogBookBtn.setOnClickListener(mCallback26);
        }
        // Included bindings run last, after their view models were set above, so they render the
        // values just assigned.
        executeBindingsOn(legend1);
        executeBindingsOn(legend2);
        executeBindingsOn(legend3);
        executeBindingsOn(containerChart);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        net.quasanor.prometheus_mobile.ui.object_info.details.ObjectDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // sourceId is not checked because mCallback26, with id 1, is the only callback. A click
        // while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.actionUpdateLogBookData();
        }
    }

}
