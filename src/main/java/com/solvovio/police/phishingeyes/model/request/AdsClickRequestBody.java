/*
 * Carries a single ad-content id, serialized under the key "adsContentId", which AdsClickRequest
 * sends as its data.
 */
package com.solvovio.police.phishingeyes.model.request;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AdsClickRequestBody {

    @SerializedName("adsContentId")
    @Keep
    private long id;
    @NonNull
    @Override
    public final String toString() {
        // Prints the id in braces: id 42 gives "{ adsContentId=42}".
        return "{ " +
                "adsContentId=" + id +
                '}';
    }

    public AdsClickRequestBody( long id ) {
        this.id = id;
    }
}
