package com.solvovio.police.phishingeyes.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import s8.b_2;

/**
 * secretId and fcmToken have getters and return their strings as held, which is null if never set.
 */
public class OldSyncResponse {

    @b_2(value = "secretId")
    @Keep
    private String secretId;

    @b_2(value = "fcmToken")
    @Keep
    private String fcmToken;

    @b_2(value = "changeFirebaseUid")
    @Keep
    private boolean changeFirebaseUid;

    /**
     * A boolean here, while OldSyncRequest sends firebaseUid as a string.
     */
    @b_2(value = "firebaseUid")
    @Keep
    private boolean firebaseUid;

    @NonNull
    @Override
    public final String toString() {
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
