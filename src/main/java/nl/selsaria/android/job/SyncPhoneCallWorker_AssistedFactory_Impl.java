/*
 * Implements the assisted factory by forwarding each create call to a SyncPhoneCallWorker_Factory
 * that adds the three injected dependencies.
 */
package nl.selsaria.android.job;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncPhoneCallWorker_AssistedFactory_Impl implements SyncPhoneCallWorker_AssistedFactory {
  private final SyncPhoneCallWorker_Factory delegateFactory;

  SyncPhoneCallWorker_AssistedFactory_Impl(SyncPhoneCallWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncPhoneCallWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<SyncPhoneCallWorker_AssistedFactory> create(
      SyncPhoneCallWorker_Factory delegateFactory) {
    // Wraps one new instance in a provider that hands back that same object on every get.
    return InstanceFactory.create(new SyncPhoneCallWorker_AssistedFactory_Impl(delegateFactory));
  }
}
