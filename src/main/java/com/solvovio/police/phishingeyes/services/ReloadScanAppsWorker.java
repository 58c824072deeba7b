/*
 * Runs one app-scan check as background work. It turns its input ids into an AppSearchLog, sends
 * it through apiClient.checkScanApps, and passes a successful JSON response to
 * fetcher.processScanResponse. The constructor also takes the api client and fetcher, so
 * WorkManager can create this worker only through a custom WorkerFactory that supplies them.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solvovio.police.phishingeyes.model.AppSearchLog;

import app.popup.DoneCallback;

import org.json.JSONObject;

public class ReloadScanAppsWorker extends Worker {
    public PhishingApi apiClient;
    public AppDataFetcher fetcher;

    public ReloadScanAppsWorker(
            Context context,
            WorkerParameters params,
            PhishingApi apiClient,
            AppDataFetcher fetcher) {
        super(context, params);
        this.apiClient = apiClient;
        this.fetcher = fetcher;

    }

    @Override
    public ListenableWorker.Result doWork() {
       try {
           long appSearchLogId = getInputData().getLong("appSearchLogId", 0L);
           long requestUserId = getInputData().getLong("requestUserId", 0L);
           long userDeviceId = getInputData().getLong("userDeviceId", 0L);


           // Missing input keys read as 0. With no userDeviceId nothing is sent and the work still
           // reports success.
           if (userDeviceId != 0) {
               final AppSearchLog searchLog = new AppSearchLog();

               searchLog.setAppSearchLogId(appSearchLogId);
               searchLog.setRequestUserId(requestUserId);
               searchLog.setUserDeviceId(userDeviceId);

               apiClient.checkScanApps(searchLog, new ResultCallback() {
                   @Override
                   public void onSuccess(Object data) {
                       try {
                           fetcher.processScanResponse((JSONObject) data, new DoneCallback() {
                               @Override
                               public void onDone() {

                               }
                           });
                       } catch (Exception e) {
                           timber.log.Timber.e(e);
                       }
                   }

                   @Override
                   public void onFailure(String errorMessage, boolean isRetry) {

                   }
               });
           }
           // Success is returned as soon as checkScanApps returns, without waiting for either
           // callback. Only an exception thrown before that point gives failure.
           return Result.success();
       } catch (Exception ex) {
           timber.log.Timber.e(ex);
           return Result.failure();
       }
    }
}
