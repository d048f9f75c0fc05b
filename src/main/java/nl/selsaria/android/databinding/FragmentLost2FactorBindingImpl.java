/*
 * Binds the lost-second-factor layout to a LoginViewModel: the email EditText stays in two-way
 * sync with the email of viewModel.user's LoginUser, and clicks on the reset button go to the view
 * model. Changes are recorded as dirty bits: 0x1 when the user LiveData reports a change, 0x2 when
 * a new view model is set, and 0x4 for a full invalidate. executeBindings consumes these bits in
 * one batch. Typing flows the other way, through the inverse listener, which writes the text back
 * into the current LoginUser.
 */
package nl.selsaria.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.selsaria.android.R;

public class FragmentLost2FactorBindingImpl extends FragmentLost2FactorBinding  implements nl.selsaria.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views need only ids, so they take slots 3 to 6. As the casts in the private
        // constructor show, slots 0 to 2 hold the root, the EditText and the button.
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.block_password, 5);
        sViewsWithIds.put(R.id.floatingLabelPassReset, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback11;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fragmentLoginResetEmailEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.user.email
            //         is viewModel.user.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentLoginResetEmailEt);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelUserJavaLangObjectNull = false;
            // viewModel
            nl.selsaria.android.viewmodel.LoginViewModel viewModel = mLoginViewModel;
            // viewModel.user
            androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> viewModelUser1 = null;
            // viewModel.user != null
            boolean viewModelUser1JavaLangObjectNull = false;
            // viewModel.user.getValue()
            nl.selsaria.android.model.view.LoginUser viewModelUserGetValue1 = null;
            // viewModel.user.getValue() != null
            boolean viewModelUserGetValue1JavaLangObjectNull = false;



            viewModelUserJavaLangObjectNull = (viewModel) != (null);
            if (viewModelUserJavaLangObjectNull) {


                viewModelUser1 = viewModel.getUser();

                viewModelUser1JavaLangObjectNull = (viewModelUser1) != (null);
                if (viewModelUser1JavaLangObjectNull) {


                    viewModelUserGetValue1 = viewModelUser1.getValue();

                    viewModelUserGetValue1JavaLangObjectNull = (viewModelUserGetValue1) != (null);
                    if (viewModelUserGetValue1JavaLangObjectNull) {



                        viewModelUserGetValue1.setEmail(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public FragmentLost2FactorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, one slot per view index that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLost2FactorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only viewModel.user is watched, under local
        // field id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (nl.selsaria.android.lib.ui.FloatLabelLayout) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            );
        this.fragmentLoginButtonLoginPassReset.setTag(null);
        this.fragmentLoginResetEmailEt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new nl.selsaria.android.generated.callback.OnClickListener(this, 1);
        // Replaces the field's all-ones start value with bit 0x4. That bit makes the first pass
        // wire the click listener and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x4 already makes executeBindings run
                // every block, so earlier bits need not be kept.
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
        // 4 is the only variable id this binding accepts. Any other id leaves the binding
        // unchanged and returns false.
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
            // Bit 0x2 makes the next pass reread the user and the email. It leaves the listeners
            // alone, since their block tests only 0x4.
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
        // Only field id 0, the LiveData value as a whole, sets bit 0x1. Returning true reports
        // that a rebind is needed.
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
        // The flags are snapshotted and cleared under the lock. Changes made during this pass then
        // set fresh bits and are bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserEmail = null;
        androidx.lifecycle.MutableLiveData<nl.selsaria.android.model.view.LoginUser> viewModelUser = null;
        nl.selsaria.android.viewmodel.LoginViewModel viewModel = mLoginViewModel;
        nl.selsaria.android.model.view.LoginUser viewModelUserGetValue = null;

        // The mask 0x7 covers all three bits, so any change rereads the email. Example: after only
        // setLoginViewModel, dirtyFlags is 0x2, so this block and the setText block run and the
        // 0x4 block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.user
                    viewModelUser = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    viewModel = mLoginViewModel;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelUser = viewModel.getUser();
                    }

                    // Moves observation of local field 0 to the current LiveData, so swapping view
                    // models moves the watch to the new user. With no view model the value is null
                    // and nothing is observed.
                    updateLiveDataRegistration(0, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.getValue()
                        viewModelUserGetValue = viewModelUser.getValue();
                    }


                    if (viewModelUserGetValue != null) {
                        // read viewModel.user.getValue().email
                        viewModelUserEmail = viewModelUserGetValue.getEmail();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // These are set once per full invalidate. The callback reads mLoginViewModel only when
            // fired, so a view model set later still receives the click.
            this.fragmentLoginButtonLoginPassReset.setOnClickListener(mCallback11);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentLoginResetEmailEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentLoginResetEmailEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null email, which also results when there is no view model or user, is passed on
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentLoginResetEmailEt, viewModelUserEmail);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        nl.selsaria.android.viewmodel.LoginViewModel viewModel = mLoginViewModel;



        // Clicks are dropped while no view model is set. sourceId is not checked because this
        // binding creates only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
