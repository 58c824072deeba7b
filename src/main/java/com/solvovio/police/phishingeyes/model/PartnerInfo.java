/*
 * Carries one partner's data between JSON and the app through plain getters and setters, with no
 * logic of its own.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A partner shown on the login screen; a row of partner_info and an entry of the master config.
 */
public class PartnerInfo implements Serializable {

    @Keep
    @SerializedName("partnerInfoId")
    private Long partnerInfoId;

    @Keep
    @SerializedName("partnerCode")
    private String partnerCode;

    @Keep
    @SerializedName("partnerTitle")
    private String partnerTitle;

    /**
     * The logo travels as a base64 string; nothing in this class decodes it.
     */
    @Keep
    @SerializedName("partnerLogoBase64")
    private String partnerLogoBase64;

    /**
     * All fields are boxed, so a key missing from the JSON leaves the field null; unboxing enabled
     * or orderValue without a null check throws NullPointerException.
     */
    @Keep
    @SerializedName("enabled")
    private Byte enabled;

    @Keep
    @SerializedName("orderValue")
    private Integer orderValue;

    public final Long getPartnerInfoId() {
        return partnerInfoId;
    }

    public final void setPartnerInfoId(Long partnerInfoId) {
        this.partnerInfoId = partnerInfoId;
    }

    public final String getPartnerCode() {
        return partnerCode;
    }

    public final void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public final String getPartnerTitle() {
        return partnerTitle;
    }

    public final void setPartnerTitle(String partnerTitle) {
        this.partnerTitle = partnerTitle;
    }

    public final String getPartnerLogoBase64() {
        return partnerLogoBase64;
    }

    public final void setPartnerLogoBase64(String partnerLogoBase64) {
        this.partnerLogoBase64 = partnerLogoBase64;
    }

    public final Byte getEnabled() {
        return enabled;
    }

    public final void setEnabled(Byte enabled) {
        this.enabled = enabled;
    }

    public final Integer getOrderValue() {
        return orderValue;
    }

    public final void setOrderValue(Integer orderValue) {
        this.orderValue = orderValue;
    }
}
