/*
 * Shows a confirm dialog on the splash screen when a sync ends badly, falling back to the title
 * and message given at construction. onSuccess takes optional error_title and error_content from a
 * JSON payload and uses each in place of its default when it is non-empty.
 */
package app.activity;

import com.solvovio.police.phishingeyes.SplashActivity;
import com.solvovio.police.phishingeyes.services.ResultCallback;

import org.json.JSONObject;

import logging.AppLogger;

public final class SyncErrorCallback implements ResultCallback {
    public final SplashActivity activity;
    public final String title;
    public final String message;

    public SyncErrorCallback(SplashActivity activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void onFailure(String status, boolean tag) {
        // Status and tag are ignored; the default title and message are shown.
        activity.showConfirmDialog(activity, title, message, new SplashResponseHandler(activity, 5));
    }

    @Override
    public final void onSuccess(Object data) {
        try {
            String logMessage = "data error " + data.toString();
            Object[] args = new Object[0];
            AppLogger.tree.error(logMessage, args);
            JSONObject object = (JSONObject) data;
            String errorTitle = object.has("error_title") ? object.getString("error_title") : "";
            String errorContent = object.has("error_content") ? object.getString("error_content") : "";
            // For example, an empty error_title with error_content present gives the default title
            // with the server's message.
            String finalTitle = errorTitle.isEmpty() ? title : errorTitle;
            String finalMessage = errorContent.isEmpty() ? message : errorContent;
            activity.showConfirmDialog(activity, finalTitle, finalMessage, new SplashCallback(activity, 4));
        } catch (Exception e) {
            AppLogger.log(e);
            activity.showConfirmDialog(activity, title, message, new SplashCallback(activity, 5));
        }
    }
}
