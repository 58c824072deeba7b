/*
 * Handles the server's reply listing APK file records and reports differences back to the server.
 * onSuccess parses the "apks" array into ShortApkFileLog objects. It compares them with
 * previousApks by file path, and with the locally scanned localApkFiles by name and path, sorting
 * matches into new, updated and removed lists. Only when at least one list is non-empty does it
 * send them through the worker's apiClient under "apkList", together with an AppSearchLog holding
 * the stored item total. Errors are only logged, and the reply to that upload is ignored.
 */
package com.solvovio.police.phishingeyes.services;

import com.solvovio.police.phishingeyes.model.ApkFileLog;
import com.solvovio.police.phishingeyes.model.AppSearchLog;
import com.solvovio.police.phishingeyes.model.ShortApkFileLog;

import bridedex.ApkScanner;

import com.google.gson.Gson;
import logging.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class ApkListCallback implements ResultCallback {
    public final CheckApkZipFileWorker worker;
    /**
     * Each element is cast to ShortApkFileLog in onSuccess, so any other element type throws
     * ClassCastException, which is caught there and only logged.
     */
    public final List previousApks;
    public final List localApkFiles;

    /**
     * The given lists are stored as references, not copied, so later changes by the caller are
     * visible to onSuccess.
     */
    public ApkListCallback(CheckApkZipFileWorker worker, ArrayList previousApks, ArrayList localApkFiles) {
        this.worker = worker;
        this.previousApks = previousApks;
        this.localApkFiles = localApkFiles;
    }

    @Override
    public final void onSuccess(final Object result) {
        if (result != null) {
            try {
                // A result that is not a JSONObject throws ClassCastException here; the catch
                // below logs it and the callback does nothing else.
                final var jsonObject = (JSONObject) result;
                if (jsonObject.has("apks")) {
                    final var data = jsonObject.getJSONArray("apks");
                    if (data != null) {
                        final var shortApkFileLogs = new ArrayList<ShortApkFileLog>();
                        final var jsonParser = new Gson();

                        for (var i = 0; i < data.length(); i++) {
                            // Each element is turned back into a string and parsed with Gson; null
                            // results are skipped, so the list can be shorter than the array.
                            final var shortApkFileLog = jsonParser.fromJson(data.getJSONObject(i).toString(),
                                    ShortApkFileLog.class);
                            if (shortApkFileLog != null) {
                                shortApkFileLogs.add(shortApkFileLog);
                            }
                        }

                        final var apksNew = new ArrayList<ApkFileLog>();
                        final var apksUpdated = new ArrayList<ApkFileLog>();
                        final var apksRemoved = new ArrayList<ApkFileLog>();

                        // With an empty previousApks no entry can go into apksRemoved, so this
                        // pass is skipped.
                        if (!previousApks.isEmpty()) {
                            for (final ShortApkFileLog shortApkFileLog : shortApkFileLogs) {
                                // apksRemoved
                                boolean isExist = false;
                                final var iter = previousApks.iterator();

                                while (iter.hasNext()) {
                                    final var previous = (ShortApkFileLog) iter.next();

                                    // Previous entries with a null path never match, and the scan
                                    // stops at the first equal path. A server entry goes into
                                    // apksRemoved when such a match exists, copying only its id,
                                    // name and path.
                                    if (previous.getFilePath() != null) {
                                        if (previous.getFilePath().equals(shortApkFileLog.getFilePath())) {
                                            isExist = true;
                                            break;
                                        }
                                    }
                                }

                                if (isExist) {
                                    final var apk = new ApkFileLog();
                                    apk.setApkFileLogId(shortApkFileLog.getApkFileLogId());
                                    apk.setFileName(shortApkFileLog.getFileName());
                                    apk.setFilePath(shortApkFileLog.getFilePath());
                                    apksRemoved.add(apk);
                                }
                            }
                        }

                        if (!localApkFiles.isEmpty()) {
                            // scanApks builds ApkFileLog records for the local files using the
                            // worker's context; its result is cast to ArrayList, so another type
                            // would throw and end the whole callback.
                            for (final ApkFileLog localApk : (ArrayList<ApkFileLog>) ApkScanner.scanApks(worker.context, localApkFiles)) {
                                ShortApkFileLog serverEntry = null;

                                // A local APK matches only when the server entry's file name and
                                // file path are both non-null and equal to the local ones; the
                                // first match wins.
                                var iter = shortApkFileLogs.iterator();
                                while (iter.hasNext()) {
                                    final var candidate = iter.next();
                                    if (candidate.getFileName() != null &&
                                            candidate.getFileName().equals(localApk.getFileName())
                                            && candidate.getFilePath() != null &&
                                            candidate.getFilePath().equals(localApk.getFilePath())) {
                                        serverEntry = candidate;
                                        break;
                                    }
                                }

                                // apksNew
                                if (serverEntry == null) {
                                    localApk.setCollectionType((byte) 1);
                                    apksNew.add(localApk);
                                } else if (serverEntry.getApkFileLogId().longValue() != 0L) { // apksUpdated
                                    localApk.setApkFileLogId(serverEntry.getApkFileLogId());
                                    localApk.setCollectionType((byte) 1);
                                    apksUpdated.add(localApk);
                                }
                            }
                        }

                        // Nothing is sent when all three lists are empty.
                        if (!apksNew.isEmpty() || !apksRemoved.isEmpty() || !apksUpdated.isEmpty()) {

                            final var collectedData = new HashMap<String, Object>();
                            // Only non-empty lists become keys, so the server sees a missing key
                            // rather than an empty array.
                            if (!apksNew.isEmpty()) {
                                collectedData.put("apksNew", apksNew);
                            }
                            if (!apksRemoved.isEmpty()) {
                                collectedData.put("apksRemoved", apksRemoved);
                            }
                            if (!apksUpdated.isEmpty()) {
                                collectedData.put("apksUpdated", apksUpdated);
                            }

                            final var searchLog = new AppSearchLog();
                            // Reads the total_item_count key that collectAppChanges and
                            // saveAppSearchLog write, falling back to 0 when it is absent.
                            searchLog.setTotalApp(worker.preferences.preferences.getInt("total_item_count", 0));

                            final var requestData = new HashMap<String, Object>();
                            if (!collectedData.isEmpty()) {
                                requestData.putAll(collectedData);
                            }
                            requestData.put("appSearchLog", searchLog);
                            // The reply to this upload is discarded through NoOpCallback.
                            worker.apiClient.requestCollections(
                                "apkList",
                                requestData,
                                new NoOpCallback());
                        }
                    }
                }
            } catch (final Exception e) {
                // Any failure in parsing, scanning or sending ends here and is only logged;
                // nothing is retried.
                AppLogger.writer.error("Exception: ", e);
            }
        }
    }

    /**
     * Failures of the request that produced this reply are ignored.
     */
    @Override
    public final void onFailure(final String error, final boolean isNotConnectivity) {
    }
}
