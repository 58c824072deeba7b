/*
 * Collects the client's current version and sync values for a master sync request. Each value is
 * filled through its own setter and serialized under a key matching its field name. The boxed
 * Integer and Long fields stay null until their setters are called, while adTargetingOpenVersion
 * is a primitive that starts at 0. UserLoginRequest extends this class and reuses its fields and
 * its toString text.
 */
package com.solvovio.police.phishingeyes.model.request;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class MasterSyncRequest {
    @SerializedName(value = "agreementVersion")
    @Keep
    private Integer agreementVersion;

    @SerializedName(value = "androidVersion")
    @Keep
    private Integer androidVersion;

    @SerializedName(value = "messageVersion")
    @Keep
    private Integer messageVersion;
    @SerializedName(value = "collectAppSync")
    @Keep
    private Long collectAppSync;
    @SerializedName(value = "collectInstallSourceSync")
    @Keep
    private Long collectInstallSourceSync;
    @SerializedName(value = "targetRcAppSync")
    @Keep
    private Long targetRcAppSync;
    /**
     * Primitive int, so it holds 0 rather than null when setAdTargetingOpenVersion is never
     * called; every other field here can be null.
     */
    @SerializedName(value = "adTargetingOpenVersion")
    @Keep
    private int adTargetingOpenVersion;

    @NonNull
    @Override
    public String toString() {
        // Lists the fields with no class name or braces, and an unset boxed field prints as
        // "null". UserLoginRequest wraps this text in its own braces.
        return "agreementVersion=" + agreementVersion +
                ", androidVersion=" + androidVersion +
                ", messageVersion=" + messageVersion +
                ", collectAppSync=" + collectAppSync +
                ", collectInstallSourceSync=" + collectInstallSourceSync +
                ", targetRcAppSync=" + targetRcAppSync +
                ", adTargetingOpenVersion=" + adTargetingOpenVersion;
    }

    public final void setAgreementVersion(Integer agreementVersion) {
        this.agreementVersion = agreementVersion;
    }

    public final void setAndroidVersion(Integer androidVersion) {
        this.androidVersion = androidVersion;
    }

    public final void setMessageVersion(Integer messageVersion) {
        this.messageVersion = messageVersion;
    }

    /**
     * Takes a boxed Long, so passing null clears a value set earlier.
     */
    public final void setCollectAppSync(Long collectAppSync) {
        this.collectAppSync = collectAppSync;
    }

    public final void setCollectInstallSourceSync(Long collectInstallSourceSync) {
        this.collectInstallSourceSync = collectInstallSourceSync;
    }

    public final void setTargetRcAppSync(Long targetRcAppSync) {
        this.targetRcAppSync = targetRcAppSync;
    }

    public final void setAdTargetingOpenVersion(int adTargetingOpenVersion) {
        this.adTargetingOpenVersion = adTargetingOpenVersion;
    }

}
