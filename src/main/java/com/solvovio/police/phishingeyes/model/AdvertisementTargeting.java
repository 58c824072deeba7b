/*
 * One ad content entry with an optional time window: its identifiers, text, link URL, a flag
 * saying whether time targeting applies, and integer start and end times. Gson fills it, since the
 * class offers only getters.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class AdvertisementTargeting {
    /**
     * 예약정보 식별자
     */
    @SerializedName(value = "contentsId")
    @Keep
    private Long contentsId = 0L;

    /**
     * 앱 식별자
     */
    @SerializedName(value = "appId")
    @Keep
    private String appId;

    /**
     * 광고내용
     */
    @SerializedName(value = "adContents")
    @Keep
    private String adContents;

    /**
     * 광고URL
     */
    @SerializedName(value = "adUrl")
    @Keep
    private String adUrl;

    /**
     * 시간대타겟팅여부
     */
    @SerializedName(value = "enabledTargetingTime")
    @Keep
    private boolean enabledTargetingTime;

    /**
     * 타켓팅시작시간
     */
    @SerializedName(value = "targetingStartTime")
    @Keep
    private int targetingStartTime;

    /**
     * 타겟팅종료시간
     */
    @SerializedName(value = "targetingEndTime")
    @Keep
    private int targetingEndTime;

    /**
     * Returns the ad text exactly as received; no trimming or validation happens here.
     */
    public final String getAdContents() {
        return this.adContents;
    }

    public final String getAdUrl() {
        return this.adUrl;
    }

    public final String getAppId() {
        return this.appId;
    }

    /**
     * Unboxes the Long field. A missing key keeps the initial 0L, but a null stored in the field
     * would throw NullPointerException here.
     */
    public final long getContentsId() {
        return this.contentsId;
    }

    /**
     * Start and end are plain ints with no range or order check here, and both are 0 when the keys
     * are absent.
     */
    public final int getTargetingEndTime() {
        return this.targetingEndTime;
    }

    public final int getTargetingStartTime() {
        return this.targetingStartTime;
    }


    /**
     * The getters return raw values only; deciding whether "now" falls between start and end
     * happens elsewhere, if this flag is true.
     */
    public final boolean isEnabledTargetingTime() {
        return this.enabledTargetingTime;
    }

    @Override
    public final String toString() {
        // The output begins with "{  contentsId=" and no class name, unlike the other models'
        // toString.
        StringBuilder sb = new StringBuilder("{  contentsId=");
        sb.append(this.contentsId);
        sb.append(", appId='");
        sb.append(this.appId).append('\'').append(", adContents='");
        sb.append(this.adContents).append('\'').append(", adUrl='");
        sb.append(this.adUrl).append('\'').append(", enabledTargetingTime=");
        sb.append(this.enabledTargetingTime);
        sb.append(", targetingStartTime=");
        sb.append(this.targetingStartTime);
        sb.append(", targetingEndTime=");
        sb.append(this.targetingEndTime);
        sb.append('}');
        return sb.toString();
    }
}
