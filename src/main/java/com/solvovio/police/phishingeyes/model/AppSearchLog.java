package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import s8.b_2;

/**
 * Every field is boxed, so a value never set reads as null. appSearchLogId and requestUserId have
 * setters but no getters.
 */
public class AppSearchLog implements Serializable {

    @Keep
    @b_2("appSearchLogId")
    private Long appSearchLogId;

    @Keep
    @b_2("requestUserId")
    private Long requestUserId;

    @Keep
    @b_2("userDeviceId")
    private Long userDeviceId;

    /**
     * totalApp is null until set, so unboxing getTotalApp() into an int throws
     * NullPointerException when it is absent.
     */
    @Keep
    @b_2("totalApp")
    private Integer totalApp;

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
