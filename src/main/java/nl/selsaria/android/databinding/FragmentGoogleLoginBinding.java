/*
 * Gives typed access to the six views of the fragment_google_login layout and to the
 * GoogleLoginViewModel bound to them. These include a Google Play services SignInButton, an error
 * EditText and a logout button. The static inflate and bind methods pass
 * R.layout.fragment_google_login to ViewDataBinding, which builds the concrete subclass and
 * returns it as this type. That subclass sets the final view fields once in the constructor. The
 * model is supplied through setGoogleLoginViewModel and read back with getGoogleLoginViewModel.
 */
package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;

import nl.selsaria.android.R;
import nl.selsaria.android.presentation.viewmodel.GoogleLoginViewModel;

public abstract class FragmentGoogleLoginBinding extends ViewDataBinding {
  @NonNull
  public final SignInButton googleLoginButton;

  @NonNull
  public final EditText googleLoginError;

  @NonNull
  public final Button googleLogout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the model passed to setGoogleLoginViewModel and is null until then;
   * getGoogleLoginViewModel returns it unchanged.
   */
  @Bindable
  protected GoogleLoginViewModel mGoogleLoginViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. Each view argument
   * is stored unchanged in the field of the same name.
   */
  protected FragmentGoogleLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SignInButton googleLoginButton, EditText googleLoginError, Button googleLogout,
      LinearLayout linearLayout, ProgressBar progressCircular, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googleLoginButton = googleLoginButton;
    this.googleLoginError = googleLoginError;
    this.googleLogout = googleLogout;
    this.linearLayout = linearLayout;
    this.progressCircular = progressCircular;
    this.rootView = rootView;
  }

  public abstract void setGoogleLoginViewModel(@Nullable GoogleLoginViewModel googleLoginViewModel);

  @Nullable
  public GoogleLoginViewModel getGoogleLoginViewModel() {
    return mGoogleLoginViewModel;
  }

  @NonNull
  public static FragmentGoogleLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default binding component, no parent and no attachment, so the root's
    // layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoogleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGoogleLoginBinding>inflateInternal(inflater, R.layout.fragment_google_login, null, false, component);
  }

  @NonNull
  public static FragmentGoogleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a container and attachToRoot false, layout params come from the container while the
    // caller decides when the view is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoogleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoogleLoginBinding>inflateInternal(inflater, R.layout.fragment_google_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoogleLoginBinding bind(@NonNull View view) {
    // The view has to be the root of an inflated fragment_google_login layout, since the lookup is
    // by that layout id and the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoogleLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGoogleLoginBinding)bind(component, view, R.layout.fragment_google_login);
  }
}
