/*
 * Declares the typed view handles and the view model slot for the fragment_microsoft_login layout.
 * It also provides static factories that inflate or bind that layout and return a concrete
 * binding. The subclass supplies setMicrosoftViewModel and all binding logic; this class stores
 * the views and exposes the current view model.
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

import nl.selsaria.android.R;
import nl.selsaria.android.presentation.viewmodel.MicrosoftLoginViewModel;

public abstract class FragmentMicrosoftLoginBinding extends ViewDataBinding {
  public final LinearLayout linearLayout;

  public final Button microsoftLogin;

  public final EditText microsoftLoginError;

  public final ProgressBar progressCircular;

  public final ConstraintLayout rootView;

  /**
   * Marked Bindable so that setting it raises a property change under its variable id. Only the
   * subclass setter writes it.
   */
  @Bindable
  protected MicrosoftLoginViewModel mMicrosoftViewModel;

  /**
   * The view arguments must arrive in the order the subclass unpacks them from its bindings array.
   */
  protected FragmentMicrosoftLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, Button microsoftLogin, EditText microsoftLoginError,
      ProgressBar progressCircular, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.microsoftLogin = microsoftLogin;
    this.microsoftLoginError = microsoftLoginError;
    this.progressCircular = progressCircular;
    this.rootView = rootView;
  }

  public abstract void setMicrosoftViewModel(@Nullable MicrosoftLoginViewModel microsoftViewModel);

  @Nullable
  public MicrosoftLoginViewModel getMicrosoftViewModel() {
    return mMicrosoftViewModel;
  }

  @NonNull
  public static FragmentMicrosoftLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil. That component may be null,
    // which the deprecated overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMicrosoftLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMicrosoftLoginBinding>inflateInternal(inflater, R.layout.fragment_microsoft_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMicrosoftLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMicrosoftLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached anywhere and no parent layout params are applied.
    return ViewDataBinding.<FragmentMicrosoftLoginBinding>inflateInternal(inflater, R.layout.fragment_microsoft_login, null, false, component);
  }

  public static FragmentMicrosoftLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMicrosoftLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The layout id tells the library which binding to
    // build for it.
    return (FragmentMicrosoftLoginBinding)bind(component, view, R.layout.fragment_microsoft_login);
  }
}
