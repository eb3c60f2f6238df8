/*
 * Binds the zone form to its view model. It maps the inflated views and keeps the name text, the
 * radius text and the radius hint in step with three LiveData values. It writes user edits back
 * into the name and radius LiveData and sends execute button clicks to createNew. Model changes,
 * setViewModel and invalidateAll each set bits in mDirtyFlags under a lock. executeBindings copies
 * and clears those bits, re-reads and re-observes only the LiveData the set bits call for, then
 * updates the matching views. Edits flow the other way through the two InverseBindingListener
 * fields, whose model writes mark the LiveData dirty again and schedule a rebind.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.BR;
import net.quasanor.prometheus_mobile.R;

public class ContentZoneParametrBindingImpl extends ContentZoneParametrBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id: window_title goes to slot 4 and
        // groupSpinner to slot 5 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.quasanor.prometheus_mobile.R.id.window_title, 4);
        sViewsWithIds.put(net.quasanor.prometheus_mobile.R.id.groupSpinner, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener zoneNameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the name field: it reads the current text and stores it in
        // the name LiveData when both the model and that LiveData exist; if either is null, the
        // edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(zoneNameEditText);
            // localize variables for thread safety
            // viewModel
            net.quasanor.prometheus_mobile.ui.add_geozone.NewGeozoneViewModel viewModel = mViewModel;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name.setValue(callbackArg_0)
            java.lang.String viewModelNameSetValueCallbackArg0 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelNameSetValueCallbackArg0 = ((java.lang.String) (callbackArg_0));

                    // Setting the LiveData notifies this binding's observer, so a rebind follows
                    // and writes the same text back; the library's setText adapter skips unchanged
                    // text, which stops the cycle from repeating.
                    viewModelName.setValue(viewModelNameSetValueCallbackArg0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener zoneRadiusandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the radius field: TextViewBinding.getInt turns the field's text into an
        // Integer, which goes into the radius LiveData when the model and that LiveData exist.
        @Override
        public void onChange() {
            // Inverse of viewModel.radius
            //         is viewModel.radius.setValue(((java.lang.Integer) net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.getInt(zoneRadius)))
            java.lang.Integer callbackArg_0 = net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.getInt(zoneRadius);
            // localize variables for thread safety
            // viewModel.radius
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRadius = null;
            // viewModel
            net.quasanor.prometheus_mobile.ui.add_geozone.NewGeozoneViewModel viewModel = mViewModel;
            // viewModel.radius != null
            boolean viewModelRadiusJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRadius = viewModel.getRadius();

                viewModelRadiusJavaLangObjectNull = (viewModelRadius) != (null);
                if (viewModelRadiusJavaLangObjectNull) {



                    viewModelRadius.setValue(callbackArg_0);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ContentZoneParametrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root LinearLayout, 1 the name field, 2 the radius field, 3 the execute
        // button, 4 the title and 5 the spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentZoneParametrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields: local id 0 radiusMeasureUnitYards, 1
        // radius, 2 name.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.executeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.zoneNameEditText.setTag(null);
        this.zoneRadius.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // Ends with a full refresh, so the first pass sets the click listener, both text watchers
        // and every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x10; every mask tested in executeBindings includes
                // 0x10, so each step runs on the next pass.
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
        // sIncludes is null, so pending work is only this binding's own flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12, the same id passed to notifyPropertyChanged in setViewModel, is accepted;
        // any other id returns false.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.add_geozone.NewGeozoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.add_geozone.NewGeozoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the hint, radius and name masks, so a new model re-reads and re-observes
            // all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the order of the updateLiveDataRegistration calls in executeBindings;
        // each handler sets one bit, so only the views that depend on that LiveData are refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRadiusMeasureUnitYards((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRadius((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all change to the unit flag sets 0x1, which falls only in the hint mask, so only the
     * hint is recomputed.
     */
    private boolean onChangeViewModelRadiusMeasureUnitYards(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRadiusMeasureUnitYards, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x2 falls only in the radius mask, so only the radius text is rewritten.
     */
    private boolean onChangeViewModelRadius(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRadius, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x4 falls only in the name mask, so only the name text is rewritten.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelRadiusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRadiusMeasureUnitYards = null;
        java.lang.String zoneRadiusViewModelBooleanFalseViewModelRadiusMeasureUnitYardsGetValueZoneRadiusAndroidStringSetRadiusHintMJavaLangStringZoneRadiusAndroidStringSetRadiusHintY = null;
        android.content.res.Resources zoneRadiusAndroidResources = null;
        net.quasanor.prometheus_mobile.ui.add_geozone.NewGeozoneViewModel viewModel = mViewModel;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRadius = null;
        java.lang.Boolean viewModelRadiusMeasureUnitYardsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        boolean viewModelRadiusMeasureUnitYardsGetValueUnboxViewModelRadiusMeasureUnitYardsGetValueBooleanFalseViewModelRadiusMeasureUnitYardsGetValue = false;

        // Outer guard: all LiveData reads are skipped when none of bits 0 to 8 is set.
        if ((dirtyFlags & 0x1ff) != 0) {


            if ((dirtyFlags & 0x119) != 0) {

                    if (viewModel != null) {
                        // read viewModel.radiusMeasureUnitYards
                        viewModelRadiusMeasureUnitYards = viewModel.getRadiusMeasureUnitYards();
                    }
                    // Points observer 0 at the current unit LiveData; with a null model the
                    // registration is cleared and the hint falls back as described below.
                    updateLiveDataRegistration(0, viewModelRadiusMeasureUnitYards);


                    if (viewModelRadiusMeasureUnitYards != null) {
                        // read viewModel.radiusMeasureUnitYards.getValue()
                        viewModelRadiusMeasureUnitYardsGetValue = viewModelRadiusMeasureUnitYards.getValue();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.radiusMeasureUnitYards.getValue())
                    viewModelRadiusMeasureUnitYardsGetValueUnboxViewModelRadiusMeasureUnitYardsGetValueBooleanFalseViewModelRadiusMeasureUnitYardsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRadiusMeasureUnitYardsGetValue) == false;
                if((dirtyFlags & 0x119) != 0) {
                    if(viewModelRadiusMeasureUnitYardsGetValueUnboxViewModelRadiusMeasureUnitYardsGetValueBooleanFalseViewModelRadiusMeasureUnitYardsGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // The resources come from the radius field itself, so the hint strings follow
                    // that view's context.
                    zoneRadiusAndroidResources = this.zoneRadius.getResources();

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.radiusMeasureUnitYards.getValue()) ? @string/set_radius_hint_m : @string/set_radius_hint_y
                    zoneRadiusViewModelBooleanFalseViewModelRadiusMeasureUnitYardsGetValueZoneRadiusAndroidStringSetRadiusHintMJavaLangStringZoneRadiusAndroidStringSetRadiusHintY = ((viewModelRadiusMeasureUnitYardsGetValueUnboxViewModelRadiusMeasureUnitYardsGetValueBooleanFalseViewModelRadiusMeasureUnitYardsGetValue) ? (zoneRadiusAndroidResources.getString(R.string.set_radius_hint_m)) : (zoneRadiusAndroidResources.getString(R.string.set_radius_hint_y)));
            }
            if ((dirtyFlags & 0x19a) != 0) {

                    if (viewModel != null) {
                        // read viewModel.radius
                        viewModelRadius = viewModel.getRadius();
                    }
                    // Observer 1 tracks the radius LiveData; its value may be null and is handed
                    // as is to the setter further down.
                    updateLiveDataRegistration(1, viewModelRadius);


                    if (viewModelRadius != null) {
                        // read viewModel.radius.getValue()
                        viewModelRadiusGetValue = viewModelRadius.getValue();
                    }
            }
            if ((dirtyFlags & 0x19c) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Observer 2 tracks the name LiveData; with a null model the name value stays
                    // null.
                    updateLiveDataRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10) != 0) {

            // These three are set only on the full-refresh pass; the text watchers carry the
            // inverse listeners that write edits back to the model.
            this.executeButton.setOnClickListener(mCallback28);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zoneNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zoneNameEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zoneRadius, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zoneRadiusandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19c) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zoneNameEditText, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x119) != 0) {

            // Worked case: if the unit LiveData holds true, safeUnbox gives true, which is negated
            // to false, so set_radius_hint_y is shown; false, a null value or a null model all
            // negate to true and give set_radius_hint_m.
            this.zoneRadius.setHint(zoneRadiusViewModelBooleanFalseViewModelRadiusMeasureUnitYardsGetValueZoneRadiusAndroidStringSetRadiusHintMJavaLangStringZoneRadiusAndroidStringSetRadiusHintY);
        }
        if ((dirtyFlags & 0x19a) != 0) {

            // This is the model-to-view half of the radius two-way binding; the custom setter
            // receives an Integer that may be null.
            net.quasanor.prometheus_mobile.ui.bindings.TextViewBinding.setInt(this.zoneRadius, viewModelRadiusGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        net.quasanor.prometheus_mobile.ui.add_geozone.NewGeozoneViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The click reads mViewModel into a local once and calls createNew only when a model is
        // bound; otherwise the click has no effect.
        if (viewModelJavaLangObjectNull) {




            viewModel.createNew();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.radiusMeasureUnitYards
        flag 1 (0x2L): viewModel.radius
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
