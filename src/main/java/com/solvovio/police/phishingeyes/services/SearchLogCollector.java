package com.solvovio.police.phishingeyes.services;

import com.solvovio.police.phishingeyes.model.AppSearchLog;

import app.popup.DoneCallback;
import logging.AppLogger;

/**
 * On completion, marks app collection as started and sends a search log built from stored
 * counters.
 */
public final class SearchLogCollector implements DoneCallback {

    public final AppDataFetcher helper;
    public final Long lastSearchId;
    public final DoneCallback callback;
    public final DoneCallback errorCallback;
    public final ProgressCallback progressCallback;

    @Override
    public void onDone() {
        try {
            // Set before sending, so it stays true even if the send fails.
            helper.settings.preferences.edit().putBoolean("is_collect_app", true).apply();
            final AppSearchLog log = new AppSearchLog();
            // A null or zero id leaves the log's last search id unset.
            if (lastSearchId != null && lastSearchId.longValue() != 0L) {
                log.setAppSearchLogId(lastSearchId);
            }
            log.setTotalApp(helper.settings.preferences.getInt("total_item_count", 0));
            helper.sendAppSearchLog(log, callback, errorCallback, progressCallback);
        } catch (Exception error) {
            AppLogger.logException(error);
            // Any exception while building or sending reaches errorCallback instead of callback.
            if (errorCallback != null) {
                errorCallback.onDone();
            }
        }
    }

    public SearchLogCollector(AppDataFetcher helper1, Long lastSearchId, DoneCallback callback, DoneCallback errorHandler, ProgressCallback progressCallback) {
        this.helper = helper1;
        this.lastSearchId = lastSearchId;
        this.callback = callback;
        this.errorCallback = errorHandler;
        this.progressCallback = progressCallback;
    }
}
