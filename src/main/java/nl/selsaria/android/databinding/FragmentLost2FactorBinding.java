/*
 * Declares the binding type for the fragment_lost2_factor layout. It exposes an EditText, a
 * FloatLabelLayout, a Button, two LinearLayouts and a ScrollView as final fields, plus a bindable
 * LoginViewModel. The constructor only stores the views that a subclass located and passes the
 * observed-field count on to ViewDataBinding. The static inflate and bind methods either take an
 * explicit component or fill in DataBindingUtil's default one and delegate, and all of them
 * resolve the layout as R.layout.fragment_lost2_factor. Setting the view model is left abstract,
 * while the getter returns the stored field.
 */
package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.selsaria.android.R;
import nl.selsaria.android.lib.ui.FloatLabelLayout;
import nl.selsaria.android.viewmodel.LoginViewModel;

public abstract class FragmentLost2FactorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blockPassword;

  @NonNull
  public final FloatLabelLayout floatingLabelPassReset;

  @NonNull
  public final Button fragmentLoginButtonLoginPassReset;

  @NonNull
  public final EditText fragmentLoginResetEmailEt;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Written only by subclass code; getLoginViewModel returns null until a view model has been set.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * Each view argument is stored as given; the subclass is responsible for casting the located
   * views to these types.
   */
  protected FragmentLost2FactorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blockPassword, FloatLabelLayout floatingLabelPassReset,
      Button fragmentLoginButtonLoginPassReset, EditText fragmentLoginResetEmailEt,
      LinearLayout linearLayout, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockPassword = blockPassword;
    this.floatingLabelPassReset = floatingLabelPassReset;
    this.fragmentLoginButtonLoginPassReset = fragmentLoginButtonLoginPassReset;
    this.fragmentLoginResetEmailEt = fragmentLoginResetEmailEt;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
  }

  /**
   * Subclasses choose whether setting the view model also marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentLost2FactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLost2FactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent; either way the binding for
    // that root is returned.
    return ViewDataBinding.<FragmentLost2FactorBinding>inflateInternal(inflater, R.layout.fragment_lost2_factor, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentLost2FactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLost2FactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToParent false, so the caller must add the root view
    // to a view group itself.
    return ViewDataBinding.<FragmentLost2FactorBinding>inflateInternal(inflater, R.layout.fragment_lost2_factor, null, false, component);
  }

  public static FragmentLost2FactorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLost2FactorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated, looking it up by this layout id, and narrows the
    // result to this type.
    return (FragmentLost2FactorBinding)bind(component, view, R.layout.fragment_lost2_factor);
  }
}
