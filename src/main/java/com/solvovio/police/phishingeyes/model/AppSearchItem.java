/*
 * Gson-mapped record of one app found by an app search, which can also act as a section header row
 * in a list. The title constructor marks a header and puts its title in appName; the no-argument
 * constructor makes an ordinary app row, and Gson or the setters fill in the rest. isOpened and
 * isChecked hold per-row view state next to the server data. compareTo orders rows by lastUpdate,
 * newest first, for sorting.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Implements the raw Comparable type, so compareTo takes Object and casts it; comparing against
 * any other class throws ClassCastException.
 */
public class AppSearchItem implements Serializable, Comparable {

    /**
     * Unlike every other field, id is public and has no accessor, so callers read and write it
     * directly.
     */
    @Keep
    @SerializedName("id")
    public String id;

    @Keep
    @SerializedName("userDeviceId")
    private Long userDeviceId;

    @Keep
    @SerializedName("appId")
    private String appId;

    @Keep
    @SerializedName("appIcon")
    private String appIcon;

    @Keep
    @SerializedName("appSearchLogId")
    private Long appSearchLogId;

    @Keep
    @SerializedName("requestUserId")
    private Long requestUserId;

    @Keep
    @SerializedName("appName")
    private String appName;

    @Keep
    @SerializedName("lastUpdate")
    private Long lastUpdate;

    @Keep
    @SerializedName("installedAt")
    private Long installedAt;

    /**
     * The three search-type flags are boxed Bytes, so each stays null when the JSON leaves it out.
     */
    @Keep
    @SerializedName("appSearchTypeRemote")
    private Byte appSearchTypeRemote;

    @Keep
    @SerializedName("appSearchTypeUnknown")
    private Byte appSearchTypeUnknown;

    @Keep
    @SerializedName("appSearchTypePhishing")
    private Byte appSearchTypePhishing;

    @Keep
    @SerializedName("appSearchCategoryCode")
    private String appSearchCategoryCode;

    /**
     * Set by the constructors. Only this flag tells a header row apart from an app row.
     */
    @Keep
    @SerializedName("isSection")
    private boolean isSection;

    @Keep
    @SerializedName("isOpened")
    private boolean isOpened = false;

    @Keep
    @SerializedName("isChecked")
    private boolean isChecked = false;

    /**
     * Header row: the title goes in appName, so getAppName serves both kinds of row. All id, time
     * and type fields stay null.
     */
    public AppSearchItem(String sectionTitle) {
        isSection = true;
        appName = sectionTitle;
    }

    /**
     * Gson uses this no-argument constructor when it deserializes, so isSection starts false and
     * changes only if the JSON has an isSection key.
     */
    public AppSearchItem() {
        isSection = false;
    }

    public final void setChecked(boolean checked) {
        isChecked = checked;
    }

    public final void setOpened(boolean opened) {
        isOpened = opened;
    }

    public final String getAppIcon(){
        return appIcon;
    }

    public final void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }


    // Newest lastUpdate first
    @Override
    public final int compareTo(Object compareItem) {
        // Worked example: this.lastUpdate = 100 and other.lastUpdate = 200 give Long.compare(200,
        // 100) = 1, so this sorts after the newer item. Both values are unboxed, so a null
        // lastUpdate on either side throws NullPointerException; a header built from a title has a
        // null lastUpdate.
        AppSearchItem other = (AppSearchItem)compareItem;
        return Long.compare(other.lastUpdate, this.lastUpdate);
    }

    /**
     * A null appIcon prints as NULL, while every other null field prints as null.
     */
    @Override
    public final String toString() {
        // At most the first 10 characters of appIcon are printed.
        return "AppSearchItem{" +
                "id='" + id + '\'' +
                ", userDeviceId=" + userDeviceId +
                ", appId='" + appId + '\'' +
                ", appIcon='" + (appIcon != null ? appIcon.substring(0, Math.min(10, appIcon.length())) : "NULL") + '\'' +
                ", appSearchLogId=" + appSearchLogId +
                ", requestUserId=" + requestUserId +
                ", appName='" + appName + '\'' +
                ", lastUpdate=" + lastUpdate +
                ", installedAt=" + installedAt +
                ", appSearchTypeRemote=" + appSearchTypeRemote +
                ", appSearchTypeUnknown=" + appSearchTypeUnknown +
                ", appSearchTypePhishing=" + appSearchTypePhishing +
                ", appSearchCategoryCode='" + appSearchCategoryCode + '\'' +
                ", isSection=" + isSection +
                ", isOpened=" + isOpened +
                ", isChecked=" + isChecked +
                '}';
    }

    public final boolean isOpened() {
        return isOpened;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final Long getUserDeviceId() {
        return userDeviceId;
    }

    public final Byte getAppSearchTypeRemote() {
        return appSearchTypeRemote;
    }

    public final Byte getAppSearchTypeUnknown() {
        return appSearchTypeUnknown;
    }

    public final Byte getAppSearchTypePhishing() {
        return appSearchTypePhishing;
    }

    public final Long getAppSearchLogId() {
        return appSearchLogId;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getAppSearchCategoryCode() {
        return appSearchCategoryCode;
    }

    public final boolean isSection() {
        return isSection;
    }

    public final Long getInstalledAt() {
        return installedAt;
    }

    public final Long getLastUpdate() {
        return lastUpdate;
    }

    public final Long getRequestUserId() {
        return requestUserId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setAppSearchCategoryCode(String appSearchCategoryCode) {
        this.appSearchCategoryCode = appSearchCategoryCode;
    }

    public final void setAppSearchLogId(Long appSearchLogId) {
        this.appSearchLogId = appSearchLogId;
    }

    public final void setAppSearchTypePhishing(Byte appSearchTypePhishing) {
        this.appSearchTypePhishing = appSearchTypePhishing;
    }

    public final void setAppSearchTypeRemote(Byte appSearchTypeRemote) {
        this.appSearchTypeRemote = appSearchTypeRemote;
    }

    public final void setAppSearchTypeUnknown(Byte appSearchTypeUnknown) {
        this.appSearchTypeUnknown = appSearchTypeUnknown;
    }

    public final void setInstalledAt(Long installedAt) {
        this.installedAt = installedAt;
    }

    public final void setLastUpdate(Long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public final void setRequestUserId(Long requestUserId) {
        this.requestUserId = requestUserId;
    }

    /**
     * Changing this flag does not touch appName, so a row turned into a header keeps its app name
     * as the title.
     */
    public final void setSection(boolean section) {
        isSection = section;
    }

    public final void setUserDeviceId(Long userDeviceId) {
        this.userDeviceId = userDeviceId;
    }
}
