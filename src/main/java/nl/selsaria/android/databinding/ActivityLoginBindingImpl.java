/*
 * Binds the login screen's views to a LoginViewModel in both directions. executeBindings copies
 * the email, password and code of the user held in the model's LiveData into four text fields, and
 * text watchers write edits back into that same user object. Changes are tracked as bits in
 * mDirtyFlags, set by invalidateAll, setLoginViewModel and the LiveData observer, then taken and
 * cleared in one step when a rebind runs. Four click listeners share one dispatch method, which
 * forwards the clicked view to the model's onClick, so the model must tell the buttons apart by
 * the view it receives.
 */
package nl.selsaria.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import nl.selsaria.android.R;

/**
 * The type Activity login binding.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements nl.selsaria.android.generated.callback.OnClickListener.Listener {

    /**
     * Stays null: no included binding layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array, 9 to 17. Slots 0 to 8 hold the bound views, so mapBindings fills all 18 slots
        // that the constructor unpacks.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.block_login, 11);
        sViewsWithIds.put(R.id.floatingLabelEmail, 12);
        sViewsWithIds.put(R.id.floatingLabelPassword, 13);
        sViewsWithIds.put(R.id.block_2fa, 14);
        sViewsWithIds.put(R.id.floatingLabelCode, 15);
        sViewsWithIds.put(R.id.block_password, 16);
        sViewsWithIds.put(R.id.floatingLabelPassReset, 17);
    }
    /**
     * Click listeners built in the constructor with source ids 3, 1, 4 and 2. Each one calls back
     * into _internalCallbackOnClick with its id, and executeBindings attaches them to their views
     * only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers

    /**
     * The Fragment login code et androidtext attr changed.
     */
    private InverseBindingListener fragmentLoginCodeEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the code field's text changes. It reads the current text and stores it on the
        // LoginUser by stepping through the model, its LiveData and the LiveData's value, and it
        // drops the edit if any of the three is null. The LiveData's own value is not replaced;
        // only a setter on the held user is called.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.user.code
            //         is loginViewModel.user.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentLoginCodeEt);
            // localize variables for thread safety
            // loginViewModel.user
            nl.selsaria.android.model.view.LoginUser loginViewModelUser = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.user != null
            boolean loginViewModelUserJavaLangObjectNull = false;
            // loginViewModel.user
            androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> loginViewModelUser1 = null;

            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {

                loginViewModelUser1 = loginViewModel.getUser();
                loginViewModelUserJavaLangObjectNull = (loginViewModelUser1) != (null);
                if (loginViewModelUserJavaLangObjectNull) {

                    // getValue returns null until the model gives the LiveData a user, and in that
                    // case the typed text is not stored anywhere.
                    loginViewModelUser = loginViewModelUser1.getValue();
                    if (loginViewModelUser != null) {
                        loginViewModelUser.setCode(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * The Fragment login email etandroidtext attr changed.
     */
    private InverseBindingListener fragmentLoginEmailEtandroidTextAttrChanged = new InverseBindingListener() {
        // Follows the same path as the code watcher, but writes the email field's text through
        // setEmail.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.user.email
            //         is loginViewModel.user.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentLoginEmailEt);
            // localize variables for thread safety
            // loginViewModel.user
            nl.selsaria.android.model.view.LoginUser loginViewModelUser = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.user != null
            boolean loginViewModelUserJavaLangObjectNull = false;
            // loginViewModel.user
            androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> loginViewModelUser1 = null;

            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {

                loginViewModelUser1 = loginViewModel.getUser();
                loginViewModelUserJavaLangObjectNull = (loginViewModelUser1) != (null);
                if (loginViewModelUserJavaLangObjectNull) {

                    loginViewModelUser = loginViewModelUser1.getValue();
                    if (loginViewModelUser != null) {
                        loginViewModelUser.setEmail(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * The Fragment login password etandroidtext attr changed.
     */
    private InverseBindingListener fragmentLoginPasswordEtandroidTextAttrChanged = new InverseBindingListener() {
        // Follows the same path again, writing the password field's text through setPassword.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.user.password
            //         is loginViewModel.user.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentLoginPasswordEt);
            // localize variables for thread safety
            // loginViewModel.user
            nl.selsaria.android.model.view.LoginUser loginViewModelUser = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.user != null
            boolean loginViewModelUserJavaLangObjectNull = false;
            // loginViewModel.user
            androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> loginViewModelUser1 = null;

            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {

                loginViewModelUser1 = loginViewModel.getUser();
                loginViewModelUserJavaLangObjectNull = (loginViewModelUser1) != (null);
                if (loginViewModelUserJavaLangObjectNull) {

                    loginViewModelUser = loginViewModelUser1.getValue();
                    if (loginViewModelUser != null) {
                        loginViewModelUser.setPassword(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * The Fragment login reset email etandroidtext attr changed.
     */
    private InverseBindingListener fragmentLoginResetEmailEtandroidTextAttrChanged = new InverseBindingListener() {
        // Writes the reset-email field through setEmail, the same property that the login email
        // field writes. Both fields therefore edit one value, and a rebind fills both of them from
        // getEmail.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.user.email
            //         is loginViewModel.user.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentLoginResetEmailEt);
            // localize variables for thread safety
            // loginViewModel.user
            nl.selsaria.android.model.view.LoginUser loginViewModelUser = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.user != null
            boolean loginViewModelUserJavaLangObjectNull = false;
            // loginViewModel.user
            androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> loginViewModelUser1 = null;

            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {

                loginViewModelUser1 = loginViewModel.getUser();
                loginViewModelUserJavaLangObjectNull = (loginViewModelUser1) != (null);
                if (loginViewModelUserJavaLangObjectNull) {

                    loginViewModelUser = loginViewModelUser1.getValue();
                    if (loginViewModelUser != null) {
                        loginViewModelUser.setEmail(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Bit 0x1 marks the user LiveData as changed, bit 0x2 a new view model, and bit 0x4 a full
     * rebind. The starting value of -1L has every bit set, but the constructor's invalidateAll
     * replaces it with 0x4 straight away.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the nine bound views plus the nine id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which here is only the user LiveData at
        // field id 0. Each cast takes a view from a fixed slot, so the slot numbers must agree
        // with the layout and with sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (nl.selsaria.android.lib.ui.FloatLabelLayout) bindings[15]
            , (nl.selsaria.android.lib.ui.FloatLabelLayout) bindings[12]
            , (nl.selsaria.android.lib.ui.FloatLabelLayout) bindings[17]
            , (nl.selsaria.android.lib.ui.FloatLabelLayout) bindings[13]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[9]
            );
        // Clears the tags the layout used to mark the bound views, once mapBindings has found
        // them. setRootTag then links the root view to this binding.
        this.drawerLayout.setTag(null);
        this.fragmentLoginButtonLogin.setTag(null);
        this.fragmentLoginButtonLogin2fa.setTag(null);
        this.fragmentLoginButtonLoginPassReset.setTag(null);
        this.fragmentLoginCodeEt.setTag(null);
        this.fragmentLoginEmailEt.setTag(null);
        this.fragmentLoginPasswordEt.setTag(null);
        this.fragmentLoginPasswordReset.setTag(null);
        this.fragmentLoginResetEmailEt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new nl.selsaria.android.generated.callback.OnClickListener(this, 3);
        mCallback13 = new nl.selsaria.android.generated.callback.OnClickListener(this, 1);
        mCallback16 = new nl.selsaria.android.generated.callback.OnClickListener(this, 4);
        mCallback14 = new nl.selsaria.android.generated.callback.OnClickListener(this, 2);
        // Ends construction with everything dirty, so the first executeBindings attaches the
        // listeners and fills the fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already covers everything:
                // executeBindings checks 0x7 for the values and 0x4 for the listeners, so this one
                // bit passes both checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the loginViewModel variable
        if (4 == variableId) {
            // The cast throws ClassCastException if id 4 is given another type. Any other id
            // leaves the binding unchanged and returns false.
            setLoginViewModel((nl.selsaria.android.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets login view model.
     *
     * @param LoginViewModel the login view model
     */
    public void setLoginViewModel(@Nullable nl.selsaria.android.viewmodel.LoginViewModel LoginViewModel) {
        // The field is written before the flag is set, so the rebind reads the new model. Bit 0x2
        // makes executeBindings read the user again and re-register its observer, and
        // notifyPropertyChanged(4) informs property listeners on this binding.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the user LiveData registered in executeBindings. No other field
                // is observed, so any other id returns false.
                return onChangeLoginViewModelUser((androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelUser(androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> LoginViewModelUser, int fieldId) {
        // Returning true tells ViewDataBinding to schedule a rebind, which then runs with bit 0x1
        // set.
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
            // The flags are read and cleared inside one lock. A change that arrives while the
            // views are being updated sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loginViewModel.user.password
        java.lang.String loginViewModelUserPassword = null;
        // loginViewModel.user.code
        java.lang.String loginViewModelUserCode = null;
        // loginViewModel.user
        nl.selsaria.android.model.view.LoginUser loginViewModelUser = null;
        // loginViewModel.user.email
        java.lang.String loginViewModelUserEmail = null;
        // loginViewModel
        nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel.user
        androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> loginViewModelUser1 = null;

        // Any of the three bits refreshes the texts. Example: a LiveData update sets only 0x1, so
        // 0x1 & 0x7 is nonzero and the fields are refilled, while 0x1 & 0x4 is zero and the
        // listeners are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.user
                    loginViewModelUser1 = loginViewModel.getUser();
                }
                // Called even with null, so that switching view models drops the observer on the
                // old LiveData and observes the new one; its changes then reach onFieldChange as
                // local field 0.
                updateLiveDataRegistration(0, loginViewModelUser1);


                if (loginViewModelUser1 != null) {
                    // read loginViewModel.user.getValue()
                    loginViewModelUser = loginViewModelUser1.getValue();
                }


                // With no model or no user, all three strings stay null and the fields are given
                // null text.
                if (loginViewModelUser != null) {
                    // read loginViewModel.user.password
                    loginViewModelUserPassword = loginViewModelUser.getPassword();
                    // read loginViewModel.user.code
                    loginViewModelUserCode = loginViewModelUser.getCode();
                    // read loginViewModel.user.email
                    loginViewModelUserEmail = loginViewModelUser.getEmail();
                }
        }
        // Listeners and text watchers are attached only on a full rebind. They read
        // mLoginViewModel at click or edit time rather than holding a copy, so a new model does
        // not require attaching them again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fragmentLoginButtonLogin.setOnClickListener(mCallback13);
            this.fragmentLoginButtonLogin2fa.setOnClickListener(mCallback15);
            this.fragmentLoginButtonLoginPassReset.setOnClickListener(mCallback16);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentLoginCodeEt, null, null, null, fragmentLoginCodeEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentLoginEmailEt, null, null, null, fragmentLoginEmailEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentLoginPasswordEt, null, null, null, fragmentLoginPasswordEtandroidTextAttrChanged);
            this.fragmentLoginPasswordReset.setOnClickListener(mCallback14);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentLoginResetEmailEt, null, null, null, fragmentLoginResetEmailEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The reset-email field is filled with the same email value as the login email field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentLoginCodeEt, loginViewModelUserCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentLoginEmailEt, loginViewModelUserEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentLoginPasswordEt, loginViewModelUserPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentLoginResetEmailEt, loginViewModelUserEmail);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id tells which view was clicked, but all four cases do the same thing: they
        // pass the view to the current model's onClick and do nothing when no model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

}
