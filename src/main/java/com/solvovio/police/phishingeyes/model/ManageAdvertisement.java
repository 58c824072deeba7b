/*
 * Gson-mapped settings for one ad frame: an id, a banner type, a version string, a frame name and
 * an integer cycle, with plain getters and setters.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ManageAdvertisement implements Serializable {

    /**
     * id and adCycle are primitive ints, so a JSON that omits them leaves 0 rather than null.
     */
    @Keep
    @SerializedName("id")
    private int id;

    @Keep
    @SerializedName("bannerType")
    private String bannerType;

    @Keep
    @SerializedName("version")
    private String version;

    /**
     * ManageAdvertisementContents also has an adFrameName field, but nothing in either class joins
     * the two.
     */
    @Keep
    @SerializedName("adFrameName")
    private String adFrameName;

    @Keep
    @SerializedName("adCycle")
    private int adCycle;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getVersion() {
        return version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final String getBannerType() {
        return bannerType;
    }

    public final void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public final String getAdFrameName() {
        return adFrameName;
    }

    public final void setAdFrameName(String adFrameName) {
        this.adFrameName = adFrameName;
    }

    public final int getAdCycle() {
        return adCycle;
    }

    public final void setAdCycle(int adCycle) {
        this.adCycle = adCycle;
    }
}
