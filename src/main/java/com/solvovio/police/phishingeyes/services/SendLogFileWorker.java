/*
 * A worker that sends one log file through the shared file-upload base, which supplies the id and
 * path from the work input.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * Uploads a log file (input id, filePath) through the file upload.
 */
public class SendLogFileWorker extends FileUploadWorker {

    /**
     * Takes the API client, which the base class keeps as apiClient for upload to use.
     */
    public SendLogFileWorker(Context context, WorkerParameters params, PhishingApi apiClient) {
        super(context, params, apiClient);
    }

    @Override
    public void upload(String id, String filePath) {
        apiClient.uploadFile(id, filePath, "send-log-file", null);
    }
}
