/*
 * Extends the master sync request with an active flag and a list of ad request models for a login
 * call. The login body therefore carries every inherited sync field plus these two.
 */
package com.solvovio.police.phishingeyes.model.request;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.solvovio.police.phishingeyes.model.AdRequestModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserLoginRequest extends MasterSyncRequest {

    @SerializedName(value = "active")
    @Keep
    private boolean active;
    @SerializedName(value = "adVersion")
    @Keep
    private List<AdRequestModel> adVersion;

    @NonNull
    @Override
    public final String toString() {
        return "UserLoginRequest{" + super.toString() +
                ", active=" + active +
                ", adVersion=" + adVersion +
                '}';
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Accepts only an ArrayList although the field is typed as List, and stores that same list
     * object.
     */
    public final void setAdVersion(ArrayList<AdRequestModel> adVersion) {
        this.adVersion = adVersion;
    }

}
