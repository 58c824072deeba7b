package com.solvovio.police.phishingeyes.services;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import logging.AppLogger;

/**
 * Uploads a log file (input id, filePath) through the file upload.
 */
public class SendLogFileWorker extends Worker {
    public final PhishingApi apiClient;

    public SendLogFileWorker(Context context, WorkerParameters params, PhishingApi apiClient) {
        super(context, params);
        this.apiClient = apiClient;
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {
            final String id = getInputData().getString("id");
            final String filePath = getInputData().getString("filePath");
            if (filePath == null) {
                return Result.failure();
            }
            apiClient.uploadApkFile(id, filePath, "send-log-file", null);
            return Result.success();
        } catch (Exception e) {
            AppLogger.logException(e);
            return Result.failure();
        }
    }
}
