/*
 * Applies the bundled master configuration to SharedPreferences and hands its bulkier parts to
 * background tasks. loadMasterConfig reads a gzip-compressed JSON asset, parses it with Gson and
 * passes the result to applyMasterConfig, which writes versions, app and install-source sets,
 * popup ads and targeting data, and queues agreement, ad and partner work on the shared serial
 * executor. updateSyncState later applies incremental add and remove lists to the same preference
 * sets. All state lives in the preferences object given to the constructor.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.solvovio.police.phishingeyes.model.AdInfoModel;
import com.solvovio.police.phishingeyes.model.AdRequestModel;
import com.solvovio.police.phishingeyes.model.AdvertisementTargeting;
import com.solvovio.police.phishingeyes.model.ManageAdvertisement;
import com.solvovio.police.phishingeyes.model.ManageAdvertisementContents;
import com.solvovio.police.phishingeyes.model.MasterConfig;
import com.solvovio.police.phishingeyes.model.PartnerInfo;
import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import advertisement.AdUpdateTask;
import agreement.PeAgreementTask;
import com.google.gson.Gson;
import logging.AppLogger;
import partner.PartnerUpdateTask;
import com.google.gson.internal.Primitives;

public final class MasterConfigProcessor {
    public final Context context;
    public final AppPreferences preferences;

    /**
     * Each flag enables one independent block; a false flag leaves that block's sets and sync
     * value untouched even if lists are passed. Within a block additions are applied before
     * removals, so a name in both lists ends up removed.
     */
    public final void updateSyncState(boolean syncTargetRc, long rcSyncVersion, List<String> addedRcApps, List<String> removedRcApps,
                                 boolean syncCollectApps, long collectSyncVersion, List<String> addedCollectApps, List<String> removedCollectApps,
                                 boolean syncInstallSources, long installSourceSyncVersion, List<String> addedInstallSources, List<String> removedInstallSources)
    {
        if (syncTargetRc)
        {
            // The set returned by getStringSet must not be changed in place, so it is copied into
            // a fresh HashSet before editing.
            final Set<String> targetApps = new HashSet<>(this.preferences.preferences.getStringSet("target_rc_apps", new HashSet<>()));
            final Set<String> collectApps = new HashSet<>(this.preferences.getInstalledCollectionApps());

            if (addedRcApps != null && !addedRcApps.isEmpty()) {
                targetApps.addAll(addedRcApps);
                // RC app changes are mirrored into the collection set: an RC app added here is
                // also collected, and one removed here is dropped from both sets.
                collectApps.addAll(addedRcApps);
            }
            if (removedRcApps != null && !removedRcApps.isEmpty()) {
                for (String app : removedRcApps) {
                    targetApps.remove(app);
                    collectApps.remove(app);
                }
            }

            // Three separate apply calls write both sets and then the version; the version is
            // stored even when both lists were null or empty.
            this.preferences.preferences.edit()
                    .putStringSet("target_rc_apps", targetApps)
                    .apply();
            this.preferences.preferences.edit()
                    .putStringSet("installCollectionApp", collectApps)
                    .apply();
            this.preferences.preferences.edit()
                    .putLong("target_rc_app_sync", rcSyncVersion)
                    .apply();
        }

        if (syncCollectApps)
        {
            final Set<String> collectApps = new HashSet<>(this.preferences.getInstalledCollectionApps());

            if (addedCollectApps != null && !addedCollectApps.isEmpty()) {
                collectApps.addAll(addedCollectApps);
            }
            if (removedCollectApps != null && !removedCollectApps.isEmpty()) {
                for (String app : removedCollectApps) {
                    collectApps.remove(app);
                }
            }

            // The current target RC apps are merged back after the removals, so they stay
            // collected; for example, removing "a" here while "a" is a target RC app still leaves
            // "a" in the collection set.
            final Set<String> targetApps = new HashSet<>(this.preferences.preferences.getStringSet("target_rc_apps", new HashSet<>()));
            collectApps.addAll(targetApps);

            this.preferences.preferences.edit()
                    .putStringSet("installCollectionApp", collectApps)
                    .apply();
            this.preferences.preferences.edit()
                    .putLong("collect_app_sync", collectSyncVersion)
                    .apply();
        }

        if (syncInstallSources)
        {
            final Set<String> installSources = new HashSet<>(this.preferences.preferences.getStringSet("collectInstallSource", new HashSet<>()));

            if (addedInstallSources != null && !addedInstallSources.isEmpty())
                installSources.addAll(addedInstallSources);
            if (removedInstallSources != null && !removedInstallSources.isEmpty())
                for (String installer : removedInstallSources) installSources.remove(installer);

            this.preferences.preferences.edit()
                    .putStringSet("collectInstallSource", installSources)
                    .apply();
            this.preferences.preferences.edit()
                    .putLong("collect_install_source_sync", installSourceSyncVersion)
                    .apply();
        }
    }

    public final void loadMasterConfig()
    {
        // The asset holds gzip-compressed JSON; both streams close when the try block ends,
        // whether parsing succeeds or not.
        final String filePath = "config/ck_config";
        try (final InputStream stream = new GZIPInputStream(this.context.getAssets().open(filePath));
             final Reader reader = new BufferedReader(new InputStreamReader(stream)))
        {
            // Only IOException is caught below, so a JSON syntax error or an exception inside
            // applyMasterConfig propagates to the caller.
            final Object config = new Gson().fromJson(reader, TypeToken.get(MasterConfig.class));
            this.applyMasterConfig(Primitives.wrap(MasterConfig.class).cast(config));
        }
        catch (IOException error)
        {
            AppLogger.logger.error("Failed load master config from file: %s", error, filePath);
        }
    }

    /**
     * Writes the config into preferences step by step; an exception outside the ad block aborts
     * the rest, and then the "master_config_file" flag at the end is not set.
     */
    public final void applyMasterConfig(MasterConfig config)
    {
        final int masterVersion = config.getAndroidVersion();
        // The interval comes from preferences, not from the config; with nothing stored the
        // default 3600 * 1000 gives 3,600,000, so the alarm starts. Only a stored 0 cancels it.
        final int alarmInterval = this.preferences.preferences.getInt("bg_app_interval", 3600 * 1000);

        if (alarmInterval == 0)
            AlarmReceiver.cancelAlarm(this.context);
        else
            AlarmReceiver.startAlarm(this.context);

        this.preferences.preferences.edit().putInt("server_app_version_code", masterVersion).apply();
        this.preferences.preferences.edit().putInt("messageVersion", config.getMessageVersion()).apply();
        this.preferences.preferences.edit().putString("share_message_police", config.getShareMessage()).apply();
        this.preferences.preferences.edit().putLong("target_rc_app_sync", config.getTargetRcAppSync()).apply();

        // Arrays.asList needs a non-null array, so a config without this list, or the two below,
        // throws and skips every later step.
        final Set<String> rcApps = new HashSet<>(Arrays.asList(config.getTargetRcApps()));
        this.preferences.preferences.edit().putStringSet("target_rc_apps", rcApps).apply();

        this.preferences.preferences.edit().putLong("collect_app_sync", config.getCollectAppSync()).apply();

        final Set<String> collectionApps = new HashSet<>(Arrays.asList(config.getCollectApps()));
        // Every target RC app is added to the collection set, as updateSyncState's RC block also
        // does.
        collectionApps.addAll(rcApps);
        this.preferences.preferences.edit().putStringSet("installCollectionApp", collectionApps).apply();
        this.preferences.preferences.edit().putLong("collect_install_source_sync", config.getCollectInstallSourceSync()).apply();

        final Set<String> collectInstallSource = new HashSet<>(Arrays.asList(config.getCollectInstallSource()));
        this.preferences.preferences.edit().putStringSet("collectInstallSource", collectInstallSource).apply();

        // save version
        this.preferences.preferences.edit().putInt("agreement_version", config.getAgreementVersion()).apply();
        // hand the app agreement list to a background task
        final PeAppAgreementModel[] agreementList = config.getAgreementList();
        // The agreement list is processed later on the serial executor; this method carries on
        // without waiting for it.
        ThreadPools.getInstance().serialExecutor.execute(new PeAgreementTask(13, this, agreementList));

        final AdInfoModel[] adInfoList = config.getAdInfo();
        final ArrayList<AdRequestModel> adInfos = new ArrayList<>();
        final ArrayList<ManageAdvertisement> adModels = new ArrayList<>();
        final HashMap<String, List<ManageAdvertisementContents>> contentList = new HashMap<>();

        for (AdInfoModel adInfo : adInfoList)
        {
            final String frameName = adInfo.getAdFrameName();
            final String version = adInfo.getVersion();

            // Only "open" and "close" frames, matched ignoring case, set popup preferences, taken
            // from the first contents entry; an empty contents list throws at get(0) and aborts
            // the rest of the method. In this method the display flag is only ever set to true, so
            // a config without such a frame leaves earlier popup settings in place.
            if (frameName.equalsIgnoreCase("open"))
            {
                final ManageAdvertisementContents content = adInfo.getManageAdvertisementContentsMinList().get(0);
                this.preferences.preferences.edit().putBoolean("open_popup_display", true).apply();
                this.preferences.preferences.edit().putLong("open_popup_id", content.getId()).apply();
                this.preferences.preferences.edit().putString("open_popup_content", content.getAdContents()).apply();
                this.preferences.preferences.edit().putString("open_popup_url", content.getAdUrl()).apply();
            }
            else if (frameName.equalsIgnoreCase("close"))
            {
                final ManageAdvertisementContents content = adInfo.getManageAdvertisementContentsMinList().get(0);
                this.preferences.preferences.edit().putBoolean("close_popup_display", true).apply();
                this.preferences.preferences.edit().putLong("close_popup_id", content.getId()).apply();
                this.preferences.preferences.edit().putString("close_popup_content", content.getAdContents()).apply();
                this.preferences.preferences.edit().putString("close_popup_url", content.getAdUrl()).apply();
            }

            final AdRequestModel adRequest = new AdRequestModel();
            adRequest.setAdFrameName(frameName);
            adRequest.setVersion(version);
            adInfos.add(adRequest);

            final ManageAdvertisement adModel = new ManageAdvertisement();
            final List<ManageAdvertisementContents> contents = new ArrayList<>();

            adModel.setAdFrameName(frameName);
            adModel.setVersion(version);
            adModel.setBannerType(adInfo.getBannerType());
            adModel.setAdCycle(adInfo.getAdCycle());

            adModels.add(adModel);

            for (ManageAdvertisementContents item : adInfo.getManageAdvertisementContentsMinList())
            {
                // The frame name is written onto the config's own content objects, which then go
                // to the ad task through the map.
                item.setAdFrameName(frameName);
                contents.add(item);
            }

            // With duplicate frame names the later contents replace the earlier ones in this map,
            // while both entries stay in adInfos and adModels.
            contentList.put(frameName, contents);
        }

        // adModels gets one entry per frame, popup frames included, so this is false only when the
        // config has no ad frames; then "ad_version" and the ad task are left untouched.
        if (adModels.size() > 0)
        {
            try {
                // "ad_version" stores the JSON of the request list, which holds only frame names
                // and versions; a failure to serialize or queue is only logged as a warning.
                this.preferences.preferences.edit().putString("ad_version", new Gson().toJson(adInfos)).apply();
                ThreadPools.getInstance().serialExecutor.execute(new AdUpdateTask(this, adModels, contentList));
            } catch (Exception error) {
                AppLogger.logger.warn( error.toString());
            }
        }

        final int targetingVersion = config.getAdTargetingOpenVersion();
        final List<AdvertisementTargeting> advertisementTargeting = config.getAdTargetingOpenList();

        this.updateAdvertisementTargeting(targetingVersion, advertisementTargeting);

        final PartnerInfo[] partnerList = config.getPartnerInfoList();
        // Partner data goes to the serial executor like the agreement list and is not awaited.
        ThreadPools.getInstance().serialExecutor.execute(new PartnerUpdateTask(10, this, partnerList));

        // Reached only when no step above threw; queued tasks are not awaited, so they may still
        // be running when the flag is set.
        this.preferences.preferences.edit().putBoolean("master_config_file", true).apply();

        AppLogger.logger.info("Done processing master data successfully...");
    }

    /**
     * The version is always stored. A non-empty list sets the exist flag and stores the list as
     * JSON; a null or empty list only clears the flag and leaves any earlier list JSON under its
     * key.
     */
    public final void updateAdvertisementTargeting(int version, List<AdvertisementTargeting> results)
    {
        final String KEY_LIST		= "targeting_advertisement_open_list";
        final String KEY_VERSION    = "advertisement_targeting_open_version";
        final String KEY_EXIST		= "targeting_advertisement_open";

        this.preferences.preferences.edit().putInt(KEY_VERSION, version).apply();

        if (results != null && !results.isEmpty())
        {
            this.preferences.preferences.edit().putBoolean(KEY_EXIST, true).apply();

            final String listJson = new Gson().toJson(results);
            this.preferences.preferences.edit().putString(KEY_LIST, listJson).apply();
        }
        else
            this.preferences.preferences.edit().putBoolean(KEY_EXIST, false).apply();
    }

    public MasterConfigProcessor(Context context, AppPreferences preferences)
    {
        this.context = context;
        this.preferences = preferences;
    }
}
