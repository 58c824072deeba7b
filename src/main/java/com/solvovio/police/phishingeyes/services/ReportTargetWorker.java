/*
 * A worker that sends one report-target file through the shared file-upload base, which supplies
 * the id and path from the work input.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * Uploads a target report file (input id, filePath) through the file upload.
 */
public class ReportTargetWorker extends FileUploadWorker {

    /**
     * Takes the API client, which the base class keeps as apiClient for upload to use.
     */
    public ReportTargetWorker(Context context, WorkerParameters params, PhishingApi apiClient) {
        super(context, params, apiClient);
    }

    @Override
    public void upload(String id, String filePath) {
        apiClient.uploadFile(id, filePath, "report-target", null);
    }
}
