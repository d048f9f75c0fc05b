/*
 * Builds CheckBuildVersionWorker instances by joining the context and WorkerParameters supplied at
 * run time with a BuildRepository drawn from a provider.
 */
package nl.selsaria.android.job;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import nl.selsaria.android.data.api.build.BuildRepository;

public final class CheckBuildVersionWorker_Factory {
  private final Provider<BuildRepository> buildRepositoryProvider;

  public CheckBuildVersionWorker_Factory(Provider<BuildRepository> buildRepositoryProvider) {
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  public CheckBuildVersionWorker get(Context appContext, WorkerParameters params) {
    // The provider is queried on each call, so each worker gets what the provider yields at
    // creation time, not a value fixed when this factory was built.
    return newInstance(appContext, params, buildRepositoryProvider.get());
  }

  public static CheckBuildVersionWorker_Factory create(
      Provider<BuildRepository> buildRepositoryProvider) {
    return new CheckBuildVersionWorker_Factory(buildRepositoryProvider);
  }

  /**
   * Static path that bypasses the provider, for callers that already hold a BuildRepository.
   */
  public static CheckBuildVersionWorker newInstance(Context appContext, WorkerParameters params,
      BuildRepository buildRepository) {
    return new CheckBuildVersionWorker(appContext, params, buildRepository);
  }
}
