/*
 * A request envelope for Gson. Every new instance starts with a fixed message type, protocol
 * version, app version, platform, app type and anonymous identity, plus the device language. The
 * caller supplies only the request body, through setRequest. The SerializedName annotations map
 * the fields to short JSON keys such as "protoVer" and "fuid".
 */
package com.solvovio.police.phishingeyes.api.dto;

import androidx.annotation.Keep;

import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class JsonRequest {

    public JsonRequest() {
    }

    /**
     * 메시지 타입
     */
    @SerializedName("type")
    @Keep
    private String type;

    /**
     * 프로토콜 버전
     */
    @SerializedName("protoVer")
    @Keep
    private String protocolVersion;

    /**
     * 앱 버전
     */
    @SerializedName("appVer")
    @Keep
    private String appVersion;

    /**
     * 언어 코드
     */
    @SerializedName("lang")
    @Keep
    private String lang;

    /**
     * 앱 구분(Platform)
     */
    @SerializedName("platform")
    @Keep
    private String platform;

    /**
     * 앱 타입
     */
    @SerializedName("appType")
    @Keep
    private String appType;

    /**
     * uid
     */
    @SerializedName("fuid")
    @Keep
    private String uid;

    /**
     * token
     */
    @SerializedName("ftoken")
    @Keep
    private String token;
    
    /**
     * 업무요청 메시지
     */
    @SerializedName("req")
    @Keep
    private String request;

    {
        // This instance initializer runs for each new object before the constructor body, so these
        // defaults hold even though the constructor is empty.
        this.type = "msg";
        this.protocolVersion = "1";
        this.appVersion = "1.1.175_175";
        // Locale.getLanguage gives the lowercase language code of the default locale at creation
        // time, for example "ko" or "en", so a locale change affects only requests built
        // afterwards.
        this.lang = Locale.getDefault().getLanguage();
        this.platform = "android";
        this.appType = "POLICE";

        // No setter exists for uid or token, so every request carries the same identity values set
        // here.
        this.uid = "pe_anonymous_1234";
        this.token = "pe_anonymous_1234@mail.example";
    }

    /**
     * This is the only field callers can change. If it is left null, Gson's default settings omit
     * the "req" key from the output.
     */
    public final void setRequest(String request) {
        this.request = request;
    }

    @Override
    public String toString() {
        // Lists request first and the fixed envelope fields after it, in a different order from
        // the declarations.
        return "JsonRequest{" +
                "request='" + request + '\'' +
                ", type='" + type + '\'' +
                ", protocolVersion='" + protocolVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", lang='" + lang + '\'' +
                ", platform='" + platform + '\'' +
                ", appType='" + appType + '\'' +
                ", uid='" + uid + '\'' +
                ", token='" + token + '\'';
    }
}
