/*
 * Keeps the command form in step with a CommandViewModel in both directions. customText flows into
 * the EditText and back out through a text watcher, the enabled states drive the field and the
 * button, and a button click calls executeCommand. LiveData changes and setViewModel set bits in
 * mDirtyFlags, which executeBindings clears and tests against masks to decide which views to
 * touch. Bit 0x10, set only by invalidateAll, additionally installs the text watcher and the click
 * listener.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.object_info.commands.CommandViewModel;

public class ContentCommandBindingImpl extends ContentCommandBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The spinner and progress views are located by id into slots 3 and 4. executeBindings never
    // writes to them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reportTemplateSpinner, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * This click listener forwards to _internalCallbackOnClick with source id 1.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback40;

  /**
   * Copies the EditText's current string into customText. This in turn fires the customText
   * observer and a rebind that sets the same text back on the field.
   */
  private InverseBindingListener commandEditTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of TextViewBindingAdapter.getTextString(commandEditText)
      //         is viewModel.customText.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(commandEditText);
      // localize variables for thread safety
      // viewModel.customText
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomText = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      net.quasanor.prometheus_mobile.ui.object_info.commands.CommandViewModel viewModel = mViewModel;
      // viewModel.customText != null
      boolean viewModelCustomTextJavaLangObjectNull = false;



      // A null view model or a null customText drops the typed text without error.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelCustomText = viewModel.getCustomText();

        viewModelCustomTextJavaLangObjectNull = (viewModelCustomText) != (null);
        if (viewModelCustomTextJavaLangObjectNull) {




          viewModelCustomText.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  // variable values
  private long mDirtyFlags = -1;

  public ContentCommandBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots hold the root at 0, the EditText at 1, the Button at 2, the spinner at 3 and the
    // progress view at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ContentCommandBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three observer slots are reserved: customText is slot 0, customTextEnabled is slot 1 and
    // executeEnabled is slot 2.
    super(bindingComponent, root, 3
        , (android.widget.EditText) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
        );
    this.commandEditText.setTag(null);
    this.executeButton.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback40 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
    // This must come after mCallback40 is created, because the scheduled full bind attaches that
    // listener to the button.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only invalidateAll sets bit 0x10, which is why executeBindings uses 0x10 alone as the mask
      // for attaching listeners.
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
    boolean variableSet = true;
    // This layout has only one variable, id 12. Every other id returns false.
    if (12 == variableId) {
      setViewModel((net.quasanor.prometheus_mobile.ui.object_info.commands.CommandViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CommandViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is part of 0x19, 0x1a and 0x1c, so a new view model re-registers all three
      // LiveData fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot maps to one LiveData. Returning true marks the change as handled, and an unknown
    // slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCustomText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelCustomTextEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelExecuteEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCustomText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCustomText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCustomTextEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCustomTextEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelExecuteEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelExecuteEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step keeps a concurrent LiveData update from
    // being lost. That update simply schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    net.quasanor.prometheus_mobile.ui.object_info.commands.CommandViewModel viewModel = mViewModel;
    java.lang.String viewModelCustomTextGetValue = null;
    boolean viewModelExecuteEnabledViewDataBindingSafeUnboxViewModelExecuteEnabledGetValue = false;
    boolean viewModelCustomTextEnabledViewDataBindingSafeUnboxViewModelCustomTextEnabledGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCustomTextEnabled = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelExecuteEnabled = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomText = null;

    // 0x1f covers every bit, so this block runs on any pending change.
    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x19 is customText (0x1), viewModel (0x8) and invalidate (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.customText
                    viewModelCustomText = viewModel.getCustomText();
                }
                updateLiveDataRegistration(0, viewModelCustomText);


                if (viewModelCustomText != null) {
                    // read viewModel.customText.getValue()
                    viewModelCustomTextGetValue = viewModelCustomText.getValue();
                }
        }
        // 0x1a pairs customTextEnabled (0x2) with the viewModel and invalidate bits. If the view
        // model or its LiveData is null, the value unboxes to false and disables the field.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.customTextEnabled
                    viewModelCustomTextEnabled = viewModel.getCustomTextEnabled();
                }
                updateLiveDataRegistration(1, viewModelCustomTextEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.customTextEnabled.getValue())
                viewModelCustomTextEnabledViewDataBindingSafeUnboxViewModelCustomTextEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelCustomTextEnabled != null) ? viewModelCustomTextEnabled.getValue() : null);
        }
        // 0x1c pairs executeEnabled (0x4) with the viewModel and invalidate bits, so an absent
        // value leaves the button disabled.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.executeEnabled
                    viewModelExecuteEnabled = viewModel.getExecuteEnabled();
                }
                updateLiveDataRegistration(2, viewModelExecuteEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.executeEnabled.getValue())
                viewModelExecuteEnabledViewDataBindingSafeUnboxViewModelExecuteEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelExecuteEnabled != null) ? viewModelExecuteEnabled.getValue() : null);
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commandEditText, viewModelCustomTextGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        this.commandEditText.setEnabled(viewModelCustomTextEnabledViewDataBindingSafeUnboxViewModelCustomTextEnabledGetValue);
    }
    // Example: a pass after setViewModel has flags 0x8, and 0x8 & 0x10 is zero. The watcher and
    // click listener installed on the first pass are therefore kept rather than reinstalled.
    if ((dirtyFlags & 0x10L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commandEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commandEditTextandroidTextAttrChanged);
        this.executeButton.setOnClickListener(mCallback40);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        this.executeButton.setEnabled(viewModelExecuteEnabledViewDataBindingSafeUnboxViewModelExecuteEnabledGetValue);
    }
}
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.quasanor.prometheus_mobile.ui.object_info.commands.CommandViewModel viewModel = mViewModel;



        // A click that arrives while no view model is set is ignored. sourceId is not checked,
        // since mCallback40 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.executeCommand();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.customText
        flag 1 (0x2L): viewModel.customTextEnabled
        flag 2 (0x4L): viewModel.executeEnabled
        flag 3 (0x8L): viewModel
      flag mapping end*/
}
