/*
 * Chains three asynchronous steps through one object: the server reply arrives in onSuccess and is
 * kept in result, a last-location fetch is then started with this object as its listener, and
 * onLocationChanged computes the changes and uploads them. result is the state shared between the
 * steps, so onLocationChanged relies on onSuccess having run first.
 */
package com.solvovio.police.phishingeyes.services;

import android.location.Location;

import java.util.HashMap;

import org.json.JSONObject;

import app.popup.DoneCallback;
import logging.AppLogger;

/**
 * Handles the server's installed-app list: with the last location, builds the install/remove diff,
 * sends it when not empty and then calls onSuccess; any failure calls onFailure.
 */
public final class AppsResponseCallback implements ResultCallback, LocationAppsCallback {
    public final AppDataFetcher fetcher;
    public final ProgressCallback progressCallback;
    public final DoneCallback onSuccess;
    public final DoneCallback onFailure;
    public JSONObject result;

    public AppsResponseCallback(AppDataFetcher fetcher, ProgressCallback progressCallback, DoneCallback onSuccess, DoneCallback onFailure) {
        this.fetcher = fetcher;
        this.progressCallback = progressCallback;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onSuccess(Object data) {
        // A reply that is not a JSONObject is replaced by an empty object instead of failing, so
        // the changes are computed against no server data.
        result = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
        fetcher.fetchLastLocation(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            // location may be null when none was available; any exception from here or from
            // starting the request below ends in onFailure.
            final HashMap changes = AppDataFetcher.collectAppChanges(fetcher, result, progressCallback, location);
            if (changes.isEmpty()) {
                onSuccess.onDone();
                return;
            }
            // Only a non-empty change map is sent, under the name "appList"; the reply is mapped
            // to onSuccess or onFailure, and the message is dropped.
            fetcher.apiClient.requestCollections("appList", changes, new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    AppsResponseCallback.this.onSuccess.onDone();
                }

                @Override
                public void onFailure(String message, boolean flag) {
                    AppsResponseCallback.this.onFailure.onDone();
                }
            });
        } catch (Exception e) {
            AppLogger.logException(e);
            onFailure.onDone();
        }
    }

    @Override
    public void onFailure(String message, boolean flag) {
        // When fetching the server list fails, the location step is skipped entirely, and the
        // message and flag are ignored.
        onFailure.onDone();
    }
}
