/*
 * Holds a restore reply with a Firebase uid string and a change flag read from the
 * "isChangeFirebaseUID" key, both exposed through getters. Note that the JSON keys spell UID in
 * capitals.
 */
package com.solvovio.police.phishingeyes.model.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class RestoreResponse {

    @SerializedName(value = "firebaseUID")
    @Keep
    private String firebaseUID;
    @SerializedName(value = "isChangeFirebaseUID")
    @Keep
    private boolean isChangeFirebaseUID;

    public final String getFirebaseUID() {
        return this.firebaseUID;
    }

    public final boolean isChangeFirebaseUID() {
        return this.isChangeFirebaseUID;
    }

}
