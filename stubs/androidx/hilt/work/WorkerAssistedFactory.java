package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/*
 * Stand-in for androidx.hilt.work's WorkerAssistedFactory (hilt-work is not served here): builds one
 * worker; the application component supplies one per worker class.
 */
public interface WorkerAssistedFactory {
    ListenableWorker create(Context appContext, WorkerParameters params);
}
