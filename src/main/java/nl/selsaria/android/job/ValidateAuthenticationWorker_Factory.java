/*
 * Builds ValidateAuthenticationWorker instances from the context and WorkerParameters given at run
 * time plus a UserRepository and SharedPreferences taken from two providers. The get method
 * resolves both providers and then calls the static newInstance.
 */
package nl.selsaria.android.job;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import nl.selsaria.android.data.api.user.UserRepository;

public final class ValidateAuthenticationWorker_Factory {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ValidateAuthenticationWorker_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public ValidateAuthenticationWorker get(Context appContext, WorkerParameters params) {
    // Both providers are asked on each call, and their results go in
    // user-repository-then-preferences order to match newInstance.
    return newInstance(appContext, params, userRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static ValidateAuthenticationWorker_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ValidateAuthenticationWorker_Factory(userRepositoryProvider, sharedPreferencesProvider);
  }

  public static ValidateAuthenticationWorker newInstance(Context appContext, WorkerParameters params,
      UserRepository userRepository, SharedPreferences sharedPreferences) {
    // Only place the worker constructor is called, so any change to its parameters must be made
    // here and in get.
    return new ValidateAuthenticationWorker(appContext, params, userRepository, sharedPreferences);
  }
}
