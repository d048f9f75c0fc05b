/*
 * Dagger factory that builds an AuthenticationInterceptor from SharedPreferences. The
 * SharedPreferences Provider is stored at construction and is read only when get is called.
 */
package nl.selsaria.android.utils.interceptor;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationInterceptor_Factory implements Factory<AuthenticationInterceptor> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthenticationInterceptor_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    // The provider is queried on each call, and newInstance always constructs a new interceptor,
    // so get never returns a shared instance.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static AuthenticationInterceptor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthenticationInterceptor_Factory(sharedPreferencesProvider);
  }

  public static AuthenticationInterceptor newInstance(
      SharedPreferences sharedPreferences) {
    return new AuthenticationInterceptor(sharedPreferences);
  }
}
