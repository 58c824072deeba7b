/*
 * Carries an APK file record between JSON, the database and ApkExtractor.parseApk, which reads
 * only fileName and filePath from it. Every field has plain accessors and no checks.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An APK file the server already knows; a row of short_apk_file_log.
 */
public class ShortApkFileLog implements Serializable {

    /**
     * id is a String while apkFileLogId is a boxed Long; they are separate fields, and setting one
     * leaves the other untouched.
     */
    @Keep
    @SerializedName("id")
    private String id;

    @Keep
    @SerializedName("apkFileLogId")
    private Long apkFileLogId;

    @Keep
    @SerializedName("fileName")
    private String fileName;

    @Keep
    @SerializedName("filePath")
    private String filePath;

    /**
     * extractPath is only stored; nothing in this class fills it from filePath.
     */
    @Keep
    @SerializedName("extractPath")
    private String extractPath;

    @Keep
    @SerializedName("fileType")
    private String fileType;

    /**
     * lastModified is a primitive long, so unlike the other fields it can't be null and reads 0
     * when never set or missing from the JSON.
     */
    @Keep
    @SerializedName("lastModified")
    private long lastModified;

    /**
     * No format is checked on apkHash.
     */
    @Keep
    @SerializedName("apkHash")
    private String apkHash;

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final Long getApkFileLogId() {
        return apkFileLogId;
    }

    public final void setApkFileLogId(Long apkFileLogId) {
        this.apkFileLogId = apkFileLogId;
    }

    public final String getFileName() {
        return fileName;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final String getExtractPath() {
        return extractPath;
    }

    public final void setExtractPath(String extractPath) {
        this.extractPath = extractPath;
    }

    public final String getFileType() {
        return fileType;
    }

    public final void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public final long getLastModified() {
        return lastModified;
    }

    public final void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public final String getApkHash() {
        return apkHash;
    }

    public final void setApkHash(String apkHash) {
        this.apkHash = apkHash;
    }
}
