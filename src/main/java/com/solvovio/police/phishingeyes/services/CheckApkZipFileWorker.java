/*
 * Runs synchronously on WorkManager's background thread. It scans external storage, compares the
 * result against the rows saved by the previous run, replaces those rows, then starts the server
 * request. The worker reports success as soon as the request is started; ApkListCallback handles
 * the reply later, so a failed request does not fail this work.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;
import android.os.Environment;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solvovio.police.phishingeyes.model.ShortApkFileLog;

import java.io.File;
import java.util.ArrayList;

import app.data.ShortApkFileLogDao;
import bridedex.ApkScanner;
import logging.AppLogger;

/**
 * Lists the .apk/.zip files on the device and hands them, with the earlier files now gone, to
 * ApkListCallback against the server's list. The found files are kept for the next run.
 */
public class CheckApkZipFileWorker extends Worker {
    public final Context context;
    public final AppPreferences preferences;
    public final PhishingApi apiClient;

    public CheckApkZipFileWorker(Context context, WorkerParameters params, AppPreferences preferences, PhishingApi apiClient) {
        super(context, params);
        this.context = context;
        this.preferences = preferences;
        this.apiClient = apiClient;
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {
            final ArrayList<ShortApkFileLog> localApkFiles = new ArrayList<>();
            for (File file : ApkScanner.findApkFiles(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                final ShortApkFileLog log = new ShortApkFileLog();
                // The absolute path doubles as the row id, so each file is stored once.
                log.setId(file.getAbsolutePath());
                log.setFileName(file.getName());
                log.setFilePath(file.getAbsolutePath());
                log.setLastModified(file.lastModified());
                localApkFiles.add(log);
            }
            final ShortApkFileLogDao dao = AppDatabase.getInstance(context).shortApkFileLogDao();
            final ArrayList<ShortApkFileLog> previousApks = new ArrayList<>();
            // Only earlier files whose path no longer exists are kept, that is, files deleted
            // since the last run.
            for (ShortApkFileLog previous : dao.getAll()) {
                if (!new File(previous.getFilePath()).exists()) {
                    previousApks.add(previous);
                }
            }
            // The old rows have to be read before this delete; afterwards the table holds exactly
            // this run's files.
            dao.deleteAll();
            dao.insert(localApkFiles);
            apiClient.getApks(new ApkListCallback(this, previousApks, localApkFiles));
            return Result.success();
        } catch (Exception e) {
            AppLogger.logException(e);
            // Result.failure ends this work without a WorkManager retry.
            return Result.failure();
        }
    }
}
