/*
 * Receives the server's answer to a master sync as six sections: androidVersion, messageVersion,
 * collectAppSync, collectInstallSourceSync, targetRcAppSync and adTargetingOpen. Each section
 * pairs a change flag with a version or sync value. Three sections add lists of strings to add and
 * remove, and the ad targeting section adds one list of AdvertisementTargeting entries. Fields are
 * populated from the matching JSON keys and read only through final getters, since the class has
 * no setters. UserLoginResponse extends this class, so a login reply carries the same sections.
 */
package com.solvovio.police.phishingeyes.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvovio.police.phishingeyes.model.AdvertisementTargeting;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MasterSyncResponse {

    /**
     * Change flag for the androidVersion section. A reply without this key leaves it false, the
     * Java default for a boolean field.
     */
    @SerializedName(value = "changeAndroidVersion")
    @Keep
    private boolean changeAndroidVersion;
    @SerializedName(value = "androidVersion")
    @Keep
    private int androidVersion;
    @SerializedName(value = "changeMessageVersion")
    @Keep
    private boolean changeMessageVersion;
    @SerializedName(value = "messageVersion")
    @Keep
    private int messageVersion;

    @SerializedName(value = "changeCollectAppSync")
    @Keep
    private boolean changeCollectAppSync;
    /**
     * Primitive long, so a reply without this key reads as 0 rather than null; the same holds for
     * the other sync values and versions.
     */
    @SerializedName(value = "collectAppSync")
    @Keep
    private long collectAppSync;

    /**
     * Marked nullable because the key may be absent, and getAddCollectAppList returns the field
     * unchanged, so callers must handle null before iterating.
     */
    @SerializedName(value = "addCollectAppList")
    @Keep
    @Nullable
    private List<String> addCollectAppList;
    /**
     * Names to drop from the collected app set; nullable in the same way as the add list.
     */
    @SerializedName(value = "removeCollectAppList")
    @Keep
    @Nullable
    private List<String> removeCollectAppList;

    @SerializedName(value = "changeCollectInstallSourceSync")
    @Keep
    private boolean changeCollectInstallSourceSync;
    @SerializedName(value = "collectInstallSourceSync")
    @Keep
    private long collectInstallSourceSync;

    /**
     * Install-source counterpart of addCollectAppList, also nullable when the key is missing.
     */
    @SerializedName(value = "addCollectInstallSourceList")
    @Keep
    @Nullable
    private List<String> addCollectInstallSourceList;
    @SerializedName(value = "removeCollectInstallSourceList")
    @Keep
    @Nullable
    private List<String> removeCollectInstallSourceList;

    @SerializedName(value = "changeTargetRcAppSync")
    @Keep
    private boolean changeTargetRcAppSync;
    @SerializedName(value = "targetRcAppSync")
    @Keep
    private long targetRcAppSync;

    /**
     * Adds for the targetRcAppSync section, paired with removeTargetRcAppList; either may be null.
     */
    @SerializedName(value = "addTargetRcAppList")
    @Keep
    @Nullable
    private List<String> addTargetRcAppList;
    @SerializedName(value = "removeTargetRcAppList")
    @Keep
    @Nullable
    private List<String> removeTargetRcAppList;
    /**
     * Change flag for the ad targeting section. Unlike the three list sections above, its data
     * arrives as one list under adTargetingOpenList rather than as add and remove lists.
     */
    @SerializedName(value = "changeAdTargetingOpen")
    @Keep
    private boolean changeAdTargetingOpen;
    @SerializedName(value = "adTargetingOpenVersion")
    @Keep
    private int adTargetingOpenVersion;
    /**
     * Nullable list of AdvertisementTargeting entries for the ad targeting section, returned as is
     * by getAdTargetingOpenList.
     */
    @SerializedName(value = "adTargetingOpenList")
    @Keep
    @Nullable
    private List<AdvertisementTargeting> adTargetingOpenList;

    @NonNull
    @Override
    public String toString() {
        // Lists every field without a class name or braces, printing a null list as "null".
        // UserLoginResponse wraps this text in its own braces.
        return "changeAndroidVersion=" + changeAndroidVersion +
                ", androidVersion=" + androidVersion +
                ", changeMessageVersion=" + changeMessageVersion +
                ", messageVersion=" + messageVersion +
                ", changeCollectAppSync=" + changeCollectAppSync +
                ", collectAppSync=" + collectAppSync +
                ", addCollectAppList=" + addCollectAppList +
                ", removeCollectAppList=" + removeCollectAppList +
                ", changeCollectInstallSourceSync=" + changeCollectInstallSourceSync +
                ", collectInstallSourceSync=" + collectInstallSourceSync +
                ", addCollectInstallSourceList=" + addCollectInstallSourceList +
                ", removeCollectInstallSourceList=" + removeCollectInstallSourceList +
                ", changeTargetRcAppSync=" + changeTargetRcAppSync +
                ", targetRcAppSync=" + targetRcAppSync +
                ", addTargetRcAppList=" + addTargetRcAppList +
                ", removeTargetRcAppList=" + removeTargetRcAppList +
                ", changeAdTargetingOpen=" + changeAdTargetingOpen +
                ", adTargetingOpenVersion=" + adTargetingOpenVersion +
                ", adTargetingOpenList=" + adTargetingOpenList;
    }

    //geter
    public final boolean isChangeAndroidVersion() {
        return this.changeAndroidVersion;
    }

    public final int getAndroidVersion() {
        return this.androidVersion;
    }

    public final boolean isChangeMessageVersion() {
        return this.changeMessageVersion;
    }

    public final int getMessageVersion() {
        return this.messageVersion;
    }

    public final boolean isChangeCollectAppSync() {
        return this.changeCollectAppSync;
    }

    public final long getCollectAppSync() {
        return this.collectAppSync;
    }

    /**
     * Returns the stored list object itself rather than a copy, so changes made through it also
     * change this response; the other list getters do the same.
     */
    public final List<String> getAddCollectAppList() {
        return this.addCollectAppList;
    }

    public final List<String> getRemoveCollectAppList() {
        return this.removeCollectAppList;
    }

    public final boolean isChangeCollectInstallSourceSync() {
        return this.changeCollectInstallSourceSync;
    }

    public final long getCollectInstallSourceSync() {
        return this.collectInstallSourceSync;
    }

    public final List<String> getAddCollectInstallSourceList() {
        return this.addCollectInstallSourceList;
    }

    public final List<String> getRemoveCollectInstallSourceList() {
        return this.removeCollectInstallSourceList;
    }

    public final boolean isChangeTargetRcAppSync() {
        return this.changeTargetRcAppSync;
    }

    public final long getTargetRcAppSync() {
        return this.targetRcAppSync;
    }

    public final List<String> getAddTargetRcAppList() {
        return this.addTargetRcAppList;
    }

    public final List<String> getRemoveTargetRcAppList() {
        return this.removeTargetRcAppList;
    }

    public final boolean isChangeAdTargetingOpen() {
        return this.changeAdTargetingOpen;
    }

    public final int getAdTargetingOpenVersion() {
        return this.adTargetingOpenVersion;
    }

    public final List<AdvertisementTargeting> getAdTargetingOpenList() {
        return this.adTargetingOpenList;
    }

}
