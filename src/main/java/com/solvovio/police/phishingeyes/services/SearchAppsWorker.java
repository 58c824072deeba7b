/*
 * Runs as a foreground job that reads the caller tag and options from its input, starts the
 * fetcher's installed-apps check, and turns each fetcher callback into a local broadcast. The
 * worker is its own progress sink, so the fetcher's percentages reach listeners as progress
 * broadcasts only when allowProgress is set. Result.success only means the scan was started; its
 * outcome arrives later by broadcast.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solvovio.police.phishingeyes.model.AppSearchItem;

import java.util.HashSet;
import java.util.Set;

import bridedex.NotificationHelper;
import bridedex.WorkScheduler;
import logging.AppLogger;

/**
 * The full scan: installed apps go to the server and the result tables are refilled through
 * AppDataFetcher. Its course is told by local broadcasts SEARCH_APPS_STARTED / _PROGRESS / _DONE
 * / _FAILED, each with the caller given as input. Before _DONE the flagged apps are kept as
 * detected_apps.
 */
public class SearchAppsWorker extends Worker implements ProgressCallback {
    public final AppDataFetcher fetcher;
    public final LocalBroadcastManager broadcastManager;
    /**
     * Read from the input at the start of doWork and stamped on every broadcast; it is null before
     * that.
     */
    public String caller;

    public SearchAppsWorker(Context context, WorkerParameters params, AppDataFetcher fetcher, LocalBroadcastManager broadcastManager) {
        super(context, params);
        this.fetcher = fetcher;
        this.broadcastManager = broadcastManager;
    }

    public final void sendMessage(String message, Double progress) {
        // Every message uses the same action and is told apart only by the MSG extra.
        Intent intent = new Intent("android.intent.action.MAIN").putExtra("MSG", message).putExtra("CALLER", caller);
        // PROGRESS is added only when a value is given, so the started, done and failed messages
        // carry none.
        if (progress != null) {
            intent.putExtra("PROGRESS", progress.doubleValue());
        }
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void setProgress(double progress) {
        sendMessage("SEARCH_APPS_PROGRESS", progress);
    }

    /** The flagged apps of the refreshed results, for the overlay that the home screen starts on SEARCH_APPS_DONE. */
    public final void storeDetectedApps() {
        final Set<String> appIds = new HashSet<>();
        // Each phishing row is cast to AppSearchItem. The set drops duplicate app ids, and an
        // empty query stores an empty set.
        for (Object item : AppDatabase.getInstance(getApplicationContext()).appSearchDao().getPhishingItems()) {
            appIds.add(((AppSearchItem) item).getAppId());
        }
        fetcher.settings.setDetectedApps(appIds);
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {
            caller = getInputData().getString("caller");
            boolean allowProgress = getInputData().getBoolean("allowProgress", false);
            try {
                // Android Q and later need a foreground service type here. Both branches use
                // notification id 1.
                setForegroundAsync(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? new ForegroundInfo(1, NotificationHelper.createNotification(getApplicationContext()), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                        : new ForegroundInfo(1, NotificationHelper.createNotification(getApplicationContext())));
            } catch (Exception e) {
                // A failed switch to the foreground is only logged, and the scan still starts.
                AppLogger.logException(e);
            }
            // The scan goes on in the fetcher's callbacks after this returns.
            fetcher.startInstalledAppsCheck(null,
                    () -> sendMessage("SEARCH_APPS_STARTED", null),
                    () -> {
                        // The ids are saved before DONE is sent, so whoever reacts to DONE finds
                        // them already stored.
                        storeDetectedApps();
                        sendMessage("SEARCH_APPS_DONE", null);
                    },
                    () -> sendMessage("SEARCH_APPS_FAILED", null),
                    allowProgress ? this : null);
            // The APK check is queued as soon as the scan has been started, without waiting for
            // it, and only when the input asks for it.
            if (getInputData().getBoolean("allowApk", false)) {
                WorkScheduler.enqueueWorker(getApplicationContext(), CheckApkZipFileWorker.class, Data.EMPTY);
            }
            return Result.success();
        } catch (Exception e) {
            AppLogger.logException(e);
            return Result.failure();
        }
    }
}
