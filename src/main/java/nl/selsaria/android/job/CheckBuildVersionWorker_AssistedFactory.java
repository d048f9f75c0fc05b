/*
 * Dagger assisted-injection interface that creates CheckBuildVersionWorker from a context and
 * WorkerParameters.
 */
package nl.selsaria.android.job;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CheckBuildVersionWorker_AssistedFactory extends WorkerAssistedFactory<CheckBuildVersionWorker> {}
