/*
 * Gives typed access to the nine views of the fragment_factor layout and to the LoginViewModel
 * bound to them. Each static inflate and bind method passes R.layout.fragment_factor to
 * ViewDataBinding, which creates the concrete subclass and returns it as this type. The subclass
 * fills the final view fields once, through the constructor. A caller then supplies the model with
 * setLoginViewModel, which FragmentFactorBindingImpl implements by storing it and scheduling a
 * rebind. getLoginViewModel returns whatever was last stored.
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

public abstract class FragmentFactorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block2fa;

  @NonNull
  public final FloatLabelLayout floatingLabelCode;

  @NonNull
  public final TextView fragmentLogin2faReset;

  @NonNull
  public final Button fragmentLoginButtonLogin2fa;

  @NonNull
  public final EditText fragmentLoginCodeEt;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Null until setLoginViewModel runs. The subclass reads this field both when it rebinds and when
   * it forwards clicks, so it may be replaced at any time after the views exist.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * _localFieldCount sets how many observable slots the base class keeps for this binding. Each
   * view argument is stored unchanged in the field of the same name.
   */
  protected FragmentFactorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block2fa, FloatLabelLayout floatingLabelCode, TextView fragmentLogin2faReset,
      Button fragmentLoginButtonLogin2fa, EditText fragmentLoginCodeEt, LinearLayout linearLayout,
      ProgressBar progressCircular, ConstraintLayout rootView, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block2fa = block2fa;
    this.floatingLabelCode = floatingLabelCode;
    this.fragmentLogin2faReset = fragmentLogin2faReset;
    this.fragmentLoginButtonLogin2fa = fragmentLoginButtonLogin2fa;
    this.fragmentLoginCodeEt = fragmentLoginCodeEt;
    this.linearLayout = linearLayout;
    this.progressCircular = progressCircular;
    this.rootView = rootView;
    this.scrollView = scrollView;
  }

  /**
   * Returns before the views change: they are refreshed in a later binding pass that the
   * implementation requests.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default binding component, no parent and no attachment, so the root's
    // layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFactorBinding>inflateInternal(inflater, R.layout.fragment_factor, null, false, component);
  }

  @NonNull
  public static FragmentFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the fragment container with attachToRoot false resolves layout params from that
    // container while leaving the attaching to the caller, as LayoutInflater does for any layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFactorBinding>inflateInternal(inflater, R.layout.fragment_factor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFactorBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_factor layout, because the binding is
    // looked up under that layout id and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFactorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFactorBinding)bind(component, view, R.layout.fragment_factor);
  }
}
