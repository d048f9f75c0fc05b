/*
 * Dagger factory that produces LoginViewModel from an Application and an AuthRepository, each
 * obtained from its own Provider. create wraps the providers without reading them. get resolves
 * both providers at call time and hands the results to newInstance, the direct constructor path.
 */
package nl.selsaria.android.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.selsaria.android.data.api.auth.AuthRepository;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public LoginViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Both providers are read on every call, so this factory caches no view model.
    return newInstance(applicationProvider.get(), authRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new LoginViewModel_Factory(applicationProvider, authRepositoryProvider);
  }

  public static LoginViewModel newInstance(Application application,
      AuthRepository authRepository) {
    return new LoginViewModel(application, authRepository);
  }
}
