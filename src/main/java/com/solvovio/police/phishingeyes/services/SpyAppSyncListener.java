/*
 * Receives the spy-app sync reply and turns it into a database refresh. On success it marks
 * progress complete, parses the JSONObject into app and apk items and categories, saves the search
 * log, and queues a DatabaseRefreshTask whose completion calls the success callback through an
 * ActionCallbackWrapper. A reply that fails to parse, or a failed request, calls the failure
 * callback instead.
 */
package com.solvovio.police.phishingeyes.services;

import java.util.ArrayList;

import org.json.JSONObject;

import app.popup.DoneCallback;
import logging.AppLogger;

public final class SpyAppSyncListener implements ResultCallback
{
    public final AppDataFetcher fetcher;
    public final ProgressCallback progressCallback;
    public final DoneCallback successCallback;
    public final DoneCallback failureCallback;

    @Override
    public void onSuccess(Object result) {
        try {
            if (this.progressCallback != null) {
                // Progress reaches 100 before parsing, so it shows complete even when the reply
                // then fails to parse.
                this.progressCallback.setProgress(100.0);

            }

            final JSONObject response = (JSONObject) result;
            final ArrayList appSearchItems = AppDataFetcher.parseAppSearchResults(response);
            final ArrayList apkSearchItems = AppDataFetcher.parseApkSearchResults(response);
            final ArrayList appCategories = AppDataFetcher.parseShortSpyAppCategories(response);
            final ArrayList apkCategories = AppDataFetcher.parseShortSpyApkCategories(response);

            this.fetcher.saveAppSearchLog(response);

            // The value 13 has no effect, since ActionCallbackWrapper forwards to its delegate for
            // every kind.
            final ActionCallbackWrapper wrapper = new ActionCallbackWrapper(this.successCallback, 13);
            try {
                // apkSearchItems fill DatabaseRefreshTask's apkItems slot, so they are written
                // through apkSearchDao.
                ThreadPools.getInstance().serialExecutor.execute(new DatabaseRefreshTask(this.fetcher, appSearchItems, appCategories, apkSearchItems, apkCategories, wrapper));
            } catch (Exception error) {
                // If queuing fails, the error is only logged here, so neither the success nor the
                // failure callback runs.
                AppLogger.logger.error("Exception: ", error);
            }
        } catch (Exception error) {
            try {
                AppLogger.logger.error("Exception: ", error);
            } catch (Exception error1) {
                AppLogger.logException(error1);
            }
            // A reply that can't be read ends the sync as a failure, so the caller stops waiting.
            if (this.failureCallback != null) {
                this.failureCallback.onDone();
            }
        }
    }

    @Override
    public void onFailure(String message, boolean warning) {
        // A failed request reports only through the failure callback; message and warning are not
        // used.
        if (this.failureCallback != null) {
            this.failureCallback.onDone();
        }
    }

    public SpyAppSyncListener(AppDataFetcher fetcher, ProgressCallback progressCallback, DoneCallback success, DoneCallback failure) {
        this.fetcher = fetcher;
        this.progressCallback = progressCallback;
        this.successCallback = success;
        this.failureCallback = failure;
    }
}
