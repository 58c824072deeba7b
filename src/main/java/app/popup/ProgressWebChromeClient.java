package app.popup;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client for WebView. Used for hooking progress events from the WebView.
 */
public final class ProgressWebChromeClient extends WebChromeClient {
    /**
     * Must be non-null, because every progress event calls it without a check.
     */
    public ProgressListener progressListener;

    /**
     * @param listener The progress listener to trigger when the progress changes.
     */
    public ProgressWebChromeClient(ProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // The listener gets the value before the base class handles it. WebView reports progress
        // from 0 to 100.
        progressListener.onProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    /**
     * A listener for hooking progress changes from the WebView.
     */
    public interface ProgressListener {
        /**
         * Update the progress of the WebView page.
         *
         * @param progress The progress to set.
         */
        void onProgress(int progress);
    }
}
