/*
 * Builds SaveCallRecordsWorker instances from the context and WorkerParameters given at run time
 * plus a PhoneCallDao and SharedPreferences taken from two providers. The get method resolves both
 * providers and routes everything through the static newInstance, which is the only place the
 * worker constructor is called.
 */
package nl.selsaria.android.job;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import nl.selsaria.android.data.local.PhoneCallDao;

public final class SaveCallRecordsWorker_Factory {
  private final Provider<PhoneCallDao> phoneCallDaoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SaveCallRecordsWorker_Factory(Provider<PhoneCallDao> phoneCallDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.phoneCallDaoProvider = phoneCallDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public SaveCallRecordsWorker get(Context appContext, WorkerParameters params) {
    // Both providers are asked again on every call, and their results are passed in
    // DAO-then-preferences order to match the newInstance and constructor signatures.
    return newInstance(appContext, params, phoneCallDaoProvider.get(), sharedPreferencesProvider.get());
  }

  public static SaveCallRecordsWorker_Factory create(
      Provider<PhoneCallDao> phoneCallDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SaveCallRecordsWorker_Factory(phoneCallDaoProvider, sharedPreferencesProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold a DAO and preferences.
   */
  public static SaveCallRecordsWorker newInstance(Context appContext, WorkerParameters params,
      PhoneCallDao phoneCallDao, SharedPreferences sharedPreferences) {
    return new SaveCallRecordsWorker(appContext, params, phoneCallDao, sharedPreferences);
  }
}
