/*
 * Gson-mapped configuration delivered as one object. It holds version numbers, a share message,
 * three string lists each paired with a Long sync value, agreement and ad entries, ad-targeting
 * entries with their own version, and partner entries. It has no setters, so Gson reflection is
 * the only writer. Every getter hands back the stored array or list itself, so changes made
 * through it change this config.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MasterConfig {

    /**
     * The Integer versions are null when the JSON omits them, unlike adTargetingOpenVersion, which
     * is a primitive int and reads 0.
     */
    @Keep
    @SerializedName("androidVersion")
    private Integer androidVersion;

    @Keep
    @SerializedName("messageVersion")
    private Integer messageVersion;

    @Keep
    @SerializedName("shareMessage")
    private String shareMessage;

    @Keep
    @SerializedName("collectAppSync")
    private Long collectAppSync;

    /**
     * The JSON key collectAppList differs from the field name. The field can be renamed freely,
     * but changing the annotation value stops Gson from filling it.
     */
    @Keep
    @SerializedName("collectAppList")
    private String[] collectApps;

    @Keep
    @SerializedName("collectInstallSourceSync")
    private Long collectInstallSourceSync;

    /**
     * The same applies here: the key collectInstallSourceList maps to collectInstallSource.
     */
    @Keep
    @SerializedName("collectInstallSourceList")
    private String[] collectInstallSource;

    @Keep
    @SerializedName("targetRcAppSync")
    private Long targetRcAppSync;

    /**
     * The same applies here: the key targetRcAppList maps to targetRcApps.
     */
    @Keep
    @SerializedName("targetRcAppList")
    private String[] targetRcApps;

    @Keep
    @SerializedName("agreementVersion")
    private Integer agreementVersion;

    @Keep
    @SerializedName("agreementList")
    private PeAppAgreementModel[] agreementList;

    @Keep
    @SerializedName("adInfo")
    private AdInfoModel[] adInfo;

    @Keep
    @SerializedName("adTargetingOpenVersion")
    private int adTargetingOpenVersion;

    /**
     * Declared as a List, unlike the other collections, so Gson picks the List implementation it
     * builds for it.
     */
    @Keep
    @SerializedName("adTargetingOpenList")
    private List<AdvertisementTargeting> adTargetingOpenList;

    @Keep
    @SerializedName("partnerInfoList")
    private PartnerInfo[] partnerInfoList;

    @Override
    public final String toString() {
        // Arrays.toString prints a null array as null and each element through its own toString.
        // adTargetingOpenList is left out of this text.
        return "MasterConfig{" +
                "androidVersion=" + androidVersion +
                ", messageVersion=" + messageVersion +
                ", shareMessage='" + shareMessage + '\'' +
                ", collectAppSync=" + collectAppSync +
                ", collectApps=" + Arrays.toString(collectApps) +
                ", collectInstallSourceSync=" + collectInstallSourceSync +
                ", collectInstallSource=" + Arrays.toString(collectInstallSource) +
                ", targetRcAppSync=" + targetRcAppSync +
                ", targetRcApps=" + Arrays.toString(targetRcApps) +
                ", agreementVersion=" + agreementVersion +
                ", agreementList=" + Arrays.toString(agreementList) +
                ", adInfo=" + Arrays.toString(adInfo) +
                ", adTargetingOpenVersion=" + adTargetingOpenVersion +
                ", partnerInfoList=" + Arrays.toString(partnerInfoList) +
                '}';
    }

    public final Integer getAndroidVersion() {
        return androidVersion;
    }

    public final Integer getMessageVersion() {
        return messageVersion;
    }

    public final String getShareMessage() {
        return shareMessage;
    }

    public final Long getCollectAppSync() {
        return collectAppSync;
    }

    public final String[] getCollectApps() {
        return collectApps;
    }

    public final Long getCollectInstallSourceSync() {
        return collectInstallSourceSync;
    }

    public final String[] getCollectInstallSource() {
        return collectInstallSource;
    }

    public final Long getTargetRcAppSync() {
        return targetRcAppSync;
    }

    public final String[] getTargetRcApps() {
        return targetRcApps;
    }

    public final Integer getAgreementVersion() {
        return agreementVersion;
    }

    public final PeAppAgreementModel[] getAgreementList() {
        return agreementList;
    }

    public final AdInfoModel[] getAdInfo() {
        return adInfo;
    }

    public final int getAdTargetingOpenVersion() {
        return adTargetingOpenVersion;
    }

    public final List<AdvertisementTargeting> getAdTargetingOpenList() {
        return adTargetingOpenList;
    }

    public final PartnerInfo[] getPartnerInfoList() {
        return partnerInfoList;
    }
}
