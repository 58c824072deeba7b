/*
 * Extends the master sync reply with the ad fields of a login answer: an updateAd flag, a list of
 * AdInfoModel entries and a list of removed ad frame names. The getters return the stored lists
 * themselves. These two lists carry no nullable marking, yet a missing key still leaves them null.
 */
package com.solvovio.police.phishingeyes.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.solvovio.police.phishingeyes.model.AdInfoModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserLoginResponse extends MasterSyncResponse {

    @SerializedName(value = "updateAd")
    @Keep
    private boolean updateAd;

    @SerializedName(value = "adInfo")
    @Keep
    private List<AdInfoModel> adInfo;
    @SerializedName(value = "removedAdFrameNameList")
    @Keep
    private List<String> removedAdFrameNameList;

    @NonNull
    @Override
    public final String toString() {
        // Wraps the parent's field text in braces after the class name, then appends the three ad
        // fields.
        return "UserLoginResponse{" + super.toString() +
                ", updateAd=" + updateAd +
                ", adInfo=" + adInfo +
                ", removedAdFrameNameList=" + removedAdFrameNameList +
                '}';
    }

    public final List<AdInfoModel> getAdInfo() {
        return this.adInfo;
    }

    public final List<String> getRemovedAdFrameNameList() {
        return this.removedAdFrameNameList;
    }

    public final boolean isUpdateAd() {
        return this.updateAd;
    }
}
