/*
 * Binds the settings screen: a root LinearLayout with a toolbar title and back button, plus an
 * included content_settings layout whose own binding, contentFrame, receives the
 * SettingsViewModel. The outer binding has no view expressions of its own; executeBindings only
 * forwards the view model to contentFrame and then runs the child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the child, so both
 * bindings stay in step.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 4 slots are the root (0), the included layout (1) and the two id-only toolbar views.
        // Under root slot 0, the include takes slot 1 and mapBindings builds a
        // ContentSettingsBinding for it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"content_settings"},
            new int[] {1},
            new int[] {R.layout.content_settings});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar title and back button have no expressions, so they take slots 2 and 3 only
        // for their fields.
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.toolbar_back, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 watches contentFrame itself.
        super(bindingComponent, root, 1
            , (net.quasanor.prometheus_mobile.databinding.ContentSettingsBinding) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Makes this binding the container of contentFrame, so the child's rebinds run through
        // this one.
        setContainedBinding(this.contentFrame);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) falls inside mask 0x6, so the view model is re-sent on the next
                // pass.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its own expressions re-run, not just the hand-off of
        // the view model.
        contentFrame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child counts as pending here.
        if (contentFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) is also inside mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, since the child also needs it to observe its LiveData.
        contentFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentFrame((net.quasanor.prometheus_mobile.databinding.ContentSettingsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentFrame(net.quasanor.prometheus_mobile.databinding.ContentSettingsBinding ContentFrame, int fieldId) {
        // This sets flag 0, which is outside mask 0x6, so it triggers a pass that runs the child
        // without calling setViewModel again.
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
        net.quasanor.prometheus_mobile.ui.settings.SettingsViewModel viewModel = mViewModel;

        // 0x6 is flags 1 and 2. Example: a change only in contentFrame gives 0x1, and 0x1 & 0x6 =
        // 0, so the view model is not re-sent.
        if ((dirtyFlags & 0x6L) != 0) {
                contentFrame.setViewModel(viewModel);
        }
        // Runs unconditionally, so the child's own pending changes are applied in the same pass
        // even when no flag here was set.
        executeBindingsOn(contentFrame);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentFrame
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
