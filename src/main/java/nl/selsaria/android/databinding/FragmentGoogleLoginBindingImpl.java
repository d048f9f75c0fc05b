/*
 * Binds a Google login screen's views to a GoogleLoginViewModel. It shows the progress bar only
 * while the view model's loading StateFlow holds true, and it sends clicks on the logout button
 * back to the view model. Pending work lives in the mDirtyFlags bitmask: 0x1 means the loading
 * flow emitted, 0x2 means a new view model was set and 0x4 means everything was invalidated.
 * Setters and the flow observer set bits and ask for a rebind, and executeBindings later takes and
 * clears the bits under the same lock and applies only the updates they call for. The constructor
 * must end with invalidateAll so that the first pass attaches the click listener.
 */
package nl.selsaria.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.selsaria.android.R;

public class FragmentGoogleLoginBindingImpl extends FragmentGoogleLoginBinding implements nl.selsaria.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only views looked up by id are listed here; indices 0 to 2 hold the root, the progress
        // bar and the logout button, which the constructor reads from the bindings array and
        // untags.
        sViewsWithIds.put(R.id.googleLoginError, 3);
        sViewsWithIds.put(R.id.googleLoginButton, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Created once in the constructor with source id 1, so every logout click reaches
     * _internalCallbackOnClick with that id.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback10;

    public FragmentGoogleLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 6 slots, one for each view index the private constructor reads, and
        // passes the filled array on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private boolean onChangeGoogleLoginViewModelLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> GoogleLoginViewModelLoading, int fieldId) {
        // Only field id 0 sets bit 0x1; returning true makes the base class schedule a rebind, and
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private FragmentGoogleLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the loading flow registration made in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.gms.common.SignInButton) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views, which leaves their tag slots
        // free.
        this.googleLogout.setTag(null);
        this.progressCircular.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new nl.selsaria.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the mask instead of ORing into it; 0x4 alone still passes every
                // 0x7 test in executeBindings, so one pass both re-reads the loading state and
                // re-attaches the listener.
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
        // Only variable id 3 is handled; any other id returns false so the caller can tell the
        // variable was not applied.
        if (3 == variableId) {
            setGoogleLoginViewModel((nl.selsaria.android.presentation.viewmodel.GoogleLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoogleLoginViewModel(@Nullable nl.selsaria.android.presentation.viewmodel.GoogleLoginViewModel GoogleLoginViewModel) {
        this.mGoogleLoginViewModel = GoogleLoginViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the loading flow from the new view model and
            // re-register against it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoogleLoginViewModelLoading((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the mask is copied and zeroed under the lock, changes that arrive while the
            // views are being updated set fresh bits and trigger another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> googleLoginViewModelLoading = null;
        boolean googleLoginViewModelLoadingGetValue = false;
        int googleLoginViewModelLoadingViewVisibility = 0;
        nl.selsaria.android.presentation.viewmodel.GoogleLoginViewModel googleLoginViewModel = mGoogleLoginViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (googleLoginViewModel != null) {
                    // read googleLoginViewModel.loading
                    googleLoginViewModelLoading = googleLoginViewModel.getLoading();
                }
                // Moves the slot 0 observer to the current flow; with no view model the argument
                // is null, which drops the old registration, so the previous view model's flow no
                // longer triggers rebinds.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, googleLoginViewModelLoading);


                // read googleLoginViewModel.loading.getValue()
                googleLoginViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(googleLoginViewModelLoading != null ? googleLoginViewModelLoading.getValue() : null);


                if((dirtyFlags & 0x7L) != 0) {
                    if(googleLoginViewModelLoadingGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

            // progress is visible while loading, gone otherwise
            googleLoginViewModelLoadingViewVisibility = ((googleLoginViewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidation re-attaches the click listener; a loading change (0x1) or a new
        // view model (0x2) leaves it in place, because the callback reads mGoogleLoginViewModel at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.googleLogout.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressCircular.setVisibility(googleLoginViewModelLoadingViewVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // googleLoginViewModel
        nl.selsaria.android.presentation.viewmodel.GoogleLoginViewModel googleLoginViewModel = mGoogleLoginViewModel;
        // googleLoginViewModel != null
        boolean googleLoginViewModelJavaLangObjectNull = false;



        // When no view model is set, the click is dropped without error.
        googleLoginViewModelJavaLangObjectNull = (googleLoginViewModel) != (null);
        if (googleLoginViewModelJavaLangObjectNull) {


            googleLoginViewModel.onClick(callbackArg_0);
        }
    }
}
