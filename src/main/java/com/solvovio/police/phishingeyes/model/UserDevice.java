/*
 * Collects device and user values that callers set one by one before the object is serialized. The
 * fields are private and have no getters, so outside code reads them only through reflection, such
 * as a JSON serializer. Most setters store their argument unchanged, while two methods write fixed
 * values instead of taking one; fields never set stay null.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The device and user facts sent to the server as "userDevice". Only the fields a caller set are sent.
 */
public class UserDevice implements Serializable {

    @Keep
    @SerializedName("clientId")
    private String clientId;

    @Keep
    @SerializedName("phoneNumber")
    private String phoneNumber;

    @Keep
    @SerializedName("displayLanguage")
    private String displayLanguage;

    @Keep
    @SerializedName("productName")
    private String productName;

    @Keep
    @SerializedName("os")
    private String os;

    @Keep
    @SerializedName("modelName")
    private String modelName;

    @Keep
    @SerializedName("countryCode")
    private String countryCode;

    @Keep
    @SerializedName("phoneCountryCode")
    private String phoneCountryCode;

    @Keep
    @SerializedName("telecommunicationCompany")
    private String telecommunicationCompany;

    @Keep
    @SerializedName("androidId")
    private String androidId;

    /**
     * birthdayInfo is a free string; no format is checked here.
     */
    @Keep
    @SerializedName("birthdayInfo")
    private String birthdayInfo;

    @Keep
    @SerializedName("token")
    private String token;

    /**
     * Both flags are Byte, but setAllowTrackLocation takes a primitive byte that is boxed on
     * assignment, so that field can't be set back to null, while setWhetherMarketingInfo accepts
     * null.
     */
    @Keep
    @SerializedName("allowTrackLocation")
    private Byte allowTrackLocation;

    @Keep
    @SerializedName("whetherMarketingInfo")
    private Byte whetherMarketingInfo;

    /**
     * appVersion is written only by resetAppVersion; no setter takes a caller's value.
     */
    @Keep
    @SerializedName("appVersion")
    private Integer appVersion;

    @Keep
    @SerializedName("storeInfo")
    private String storeInfo;

    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setDisplayLanguage(String displayLanguage) {
        this.displayLanguage = displayLanguage;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final void setOs(String os) {
        this.os = os;
    }

    public final void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public final void setTelecommunicationCompany(String telecommunicationCompany) {
        this.telecommunicationCompany = telecommunicationCompany;
    }

    public final void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public final void setBirthdayInfo(String birthdayInfo) {
        this.birthdayInfo = birthdayInfo;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setAllowTrackLocation(byte allowTrackLocation) {
        this.allowTrackLocation = allowTrackLocation;
    }

    public final void setWhetherMarketingInfo(Byte whetherMarketingInfo) {
        this.whetherMarketingInfo = whetherMarketingInfo;
    }

    /** Sets the app version to this build's version code (the manifest's versionCode). */
    public final void resetAppVersion() {
        // The number is a literal in this line, so it changes only when this line is edited, not
        // when the installed package changes.
        this.appVersion = 175;
    }

    /** Marks the store the app came from as Google Play. */
    public final void setStoreInfoToGoogle() {
        // Always the same string; no setter takes any other store.
        this.storeInfo = "google";
    }
}
