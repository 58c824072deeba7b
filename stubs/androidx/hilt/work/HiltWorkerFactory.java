package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/*
 * Stand-in for androidx.hilt.work's HiltWorkerFactory (hilt-work is not served here): makes each
 * worker through the factory the application component maps to its class name; for a class not in
 * the map it returns null, so WorkManager falls back to its own reflective factory.
 */
public final class HiltWorkerFactory extends WorkerFactory {
    private final Map<String, ? extends Provider<?>> workerFactories;

    public HiltWorkerFactory(Map<String, ? extends Provider<?>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<?> factory = workerFactories.get(workerClassName);
        return factory == null ? null : ((WorkerAssistedFactory) factory.get()).create(appContext, workerParameters);
    }
}
