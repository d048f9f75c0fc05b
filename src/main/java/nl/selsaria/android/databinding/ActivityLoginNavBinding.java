package nl.selsaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.selsaria.android.R;
import nl.selsaria.android.viewmodel.LoginViewModel;

/**
 * The type Activity login nav binding.
 */
public abstract class ActivityLoginNavBinding extends ViewDataBinding {
  /**
   * Subclasses receive the bound views; only the toolbar is exposed here.
   */
  @NonNull
  /**
   * The Toolbar.
   */
  public final Toolbar toolbar;

  /**
   * The type Activity login nav binding.
   *
   * @param _bindingComponent the bindingComponent
   * @param _root the root
   * @param _localFieldCount the localFieldCount
   * @param toolbar the toolbar
   */
  protected ActivityLoginNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * The Login view model.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * Sets login view model.
   *
   * @param LoginViewModel the login view model
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel LoginViewModel);

  /**
   * Gets login view model.
   *
   * @return the login view model
   */
  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  /**
   * Inflate activity login nav binding.
   *
   * @param inflater the inflater
   * @param root the root
   * @param attachToRoot the attachToRoot
   * @return the activity login nav binding
   */
  @NonNull
  public static ActivityLoginNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally configured binding component, if any was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate activity login nav binding.
   *
   * @param inflater the inflater
   * @param root the root
   * @param attachToRoot the attachToRoot
   * @param component the bindingComponent
   * @return the activity login nav binding
   */
  @NonNull
  @Deprecated
  public static ActivityLoginNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal looks up the generated implementation for this layout id, so the layout must
    // be data-binding enabled.
    return ViewDataBinding.<ActivityLoginNavBinding>inflateInternal(inflater, R.layout.activity_login_nav, root, attachToRoot, component);
  }

  /**
   * Inflate activity login nav binding.
   *
   * @param inflater the inflater
   * @return the activity login nav binding
   */
  @NonNull
  public static ActivityLoginNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate activity login nav binding.
   *
   * @param inflater the inflater
   * @param component the bindingComponent
   * @return the activity login nav binding
   */
  @NonNull
  @Deprecated
  public static ActivityLoginNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginNavBinding>inflateInternal(inflater, R.layout.activity_login_nav, null, false, component);
  }

  /**
   * Bind activity login nav binding.
   *
   * @param view the view
   * @return the activity login nav binding
   */
  @NonNull
  public static ActivityLoginNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind activity login nav binding.
   *
   * @param view the view
   * @param component the bindingComponent
   * @return the activity login nav binding
   */
  @NonNull
  @Deprecated
  public static ActivityLoginNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_login_nav layout, otherwise the lookup does not
    // produce this binding type.
    return (ActivityLoginNavBinding)bind(component, view, R.layout.activity_login_nav);
  }
}
