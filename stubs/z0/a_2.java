package z0;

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
public final class a_2 extends WorkerFactory {
    private final Map<String, ? extends Provider<?>> workerFactories;

    public a_2(Map<String, ? extends Provider<?>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<?> factory = workerFactories.get(workerClassName);
        return factory == null ? null : ((b_2) factory.get()).a(appContext, workerParameters);
    }
}
