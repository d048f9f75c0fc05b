/*
 * Declares the binding type for the fragment_login_microsoft layout. It holds the progress bar,
 * the root ConstraintLayout and the WebView as final fields, plus a bindable LoginViewModel, and
 * it offers static factories. The inflate overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads, which inflate the layout through
 * ViewDataBinding.inflateInternal; bind does the same for a view that is already inflated.
 * Subclasses decide what setting the view model does, because only the getter is implemented here.
 */
package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.selsaria.android.R;
import nl.selsaria.android.viewmodel.LoginViewModel;

public abstract class FragmentLoginMicrosoftBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * Written by the subclass's setLoginViewModel; the getter returns it as is, and it stays null
   * until set.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the view references come
   * from a subclass that has already located them.
   */
  protected FragmentLoginMicrosoftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressCircular, ConstraintLayout rootView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressCircular = progressCircular;
    this.rootView = rootView;
    this.webView = webView;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentLoginMicrosoftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginMicrosoftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginMicrosoftBinding>inflateInternal(inflater, R.layout.fragment_login_microsoft, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentLoginMicrosoftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginMicrosoftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToParent false, so the returned root is not added to
    // any view group.
    return ViewDataBinding.<FragmentLoginMicrosoftBinding>inflateInternal(inflater, R.layout.fragment_login_microsoft, null, false, component);
  }

  public static FragmentLoginMicrosoftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginMicrosoftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view by this layout id and narrows the result to this type.
    return (FragmentLoginMicrosoftBinding)bind(component, view, R.layout.fragment_login_microsoft);
  }
}
