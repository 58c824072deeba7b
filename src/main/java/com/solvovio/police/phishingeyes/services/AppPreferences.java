/*
 * Every getter and setter goes through one private SharedPreferences file, reached by a single
 * instance that getInstance builds lazily on the application context. Getters return a default
 * when a key is absent: an empty string, false, an empty set, or an empty list for the two keys
 * holding Gson JSON arrays. Setters write one key each with apply(), so readers see the new value
 * in memory at once while the disk write happens later. reset wipes every key, including keys that
 * callers write directly through preferences.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvovio.police.phishingeyes.model.AdRequestModel;
import com.solvovio.police.phishingeyes.model.AdvertisementTargeting;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The app's settings, one SharedPreferences file shared by every caller. Most keys are read and
 * written directly through {@link #preferences}; the methods cover the ones with their own rules.
 */
public final class AppPreferences {

    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static AppPreferences instance;

    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // The file name is the package name plus "_preferences", the same name Android gives an
        // app's default preferences, so code using those defaults reads and writes this same data.
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling first cannot build two instances; keeping the
     * application context instead of the caller's means an Activity passed in is not held for the
     * whole process.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }

    public final String getSecretId() {
        return this.preferences.getString("secret_id", "");
    }

    public final String getLoginUid() {
        return this.preferences.getString("login_uid", "");
    }

    public final void setLoginUid(String uid) {
        this.preferences.edit().putString("login_uid", uid).apply();
    }

    /** The id the backend knows this user by (the login uid). */
    public final String getAccountId() {
        return getLoginUid();
    }

    public final boolean isAnswerLocationPermission() {
        return this.preferences.getBoolean("answer_location_permission", false);
    }

    public final Set<String> getInstalledCollectionApps() {
        // The returned set belongs to SharedPreferences and must not be modified, so a caller
        // copies it before adding or removing entries.
        return this.preferences.getStringSet("installCollectionApp", new HashSet<>());
    }

    public final ArrayList<AdRequestModel> getAds() {
        // When the key is absent the input is "", Gson returns null for empty input, and the next
        // line turns that into an empty list; malformed JSON throws to the caller instead.
        ArrayList<AdRequestModel> ads = new Gson().fromJson(this.preferences.getString("ad_version", ""), new TypeToken<ArrayList<AdRequestModel>>() { }.getType());
        return ads == null ? new ArrayList<>() : ads;
    }

    public final List<AdvertisementTargeting> getAdTargetingList() {
        ArrayList<AdvertisementTargeting> list = new Gson().fromJson(this.preferences.getString("targeting_advertisement_open_list", ""), new TypeToken<ArrayList<AdvertisementTargeting>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public final void setJoinMembershipStatus(boolean joined) {
        this.preferences.edit().putBoolean("ck_join_membership_status", joined).apply();
    }

    /** Records the user's answer to the marketing question, and that it was answered. */
    public final void setMarketingAllowed(boolean allowed) {
        // Both keys go into one edit, so they are saved together or not at all.
        this.preferences.edit().putBoolean("allow_recv_marketing", allowed).putBoolean("has_answer_allow_marketing", true).apply();
    }

    public final void setScanApp(boolean scanned) {
        this.preferences.edit().putBoolean("is_first_scan", scanned).apply();
    }

    public final void setDetectedApps(Set<String> apps) {
        this.preferences.edit().putStringSet("detected_apps", apps).apply();
    }

    public final void setNotiRequest(String request) {
        this.preferences.edit().putString("noti_req", request).apply();
    }

    public final void setNotiTable(String table) {
        this.preferences.edit().putString("noti_table", table).apply();
    }

    public final void setPopupLastMidnight(int type, long time) {
        // There is one key per popup type; for example, type 3 gives "popup_type_3_last_midnight".
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        this.preferences.edit().putLong(String.format(Locale.ENGLISH, "popup_type_%d_last_midnight", type), time).apply();
    }

    /**
     * Writes noti_req, the same key that setNotiRequest writes, so this replaces whatever request
     * was stored last.
     */
    public final void saveFraudType(String fraudType) {
        setNotiRequest(fraudType);
    }

    /**
     * Writes noti_table through setNotiTable, replacing the target table stored by the last push.
     */
    public final void saveFraudDetail(String fraudDetail) {
        setNotiTable(fraudDetail);
    }

    public final void setSyncRequested(boolean requested) {
        this.preferences.edit().putBoolean("sync_requested", requested).apply();
    }

    public final void setUploadPending(boolean pending) {
        this.preferences.edit().putBoolean("upload_pending", pending).apply();
    }

    public final void reset() {
        // Clears every key, the login uid included; the instance stays usable and all getters fall
        // back to their defaults.
        this.preferences.edit().clear().apply();
    }
}
