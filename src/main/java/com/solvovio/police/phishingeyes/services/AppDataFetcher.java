/*
 * Gathers data about installed apps and exchanges it with the phishing-check API.
 * collectAppChanges compares package ids returned by the server with the user-installed packages
 * on the device. For each new package it builds a record through buildAppInstallLog, which adds
 * label, icon, signer hashes from getSigningCertHash, permissions and an optional location. The
 * send and start methods issue requests and pass callbacks such as AppsResponseCallback,
 * SearchLogCollector and SpyAppSyncListener that receive the replies. The static parse methods and
 * saveAppSearchLog turn server JSON into model lists and the stored item total. The settings
 * preferences are shared state: total_item_count, local_ignore_app_id, collectInstallSource and
 * allow_track_location are read or written here.
 */
package com.solvovio.police.phishingeyes.services;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.PermissionChecker;
import app.util.DeviceUtil;

import com.solvovio.police.phishingeyes.model.ApkSearchItem;
import com.solvovio.police.phishingeyes.model.AppInstallLog;
import com.solvovio.police.phishingeyes.model.AppSearchItem;
import com.solvovio.police.phishingeyes.model.AppSearchLog;
import com.solvovio.police.phishingeyes.model.ShortSpyApkCategory;
import com.solvovio.police.phishingeyes.model.ShortSpyAppCategory;

