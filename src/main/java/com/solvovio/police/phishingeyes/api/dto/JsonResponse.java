/*
 * A response envelope that Gson fills from the server's JSON, holding a status, a logout
 * indicator, an encrypted payload and a message. The class has no getters or setters, so its own
 * methods expose the fields only through toString.
 */
package com.solvovio.police.phishingeyes.api.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class JsonResponse {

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
     * 업무요청 메시지
     */
    @SerializedName("req")
    @Keep
    private String request;
    
    /**
     * 업무요청 메시지 상태
     */
    @SerializedName("state")
    @Keep
    private int state;

    /**
     * 로그아웃 구분값
     */
    @SerializedName("logout")
    @Keep
    private int logout;
    
    /**
     * 응답데이터
     */
    @SerializedName("encrypted")
    @Keep
    private String encrypted;

    /**
     * 업무응답 메시지
     */
    @SerializedName("msg")
    @Keep
    private String msg;

    @Override
    public String toString() {
        // state and logout are primitive ints, so a response that lacks those keys prints 0 for
        // them, while a missing string field prints null.
        return "JsonResponse{" +
                "type='" + type + '\'' +
                ", protocolVersion='" + protocolVersion + '\'' +
                ", request='" + request + '\'' +
                ", state=" + state +
                ", logout=" + logout +
                ", encrypted='" + encrypted + '\'' +
                ", msg='" + msg + '\'';
    }
}
