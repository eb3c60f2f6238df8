/*
 * Connects the report options layout to a ReportOptionsViewModel and a ReportOptionsFragment
 * listener. It maps 17 views, three of them included selector layouts, and observes five LiveData
 * values of the view model, turning them into view visibility, text and the build button's enabled
 * state. Setters and LiveData change handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and updates only the views whose inputs
 * changed. The view model is passed to the date, object and group selector bindings and the
 * listener to the object and group ones, and those are rebound after this layout.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;

/**
 * Implementing the callback Listener interface lets both click callbacks created in the
 * constructor route into _internalCallbackOnClick with their source id.
 */
public class ContentReportOptionsBindingImpl extends ContentReportOptionsBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots match the bindings array that mapBindings fills. Each setIncludes entry
        // puts an included layout's binding at index 9, 10 or 11, inside container views 1, 2 and
        // 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"date_selector_layout"},
            new int[] {9},
            new int[] {R.layout.date_selector_layout});
        sIncludes.setIncludes(2, 
            new String[] {"object_selector_layout"},
            new int[] {10},
            new int[] {R.layout.object_selector_layout});
        sIncludes.setIncludes(3, 
            new String[] {"group_selector_layout"},
            new int[] {11},
            new int[] {R.layout.group_selector_layout});
        // Views with ids but no binding expressions still get slots 12 to 16, so the constructor
        // can pass the radio buttons and the spinner to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.build_table_radio, 12);
        sViewsWithIds.put(R.id.build_graph_radio, 13);
        sViewsWithIds.put(R.id.type_spinner, 14);
        sViewsWithIds.put(R.id.users_analytics_report, 15);
        sViewsWithIds.put(R.id.analytics_report, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container view 1, which holds the included date selector binding mboundView11.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final net.quasanor.prometheus_mobile.databinding.DateSelectorLayoutBinding mboundView11;
    /**
     * Container view 2 for the object selector; it is GONE when reportForObjectGroup is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final net.quasanor.prometheus_mobile.databinding.ObjectSelectorLayoutBinding mboundView21;
    /**
     * Container view 3 for the group selector; it is VISIBLE only when reportForObjectGroup is
     * true, so exactly one of containers 2 and 3 shows.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final net.quasanor.prometheus_mobile.databinding.GroupSelectorLayoutBinding mboundView31;
    /**
     * mboundView4 and mboundView6 both take the visibility computed from templateWithZone.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * mCallback15 (source id 1) goes on selectedZonesView and mCallback16 (source id 2) on
     * buildButton. Both objects are created once in the constructor and reused.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 17-slot array using sIncludes and sViewsWithIds.
     * The private constructor then takes each view out by its index.
     */
    public ContentReportOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ContentReportOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots observed, matching localFieldId 0 to 4 in
        // onFieldChange. The view arguments must stay in the superclass constructor's order.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[7]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            );
        // Each bound view's tag is reset to null once mapping is done, because the tag was only
        // needed to locate the view.
        this.buildButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (net.quasanor.prometheus_mobile.databinding.DateSelectorLayoutBinding) bindings[9];
        // Registering the included binding as contained ties it to this binding, alongside the
        // explicit invalidateAll, hasPendingBindings and executeBindingsOn calls made on it below.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (net.quasanor.prometheus_mobile.databinding.ObjectSelectorLayoutBinding) bindings[10];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (net.quasanor.prometheus_mobile.databinding.GroupSelectorLayoutBinding) bindings[11];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar.setTag(null);
        this.selectedZonesView.setTag(null);
        // Tags the root so that a later bind on this root view can find this binding.
        setRootTag(root);
        // listeners
        mCallback15 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        mCallback16 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 2);
        // Ends by marking everything dirty, so the first executeBindings sets every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the full-rebind bit, and every section mask in executeBindings
                // includes it. The field is assigned rather than OR-ed because that one bit
                // already covers all the others.
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own dirty flags, so they must be invalidated separately
        // to be fully refreshed.
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this binding or any of the three included bindings has work
            // left, checking this binding's flags first.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 5 maps to the listener and 12 to the view model. Any other id sets nothing
        // and returns false, so the caller can see the variable was not accepted.
        boolean variableSet = true;
        if (5 == variableId) {
            setListener((net.quasanor.prometheus_mobile.ui.analytic_reports.ReportOptionsFragment) variable);
        }
        else if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.analytic_reports.ReportOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable net.quasanor.prometheus_mobile.ui.analytic_reports.ReportOptionsFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x20 is the listener bit. Only the block with mask 0xa0 (listener or full rebind)
            // reads it, so a new listener is forwarded without rereading any LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.analytic_reports.ReportOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is the view-model bit. Every LiveData section mask contains it, so swapping
            // view models rereads and re-registers all five LiveData values.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to the three includes as well, so their LiveData observers
        // follow the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 templateWithZone, 1
        // updateProgress, 2 reportForObjectGroup, 3 selectedZoneString, 4 executeEnable. An
        // unknown slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTemplateWithZone((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUpdateProgress((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelReportForObjectGroup((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedZoneString((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelExecuteEnable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTemplateWithZone(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelTemplateWithZone, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true, which lets a rebind follow. Any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateProgress(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelUpdateProgress, int fieldId) {
        // Same pattern for updateProgress, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportForObjectGroup(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReportForObjectGroup, int fieldId) {
        // Same pattern for reportForObjectGroup, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedZoneString(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelSelectedZoneString, int fieldId) {
        // Same pattern for selectedZoneString, using bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExecuteEnable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelExecuteEnable, int fieldId) {
        // Same pattern for executeEnable, using bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTemplateWithZoneViewVISIBLEViewGONE = 0;
        boolean viewModelUpdateProgress = false;
        int viewModelUpdateProgressViewVISIBLEViewGONE = 0;
        int viewModelReportForObjectGroupViewGONEViewVISIBLE = 0;
        int viewModelReportForObjectGroupViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelReportForObjectGroupGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReportForObjectGroup = null;
        java.lang.String viewModelSelectedZoneStringGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelSelectedZoneString = null;
        boolean viewModelExecuteEnable = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelTemplateWithZone = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelUpdateProgress1 = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelExecuteEnable1 = null;
        net.quasanor.prometheus_mobile.ui.analytic_reports.ReportOptionsFragment listener = mListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTemplateWithZone = false;
        net.quasanor.prometheus_mobile.ui.analytic_reports.ReportOptionsViewModel viewModel = mViewModel;

        // 0xdf is every bit except the listener bit 0x20, so a listener-only change skips all view
        // model reads. Example: after setListener alone the flags are 0x20, and 0x20 & 0xdf = 0,
        // so only the 0xa0 block runs.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Runs when templateWithZone changed (0x1), the view model changed (0x40) or a full
            // rebind is pending (0x80). Example: flags 0x2 from updateProgress alone give 0x2 &
            // 0xc1 = 0, so this section is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.templateWithZone
                        viewModelTemplateWithZone = viewModel.getTemplateWithZone();
                    }
                    // Slot 0 is re-registered even when viewModel is null, so the observer follows
                    // whichever LiveData the current view model exposes.
                    updateLiveDataRegistration(0, viewModelTemplateWithZone);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.templateWithZone.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTemplateWithZone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTemplateWithZone != null ? viewModelTemplateWithZone.getValue() : null);
                // The 0x1000 and 0x2000 bits are set only on the local copy dirtyFlags and are not
                // written back to mDirtyFlags.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelTemplateWithZone) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.templateWithZone.getValue()) ? View.VISIBLE : View.GONE
                    viewModelTemplateWithZoneViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTemplateWithZone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // updateProgress drives progressBar; a null LiveData or null value unboxes to false,
            // which gives GONE.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateProgress
                        viewModelUpdateProgress1 = viewModel.getUpdateProgress();
                    }
                    updateLiveDataRegistration(1, viewModelUpdateProgress1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.updateProgress.getValue())
                    viewModelUpdateProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdateProgress1 != null ? viewModelUpdateProgress1.getValue() : null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelUpdateProgress) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.updateProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelUpdateProgressViewVISIBLEViewGONE = ((viewModelUpdateProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One boolean gives two opposite visibilities: true hides object container 2 and shows
            // group container 3. A null value unboxes to false, so the object selector shows by
            // default.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reportForObjectGroup
                        viewModelReportForObjectGroup = viewModel.getReportForObjectGroup();
                    }
                    updateLiveDataRegistration(2, viewModelReportForObjectGroup);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reportForObjectGroup.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelReportForObjectGroupGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReportForObjectGroup != null ? viewModelReportForObjectGroup.getValue() : null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelReportForObjectGroupGetValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reportForObjectGroup.getValue()) ? View.GONE : View.VISIBLE
                    viewModelReportForObjectGroupViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelReportForObjectGroupGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reportForObjectGroup.getValue()) ? View.VISIBLE : View.GONE
                    viewModelReportForObjectGroupViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelReportForObjectGroupGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // selectedZoneString is the only value that is not unboxed, so a null string is passed
            // straight to setText.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedZoneString
                        viewModelSelectedZoneString = viewModel.getSelectedZoneString();
                    }
                    updateLiveDataRegistration(3, viewModelSelectedZoneString);


                    if (viewModelSelectedZoneString != null) {
                        // read viewModel.selectedZoneString.getValue()
                        viewModelSelectedZoneStringGetValue = viewModelSelectedZoneString.getValue();
                    }
            }
            // executeEnable unboxes null to false, so buildButton stays disabled until the value
            // is true.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.executeEnable
                        viewModelExecuteEnable1 = viewModel.getExecuteEnable();
                    }
                    updateLiveDataRegistration(4, viewModelExecuteEnable1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.executeEnable.getValue())
                    viewModelExecuteEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExecuteEnable1 != null ? viewModelExecuteEnable1.getValue() : null);
            }
        }
        // Click listeners are attached only on a full rebind, because the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x80L) != 0) {

            this.buildButton.setOnClickListener(mCallback16);
            this.selectedZonesView.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.buildButton.setEnabled(viewModelExecuteEnable);
        }
        // The view model goes to all three includes whenever it changes (0x40) or on a full
        // rebind.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView11.setViewModel(viewModel);
            this.mboundView21.setViewModel(viewModel);
            this.mboundView31.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView2.setVisibility(viewModelReportForObjectGroupViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelReportForObjectGroupViewVISIBLEViewGONE);
        }
        // The listener goes only to the object and group selectors; the date selector never
        // receives it.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mboundView21.setListener(listener);
            this.mboundView31.setListener(listener);
        }
        // Both views share the templateWithZone visibility, so they always appear and disappear
        // together.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView4.setVisibility(viewModelTemplateWithZoneViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelTemplateWithZoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.progressBar.setVisibility(viewModelUpdateProgressViewVISIBLEViewGONE);
        }
        // Bit 0x8 or a view-model change rewrites the zone text, which may be null when there is
        // no view model or no value.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedZonesView, viewModelSelectedZoneStringGetValue);
        }
        // The includes are rebound last, after setViewModel and setListener above, so they see the
        // values just handed to them.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.quasanor.prometheus_mobile.ui.analytic_reports.ReportOptionsViewModel viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        net.quasanor.prometheus_mobile.ui.analytic_reports.ReportOptionsFragment listener = mListener;



        // Source 1 comes from selectedZonesView and source 2 from buildButton. A null listener or
        // view model makes the tap do nothing.
        switch(sourceId) {
            case 1: {
                // listener.startSelectZones()
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.startSelectZones();
                }
                break;
            }
            case 2: {
                // viewModel.executeRequest()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.executeRequest();
                }
                break;
            }
        }
    }
}
