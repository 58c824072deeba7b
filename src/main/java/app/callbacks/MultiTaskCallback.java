/*
 * Callback whose progress hooks do nothing unless a subclass overrides them; onFinished acts only
 * for kind 7, where it opens the system app details screen for a package.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.util.Notifier;
import logging.AppLogger;

/**
 * Progress of a multi-step task (onSuccess, onProgress, onFailure; nothing by default), and, with
 * kind 7, the "remove the spy app" answer: opens the app details settings of the package (second)
 * from the activity (first), where the user can uninstall it.
 */
public class MultiTaskCallback implements Notifier {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind 0, so onFinished returns at once.
     */
    public MultiTaskCallback() {
        this(0, null, null);
    }

    public MultiTaskCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public void onSuccess() {
    }

    public void onProgress(int progress) {
    }

    public void onFailure(Object err) {
    }

    @Override
    public void onFinished() {
        if (kind != 7) {
            return;
        }
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Builds a "package:<name>" URI, the form the app details settings screen expects;
            // second must be a String.
            intent.setData(Uri.fromParts("package", (String) second, null));
            ((Activity) first).startActivity(intent);
        } catch (Exception e) {
            // A missing settings screen, or a first that is not an Activity, ends up here and is
            // only logged.
            AppLogger.e(e);
        }
    }
}