import app.popup.DoneCallback;
import com.google.gson.Gson;
import logging.AppLogger;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppDataFetcher {
    public final Context context;
    public final AppPreferences settings;
    public final PhishingApi apiClient;

    public AppDataFetcher(final Context context,
                          final AppPreferences settings,
                          final PhishingApi apiClient) {
        this.context = context;
        this.settings = settings;
        this.apiClient = apiClient;
    }

    /**
     * Returns a map holding at most the keys appsInstalled and appsRemoved. It is empty when the
     * result lacks "apps" or nothing changed. Progress is set to 40 whenever no exception is
     * thrown, even on the path without "apps". An element that is not an object or has no appId
     * throws JSONException to the caller.
     */
    public static HashMap collectAppChanges(final AppDataFetcher fetcher, final JSONObject result, final ProgressCallback progressIndicator, final Location location) throws JSONException {
        final var changedApps = new HashMap<String, Object>();

        if (result.has("apps")) {
            var appInstallLogOnServer = new ArrayList<String>();
            var appInstallLogOnPhones = new ArrayList<String>();
            var localIgnoredApps = new HashSet<String>();

            final var apps = result.getJSONArray("apps");
            for (var i = 0; i < apps.length(); i++) {
                appInstallLogOnServer.add(apps.getJSONObject(i).getString("appId"));
            }

            final var packageManager = fetcher.context.getPackageManager();
            final var packages = packageManager.getInstalledPackages(0);

            // This total counts every installed package, system ones included, not only the ones
            // collected below.
            fetcher.settings.preferences.edit().putInt("total_item_count", packages.size()).apply();
            final var collectInstalledApps = fetcher.settings.getInstalledCollectionApps();
            var collectInstallSource = fetcher.settings.preferences.getStringSet("collectInstallSource", new HashSet<>());

            for (final PackageInfo packageInfo : packages) {
                var appInfo = packageInfo.applicationInfo;
                if (appInfo != null && appInfo.packageName != null) {
                    // Only packages that are neither system apps nor updated system apps are
                    // considered.
                    var collect = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                            && (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0;
                    if (collect) {
                        String sourceId = packageManager.getInstallerPackageName(appInfo.packageName);

                        // A package is ignored locally only when it is absent from the
                        // installed-collection set, has a known installer, and that installer is
                        // listed in collectInstallSource. A package with a null installer is
                        // always kept, and so is one listed in collectInstalledApps whatever its
                        // installer.
                        if (!collectInstalledApps.contains(appInfo.packageName)
                                && sourceId != null
                                && collectInstallSource.contains(sourceId)) {
                            localIgnoredApps.add(appInfo.packageName);
                        } else {
                            appInstallLogOnPhones.add(appInfo.packageName);
                        }
                    }
                }
            }

            // The ignore set is replaced on each run, not merged, and a new HashSet copy is
            // stored.
            fetcher.settings.preferences.edit()
                    .putStringSet("local_ignore_app_id", new HashSet<>(localIgnoredApps)).apply();

            final var logWriter = AppLogger.writer;
            logWriter.info("appInstallLogOnPhones=%s", appInstallLogOnPhones);
            logWriter.info("appInstallLogOnServer=%s", appInstallLogOnServer);

            var appsInstalled = new ArrayList<AppInstallLog>();

            // apps installed
            for (var clientApp : appInstallLogOnPhones) {
                // List.contains makes each check linear, so this pass costs about device count
                // times server count comparisons. A package whose details cannot be read yields
                // null and is skipped.
                if (!appInstallLogOnServer.contains(clientApp)) {
                    var appInstallLog = fetcher.buildAppInstallLog(clientApp, location);
                    if (appInstallLog != null) {
                        appsInstalled.add(appInstallLog);
                    }
                }
            }

            var appsRemoved = new ArrayList<AppInstallLog>();
            // apps removed
            for (var serverApp : appInstallLogOnServer) {
                // A removal record carries only the app id.
                if (!appInstallLogOnPhones.contains(serverApp)) {
                    final var appInstallLog = new AppInstallLog();
                    appInstallLog.setAppId(serverApp);
                    appsRemoved.add(appInstallLog);
                }
            }

            // On Android 6.0 and earlier, an empty device list empties the removal list; without
            // this, every app the server knows would be reported as removed.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                if (appInstallLogOnPhones.size() == 0) {
                    appsRemoved = new ArrayList<>();
                }
            }

            if (!appsInstalled.isEmpty()) {
                changedApps.put("appsInstalled", appsInstalled);
            }

            if (!appsRemoved.isEmpty()) {
                changedApps.put("appsRemoved", appsRemoved);
            }
        }

        if (progressIndicator != null) {
            progressIndicator.setProgress(40.0);
        }

        return changedApps;
    }

    /**
     * Returns null when the package cannot be read, for example if it was uninstalled in the
     * meantime, because the outer catch logs the error and falls through.
     */
    public final AppInstallLog buildAppInstallLog(final String appId, final Location location) {
        try {
            final var packageManager = context.getPackageManager();
            final var packageInfo = packageManager.getPackageInfo(appId, 0);
            var appLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);

            if (appLabel == null) {
                appLabel = "(Unknown)";
            }

            final var appInstallLog = new AppInstallLog();
            appInstallLog.setAppId(appId);
            appInstallLog.setInstalledAt(packageInfo.firstInstallTime);
            appInstallLog.setLastUpdateTime(packageInfo.lastUpdateTime);
            appInstallLog.setAppName(appLabel.toString());

            // If the installer lookup throws, installSource keeps its initial value, which matches
            // none of the installers listed below, so no icon is attached.
            var installSource = "";
            try {
                installSource = packageManager.getInstallerPackageName(appId);
                appInstallLog.setInstalledSource(packageManager.getInstallerPackageName(appId));
            } catch (final Exception e) {
                AppLogger.writer.error("Exception: ", e);
            }

            // Icons are captured only for apps with no installer record or with one of the three
            // listed installer packages.
            if (installSource == null ||
                    installSource.equalsIgnoreCase("com.android.packageinstaller") ||
                    installSource.equalsIgnoreCase("com.google.android.packageinstaller") ||
                    installSource.equalsIgnoreCase("com.google.android.apps.nbu.files")) {
                try {
                    final var image = context.getPackageManager().getApplicationIcon(appId);
                    if (image != null) {
                        Bitmap bitmap = null;
                        try {
                            // Intrinsic sizes of zero or less make createBitmap throw; that is
                            // caught here, so the icon is simply left out.
                            int width = image.getIntrinsicWidth();
                            int height = image.getIntrinsicHeight();
                            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            final var canvas = new Canvas(bitmap);
                            canvas.drawColor(Color.TRANSPARENT);
                            image.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            image.draw(canvas);
                        } catch (final Exception e) {
                            bitmap = null;
                        }
                        if (bitmap != null) {
                            // Shrinks to 32x32 to keep the payload small. Base64.DEFAULT
                            // wraps lines in the encoded text.
                            var scaled = Bitmap.createScaledBitmap(bitmap, 32, 32, false);
                            var byteArrayOutputStream = new ByteArrayOutputStream();
                            // PNG is lossless, so the quality value of 100 has no effect.
                            scaled.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                            final var imageData = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                            appInstallLog.setAppIcon(imageData);
                        }
                    }
                } catch (final Exception e) {
                    AppLogger.writer.error("Exception:", e);
                }
            }

            // Gets an empty string when no signer could be hashed.
            final var singleHash = getSigningCertHash(appId);
            appInstallLog.setSignature(singleHash);

            // A second lookup, this time with GET_PERMISSIONS. Requested permissions are joined
            // with commas, so two permissions A and B become "A,B"; when there are none the field
            // stays unset.
            final var permissionsInfo = packageManager.getPackageInfo(appId, PackageManager.GET_PERMISSIONS);
            final var requestedPermissions = permissionsInfo.requestedPermissions;
            if (requestedPermissions != null && requestedPermissions.length > 0) {
                final var implodedPerms = TextUtils.join(",", requestedPermissions);
                appInstallLog.setPermissions(implodedPerms);
            }
            appInstallLog.setVersionCode(packageInfo.versionCode);
            appInstallLog.setVersionName(packageInfo.versionName);

            // Coordinates are attached only when the allow_track_location setting is on and a
            // location was passed in.
            if (settings.preferences.getBoolean("allow_track_location", false) && location != null) {
                appInstallLog.setLongVal(location.getLongitude());
                appInstallLog.setLatVal(location.getLatitude());
            }

            return appInstallLog;
        } catch (final Exception e) {
            AppLogger.writer.error("Exception: ", e);
        }

        return null;
    }

    /**
     * Marks scanning as started in settings before the request; SpyAppSyncListener receives the
     * reply along with the caller's callbacks. If building or sending the request throws, that
     * listener's onFailure is called directly with the error text.
     */
    public final void sendAppSearchLog(final AppSearchLog appSearchLog,
                                       final DoneCallback onSuccess,
                                       final DoneCallback onFailure,
                                       final ProgressCallback progressIndicator) {
        settings.setScanApp(true);
        final var listener = new SpyAppSyncListener(this, progressIndicator, onSuccess, onFailure);
        try {
            final var requestData = new HashMap<String, Object>();
            requestData.put("appSearchLog", appSearchLog);
            apiClient.sendRequest("check", "scan_apps_apks", requestData, null, null, listener, true, null);
        } catch (final Exception e) {
            AppLogger.writer.error("Exception: ", e);
            listener.onFailure("Failed to check. Caused:" + e, true);
        }
    }

    /**
     * Hashes each signer certificate separately: digest() resets the MessageDigest, so each
     * update/digest pair yields one SHA-1 hex string, and these are joined with commas. API 28 and
     * later read the APK contents signers from signingInfo; older versions read the signatures
     * field. Any failure returns an empty string.
     */
    public final String getSigningCertHash(final String packageName) {
        try {
            final MessageDigest md = MessageDigest.getInstance("SHA");
            final var hashingResults = new ArrayList<String>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                    Signature[] signatures = packageInfo.signingInfo.getApkContentsSigners();

                    for (Signature signature : signatures) {
                        md.update(signature.toByteArray());
                        hashingResults.add(DeviceUtil.toHex(md.digest()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

                    for (Signature signature : packageInfo.signatures) {
                        md.update(signature.toByteArray());
                        hashingResults.add(DeviceUtil.toHex(md.digest()));
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }

            if (!hashingResults.isEmpty()) {
                return TextUtils.join(",", hashingResults);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Elements are parsed one by one with Gson. Because the catch wraps the whole loop, a bad
     * element stops parsing and returns the items already collected. The id joins the app id and
     * the user device id with no separator.
     */
    public static ArrayList parseAppSearchResults(final JSONObject result) {
        var parsedResult = new ArrayList<AppSearchItem>();

        if (result != null) {
            try {
                if (result.has("appSearchResults")) {
                    final var data = result.getJSONArray("appSearchResults");

                    if (data != null) {
                        final var jsonParser = new Gson();

                        for (var i = 0; i < data.length(); i++) {
                            final var appSearchItem = jsonParser.fromJson(data.getJSONObject(i).toString(), AppSearchItem.class);

                            if (appSearchItem != null) {
                                appSearchItem.id = appSearchItem.getAppId() + appSearchItem.getUserDeviceId();
                                parsedResult.add(appSearchItem);
                            }
                        }
                    }
                }
            } catch (final Exception e) {
                AppLogger.writer.error("Exception: ", e);
            }
        }

        return parsedResult;
    }

    /**
     * Same parsing shape as parseAppSearchResults, but no id is assigned.
     */
    public static ArrayList parseShortSpyAppCategories(final JSONObject result) {
        var parsedResult = new ArrayList<ShortSpyAppCategory>();
        if (result != null) {
            try {
                if (result.has("shortSpyAppCategories")) {
                    final var data = result.getJSONArray("shortSpyAppCategories");
                    if (data != null) {
                        final var jsonParser = new Gson();
                        for (var i = 0; i < data.length(); i++) {
                            final var shortSpyAppCategory = jsonParser.fromJson(data.getJSONObject(i).toString(), ShortSpyAppCategory.class);
                            if (shortSpyAppCategory != null) {
                                parsedResult.add(shortSpyAppCategory);
                            }
                        }
                    }
                }
            } catch (final Exception e) {
                AppLogger.writer.error("Exception: ", e);
            }
        }

        return parsedResult;
    }

    /**
     * Same parsing shape as parseShortSpyAppCategories, reading the "shortSpyApkCategories" array
     * instead.
     */
    public static ArrayList parseShortSpyApkCategories(final JSONObject result) {
        var parsedResult = new ArrayList<ShortSpyApkCategory>();

        if (result != null) {
            try {
                if (result.has("shortSpyApkCategories")) {
                    final var data = result.getJSONArray("shortSpyApkCategories");
                    if (data != null) {
                        final var jsonParser = new Gson();

                        for (var i = 0; i < data.length(); i++) {
                            final var shortSpyApkCategory = jsonParser.fromJson(data.getJSONObject(i).toString(), ShortSpyApkCategory.class);
                            if (shortSpyApkCategory != null) {
                                parsedResult.add(shortSpyApkCategory);
                            }
                        }
                    }
                }
            } catch (final Exception e) {
                AppLogger.writer.error("Exception: ", e);
            }
        }

        return parsedResult;
    }

    public static ArrayList parseApkSearchResults(final JSONObject result) {
        var parsedResult = new ArrayList<ApkSearchItem>();
        if (result != null) {
            try {
                if (result.has("apkSearchResults")) {
                    final var data = result.getJSONArray("apkSearchResults");
                    if (data != null) {
                        final var jsonParser = new Gson();
                        for (var i = 0; i < data.length(); i++) {
                            final var apkSearchItem = jsonParser.fromJson(data.getJSONObject(i).toString(), ApkSearchItem.class);
                            if (apkSearchItem != null) {
                                // Here the id joins file name and path with an underscore; for
                                // example, name "a.apk" and path "/sdcard" give "a.apk_/sdcard".
                                apkSearchItem.id = apkSearchItem.getFileName() + "_" + apkSearchItem.getFilePath();
                                parsedResult.add(apkSearchItem);
                            }
                        }
                    }
                }
            } catch (final Exception e) {
                AppLogger.writer.error("Exception: ", e);
            }
        }
        return parsedResult;
    }

    /**
     * Only a present, non-null totalApp overwrites total_item_count; otherwise the stored count is
     * kept.
     */
    public final void saveAppSearchLog(final JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                if (jsonObject.has("appSearchLog")) {
                    final var data = jsonObject.getJSONObject("appSearchLog");
                    if (data != null) {
                        final var appSearchLog = new Gson().fromJson(data.toString(), AppSearchLog.class);
                        if (appSearchLog != null && appSearchLog.getTotalApp() != null) {
                            final int totalApp = appSearchLog.getTotalApp();
                            settings.preferences.edit().putInt("total_item_count", totalApp).apply();
                        }
                    }
                }
            }
        } catch (final Exception e) {
            AppLogger.writer.error("Exception: ", e);
        }
    }

    /**
     * AppsResponseCallback receives the server reply together with this fetcher and the caller's
     * callbacks; if issuing the request throws, onFailure runs directly.
     */
    public final void sendInstalledApps(final DoneCallback onSuccess,
                                        final DoneCallback onFailure,
                                        final ProgressCallback progressIndicator) {
        try {
            AppLogger.writer.info("send installed apps to server");
            apiClient.getInstalledAppsAndApks(new AppsResponseCallback(this, progressIndicator, onSuccess, onFailure));
        } catch (final Exception e) {
            AppLogger.logException(e);
            onFailure.onDone();
        }
    }

    /**
     * Parses search results and categories and stores the total. It then queues an
     * AppSearchUpdateTask on the shared serial executor, so such updates run one at a time in
     * submission order. onFinished is wrapped with 0 and is not called here if submission fails.
     */
    public final void processScanResponse(final JSONObject result, final DoneCallback onFinished) {
        try {
            var appSearchItems = parseAppSearchResults(result);
            var shortSpyAppCategories = parseShortSpyAppCategories(result);

            saveAppSearchLog(result);

            final var wrapper = new ActionCallbackWrapper(onFinished, 0);

            try {
                ThreadPools.getInstance().serialExecutor.execute(
                        new AppSearchUpdateTask(this, appSearchItems, shortSpyAppCategories, wrapper)
                );
            } catch (final Exception e) {
                AppLogger.writer.error("Exception: ", e);
            }
        } catch (final Exception e) {
            AppLogger.writer.error("Exception: ", e);
        }
    }

    /**
     * Calls onStart first and resets progress to 0, then sends the installed apps. Success goes to
     * a SearchLogCollector built with the parent task id, and failure goes to onFailure wrapped
     * with 1. If anything throws, onFailure is called; if logging or that call throws, onFailure
     * is attempted once more.
     */
    public final void startInstalledAppsCheck(final Long parentTaskId,
                                              final DoneCallback onStart,
                                              final DoneCallback onSuccess,
                                              final DoneCallback onFailure,
                                              final ProgressCallback progressIndicator) {
        try {
            onStart.onDone();

            if (progressIndicator != null) {
                progressIndicator.setProgress(0.0);
            }

            sendInstalledApps(new SearchLogCollector(
                            this, parentTaskId, onSuccess, onFailure, progressIndicator),
                    new ActionCallbackWrapper(onFailure, 1),
                    progressIndicator);
        } catch (final Exception e) {
            try {
                AppLogger.logException(e);
                onFailure.onDone();
            } catch (final Exception e1) {
                AppLogger.writer.error("Exception: ", e1);
                onFailure.onDone();
            }
        }
    }

    /**
     * Calls back with null when neither fine nor coarse location permission is granted, or when
     * setup throws. Otherwise LastLocationListener delivers the last known location once the task
     * completes.
     */
    public final void fetchLastLocation(final LocationAppsCallback callback) {
        try {
            final FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                client.getLastLocation().addOnCompleteListener(new LastLocationListener(callback));
            } else {
                callback.onLocationChanged(null);
            }
        } catch (final Exception e) {
            AppLogger.writer.error("Exception: ", e);
            callback.onLocationChanged(null);
        }
    }
}
