/*
 * Holds the typed view handles for the fragment_permissions layout: app bar, toolbar, image, two
 * permission blocks and three action controls. It also holds the PermissionsViewModel variable and
 * offers static factories that inflate or bind that layout. Binding behaviour lives in the
 * subclass, which implements setPermissionsViewModel.
 */
package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import nl.selsaria.android.R;
import nl.selsaria.android.viewmodel.PermissionsViewModel;

public abstract class FragmentPermissionsBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  /**
   * Typed as a TextView rather than a Button, yet the subclass still attaches a click listener to
   * it.
   */
  public final TextView buttonCancel;

  public final Button buttonDisable;

  public final Button buttonSwitchOn;

  public final ImageView imagePermissions;

  public final LinearLayout permissionBlock1;

  public final LinearLayout permissionBlock2;

  public final LinearLayout rootView;

  public final Toolbar toolbar;

  /**
   * Marked Bindable. The subclass setter writes it and raises the change under variable id 6.
   */
  @Bindable
  protected PermissionsViewModel mPermissionsViewModel;

  /**
   * The view parameters must match the order in which the subclass passes them from its bindings
   * array.
   */
  protected FragmentPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView buttonCancel, Button buttonDisable, Button buttonSwitchOn,
      ImageView imagePermissions, LinearLayout permissionBlock1, LinearLayout permissionBlock2,
      LinearLayout rootView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonCancel = buttonCancel;
    this.buttonDisable = buttonDisable;
    this.buttonSwitchOn = buttonSwitchOn;
    this.imagePermissions = imagePermissions;
    this.permissionBlock1 = permissionBlock1;
    this.permissionBlock2 = permissionBlock2;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  public abstract void setPermissionsViewModel(@Nullable PermissionsViewModel permissionsViewModel);

  @Nullable
  public PermissionsViewModel getPermissionsViewModel() {
    return mPermissionsViewModel;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the default one from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPermissionsBinding>inflateInternal(inflater, R.layout.fragment_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentPermissionsBinding>inflateInternal(inflater, R.layout.fragment_permissions, null, false, component);
  }

  public static FragmentPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from fragment_permissions, using that layout id to choose
    // the binding.
    return (FragmentPermissionsBinding)bind(component, view, R.layout.fragment_permissions);
  }
}
