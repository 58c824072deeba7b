package bridedex;

import android.content.Context;

import androidx.work.Worker;

import java.util.Collections;

import workrequest.OneTimeWorkRequest;

import workmanager.WorkManager;

public final class WorkScheduler {

    /**
     * Creates work object and passes it to the {@link WorkManager} as unique work named after
     * the worker class.
     */
    public static void enqueueWorker(Context context, Class<? extends Worker> workerClazz,
                                     androidx.work.b_2 constraints) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(workerClazz)
                .setConstraints(constraints)
                .ensureDefaults()
                .build();

        WorkManager manager = WorkManager.getInstance(context);
        // The worker class name is the unique work name, so renaming or moving the class changes
        // which queued work it matches.
        manager.enqueueUniqueWork(workerClazz.getName(),
                Collections.singletonList(request)
        ).enqueue();
    }
}
