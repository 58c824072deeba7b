/*
 * Holds a single string parsed from the "result" key and exposes it read-only through getResult.
 * IntegrityResponse carries this object as its data.
 */
package com.solvovio.police.phishingeyes.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class IntegrityResponseBody {
    @SerializedName("result")
    @Keep
    private String result;

    public final String getResult() {
        return this.result;
    }

    @NonNull
    @Override
    public final String toString() {
        return "model{" +
                "result='" + result + '\'' +
                '}';
    }
}
