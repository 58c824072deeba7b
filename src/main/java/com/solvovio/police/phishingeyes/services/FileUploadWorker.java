/*
 * Forms one-shot upload work: doWork reads and checks the input, and a subclass supplies only the
 * upload call.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import logging.AppLogger;

/**
 * Uploads one file (input id, filePath) through the PhishingApi call that the subclass makes.
 */
public abstract class FileUploadWorker extends Worker {
    public final PhishingApi apiClient;

    public FileUploadWorker(Context context, WorkerParameters params, PhishingApi apiClient) {
        super(context, params);
        this.apiClient = apiClient;
    }

    public abstract void upload(String id, String filePath);

    @Override
    public ListenableWorker.Result doWork() {
        try {
            // id may be null; only a missing filePath fails before upload is called.
            final String id = getInputData().getString("id");
            final String filePath = getInputData().getString("filePath");
            if (filePath == null) {
                return Result.failure();
            }
            upload(id, filePath);
            // Success means only that upload returned without throwing; if upload just starts an
            // asynchronous request, the outcome of that request does not change this result.
            return Result.success();
        } catch (Exception e) {
            AppLogger.logException(e);
            return Result.failure();
        }
    }
}
