/*
 * Gson-mapped content entry for an ad frame. It holds the content string, its order, a link,
 * request details (type, parameters and header strings) and an exposure window. Gson fills it by
 * reflection, and the getters and setters pass values through unchanged.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ManageAdvertisementContents implements Serializable {

    /**
     * Two ids exist side by side: a primitive int id that is 0 when absent and a boxed Long
     * manageAdvertisementContentsId that is null when absent.
     */
    @Keep
    @SerializedName("id")
    private int id;

    @Keep
    @SerializedName("manageAdvertisementContentsId")
    private Long manageAdvertisementContentsId;

    @Keep
    @SerializedName("adFrameName")
    private String adFrameName;

    /**
     * Kept as an uninterpreted string; nothing here parses its format.
     */
    @Keep
    @SerializedName("adContents")
    private String adContents;

    /**
     * A boxed Byte, so it is null when absent and holds only -128 to 127. Unboxing a null order
     * throws NullPointerException.
     */
    @Keep
    @SerializedName("adOrder")
    private Byte adOrder;

    @Keep
    @SerializedName("adUrl")
    private String adUrl;

    /**
     * The three request fields are plain strings, and no parsing or validation happens here.
     */
    @Keep
    @SerializedName("requestType")
    private String requestType;

    @Keep
    @SerializedName("requestParameter")
    private String requestParameter;

    @Keep
    @SerializedName("requestHeader")
    private String requestHeader;

    /**
     * Primitive longs, so a missing start or end reads as 0. No check keeps the start before the
     * end.
     */
    @Keep
    @SerializedName("exposureTimeStart")
    private long exposureTimeStart;

    @Keep
    @SerializedName("exposureTimeEnd")
    private long exposureTimeEnd;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final Long getManageAdvertisementContentsId() {
        return manageAdvertisementContentsId;
    }

    public final void setManageAdvertisementContentsId(Long manageAdvertisementContentsId) {
        this.manageAdvertisementContentsId = manageAdvertisementContentsId;
    }

    public final String getAdFrameName() {
        return adFrameName;
    }

    public final void setAdFrameName(String adFrameName) {
        this.adFrameName = adFrameName;
    }

    public final String getAdContents() {
        return adContents;
    }

    public final void setAdContents(String adContents) {
        this.adContents = adContents;
    }

    public final Byte getAdOrder() {
        return adOrder;
    }

    public final void setAdOrder(Byte adOrder) {
        this.adOrder = adOrder;
    }

    public final String getAdUrl() {
        return adUrl;
    }

    public final void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public final String getRequestType() {
        return requestType;
    }

    public final void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public final String getRequestParameter() {
        return requestParameter;
    }

    public final void setRequestParameter(String requestParameter) {
        this.requestParameter = requestParameter;
    }

    public final String getRequestHeader() {
        return requestHeader;
    }

    public final void setRequestHeader(String requestHeader) {
        this.requestHeader = requestHeader;
    }

    public final long getExposureTimeStart() {
        return exposureTimeStart;
    }

    public final void setExposureTimeStart(long exposureTimeStart) {
        this.exposureTimeStart = exposureTimeStart;
    }

    public final long getExposureTimeEnd() {
        return exposureTimeEnd;
    }

    public final void setExposureTimeEnd(long exposureTimeEnd) {
        this.exposureTimeEnd = exposureTimeEnd;
    }
}
