/*
 * Once a prior step completes, marks app collection as done and sends an app search log built from
 * stored preferences through the fetcher, passing on the three callbacks.
 */
package com.solvovio.police.phishingeyes.services;

import com.solvovio.police.phishingeyes.model.AppSearchLog;

import app.popup.DoneCallback;
import logging.AppLogger;

public final class SearchLogCollector implements DoneCallback {

    public final AppDataFetcher fetcher;
    public final Long lastSearchId;
    public final DoneCallback callback;
    public final DoneCallback errorCallback;
    public final ProgressCallback progressCallback;

    @Override
    public void onDone() {
        try {
            // The flag is written before sending, so it stays set even if building or sending the
            // log fails.
            fetcher.settings.preferences.edit().putBoolean("is_collect_app", true).apply();
            final AppSearchLog log = new AppSearchLog();
            // A null or zero id leaves the log id unset.
            if (lastSearchId != null && lastSearchId.longValue() != 0L) {
                log.setAppSearchLogId(lastSearchId);
            }
            log.setTotalApp(fetcher.settings.preferences.getInt("total_item_count", 0));
            fetcher.sendAppSearchLog(log, callback, errorCallback, progressCallback);
        } catch (Exception error) {
            AppLogger.logException(error);
            // This covers only exceptions thrown in this method; failures of the send itself are
            // left to sendAppSearchLog and the callbacks passed to it.
            if (errorCallback != null) {
                errorCallback.onDone();
            }
        }
    }

    public SearchLogCollector(AppDataFetcher fetcher, Long lastSearchId, DoneCallback callback, DoneCallback errorCallback, ProgressCallback progressCallback) {
        this.fetcher = fetcher;
        this.lastSearchId = lastSearchId;
        this.callback = callback;
        this.errorCallback = errorCallback;
        this.progressCallback = progressCallback;
    }
}
