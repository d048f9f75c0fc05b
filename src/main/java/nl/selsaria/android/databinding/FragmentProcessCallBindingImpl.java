/*
 * Connects ProcessCallViewModel to the process-call screen. It shows the phone call's number,
 * original description and description in three text views, shows or hides the spinner from the
 * loading flow, forwards save-button clicks to the view model, and writes edits to the description
 * field back into the current PhoneCallEntity. Changes are recorded as bits in mDirtyFlags:
 * setProcessCallViewModel, the two StateFlow observers and invalidateAll each set a bit and
 * request a rebind. executeBindings later reads and clears the bits under the instance lock and
 * refreshes only the views whose inputs changed, following the flag mapping at the end of the
 * class.
 */
package nl.selsaria.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.selsaria.android.BR;
import nl.selsaria.android.R;

public class FragmentProcessCallBindingImpl extends FragmentProcessCallBinding implements nl.selsaria.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, with their slot in the bindings
        // array; the contact row takes slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.write_contact_rl, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Original-description text view from slot 3.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback17;
    // Writes the edited text back into the current phone call's description
    private androidx.databinding.InverseBindingListener writeDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The field's current text as a String, taken at the moment of the change.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(writeDescription);
            // localize variables for thread safety
            // processCallViewModel
            nl.selsaria.android.presentation.viewmodel.ProcessCallViewModel processCallViewModel = mProcessCallViewModel;
            // processCallViewModel != null
            boolean processCallViewModelJavaLangObjectNull = false;
            // processCallViewModel.phoneCall()
            kotlinx.coroutines.flow.MutableStateFlow<nl.selsaria.android.data.local.PhoneCallEntity> processCallViewModelPhoneCall = null;
            // processCallViewModel.phoneCall() != null
            boolean processCallViewModelPhoneCallJavaLangObjectNull = false;
            // processCallViewModel.phoneCall().getValue()
            nl.selsaria.android.data.local.PhoneCallEntity processCallViewModelPhoneCallGetValue = null;
            // processCallViewModel.phoneCall().getValue() != null
            boolean processCallViewModelPhoneCallGetValueJavaLangObjectNull = false;



            // Each link of getPhoneCall().getValue() is null-checked; with no model, no flow or no
            // call loaded yet, the edit is simply not stored.
            processCallViewModelJavaLangObjectNull = (processCallViewModel) != (null);
            if (processCallViewModelJavaLangObjectNull) {


                processCallViewModelPhoneCall = processCallViewModel.getPhoneCall();

                processCallViewModelPhoneCallJavaLangObjectNull = (processCallViewModelPhoneCall) != (null);
                if (processCallViewModelPhoneCallJavaLangObjectNull) {


                    processCallViewModelPhoneCallGetValue = processCallViewModelPhoneCall.getValue();

                    processCallViewModelPhoneCallGetValueJavaLangObjectNull = (processCallViewModelPhoneCallGetValue) != (null);
                    if (processCallViewModelPhoneCallGetValueJavaLangObjectNull) {




                        // Changes the entity in place without assigning a new value to the
                        // StateFlow, so this write does not itself re-trigger a rebind of the text
                        // field.
                        processCallViewModelPhoneCallGetValue.setDescription(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    // Constructor
    public FragmentProcessCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array, indices 0 to 6, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProcessCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields: local field 0 is the phoneCall flow and 1 the loading
        // flow, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.EditText) bindings[4]
            );
        this.fragmentProcessCallSave.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressCircular.setTag(null);
        this.rootView.setTag(null);
        this.writeDescription.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback17 = new nl.selsaria.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass attaches listeners and fills the views even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding the initial all-ones value. Bit 0x8 alone
                // still refreshes every view, because both masks used later (0xd and 0xe) contain
                // it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id this binding uses for processCallViewModel, the same value passed to
        // notifyPropertyChanged; any other id returns false so the caller knows the variable is
        // not handled here.
        if (7 == variableId) {
            setProcessCallViewModel((nl.selsaria.android.presentation.viewmodel.ProcessCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProcessCallViewModel(@Nullable nl.selsaria.android.presentation.viewmodel.ProcessCallViewModel ProcessCallViewModel) {
        // The model is stored before the flag is set, so the next executeBindings reads the new
        // model. Bit 0x4 is in both 0xd and 0xe, so the text views and the spinner refresh, and
        // both flows are re-registered against the new model.
        this.mProcessCallViewModel = ProcessCallViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration in executeBindings: 0 for
        // phoneCall, 1 for loading. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProcessCallViewModelPhoneCall((kotlinx.coroutines.flow.MutableStateFlow<nl.selsaria.android.data.local.PhoneCallEntity>) object, fieldId);
            case 1 :
                return onChangeProcessCallViewModelLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProcessCallViewModelPhoneCall(kotlinx.coroutines.flow.MutableStateFlow<nl.selsaria.android.data.local.PhoneCallEntity> ProcessCallViewModelPhoneCall, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProcessCallViewModelLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ProcessCallViewModelLoading, int fieldId) {
        // Bit 0x2 is inside mask 0xe only, so a loading change refreshes the spinner alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // processCallViewModel.phoneCall().getValue().description
        java.lang.String processCallViewModelPhoneCallDescription = null;
        // processCallViewModel.phoneCall().getValue().number
        java.lang.String processCallViewModelPhoneCallNumber = null;
        // processCallViewModel.phoneCall().getValue().originalDescription
        java.lang.String processCallViewModelPhoneCallOriginalDescription = null;
        // loading ? View.VISIBLE : View.GONE
        int processCallViewModelLoadingViewVISIBLEViewGONE = 0;
        // localize variables for thread safety
        // processCallViewModel
        nl.selsaria.android.presentation.viewmodel.ProcessCallViewModel processCallViewModel = mProcessCallViewModel;
        // processCallViewModel.phoneCall()
        kotlinx.coroutines.flow.MutableStateFlow<nl.selsaria.android.data.local.PhoneCallEntity> processCallViewModelPhoneCall = null;
        // processCallViewModel.phoneCall().getValue()
        nl.selsaria.android.data.local.PhoneCallEntity processCallViewModelPhoneCallGetValue = null;
        // processCallViewModel.loading()
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> processCallViewModelLoading = null;
        // processCallViewModel.loading().getValue()
        java.lang.Boolean processCallViewModelLoadingGetValue = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(processCallViewModel.loading().getValue())
        boolean androidxDatabindingViewDataBindingSafeUnboxProcessCallViewModelLoadingGetValue = false;

        // 0xf covers bits 0 to 3; bits 0x10 and 0x20 are only set later in this method, so they
        // never gate this block.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is phoneCall (0x1), model (0x4) or full refresh (0x8). For example, a loading
            // emission leaves only 0x2: 0x2 & 0xd is 0, so this branch is skipped, while 0x2 & 0xe
            // is 2, so only the spinner updates.
            if ((dirtyFlags & 0xdL) != 0) {

                if (processCallViewModel != null) {
                    // read processCallViewModel.phoneCall()
                    processCallViewModelPhoneCall = processCallViewModel.getPhoneCall();
                }
                // Runs even when the flow is null, so slot 0 follows the current model's flow and
                // a null flow clears the registration.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, processCallViewModelPhoneCall);

                if (processCallViewModelPhoneCall != null) {
                    // read processCallViewModel.phoneCall().getValue()
                    processCallViewModelPhoneCallGetValue = processCallViewModelPhoneCall.getValue();
                }

                // With no model, flow or value, all three strings stay null and the text views are
                // given null.
                if (processCallViewModelPhoneCallGetValue != null) {
                    processCallViewModelPhoneCallDescription = processCallViewModelPhoneCallGetValue.getDescription();
                    processCallViewModelPhoneCallNumber = processCallViewModelPhoneCallGetValue.getNumber();
                    processCallViewModelPhoneCallOriginalDescription = processCallViewModelPhoneCallGetValue.getOriginalDescription();
                }
            }
            // 0xe is loading (0x2), model (0x4) or full refresh (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (processCallViewModel != null) {
                    // read processCallViewModel.loading()
                    processCallViewModelLoading = processCallViewModel.getLoading();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, processCallViewModelLoading);

                if (processCallViewModelLoading != null) {
                    // read processCallViewModel.loading().getValue()
                    processCallViewModelLoadingGetValue = processCallViewModelLoading.getValue();
                }

                // safeUnbox maps a null Boolean to false, so a missing model or null value hides
                // the spinner.
                androidxDatabindingViewDataBindingSafeUnboxProcessCallViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(processCallViewModelLoadingGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxProcessCallViewModelLoadingGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // GONE rather than INVISIBLE, so a hidden spinner takes no layout space.
                processCallViewModelLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxProcessCallViewModelLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Only invalidateAll sets 0x8, so the click listener and text watcher are attached on full
        // invalidations, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.fragmentProcessCallSave.setOnClickListener(mCallback17);
            // Only the after-change hook is given; it runs writeDescriptionandroidTextAttrChanged,
            // which copies the text back into the entity.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.writeDescription, null, null, null, writeDescriptionandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, processCallViewModelPhoneCallNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, processCallViewModelPhoneCallOriginalDescription);
            // The adapter leaves the field untouched when its content is already equal, so copying
            // the description back while the user types does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.writeDescription, processCallViewModelPhoneCallDescription);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressCircular.setVisibility(processCallViewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // processCallViewModel
        nl.selsaria.android.presentation.viewmodel.ProcessCallViewModel processCallViewModel = mProcessCallViewModel;
        // processCallViewModel != null
        boolean processCallViewModelJavaLangObjectNull = false;



        // A click is dropped when no model is set; sourceId is not checked because only one
        // callback exists.
        processCallViewModelJavaLangObjectNull = (processCallViewModel) != (null);
        if (processCallViewModelJavaLangObjectNull) {


            // Passes the clicked view, the save button, to the model.
            processCallViewModel.onClick(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): processCallViewModel.phoneCall()
        flag 1 (0x2L): processCallViewModel.loading()
        flag 2 (0x4L): processCallViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(processCallViewModel.loading().getValue()) is false
        flag 5 (0x20L): safeUnbox(processCallViewModel.loading().getValue()) is true
    flag mapping end*/
}
