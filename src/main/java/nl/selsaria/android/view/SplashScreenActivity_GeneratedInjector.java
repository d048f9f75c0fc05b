/*
 * Injection hook through which a component supplies dependencies to a SplashScreenActivity.
 */
package nl.selsaria.android.view;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
