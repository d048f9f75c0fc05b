/*
 * Binds the login form to a LoginViewModel in both directions. The email and password fields show
 * the values of the LoginUser held in the view model's user LiveData, and each edit writes the
 * text back into that same LoginUser. Clicks on the three click-enabled controls all pass through
 * one callback method, which forwards them to the view model's onClick. The mDirtyFlags bitmask
 * holds pending work: 0x1 when the user LiveData changes, 0x2 when a new view model is set and 0x4
 * on full invalidation. executeBindings consumes the mask, re-reads the user, pushes its text into
 * the fields and attaches listeners only on full invalidation.
 */
package nl.selsaria.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import nl.selsaria.android.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements nl.selsaria.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views are found by id only; the root at index 0 and the five views at indices 1 to
        // 5 take part in binding and are untagged in the constructor.
        sViewsWithIds.put(R.id.progress_circular, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.block_login, 9);
        sViewsWithIds.put(R.id.floatingLabelEmail, 10);
        sViewsWithIds.put(R.id.floatingLabelPassword, 11);
    }
    // listeners
    private InverseBindingListener fragmentLoginEmailEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after every edit of the email field. It reads the text first, then walks from the
        // view model to the user LiveData to its value, and it calls setEmail only when none of
        // these is null.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.user.email
            //         is loginViewModel.user.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentLoginEmailEt);
            // localize variables for thread safety
            // loginViewModel.user.getValue()
            nl.selsaria.android.model.view.LoginUser loginViewModelUser = null;
            // loginViewModel
            nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.user != null
            boolean loginViewModelUserJavaLangObjectNull = false;
            // loginViewModel.user
            androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> loginViewModelUser1 = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;



            // A missing view model, user LiveData or LoginUser each end the write here without an
            // error, and the typed text is then not stored anywhere.
            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelUser1 = loginViewModel.getUser();

                loginViewModelUserJavaLangObjectNull = (loginViewModelUser1) != (null);
                if (loginViewModelUserJavaLangObjectNull) {


                    loginViewModelUser = loginViewModelUser1.getValue();

                    if ((loginViewModelUser) != (null)) {
                        // Writes into the LoginUser held as the LiveData's current value; no new
                        // value is posted to the LiveData itself.
                        loginViewModelUser.setEmail(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Follows the same null-checked chain as the email listener, but reads the password field and
     * ends in setPassword.
     */
    private InverseBindingListener fragmentLoginPasswordEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.user.password
            //         is loginViewModel.user.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentLoginPasswordEt);
            // localize variables for thread safety
            // loginViewModel.user.getValue()
            nl.selsaria.android.model.view.LoginUser loginViewModelUser = null;
            // loginViewModel
            nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.user != null
            boolean loginViewModelUserJavaLangObjectNull = false;
            // loginViewModel.user
            androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> loginViewModelUser1 = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelUser1 = loginViewModel.getUser();

                loginViewModelUserJavaLangObjectNull = (loginViewModelUser1) != (null);
                if (loginViewModelUserJavaLangObjectNull) {


                    loginViewModelUser = loginViewModelUser1.getValue();

                    if ((loginViewModelUser) != (null)) {
                        loginViewModelUser.setPassword(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * All three click callbacks use this binding as their listener and differ only in the source
     * id passed to _internalCallbackOnClick: 2 for this one, 3 for mCallback9 and 1 for
     * mCallback7.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots cover view indices 0 to 11, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private boolean onChangeLoginViewModelUser(androidx.lifecycle.MutableLiveData LoginViewModelUser, int fieldId) {
        // Only field id 0 sets bit 0x1; returning true makes the base class schedule a rebind that
        // refreshes both text fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the user LiveData observer registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (nl.selsaria.android.lib.ui.FloatLabelLayout) bindings[10]
            , (nl.selsaria.android.lib.ui.FloatLabelLayout) bindings[11]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[7]
            );
        // Clears the lookup tags on the six bound views so that their tag slots are free.
        this.fragmentLoginButtonLogin.setTag(null);
        this.fragmentLoginEmailEt.setTag(null);
        this.fragmentLoginPasswordEt.setTag(null);
        this.fragmentLoginPasswordReset.setTag(null);
        this.fragmentLoginResetLogin.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new nl.selsaria.android.generated.callback.OnClickListener(this, 2);
        mCallback9 = new nl.selsaria.android.generated.callback.OnClickListener(this, 3);
        mCallback7 = new nl.selsaria.android.generated.callback.OnClickListener(this, 1);
        // Runs after all three callback fields are assigned, so the first pass has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x4 also passes every 0x7 test, so a full pass both attaches the
                // listeners and re-reads the user.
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
        // Only variable id 4 is accepted, and setLoginViewModel announces that same id through
        // notifyPropertyChanged.
        if (4 == variableId) {
            setLoginViewModel((nl.selsaria.android.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable nl.selsaria.android.viewmodel.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the user LiveData from the new view model and move
            // the observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the user LiveData; it is the only slot, so other ids return
                // false.
                return onChangeLoginViewModelUser((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock means an edit that arrives during the pass
            // sets new bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelUserPassword = null;
        java.lang.String loginViewModelUserEmail = null;
        nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
        nl.selsaria.android.model.view.LoginUser loginViewModelUser1 = null;
        androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> loginViewModelUser = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.user
                    loginViewModelUser = loginViewModel.getUser();
                }
                // Points observer slot 0 at the current user LiveData, and a null argument drops
                // the old registration. LiveData changes reach onFieldChange only when the binding
                // has been given a lifecycle owner.
                updateLiveDataRegistration(0, loginViewModelUser);


                if (loginViewModelUser != null) {
                    // read loginViewModel.user.getValue()
                    loginViewModelUser1 = loginViewModelUser.getValue();
                }


                // With no view model, no LiveData or no value, both strings stay null and the
                // fields below are set to empty text.
                if (loginViewModelUser1 != null) {
                    // read loginViewModel.user.password
                    loginViewModelUserPassword = loginViewModelUser1.getPassword();
                    // read loginViewModel.user.email
                    loginViewModelUserEmail = loginViewModelUser1.getEmail();
                }
        }
        // Click listeners and text watchers are set only on full invalidation; each setTextWatcher
        // call replaces the watcher added before it instead of stacking another one.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fragmentLoginButtonLogin.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentLoginEmailEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentLoginEmailEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentLoginPasswordEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentLoginPasswordEtandroidTextAttrChanged);
            this.fragmentLoginPasswordReset.setOnClickListener(mCallback9);
            this.fragmentLoginResetLogin.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the field already holds equal
            // text, so text that the inverse listener just wrote back is not set again on the next
            // pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentLoginEmailEt, loginViewModelUserEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentLoginPasswordEt, loginViewModelUserPassword);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel
        nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;



        // 1: login button, 2: reset login, 3: password reset
        switch(sourceId) {
            // Each case reads the view model once and does nothing when it is null; the source id
            // is not passed on, so the view model can tell the controls apart only by the View
            // argument.
            case 1: {
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {




                    loginViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {




                    loginViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {




                    loginViewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
