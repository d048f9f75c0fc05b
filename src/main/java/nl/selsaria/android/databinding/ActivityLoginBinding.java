/*
 * Gives typed access to the views of the activity_login layout and to its LoginViewModel variable.
 * The static inflate and bind overloads either inflate the layout or wrap a view tree already
 * inflated from it. All of them end in ViewDataBinding with the activity_login resource id, and
 * the overloads without a component argument pass DataBindingUtil's default component. The
 * constructor only stores the view references a subclass hands it. setLoginViewModel is abstract,
 * so the subclass decides what storing a model triggers.
 */
package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.selsaria.android.R;
import nl.selsaria.android.lib.ui.FloatLabelLayout;
import nl.selsaria.android.viewmodel.LoginViewModel;

/**
 * Binding for the activity_login layout, which holds the login, two-factor and password reset
 * blocks in one screen. It exposes the views that have ids and holds the LoginViewModel variable.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block2fa;

  @NonNull
  public final LinearLayout blockLogin;

  @NonNull
  public final LinearLayout blockPassword;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final FloatLabelLayout floatingLabelCode;

  @NonNull
  public final FloatLabelLayout floatingLabelEmail;

  @NonNull
  public final FloatLabelLayout floatingLabelPassReset;

  @NonNull
  public final FloatLabelLayout floatingLabelPassword;

  @NonNull
  public final Button fragmentLoginButtonLogin;

  @NonNull
  public final Button fragmentLoginButtonLogin2fa;

  @NonNull
  public final Button fragmentLoginButtonLoginPassReset;

  @NonNull
  public final EditText fragmentLoginCodeEt;

  @NonNull
  public final EditText fragmentLoginEmailEt;

  @NonNull
  public final EditText fragmentLoginPasswordEt;

  @NonNull
  public final TextView fragmentLoginPasswordReset;

  @NonNull
  public final EditText fragmentLoginResetEmailEt;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Backing field for the bindable variable, written by the subclass's setLoginViewModel.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * Every view argument is cast by the subclass from the array that mapBindings fills for this
   * layout; drawerLayout is the layout's root.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block2fa, LinearLayout blockLogin, LinearLayout blockPassword,
      LinearLayout drawerLayout, FloatLabelLayout floatingLabelCode,
      FloatLabelLayout floatingLabelEmail, FloatLabelLayout floatingLabelPassReset,
      FloatLabelLayout floatingLabelPassword, Button fragmentLoginButtonLogin,
      Button fragmentLoginButtonLogin2fa, Button fragmentLoginButtonLoginPassReset,
      EditText fragmentLoginCodeEt, EditText fragmentLoginEmailEt,
      EditText fragmentLoginPasswordEt, TextView fragmentLoginPasswordReset,
      EditText fragmentLoginResetEmailEt, LinearLayout linearLayout, ScrollView scrollView) {
    // _localFieldCount is the number of observable local fields the subclass watches, passed
    // unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.block2fa = block2fa;
    this.blockLogin = blockLogin;
    this.blockPassword = blockPassword;
    this.drawerLayout = drawerLayout;
    this.floatingLabelCode = floatingLabelCode;
    this.floatingLabelEmail = floatingLabelEmail;
    this.floatingLabelPassReset = floatingLabelPassReset;
    this.floatingLabelPassword = floatingLabelPassword;
    this.fragmentLoginButtonLogin = fragmentLoginButtonLogin;
    this.fragmentLoginButtonLogin2fa = fragmentLoginButtonLogin2fa;
    this.fragmentLoginButtonLoginPassReset = fragmentLoginButtonLoginPassReset;
    this.fragmentLoginCodeEt = fragmentLoginCodeEt;
    this.fragmentLoginEmailEt = fragmentLoginEmailEt;
    this.fragmentLoginPasswordEt = fragmentLoginPasswordEt;
    this.fragmentLoginPasswordReset = fragmentLoginPasswordReset;
    this.fragmentLoginResetEmailEt = fragmentLoginResetEmailEt;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
  }

  /**
   * A null model is accepted, and the getter below returns whatever the subclass last stored.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel LoginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    // Returns null until a model has been stored through setLoginViewModel.
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root can supply layout params to the inflated view even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login and returns the binding the library maps to that
    // layout, typed through the generic parameter.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated root gets no layout params from a parent and
    // stays detached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Use this for a view tree that was inflated without going through the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_login layout.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding class registered for the layout id, and the cast
    // assumes that class extends ActivityLoginBinding.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
