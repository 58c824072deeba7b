/*
 * Holds a reply with a hasMessage flag and a string payload under "data". Both are public fields
 * with no getters, so callers read them directly.
 */
package com.solvovio.police.phishingeyes.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class GZipResponseBody {

    @SerializedName(value = "hasMessage")
    @Keep
    public boolean hasMessage;
    @SerializedName(value = "data")
    @Keep
    public String data;

    @NonNull
    @Override
    public final String toString() {
        return "{hasMessage:" + hasMessage + ", data:" + data + "}";
    }
}
