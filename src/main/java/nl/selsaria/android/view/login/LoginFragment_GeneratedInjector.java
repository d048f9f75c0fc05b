/*
 * Injection hook through which a component supplies dependencies to a LoginFragment.
 */
package nl.selsaria.android.view.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
