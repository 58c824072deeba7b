/*
 * Relays upload progress percentages to the upload popup of an AppSearchFragment.
 */
package app.agreement;

import android.os.Handler;
import android.os.Looper;

/**
 * Progress of the recording upload: each percentage is shown in the upload popup on the main
 * thread.
 */
public final class UploadListener {
    public final AppSearchFragment fragment;

    public UploadListener(AppSearchFragment fragment) {
        this.fragment = fragment;
    }

    public final void onProgress(int percent) {
        // Posting through a main-looper Handler lets callers on any thread report progress, while
        // the view holder is only touched on the main thread.
        new Handler(Looper.getMainLooper()).post(new UploadProgressTask(fragment.uploadViewHolder, percent));
    }
}
