package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.selsaria.android.R;
import nl.selsaria.android.lib.ui.FloatLabelLayout;
import nl.selsaria.android.viewmodel.LoginViewModel;

/**
 * Binding for the fragment_login layout. It exposes the views that have ids as final fields and
 * holds one bindable variable, the LoginViewModel. The concrete subclass does the actual binding
 * work.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blockLogin;

  @NonNull
  public final FloatLabelLayout floatingLabelEmail;

  @NonNull
  public final FloatLabelLayout floatingLabelPassword;

  @NonNull
  public final Button fragmentLoginButtonLogin;

  @NonNull
  public final EditText fragmentLoginEmailEt;

  @NonNull
  public final EditText fragmentLoginPasswordEt;

  @NonNull
  public final TextView fragmentLoginPasswordReset;

  @NonNull
  public final TextView fragmentLoginResetLogin;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * This is the view with id rootView, found separately from the _root passed to super; getRoot()
   * returns the latter.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Backing field for the bindable variable. Subclasses write it through setLoginViewModel, which
   * also marks the binding dirty.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * Every view argument is cast by the subclass from the array that mapBindings fills for this
   * layout. _localFieldCount is the number of observable slots the subclass watches.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blockLogin, FloatLabelLayout floatingLabelEmail,
      FloatLabelLayout floatingLabelPassword, Button fragmentLoginButtonLogin,
      EditText fragmentLoginEmailEt, EditText fragmentLoginPasswordEt,
      TextView fragmentLoginPasswordReset, TextView fragmentLoginResetLogin,
      LinearLayout linearLayout, ProgressBar progressCircular, ConstraintLayout rootView,
      ScrollView scrollView) {
    // _localFieldCount sizes the base class's table of observed fields; the views are stored only
    // after that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockLogin = blockLogin;
    this.floatingLabelEmail = floatingLabelEmail;
    this.floatingLabelPassword = floatingLabelPassword;
    this.fragmentLoginButtonLogin = fragmentLoginButtonLogin;
    this.fragmentLoginEmailEt = fragmentLoginEmailEt;
    this.fragmentLoginPasswordEt = fragmentLoginPasswordEt;
    this.fragmentLoginPasswordReset = fragmentLoginPasswordReset;
    this.fragmentLoginResetLogin = fragmentLoginResetLogin;
    this.linearLayout = linearLayout;
    this.progressCircular = progressCircular;
    this.rootView = rootView;
    this.scrollView = scrollView;
  }

  /**
   * Implementations must store the model, flag it dirty and request a rebind. Passing null is
   * allowed and leaves the bound fields empty.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel LoginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    // Null until a model is set, and null again after null is passed to setLoginViewModel.
    return mLoginViewModel;
  }

  /**
   * Uses the default component. The result is not attached to any parent.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the result is detached and its root's layout_ attributes are dropped.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root supplies layout params even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. The binding is still returned
   * for the layout's own root view.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_login layout. The cast fails if the library returns a
   * binding for some other layout.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
