/*
 * A write-only request body naming an ad frame and a version; callers fill it through the two
 * setters, and Gson reads the fields when it serializes.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class AdRequestModel {

    @SerializedName("version")
    @Keep
    private String version;

    @SerializedName("adFrameName")
    @Keep
    private String adFrameName;

    public final void setAdFrameName(String adFrameName) {
        this.adFrameName = adFrameName;
    }

    public final void setVersion(String version) {
        this.version = version;
    }
}
