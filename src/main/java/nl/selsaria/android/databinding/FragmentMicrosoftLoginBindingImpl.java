/*
 * Binds the Microsoft login layout to a MicrosoftLoginViewModel. The progress spinner is VISIBLE
 * while the model's loading StateFlow holds true and GONE otherwise, and login button clicks go to
 * the view model's onClick. Dirty bits are 0x1 for a loading change, 0x2 for a new view model and
 * 0x4 for a full invalidate. executeBindings consumes them in one batch and registers the loading
 * flow as local field 0, so that flow's changes return through onFieldChange.
 */
package nl.selsaria.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import nl.selsaria.android.R;

public class FragmentMicrosoftLoginBindingImpl extends FragmentMicrosoftLoginBinding implements nl.selsaria.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The error field and the linear layout need only ids, so they take slots 3 and 4. Slots 0
        // to 2 are the root, the progress bar and the button.
        sViewsWithIds.put(R.id.microsoftLoginError, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
    }
    // listeners
    private final View.OnClickListener mCallback1;

    public FragmentMicrosoftLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMicrosoftLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field: the loading flow, under local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.microsoftLogin.setTag(null);
        this.progressCircular.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new nl.selsaria.android.generated.callback.OnClickListener(this, 1);
        // Starts with only bit 0x4, which makes the first pass run every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 5 is the only variable id accepted here. Any other id returns false and changes nothing.
        if (5 == variableId) {
            setMicrosoftViewModel((nl.selsaria.android.presentation.viewmodel.MicrosoftLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMicrosoftViewModel(@Nullable nl.selsaria.android.presentation.viewmodel.MicrosoftLoginViewModel MicrosoftViewModel) {
        this.mMicrosoftViewModel = MicrosoftViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread loading and the spinner visibility. It does not
            // rewire the click listener, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on local field 0 always holding the loading StateFlow, as
                // registered in executeBindings.
                return onChangeMicrosoftViewModelLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMicrosoftViewModelLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> MicrosoftViewModelLoading, int fieldId) {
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
        // Bits are taken and cleared under the lock, so changes arriving during this pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int microsoftViewModelLoadingViewVISIBLEViewGONE = 0;
        boolean microsoftViewModelLoadingBoolean = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> microsoftViewModelLoading = null;
        nl.selsaria.android.presentation.viewmodel.MicrosoftLoginViewModel microsoftViewModel = mMicrosoftViewModel;
        java.lang.Boolean microsoftViewModelLoadingGetValueBoolean = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read microsoftViewModel.loading
                    microsoftViewModelLoading = null;
                    // read microsoftViewModel != null
                    boolean microsoftViewModelJavaLangObjectNull = false;
                    // read microsoftViewModel
                    microsoftViewModel = mMicrosoftViewModel;

                    microsoftViewModelJavaLangObjectNull = (microsoftViewModel) != (null);
                    if (microsoftViewModelJavaLangObjectNull) {


                        microsoftViewModelLoading = microsoftViewModel.getLoading();
                    }

                    // Moves observation of local field 0 to the current flow. With no view model
                    // the flow is null and nothing is watched.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, microsoftViewModelLoading);


                    // The value is read only when a flow exists, and safeUnbox then maps null to
                    // false. So no view model, no flow or a null value all hide the spinner.
                    // Example: true gives View.VISIBLE, while false or null gives View.GONE.
                    if (microsoftViewModelLoading != null) {
                        // read microsoftViewModel.loading.getValue()
                        microsoftViewModelLoadingGetValueBoolean = microsoftViewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(microsoftViewModel.loading.getValue())
                    microsoftViewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(microsoftViewModelLoadingGetValueBoolean);
            if((dirtyFlags & 0x7L) != 0) {
                if(microsoftViewModelLoadingBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(microsoftViewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    microsoftViewModelLoadingViewVISIBLEViewGONE = ((microsoftViewModelLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Set once per full invalidate. The callback reads mMicrosoftViewModel when clicked,
            // so a view model set later still gets the click.
            this.microsoftLogin.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
            this.progressCircular.setVisibility(microsoftViewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        nl.selsaria.android.presentation.viewmodel.MicrosoftLoginViewModel viewModel = mMicrosoftViewModel;



        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
