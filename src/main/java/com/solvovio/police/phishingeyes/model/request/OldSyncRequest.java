package com.solvovio.police.phishingeyes.model.request;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import s8.b_2;

/**
 * There is no constructor taking values, so every field stays null until its setter runs.
 */
public class OldSyncRequest {

    @b_2(value = "firebaseUid")
    @Keep
    private String firebaseUid;

    @b_2(value = "phoneNumber")
    @Keep
    private String phoneNumber;
    @b_2(value = "birthdayInfo")
    @Keep
    private String birthdayInfo;

    /**
     * Unset fields print as the word null inside the quotes.
     */
    @NonNull
    @Override
    public final String toString() {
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
