package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import s8.b_2;

/**
 * id and adCycle are primitive ints, so an absent value reads as 0 and cannot be told apart from a
 * real 0.
 */
public class ManageAdvertisement implements Serializable {

    @Keep
    @b_2("id")
    private int id;

    @Keep
    @b_2("bannerType")
    private String bannerType;

    @Keep
    @b_2("version")
    private String version;

    /**
     * adFrameName uses the same key as ManageAdvertisementContents.adFrameName.
     */
    @Keep
    @b_2("adFrameName")
    private String adFrameName;

    @Keep
    @b_2("adCycle")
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
