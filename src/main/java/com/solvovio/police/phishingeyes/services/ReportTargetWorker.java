package com.solvovio.police.phishingeyes.services;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import logging.AppLogger;

/**
 * Uploads a target report file (input id, filePath) through the file upload.
 */
public class ReportTargetWorker extends Worker {
    public final PhishingApi apiClient;

    public ReportTargetWorker(Context context, WorkerParameters params, PhishingApi apiClient) {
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
            apiClient.uploadApkFile(id, filePath, "report-target", null);
            return Result.success();
        } catch (Exception e) {
            AppLogger.logException(e);
            return Result.failure();
        }
    }
}
