/*
 * A pair of ad identifiers for recording a click, mapped to JSON by Gson; with no accessors, the
 * fields change only through serialization.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class AdvertisementClickHistory {
    /**
     * Boxed Long, so an id left unset stays null and Gson's defaults leave it out of the output.
     */
    @SerializedName("manageAdvertisementId")
    @Keep
    private Long manageAdvertisementId;

    @SerializedName("manageAdvertisementContentsId")
    @Keep
    private Long manageAdvertisementContentsId;
}
