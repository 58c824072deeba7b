package bridedex;

import android.content.Context;

import androidx.work.Worker;

import java.util.Collections;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class WorkScheduler {

    /**
     * Creates work object and passes it to the {@link WorkManager} as unique work named after
     * the worker class.
     */
    public static void enqueueWorker(Context context, Class<? extends Worker> workerClazz,
                                     androidx.work.Data inputData) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(workerClazz)
                .setInputData(inputData)
                .build();

        WorkManager manager = WorkManager.getInstance(context);
        // The worker class name is the unique work name, so renaming or moving the class changes
        // which queued work it matches.
        manager.beginUniqueWork(workerClazz.getName(), ExistingWorkPolicy.KEEP,
                Collections.singletonList(request)
        ).enqueue();
    }
}
