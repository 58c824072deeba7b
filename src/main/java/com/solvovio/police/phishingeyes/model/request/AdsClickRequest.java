/*
 * Wraps an ad-content click in a JSON request. The request value is "history" and the click body
 * is serialized under the key "data".
 */
package com.solvovio.police.phishingeyes.model.request;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.solvovio.police.phishingeyes.api.dto.JsonRequest;

import com.google.gson.annotations.SerializedName;

public class AdsClickRequest extends JsonRequest {
    @SerializedName("data")
    @Keep
    private AdsClickRequestBody body;

    /**
     * Stores the body as given, then sets the inherited request value to "history".
     */
    public AdsClickRequest( AdsClickRequestBody body ) {
        this.body = body;
        setRequest( "history" );
    }

    @NonNull
    @Override
    public final String toString() {
        return super.toString() + ", data=" + body + "}";
    }
}
