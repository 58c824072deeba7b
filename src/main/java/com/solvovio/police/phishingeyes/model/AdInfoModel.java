/*
 * Advertising settings read from JSON. They cover a version, banner type, frame name, cycle value
 * and a list of ad content entries, all exposed through getters with no setters, so Gson
 * deserialization is what fills them.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdInfoModel {

    @SerializedName("version")
    @Keep
    private String version;

    @SerializedName("bannerType")
    @Keep
    private String bannerType;

    @SerializedName("manageAdvertisementContentsMinList")
    @Keep
    private List<ManageAdvertisementContents> manageAdvertisementContentsMinList;

    @SerializedName("adFrameName")
    @Keep
    private String adFrameName;

    /**
     * A primitive int, so a response without "adCycle" leaves it at 0.
     */
    @SerializedName("adCycle")
    @Keep
    private int adCycle;

    public final int getAdCycle() {
        return adCycle;
    }

    public final String getAdFrameName() {
        return adFrameName;
    }

    public final String getBannerType() {
        return bannerType;
    }

    /**
     * Returns the held list itself, not a copy, and returns null if the JSON had no such key.
     */
    public final List<ManageAdvertisementContents> getManageAdvertisementContentsMinList() {
        return manageAdvertisementContentsMinList;
    }

    public final String getVersion() {
        return version;
    }
}
