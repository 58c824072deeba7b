/*
 * Holds one public string payload serialized under the key "data". Callers can set it through the
 * constructor or directly on the public field.
 */
package com.solvovio.police.phishingeyes.model.request;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * GZip 형식인 경우 사용
 */

public class GZipRequestBody {
    @SerializedName(value = "data")
    @Keep
    public String data;

    public GZipRequestBody(String data) {
        this.data = data;
    }

    @NonNull
    @Override
    public final String toString() {
        return "{data: " + data + "}";
    }
}
