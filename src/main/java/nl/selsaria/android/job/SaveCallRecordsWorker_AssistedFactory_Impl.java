/*
 * Implements the assisted factory by passing each create call to a SaveCallRecordsWorker_Factory,
 * which supplies the injected DAO and preferences.
 */
package nl.selsaria.android.job;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SaveCallRecordsWorker_AssistedFactory_Impl implements SaveCallRecordsWorker_AssistedFactory {
  private final SaveCallRecordsWorker_Factory delegateFactory;

  SaveCallRecordsWorker_AssistedFactory_Impl(SaveCallRecordsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SaveCallRecordsWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<SaveCallRecordsWorker_AssistedFactory> create(
      SaveCallRecordsWorker_Factory delegateFactory) {
    // Wraps one new instance in a provider that hands back that same object on every get.
    return InstanceFactory.create(new SaveCallRecordsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
