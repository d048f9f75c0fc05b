/*
 * Implements the assisted factory by forwarding each create call to a
 * ValidateAuthenticationWorker_Factory, which adds the injected UserRepository and
 * SharedPreferences.
 */
package nl.selsaria.android.job;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ValidateAuthenticationWorker_AssistedFactory_Impl implements ValidateAuthenticationWorker_AssistedFactory {
  private final ValidateAuthenticationWorker_Factory delegateFactory;

  ValidateAuthenticationWorker_AssistedFactory_Impl(ValidateAuthenticationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ValidateAuthenticationWorker create(Context appContext, WorkerParameters params) {
    // Returns a new worker on every call; nothing from an earlier call is kept.
    return delegateFactory.get(appContext, params);
  }

  public static Provider<ValidateAuthenticationWorker_AssistedFactory> create(
      ValidateAuthenticationWorker_Factory delegateFactory) {
    // Wraps one new instance in a provider that returns that same object on every get.
    return InstanceFactory.create(new ValidateAuthenticationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
