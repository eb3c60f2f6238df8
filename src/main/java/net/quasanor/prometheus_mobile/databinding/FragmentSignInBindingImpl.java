/*
 * Binds the sign-in layout's views to a SignInViewModel. The login and password fields are bound
 * both ways, one enabled flag covers both fields and the submit button, and a progress overlay is
 * shown or hidden. Setting the view model, or a change in any of its four LiveData fields, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock and refreshes only the views they cover. Text edits flow back through the two inverse
 * listeners into the view model, and a submit click reaches _internalCallbackOnClick, which calls
 * attemptLogin.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quasanor.prometheus_mobile.R;

public class FragmentSignInBindingImpl extends FragmentSignInBinding implements net.quasanor.prometheus_mobile.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so this stays null for mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have ids but no bound expressions, mapped to their slot in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 7 hold singin_container, imageView3 and logo. Slots 0 to 4 are the five bound
        // views whose tags the private constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.singin_container, 5);
        sViewsWithIds.put(R.id.imageView3, 6);
        sViewsWithIds.put(R.id.logo, 7);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Collects the layout's views into an eight-slot array, indexed as listed in sViewsWithIds and
     * the constructor casts, and passes it on.
     */
    public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of LiveData fields watched through onFieldChange (local ids 0 to 3).
        // The order of the casts must match the superclass constructor's parameters.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            );
        // The tags on the five bound views are set to null once mapping is done, and setRootTag
        // ties the root view to this binding.
        this.loginText.setTag(null);
        this.passText.setTag(null);
        this.progressBar.setTag(null);
        this.rootView.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new net.quasanor.prometheus_mobile.generated.callback.OnClickListener(this, 1);
        // Sets 0x20 so that the first executeBindings reads every value and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since 0x20 is part of every mask in
                // executeBindings (0x31, 0x32, 0x34, 0x38, 0x20). A full invalidation therefore
                // refreshes every view and also reattaches the text watchers and click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit not yet processed counts as pending, including the all-ones starting value of
        // mDirtyFlags.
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
        // Only variable id 12, the view model, belongs to this layout. Any other id returns false
        // and changes nothing, and a value of the wrong type fails the cast.
        if (12 == variableId) {
            setViewModel((net.quasanor.prometheus_mobile.ui.sign_in.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.quasanor.prometheus_mobile.ui.sign_in.SignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four field masks, so a new view model (or null) makes the next
            // pass reread and re-register all four LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        // Tells property observers of this binding that id 12 changed before the rebind is
        // requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 fieldsEnable, 1
        // progressVisible, 2 login, 3 password. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFieldsEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLogin((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFieldsEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFieldsEnable, int fieldId) {
        // A LiveData change arrives as BR._all. Setting bit 0x1 and returning true marks the
        // enabled state for the next executeBindings, and any other fieldId is ignored.
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgressVisible, int fieldId) {
        // Marks bit 0x2, the progress overlay's visibility.
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogin(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLogin, int fieldId) {
        // Marks bit 0x4, which refreshes the login field's text.
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Marks bit 0x8, which refreshes the password field's text.
        if (fieldId == net.quasanor.prometheus_mobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock, so a change that arrives while views
        // are being updated sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFieldsEnableGetValue = false;
        java.lang.Boolean viewModelFieldsEnableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFieldsEnable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressVisible = null;
        java.lang.Boolean viewModelProgressVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        int viewModelProgressVisibleViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibleGetValue = false;
        net.quasanor.prometheus_mobile.ui.sign_in.SignInViewModel viewModel = mViewModel;
        java.lang.String viewModelLoginGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;

        // 0x3f covers bits 0 to 5, every bit that can be set from outside this method.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is fieldsEnable (0x1), the view model (0x10) and full invalidation (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldsEnable
                        viewModelFieldsEnable = viewModel.getFieldsEnable();
                    }
                    // Points slot 0 at whatever LiveData the current view model returns, so later
                    // changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelFieldsEnable);


                    if (viewModelFieldsEnable != null) {
                        // read viewModel.fieldsEnable.getValue()
                        viewModelFieldsEnableGetValue = viewModelFieldsEnable.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fieldsEnable.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelFieldsEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFieldsEnableGetValue);
            }
            // 0x32 is progressVisible (0x2) with the same 0x10 and 0x20 bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisible
                        viewModelProgressVisible = viewModel.getProgressVisible();
                    }
                    updateLiveDataRegistration(1, viewModelProgressVisible);


                    if (viewModelProgressVisible != null) {
                        // read viewModel.progressVisible.getValue()
                        viewModelProgressVisibleGetValue = viewModelProgressVisible.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibleGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    // A missing view model, LiveData or value unboxes to false. For example, with
                    // no view model set, the overlay gets View.GONE until progressVisible holds
                    // true.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelProgressVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34 is login (0x4) with 0x10 and 0x20. A null value is passed to setText unchanged.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.login
                        viewModelLogin = viewModel.getLogin();
                    }
                    updateLiveDataRegistration(2, viewModelLogin);


                    if (viewModelLogin != null) {
                        // read viewModel.login.getValue()
                        viewModelLoginGetValue = viewModelLogin.getValue();
                    }
            }
            // 0x38 is password (0x8) with 0x10 and 0x20.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

                // The adapter skips text equal to what the field already shows, so a value that
                // came from this field's own watcher does not reset the cursor or loop.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginText, viewModelLoginGetValue);
        }
        // While fieldsEnable is false or unset, neither field nor the submit button takes input.
        if ((dirtyFlags & 0x31L) != 0) {

            this.loginText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelFieldsEnableGetValue);
            this.passText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelFieldsEnableGetValue);
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelFieldsEnableGetValue);
        }
        // Runs only on a full invalidation. It attaches the after-change watchers that write edits
        // back to the view model, and the submit click callback.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passTextandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Same mask scheme as login, for the password field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passText, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // progressBar is the RelativeLayout from slot 4, switched between VISIBLE and GONE
            // rather than INVISIBLE.
            this.progressBar.setVisibility(viewModelProgressVisibleViewVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        net.quasanor.prometheus_mobile.ui.sign_in.SignInViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so both the null check and the call use the same
        // object. With no view model, a click does nothing, and sourceId is not checked since only
        // callback 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.attemptLogin();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the login field's current text and stores it in viewModel.login only when both the
        // view model and its login LiveData exist. The setValue then comes back through
        // onFieldChange case 2, and the rebind's setText finds the text unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.login.getValue()
            //         is viewModel.login.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginText);
            // localize variables for thread safety
            // viewModel.login != null
            boolean viewModelLoginJavaLangObjectNull = false;
            // viewModel
            net.quasanor.prometheus_mobile.ui.sign_in.SignInViewModel viewModel = mViewModel;
            // viewModel.login
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogin = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLogin = viewModel.getLogin();

                viewModelLoginJavaLangObjectNull = (viewModelLogin) != (null);
                if (viewModelLoginJavaLangObjectNull) {




                    viewModelLogin.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the login listener for passText and viewModel.password, which feeds
        // onFieldChange case 3.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passText);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            net.quasanor.prometheus_mobile.ui.sign_in.SignInViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fieldsEnable
        flag 1 (0x2L): viewModel.progressVisible
        flag 2 (0x4L): viewModel.login
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisible.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
