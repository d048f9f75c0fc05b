/*
 * Gives typed access to the eight views of the fragment_forgot_pass layout and to the
 * LoginViewModel bound to them. Every static inflate and bind method hands
 * R.layout.fragment_forgot_pass to ViewDataBinding, which creates the concrete subclass and
 * returns it as this type. The subclass fills the final view fields once, through the constructor.
 * setLoginViewModel, implemented in FragmentForgotPassBindingImpl, stores the model and schedules
 * a rebind; getLoginViewModel returns the last stored value.
 */
package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.selsaria.android.R;
import nl.selsaria.android.lib.ui.FloatLabelLayout;
import nl.selsaria.android.viewmodel.LoginViewModel;

public abstract class FragmentForgotPassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blockPassword;

  @NonNull
  public final FloatLabelLayout floatingLabelPassReset;

  @NonNull
  public final Button fragmentLoginButtonLoginPassReset;

  @NonNull
  public final EditText fragmentLoginResetEmailEt;

  @NonNull
  public final ConstraintLayout fragmentRootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Null until setLoginViewModel runs. The subclass reads it on each rebind, on clicks and in its
   * text listener.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to keep; every view argument
   * is kept unchanged in the field of the same name.
   */
  protected FragmentForgotPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blockPassword, FloatLabelLayout floatingLabelPassReset,
      Button fragmentLoginButtonLoginPassReset, EditText fragmentLoginResetEmailEt,
      ConstraintLayout fragmentRootView, LinearLayout linearLayout, ProgressBar progressCircular,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockPassword = blockPassword;
    this.floatingLabelPassReset = floatingLabelPassReset;
    this.fragmentLoginButtonLoginPassReset = fragmentLoginButtonLoginPassReset;
    this.fragmentLoginResetEmailEt = fragmentLoginResetEmailEt;
    this.fragmentRootView = fragmentRootView;
    this.linearLayout = linearLayout;
    this.progressCircular = progressCircular;
    this.scrollView = scrollView;
  }

  /**
   * The views do not change inside this call; the implementation only requests a later binding
   * pass.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent and no attachment, so the root's layout
    // params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPassBinding>inflateInternal(inflater, R.layout.fragment_forgot_pass, null, false, component);
  }

  @NonNull
  public static FragmentForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A fragment container with attachToRoot false supplies layout params while the caller stays
    // in charge of attaching the view, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPassBinding>inflateInternal(inflater, R.layout.fragment_forgot_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPassBinding bind(@NonNull View view) {
    // Expects the root view of an inflated fragment_forgot_pass layout, since the binding is
    // looked up by that layout id and cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPassBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForgotPassBinding)bind(component, view, R.layout.fragment_forgot_pass);
  }
}
