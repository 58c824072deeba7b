/*
 * Holds a sync reply with a secretId string, an fcmToken string and two boolean fields,
 * changeFirebaseUid and firebaseUid. Only secretId and fcmToken have getters; the two booleans
 * appear only in toString.
 */
package com.solvovio.police.phishingeyes.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class OldSyncResponse {

    @SerializedName(value = "secretId")
    @Keep
    private String secretId;

    @SerializedName(value = "fcmToken")
    @Keep
    private String fcmToken;

    @SerializedName(value = "changeFirebaseUid")
    @Keep
    private boolean changeFirebaseUid;

    @SerializedName(value = "firebaseUid")
    @Keep
    private boolean firebaseUid;

    @NonNull
    @Override
    public final String toString() {
        // Prints the token and secret id in full, together with both flags.
        return "OldSyncResponse{" +
                "secretId='" + secretId + '\'' +
                ", fcmToken='" + fcmToken + '\'' +
                ", changeFirebaseUid=" + changeFirebaseUid +
                ", firebaseUid=" + firebaseUid +
                '}';
    }

    public final String getFcmToken() {
        return this.fcmToken;
    }

    public final String getSecretId() {
        return this.secretId;
    }
}
