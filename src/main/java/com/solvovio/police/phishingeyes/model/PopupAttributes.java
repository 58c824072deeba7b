/*
 * Carries one popup's data between JSON and the app through plain accessors, with no checks.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What an image popup shows: its id, image and link.
 */
public class PopupAttributes implements Serializable {

    /**
     * displayId is boxed, so it is null when the JSON lacks it.
     */
    @Keep
    @SerializedName("displayId")
    private Long displayId;

    /**
     * imageData and urlData are kept as raw strings; nothing here decodes the image or parses the
     * link.
     */
    @Keep
    @SerializedName("imageData")
    private String imageData;

    @Keep
    @SerializedName("urlData")
    private String urlData;

    public final Long getDisplayId() {
        return displayId;
    }

    public final void setDisplayId(Long displayId) {
        this.displayId = displayId;
    }

    public final String getImageData() {
        return imageData;
    }

    public final void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public final String getUrlData() {
        return urlData;
    }

    public final void setUrlData(String urlData) {
        this.urlData = urlData;
    }
}
