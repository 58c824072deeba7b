/*
 * A worker that hands one APK file to the API client's dedicated APK upload, taking the id and
 * path from the shared file-upload base.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * Uploads one APK file (input id, filePath) through send-apk-file.
 */
public class SendApkFileWorker extends FileUploadWorker {

    public SendApkFileWorker(Context context, WorkerParameters params, PhishingApi apiClient) {
        super(context, params, apiClient);
    }

    @Override
    public void upload(String id, String filePath) {
        apiClient.sendApkFile(id, filePath);
    }
}
