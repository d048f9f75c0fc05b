/*
 * Injection hook through which a component supplies dependencies to a LoginActivity.
 */
package nl.selsaria.android.view.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
