package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.List;

import s8.b_2;

/**
 * Unlike most models in this package, this class is not Serializable.
 */
public class MasterConfig {

    @Keep
    @b_2("androidVersion")
    private Integer androidVersion;

    @Keep
    @b_2("messageVersion")
    private Integer messageVersion;

    @Keep
    @b_2("shareMessage")
    private String shareMessage;

    @Keep
    @b_2("collectAppSync")
    private Long collectAppSync;

    /**
     * The annotation key differs from the field name here (collectAppList vs collectApps), as it
     * does for the install source and rc app lists. Rename the field without changing the key
     * string.
     */
    @Keep
    @b_2("collectAppList")
    private String[] collectApps;

    @Keep
    @b_2("collectInstallSourceSync")
    private Long collectInstallSourceSync;

    @Keep
    @b_2("collectInstallSourceList")
    private String[] collectInstallSource;

    @Keep
    @b_2("targetRcAppSync")
    private Long targetRcAppSync;

    @Keep
    @b_2("targetRcAppList")
    private String[] targetRcApps;

    @Keep
    @b_2("agreementVersion")
    private Integer agreementVersion;

    @Keep
    @b_2("agreementList")
    private PeAppAgreementModel[] agreementList;

    @Keep
    @b_2("adInfo")
    private AdInfoModel[] adInfo;

    /**
     * adTargetingOpenVersion is a primitive int, so an absent version reads as 0. agreementVersion
     * and the other versions are Integers that read as null.
     */
    @Keep
    @b_2("adTargetingOpenVersion")
    private int adTargetingOpenVersion;

    @Keep
    @b_2("adTargetingOpenList")
    private List<AdvertisementTargeting> adTargetingOpenList;

    @Keep
    @b_2("partnerInfoList")
    private PartnerInfo[] partnerInfoList;

    /**
     * adTargetingOpenList is left out of this string. Arrays.toString prints "null" for an absent
     * array.
     */
    @Override
    public final String toString() {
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

    /**
     * The array and list getters return the stored objects, not copies, so a caller's edits change
     * this config.
     */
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
