package com.solvovio.police.phishingeyes.model.request;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import s8.b_2;

/**
 * Most fields are boxed, so a value whose setter never ran stays null. Only adTargetingOpenVersion
 * is a primitive and defaults to 0.
 */
public class MasterSyncRequest {
    @b_2(value = "agreementVersion")
    @Keep
    private Integer agreementVersion;

    @b_2(value = "androidVersion")
    @Keep
    private Integer androidVersion;

    @b_2(value = "messageVersion")
    @Keep
    private Integer messageVersion;
    @b_2(value = "collectAppSync")
    @Keep
    private Long collectAppSync;
    @b_2(value = "collectInstallSourceSync")
    @Keep
    private Long collectInstallSourceSync;
    @b_2(value = "targetRcAppSync")
    @Keep
    private Long targetRcAppSync;
    /**
     * A primitive, unlike the fields above, so it cannot be left unset.
     */
    @b_2(value = "adTargetingOpenVersion")
    @Keep
    private int adTargetingOpenVersion;

    /**
     * Not final, unlike the setters, because UserLoginRequest overrides it and embeds this text.
     */
    @NonNull
    @Override
    public String toString() {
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
