/*
 * Keeps the fragment_factor views in step with a LoginViewModel. The user's code flows from the
 * view model's user LiveData into the code EditText, and edits flow back into the same LoginUser.
 * Taps on the login button and on the reset text go to the view model's onClick. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits under the object lock and updates just the views they affect.
 * Listeners and the text watcher are attached in the pass that follows invalidateAll, which sets
 * bit 0x4.
 */
package nl.selsaria.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.selsaria.android.R;

public class FragmentFactorBindingImpl extends FragmentFactorBinding implements nl.selsaria.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding tag are found by id and stored at these indices of the
        // bindings array. Indices 0 to 3 are left for the tagged views that the private
        // constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_circular, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.block_2fa, 7);
        sViewsWithIds.put(R.id.floatingLabelCode, 8);
    }
    /**
     * Each listener routes back to _internalCallbackOnClick with its own source id. mCallback3
     * carries id 2 and serves the reset text; mCallback2 carries id 1 and serves the login button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // bit 0: loginViewModel.user, bit 1: loginViewModel, bit 2: listener setup
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFactorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFactorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives a single observable slot, slot 0, which executeBindings
        // and onFieldChange use for the user LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (nl.selsaria.android.lib.ui.FloatLabelLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[5]
            );
        // The binding tags were needed only to locate these views in mapBindings, so they are
        // cleared. setRootTag then marks the root as belonging to this binding.
        this.fragmentLogin2faReset.setTag(null);
        this.fragmentLoginButtonLogin2fa.setTag(null);
        this.fragmentLoginCodeEt.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new nl.selsaria.android.generated.callback.OnClickListener(this, 2);
        mCallback2 = new nl.selsaria.android.generated.callback.OnClickListener(this, 1);
        // The pass this schedules attaches mCallback2 and mCallback3, so both must already be
        // assigned at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 alone rather than ORing it in. Because executeBindings tests both
                // the 0x4 and the 0x7 masks, this one bit still drives a full pass: listeners,
                // text watcher and text.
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
        // Only variable id 4 is handled, and its value is cast to LoginViewModel. Any other id
        // returns false and leaves the state untouched.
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
            // Bit 0x2 lies inside the 0x7 mask but not under 0x4. For example, a model set after
            // the first pass gives dirtyFlags 0x2: 0x2 & 0x7 is non-zero, so user and code are
            // re-read, while 0x2 & 0x4 is zero, so the listeners are not set again.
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
        // A LiveData value change arrives with fieldId 0. Marking bit 0x1 and returning true makes
        // the base class schedule a rebind that re-reads the code.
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
        java.lang.String androidTextViewModelUserCode = null;
        androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> loginViewModelUser = null;
        nl.selsaria.android.model.view.LoginUser loginViewModelUserGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.user
                    loginViewModelUser = loginViewModel.getUser();
                }
                // Runs even when the model is null, in which case null is passed; this drops any
                // LiveData previously observed in slot 0. A non-null LiveData is observed from
                // here on, so its value changes reach onFieldChange.
                updateLiveDataRegistration(0, loginViewModelUser);


                if (loginViewModelUser != null) {
                    // read loginViewModel.user.getValue()
                    loginViewModelUserGetValue = loginViewModelUser.getValue();
                }


                // A null model, LiveData or LoginUser leaves the code null, and the EditText is
                // then cleared.
                if (loginViewModelUserGetValue != null) {
                    // read loginViewModel.user.getValue().code
                    androidTextViewModelUserCode = loginViewModelUserGetValue.getCode();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.fragmentLogin2faReset.setOnClickListener(mCallback3);
            this.fragmentLoginButtonLogin2fa.setOnClickListener(mCallback2);
            // The three text hooks are null. Only the inverse listener is attached, and it copies
            // each edit back into the LoginUser.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentLoginCodeEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentLoginCodeEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips the write when the text already matches, so echoing an edit back
            // does not loop through the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentLoginCodeEt, androidTextViewModelUserCode);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids call the same onClick with the tapped view, so the view model must tell
        // the reset text from the login button by that view. A click while no model is set does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // loginViewModel
                nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;


                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // loginViewModel
                nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;


                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fragmentLoginCodeEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change. It writes the EditText's text into the current LoginUser
        // through setCode, and drops the edit if the model, the LiveData or its value is null. The
        // LiveData is given no new value, so this write alone sets no dirty bit.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.user.code
            //         is loginViewModel.user.setCode((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // loginViewModel.user.getValue()
            nl.selsaria.android.model.view.LoginUser loginViewModelUserGetValue = null;
            // loginViewModel
            nl.selsaria.android.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.user != null
            boolean loginViewModelUserJavaLangObjectNull = false;
            // loginViewModel.user
            androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> loginViewModelUser = null;
            // loginViewModel.user.getValue() != null
            boolean loginViewModelUserGetValueJavaLangObjectNull = false;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.user.code = callbackArg_0
            java.lang.String callbackArg0 = null;

            // get callbackArg_0
            callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentLoginCodeEt);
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




                        loginViewModelUserGetValue.setCode(((java.lang.String) (callbackArg0)));
                    }
                }
            }
        }
    };
}
