/*
 * Pushes the installed-app list to the server through the fetcher and ignores the outcome. Both
 * callbacks are empty and no progress sink is given.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.popup.DoneCallback;
import logging.AppLogger;

/**
 * Sends the installed-app changes to the server, without a scan afterwards.
 */
public class SendInstalledAppsWorker extends Worker {
    public final AppPreferences preferences;
    public final AppDataFetcher fetcher;

    public SendInstalledAppsWorker(Context context, WorkerParameters params, AppPreferences preferences, AppDataFetcher fetcher) {
        super(context, params);
        this.preferences = preferences;
        this.fetcher = fetcher;
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {
            final DoneCallback none = () -> { };
            fetcher.sendInstalledApps(none, none, null);
            // Success means the send was started; a later failure reaches only the empty callback.
            return Result.success();
        } catch (Exception e) {
            // Only an exception thrown while starting marks the work as failed.
            AppLogger.logException(e);
            return Result.failure();
        }
    }
}
