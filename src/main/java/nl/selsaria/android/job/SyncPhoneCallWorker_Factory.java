/*
 * Builds SyncPhoneCallWorker instances from the context and WorkerParameters given at run time
 * plus a PhoneCallDao, LogRepository and SharedPreferences drawn from three providers. The get
 * method resolves each provider and routes through the static newInstance, so the worker
 * constructor is called in one place only.
 */
package nl.selsaria.android.job;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import nl.selsaria.android.data.api.log.LogRepository;
import nl.selsaria.android.data.local.PhoneCallDao;

public final class SyncPhoneCallWorker_Factory {
  private final Provider<PhoneCallDao> phoneCallDaoProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SyncPhoneCallWorker_Factory(Provider<PhoneCallDao> phoneCallDaoProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.phoneCallDaoProvider = phoneCallDaoProvider;
    this.logRepositoryProvider = logRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public SyncPhoneCallWorker get(Context appContext, WorkerParameters params) {
    // All three providers are queried on each call, in DAO, log repository, preferences order,
    // which must line up with the newInstance parameter order.
    return newInstance(appContext, params, phoneCallDaoProvider.get(), logRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Static entry that stores the three providers unresolved; nothing is fetched until get runs.
   */
  public static SyncPhoneCallWorker_Factory create(
      Provider<PhoneCallDao> phoneCallDaoProvider, Provider<LogRepository> logRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SyncPhoneCallWorker_Factory(phoneCallDaoProvider, logRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies.
   */
  public static SyncPhoneCallWorker newInstance(Context appContext, WorkerParameters params,
      PhoneCallDao phoneCallDao, LogRepository logRepository, SharedPreferences sharedPreferences) {
    return new SyncPhoneCallWorker(appContext, params, phoneCallDao, logRepository, sharedPreferences);
  }
}
