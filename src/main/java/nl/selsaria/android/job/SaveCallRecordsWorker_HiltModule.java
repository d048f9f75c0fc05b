package nl.selsaria.android.job;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binding that associates this Worker with the factory that creates it for consumption with
 * a Hilt-aware HiltWorkerFactory.
 */
@dagger.Module
public interface SaveCallRecordsWorker_HiltModule {
    /**
     * The key must match the worker's fully qualified class name, since the Hilt factory looks it
     * up by that name; renaming or moving the class without changing this breaks creation.
     */
    @Binds
    @IntoMap
    @StringKey("nl.selsaria.android.job.SaveCallRecordsWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bind(SaveCallRecordsWorker_AssistedFactory factory);
}
