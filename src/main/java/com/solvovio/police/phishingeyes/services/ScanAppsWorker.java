/*
 * Runs an unattended installed-apps check through the injected fetcher and then queues the APK
 * file check. Nothing is reported back, because every fetcher callback is a no-op and no progress
 * sink is passed. The worker returns success once both calls have been started, not when the scan
 * finishes.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.popup.DoneCallback;
import bridedex.WorkScheduler;
import logging.AppLogger;

/**
 * A background scan with no screen to tell: the same fetcher flow as SearchAppsWorker, without
 * broadcasts or progress. The APK files on the device are checked too, as the screens' scans leave
 * them out (allowApk false).
 */
public class ScanAppsWorker extends Worker {
    public final AppPreferences preferences;
    public final AppDataFetcher fetcher;

    public ScanAppsWorker(Context context, WorkerParameters params, AppPreferences preferences, AppDataFetcher fetcher) {
        super(context, params);
        this.preferences = preferences;
        this.fetcher = fetcher;
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {
            // One shared empty callback fills the started, done and failed hooks.
            final DoneCallback none = () -> { };
            fetcher.startInstalledAppsCheck(null, none, none, none, null);
            WorkScheduler.enqueueWorker(getApplicationContext(), CheckApkZipFileWorker.class, Data.EMPTY);
            return Result.success();
        } catch (Exception e) {
            // An exception thrown while starting is logged and ends the work as failed, and the
            // APK check is then never queued.
            AppLogger.logException(e);
            return Result.failure();
        }
    }
}
