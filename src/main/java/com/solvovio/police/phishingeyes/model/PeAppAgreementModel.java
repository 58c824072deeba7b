/*
 * Holds one agreement item as read from JSON or the database, with plain getters and setters and
 * no validation. The agreement fields and the settings fields are independent: setting one title,
 * content or order leaves the other unchanged. The class is Serializable, so every field, boxed
 * values included, is written by Java serialization.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One agreement item; a row of pe_app_agreement_model and an entry of the master config. checkValue stays boxed: null means not answered.
 */
public class PeAppAgreementModel implements Serializable {

    @Keep
    @SerializedName("peAppAgreementId")
    private Long peAppAgreementId;

    /**
     * agreementKey is a plain string; this class checks neither its form nor its uniqueness.
     */
    @Keep
    @SerializedName("agreementKey")
    private String agreementKey;

    @Keep
    @SerializedName("agreementTitle")
    private String agreementTitle;

    @Keep
    @SerializedName("agreementContent")
    private String agreementContent;

    /**
     * The link is stored as given; nothing here checks that it is a URL.
     */
    @Keep
    @SerializedName("agreementLink")
    private String agreementLink;

    /**
     * allowOptional, settingsEnabled and checkValue are Byte, not byte or boolean, so they can be
     * null; a caller comparing them must check for null before unboxing or it throws
     * NullPointerException.
     */
    @Keep
    @SerializedName("allowOptional")
    private Byte allowOptional;

    /**
     * Both orders are Integer and also null when absent, so sorting by them needs a null-safe
     * comparator.
     */
    @Keep
    @SerializedName("agreementOrder")
    private Integer agreementOrder;

    @Keep
    @SerializedName("settingsEnabled")
    private Byte settingsEnabled;

    @Keep
    @SerializedName("settingsTitle")
    private String settingsTitle;

    @Keep
    @SerializedName("settingsContent")
    private String settingsContent;

    @Keep
    @SerializedName("settingsOrder")
    private Integer settingsOrder;

    /**
     * Written through setCheckValue, which accepts null and stores it as is.
     */
    @Keep
    @SerializedName("checkValue")
    private Byte checkValue;

    public final Long getPeAppAgreementId() {
        return peAppAgreementId;
    }

    public final void setPeAppAgreementId(Long peAppAgreementId) {
        this.peAppAgreementId = peAppAgreementId;
    }

    public final String getAgreementKey() {
        return agreementKey;
    }

    public final void setAgreementKey(String agreementKey) {
        this.agreementKey = agreementKey;
    }

    public final String getAgreementTitle() {
        return agreementTitle;
    }

    public final void setAgreementTitle(String agreementTitle) {
        this.agreementTitle = agreementTitle;
    }

    public final String getAgreementContent() {
        return agreementContent;
    }

    public final void setAgreementContent(String agreementContent) {
        this.agreementContent = agreementContent;
    }

    public final String getAgreementLink() {
        return agreementLink;
    }

    public final void setAgreementLink(String agreementLink) {
        this.agreementLink = agreementLink;
    }

    public final Byte getAllowOptional() {
        return allowOptional;
    }

    public final void setAllowOptional(Byte allowOptional) {
        this.allowOptional = allowOptional;
    }

    public final Integer getAgreementOrder() {
        return agreementOrder;
    }

    public final void setAgreementOrder(Integer agreementOrder) {
        this.agreementOrder = agreementOrder;
    }

    public final Byte getSettingsEnabled() {
        return settingsEnabled;
    }

    public final void setSettingsEnabled(Byte settingsEnabled) {
        this.settingsEnabled = settingsEnabled;
    }

    public final String getSettingsTitle() {
        return settingsTitle;
    }

    public final void setSettingsTitle(String settingsTitle) {
        this.settingsTitle = settingsTitle;
    }

    public final String getSettingsContent() {
        return settingsContent;
    }

    public final void setSettingsContent(String settingsContent) {
        this.settingsContent = settingsContent;
    }

    public final Integer getSettingsOrder() {
        return settingsOrder;
    }

    public final void setSettingsOrder(Integer settingsOrder) {
        this.settingsOrder = settingsOrder;
    }

    public final Byte getCheckValue() {
        return checkValue;
    }

    public final void setCheckValue(Byte checkValue) {
        this.checkValue = checkValue;
    }
}
