/*
 * Wires the three controls of the permissions screen (switch-on, cancel and disable) to a
 * PermissionsViewModel. Each click is forwarded to the view model's onClick with the clicked view.
 * There are no observed fields and no data-driven view updates. The two dirty bits are 0x1 when a
 * view model is set and 0x2 for a full invalidate, and executeBindings acts only on 0x2, to attach
 * the listeners.
 */
package nl.selsaria.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.selsaria.android.R;

public class FragmentPermissionsBindingImpl extends FragmentPermissionsBinding implements nl.selsaria.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These six views need only ids. Slots 1 to 3 hold the three controls and slot 0 the
        // CoordinatorLayout root.
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.rootView, 6);
        sViewsWithIds.put(R.id.image_permissions, 7);
        sViewsWithIds.put(R.id.permission_block_1, 8);
        sViewsWithIds.put(R.id.permission_block_2, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;

    public FragmentPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.buttonCancel.setTag(null);
        this.buttonDisable.setTag(null);
        this.buttonSwitchOn.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new nl.selsaria.android.generated.callback.OnClickListener(this, 2);
        mCallback6 = new nl.selsaria.android.generated.callback.OnClickListener(this, 3);
        mCallback4 = new nl.selsaria.android.generated.callback.OnClickListener(this, 1);
        // Bit 0x2 alone schedules the first pass, which attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 6 is the only one accepted. Others return false and change nothing.
        if (6 == variableId) {
            setPermissionsViewModel((nl.selsaria.android.viewmodel.PermissionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermissionsViewModel(@Nullable nl.selsaria.android.viewmodel.PermissionsViewModel PermissionsViewModel) {
        this.mPermissionsViewModel = PermissionsViewModel;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings does not act on, so the resulting pass
            // changes no views. Clicks still reach the new model because the callback reads the
            // field when fired.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.selsaria.android.viewmodel.PermissionsViewModel permissionsViewModel = mPermissionsViewModel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on a full invalidate. Example: dirtyFlags 0x1 after
            // setPermissionsViewModel skips this block.
            this.buttonCancel.setOnClickListener(mCallback5);
            this.buttonDisable.setOnClickListener(mCallback6);
            this.buttonSwitchOn.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        nl.selsaria.android.viewmodel.PermissionsViewModel viewModel = mPermissionsViewModel;



        // All three cases do the same thing: forward the clicked view to onClick when a view model
        // is set. Any other sourceId does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
