/*
 * Carries two strings, an APK hash and a developer signature, between JSON and the app through
 * plain accessors; both stay null until set or deserialized, and nothing here compares them.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The build facts the integrity check compares: the APK hash and the signing certificate digest.
 */
public class PeAppIntegrityModel implements Serializable {

    @Keep
    @SerializedName("apkHash")
    private String apkHash;

    @Keep
    @SerializedName("developSignature")
    private String developSignature;

    public final String getApkHash() {
        return apkHash;
    }

    public final void setApkHash(String apkHash) {
        this.apkHash = apkHash;
    }

    public final String getDevelopSignature() {
        return developSignature;
    }

    public final void setDevelopSignature(String developSignature) {
        this.developSignature = developSignature;
    }
}
