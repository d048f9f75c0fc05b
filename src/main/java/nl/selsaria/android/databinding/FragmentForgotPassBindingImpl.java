/*
 * Ties the fragment_forgot_pass views to a LoginViewModel. The user's email moves from the model's
 * user LiveData into the email EditText, edits are written back into that LoginUser, and a press
 * of the reset button reaches the model's onClick. Model and LiveData changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under the
 * object lock and updates the affected views, attaching the listener and text watcher only when
 * bit 0x4 from invalidateAll is present.
 */
package nl.selsaria.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.selsaria.android.R;

public class FragmentForgotPassBindingImpl extends FragmentForgotPassBinding implements nl.selsaria.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without a binding tag are found by id and placed at these indices; indices 0 to 2
        // belong to the tagged root, EditText and button.
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.block_password, 5);
        sViewsWithIds.put(R.id.progress_circular, 6);
        sViewsWithIds.put(R.id.floatingLabelPassReset, 7);
    }
    /**
     * The reset button's listener, created with source id 1. _internalCallbackOnClick ignores the
     * id because it is the only click source.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // bit 0: loginViewModel.user, bit 1: loginViewModel, bit 2: listener setup
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentForgotPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field means one observable slot, slot 0, which holds the user LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (nl.selsaria.android.lib.ui.FloatLabelLayout) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ScrollView) bindings[3]
            );
        // The tags served only to locate these views during mapBindings, so they are cleared, and
        // setRootTag records this binding on the root.
        this.fragmentLoginButtonLoginPassReset.setTag(null);
        this.fragmentLoginResetEmailEt.setTag(null);
        this.fragmentRootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new nl.selsaria.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches mCallback12, so the callback has to be created
        // before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 by itself is enough for a full pass, because executeBindings
                // checks both the 0x4 and the 0x7 masks.
                mDirtyFlags = 0x4L;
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
        // Accepts only variable id 4 and casts its value to LoginViewModel. Other ids report false
        // without changing anything.
        if (4 == variableId) {
            setLoginViewModel((nl.selsaria.android.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginViewModel(@Nullable nl.selsaria.android.viewmodel.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Example: setting a model after the first pass leaves dirtyFlags at 0x2. 0x2 & 0x7 is
            // non-zero, so the email is re-read; 0x2 & 0x4 is zero, so the listener and watcher
            // stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelUser((androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelUser(androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> LoginViewModelUser, int fieldId) {
        // LiveData changes are reported with fieldId 0. Setting bit 0x1 and returning true lets
        // the base class schedule the rebind that re-reads the email.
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
        // Taking and clearing the flags in one locked step means a change arriving mid-pass sets
        // new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
        java.lang.String androidTextViewModelUserEmail = null;
        androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> loginViewModelUser = null;
        nl.selsaria.android.model.view.LoginUser loginViewModelUserGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.user
                    loginViewModelUser = loginViewModel.getUser();
                }
                // Also called with null, which releases the LiveData previously held in slot 0. A
                // non-null LiveData is observed from then on.
                updateLiveDataRegistration(0, loginViewModelUser);


                if (loginViewModelUser != null) {
                    // read loginViewModel.user.getValue()
                    loginViewModelUserGetValue = loginViewModelUser.getValue();
                }


                // If the model, its LiveData or the LoginUser is null, the email stays null and
                // the field is emptied.
                if (loginViewModelUserGetValue != null) {
                    // read loginViewModel.user.getValue().email
                    androidTextViewModelUserEmail = loginViewModelUserGetValue.getEmail();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.fragmentLoginButtonLoginPassReset.setOnClickListener(mCallback12);
            // Only the inverse listener is given; the before, on and after text hooks stay null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentLoginResetEmailEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentLoginResetEmailEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter leaves the view alone when the text already matches, so a value that
            // came from this field does not re-enter the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentLoginResetEmailEt, androidTextViewModelUserEmail);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel
        nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;



        // With no model set the click is dropped; otherwise the model receives the button view
        // itself.
        loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
        if (loginViewModelJavaLangObjectNull) {


            loginViewModel.onClick(callbackArg_0);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fragmentLoginResetEmailEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called after each text change. It copies the EditText's string into the current
        // LoginUser via setEmail and does nothing if the model, the LiveData or its value is null.
        // No new value is posted to the LiveData, so no dirty bit is set by this write.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.user.email
            //         is loginViewModel.user.setEmail((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // loginViewModel.user.getValue()
            nl.selsaria.android.model.view.LoginUser loginViewModelUserGetValue = null;
            // loginViewModel
            nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.user != null
            boolean loginViewModelUserJavaLangObjectNull = false;
            // loginViewModel.user
            androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> loginViewModelUser = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.user.email = callbackArg_0
            java.lang.String callbackArg0 = null;
            // loginViewModel.user.getValue() != null
            boolean loginViewModelUserGetValueJavaLangObjectNull = false;

            // get callbackArg_0
            callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentLoginResetEmailEt);
            // loginViewModel != null
            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {




                // read loginViewModel.user
                loginViewModelUser = loginViewModel.getUser();
                // loginViewModel.user != null
                loginViewModelUserJavaLangObjectNull = (loginViewModelUser) != (null);
                if (loginViewModelUserJavaLangObjectNull) {




                    // loginViewModel.user.getValue()
                    loginViewModelUserGetValue = loginViewModelUser.getValue();

                    // loginViewModel.user.getValue() != null
                    loginViewModelUserGetValueJavaLangObjectNull = (loginViewModelUserGetValue) != (null);
                    if (loginViewModelUserGetValueJavaLangObjectNull) {




                        loginViewModelUserGetValue.setEmail(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        }
    };
}
