/*
 * One installed app: package id, name, install source, install, last-run and last-update times, an
 * inactive flag, icon, signature, permissions, version and coordinates. Gson maps each field to a
 * JSON key, and Serializable allows Java serialization. Setters cover every field except
 * appInstallLogId, lastExecutionTime and isappinactive, so those three are filled only by
 * deserialization. Only appId and installedSource have getters.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AppInstallLog implements Serializable {

    /**
     * 앱설치로그식별자
     */
    @SerializedName(value = "appInstallLogId")
    @Keep
    private Long appInstallLogId;
    /**
     * 앱식별자(패키지명)
     */
    @SerializedName(value = "appId")
    @Keep
    private String appId;
    /**
     * 앱이름
     */
    @SerializedName(value = "appName")
    @Keep
    private String appName;
    /**
     * 설치경로
     */
    @SerializedName(value = "installedSource")
    @Keep
    private String installedSource;
    /**
     * 최종구동시간
     */
    @SerializedName(value = "lastExecutionTime")
    @Keep
    private Long lastExecutionTime;
    /**
     * 설치일자
     */
    @SerializedName(value = "installedAt")
    @Keep
    private Long installedAt;
    /**
     * 사용여부
     */
    @SerializedName(value = "isappinactive")
    @Keep
    private Byte isappinactive;
    /**
     * 앱아이콘
     */
    @SerializedName(value = "appIcon")
    @Keep
    private String appIcon;
    /**
     * Signature정보
     */
    @SerializedName(value = "signature")
    @Keep
    private String signature;
    /**
     * Permission정보
     */
    @SerializedName(value = "permissions")
    @Keep
    private String permissions;
    /**
     * 버전코드
     */
    @SerializedName(value = "versionCode")
    @Keep
    private Integer versionCode;
    /**
     * 버전명
     */
    @SerializedName(value = "versionName")
    @Keep
    private String versionName;

    /**
     * A boxed Double, so a log without a position keeps it null instead of 0.0.
     */
    @SerializedName(value = "longVal")
    @Keep
    private Double longVal; // 경도

    @SerializedName(value = "latVal")
    @Keep
    private Double latVal; // 위도

    /**
     * A boxed Long that stays null until setLastUpdateTime runs or JSON supplies it; no ordering
     * uses it here.
     */
    @SerializedName(value = "lastUpdateTime")
    @Keep
    private Long lastUpdateTime;
    
    @Override
    public final String toString() {
        // Prints all fifteen fields in declaration order, with string values in single quotes and
        // boxed nulls shown as "null".
        StringBuilder sb = new StringBuilder("AppInstallLog{appInstallLogId=");
        sb.append(this.appInstallLogId);
        sb.append(", appId='");
        sb.append(this.appId).append('\'').append(", appName='");
        sb.append(this.appName).append('\'').append(", installedSource='");
        sb.append(this.installedSource).append('\'').append(", lastExecutionTime=");
        sb.append(this.lastExecutionTime);
        sb.append(", installedAt=");
        sb.append(this.installedAt);
        sb.append(", isappinactive=");
        sb.append(this.isappinactive);
        sb.append(", appIcon='");
        sb.append(this.appIcon).append('\'').append(", signature='");
        sb.append(this.signature).append('\'').append(", permissions='");
        sb.append(this.permissions).append('\'').append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(", versionName='");
        sb.append(this.versionName).append('\'').append(", longVal=");
        sb.append(this.longVal);
        sb.append(", latVal=");
        sb.append(this.latVal);
        sb.append(", lastUpdateTime=");
        sb.append(this.lastUpdateTime);
        sb.append('}');
        return sb.toString();
    }

    /**
     * appId and installedSource are the only fields this class exposes through getters.
     */
    public final String getAppId() {
        return this.appId;
    }

    public final String getInstalledSource() {
        return this.installedSource;
    }

    public final void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Takes a boxed Long, so null marks an unknown install time.
     */
    public final void setInstalledAt(Long installedAt) {
        this.installedAt = installedAt;
    }

    public final void setInstalledSource(String installedSource) {
        this.installedSource = installedSource;
    }

    public final void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public final void setLatVal(Double latVal) {
        this.latVal = latVal;
    }

    public final void setLongVal(Double longVal) {
        this.longVal = longVal;
    }

    public final void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * A boxed Integer, so null can mean "version code not read", distinct from 0.
     */
    public final void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
