/*
 * Carries a user's Firebase uid, phone number and birthday info as plain strings for a sync
 * request. Each is set through its own setter and serialized under its field name; any field whose
 * setter is not called stays null.
 */
package com.solvovio.police.phishingeyes.model.request;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class OldSyncRequest {

    @SerializedName(value = "firebaseUid")
    @Keep
    private String firebaseUid;

    @SerializedName(value = "phoneNumber")
    @Keep
    private String phoneNumber;
    @SerializedName(value = "birthdayInfo")
    @Keep
    private String birthdayInfo;

    @NonNull
    @Override
    public final String toString() {
        // Quotes each value, so an unset field prints as 'null' inside quotes.
        return "OldSyncRequest{" +
                "firebaseUid='" + firebaseUid + '\'' +

                ", phoneNumber='" + phoneNumber + '\'' +
                ", birthdayInfo='" + birthdayInfo + '\'' +
                '}';
    }

    public final void setFirebaseUid(String firebaseUid) {
        this.firebaseUid = firebaseUid;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setBirthdayInfo(String birthdayInfo) {
        this.birthdayInfo = birthdayInfo;
    }

}
