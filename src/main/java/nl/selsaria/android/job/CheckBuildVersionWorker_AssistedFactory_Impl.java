/*
 * Implements the assisted factory by handing each create call to a
 * CheckBuildVersionWorker_Factory, which adds an injected BuildRepository to the caller's context
 * and parameters.
 */
package nl.selsaria.android.job;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CheckBuildVersionWorker_AssistedFactory_Impl implements CheckBuildVersionWorker_AssistedFactory {
  private final CheckBuildVersionWorker_Factory delegateFactory;

  CheckBuildVersionWorker_AssistedFactory_Impl(CheckBuildVersionWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CheckBuildVersionWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<CheckBuildVersionWorker_AssistedFactory> create(
      CheckBuildVersionWorker_Factory delegateFactory) {
    // Wraps one new instance in a provider that returns that same object on every get, since the
    // instance holds only the delegate.
    return InstanceFactory.create(new CheckBuildVersionWorker_AssistedFactory_Impl(delegateFactory));
  }
}
