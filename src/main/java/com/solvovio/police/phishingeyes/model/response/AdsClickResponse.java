/*
 * Holds the reply to an ad click by adding a "data" string to the inherited JSON response fields.
 */
package com.solvovio.police.phishingeyes.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.solvovio.police.phishingeyes.api.dto.JsonResponse;

import com.google.gson.annotations.SerializedName;

public class AdsClickResponse extends JsonResponse {

    @SerializedName("data")
    @Keep
    private String data;

    @NonNull
    @Override
    public final String toString() {
        // Appends the quoted data and a closing brace after the parent's text.
        return super.toString() + ", data='" + data + '\'' + "}";
    }

}
