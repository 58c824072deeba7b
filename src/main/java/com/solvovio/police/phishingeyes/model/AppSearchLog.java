/*
 * Gson-mapped summary of one app search run: its log id, the requesting user, the device searched
 * and how many apps it held. Gson fills it through reflection, and the setters let callers build
 * one by hand.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AppSearchLog implements Serializable {

    @Keep
    @SerializedName("appSearchLogId")
    private Long appSearchLogId;

    @Keep
    @SerializedName("requestUserId")
    private Long requestUserId;

    @Keep
    @SerializedName("userDeviceId")
    private Long userDeviceId;

    /**
     * Boxed, so it is null when the JSON omits it; unboxing getTotalApp into an int then throws
     * NullPointerException.
     */
    @Keep
    @SerializedName("totalApp")
    private Integer totalApp;

    /**
     * Lists all four fields; a missing value prints as null.
     */
    @Override
    public final String toString() {
        return "AppSearchLog{" +
                "appSearchLogId=" + appSearchLogId +
                ", requestUserId=" + requestUserId +
                ", userDeviceId=" + userDeviceId +
                ", totalApp=" + totalApp +
                '}';
    }

    public final Integer getTotalApp() {
        return totalApp;
    }

    public final Long getUserDeviceId() {
        return userDeviceId;
    }

    public final void setAppSearchLogId(Long appSearchLogId) {
        this.appSearchLogId = appSearchLogId;
    }

    public final void setRequestUserId(Long requestUserId) {
        this.requestUserId = requestUserId;
    }

    public final void setTotalApp(Integer totalApp) {
        this.totalApp = totalApp;
    }

    public final void setUserDeviceId(Long userDeviceId) {
        this.userDeviceId = userDeviceId;
    }
}
