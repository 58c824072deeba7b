/*
 * One scanned APK file: its location, hash, package identity, version and SDK levels, scan verdict
 * and category, icon, permissions, signature, collection source and coordinates. Gson maps each
 * field to a JSON key. Serializable lets instances travel through Java serialization, and
 * Comparable orders them by lastModified, oldest first. Setters cover only part of the fields.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Comparable is used raw, so compareTo takes Object and casts it. Sorting a mixed list fails at
 * the first element that is not an ApkFileLog.
 */
public class ApkFileLog implements Serializable, Comparable {
    /**
     * APK파일로그식별자
     */
    @SerializedName(value = "apkFileLogId")
    @Keep
    private Long apkFileLogId;
    /**
     * 관리사용자식별자
     */
    @SerializedName(value = "userDeviceId")
    @Keep
    private Long userDeviceId;
    /**
     * 파일이름
     */
    @SerializedName(value = "fileName")
    @Keep
    private String fileName;
    /**
     * 파일경로
     */
    @SerializedName(value = "filePath")
    @Keep
    private String filePath;
    /**
     * 최종수정일자
     */
    @SerializedName(value = "lastModified")
    @Keep
    private long lastModified;
    /**
     * APK해쉬
     */
    @SerializedName(value = "apkHash")
    @Keep
    private String apkHash;
    /**
     * 패키지명
     */
    @SerializedName(value = "appId")
    @Keep
    private String appId;
    /**
     * 앱명
     */
    @SerializedName(value = "appName")
    @Keep
    private String appName;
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
     * 최소SDK버전
     */
    @SerializedName(value = "minSdkVersion")
    @Keep
    private Integer minSdkVersion;
    /**
     * 타겟SDK버전
     */
    @SerializedName(value = "targetSdkVersion")
    @Keep
    private Integer targetSdkVersion;
    /**
     * 최대SDK버전
     */
    @SerializedName(value = "maxSdkVersion")
    @Keep
    private Integer maxSdkVersion;
    /**
     * 앱검사로그식별자
     */
    @SerializedName(value = "appSearchLogId")
    @Keep
    private Long appSearchLogId;
    /**
     * APK검사유형피싱
     */
    @SerializedName(value = "apkSearchTypePhishing")
    @Keep
    private Byte apkSearchTypePhishing;
    /**
     * APK검사분류코드
     */
    @SerializedName(value = "apkSearchCategoryCode")
    @Keep
    private String apkSearchCategoryCode;
    /**
     * 앱아이콘
     */
    @SerializedName(value = "appIcon")
    @Keep
    private String appIcon;
    /**
     * Permission정보
     */
    @SerializedName(value = "permissions")
    @Keep
    private String permissions;
    /**
     * Signature정보
     */
    @SerializedName(value = "signature")
    @Keep
    private String signature;
    /**
     * 파일타입
     */
    @SerializedName(value = "fileType")
    @Keep
    private String fileType;
    
    /**
     * A boxed Byte, so null means no collection source was set.
     */
    @SerializedName(value = "collectionType")
    @Keep
    private Byte collectionType; // 수집경로

    /**
     * Longitude and latitude are boxed Doubles, so a record without a position keeps both null
     * instead of 0.0.
     */
    @SerializedName(value = "longVal")
    @Keep
    private Double longVal; // 경도

    @SerializedName(value = "latVal")
    @Keep
    private Double latVal; // 위도

    /**
     * 현재 객체와 매개변수로 전달된 객체의 대소를 비교한다.<br>
     * 정렬 방식은 lastModified 의 오름차순이다.<br>
     * 객체 비교를 위해, "java.lang.Comparable" 인터페이스를 구현한다.<br>
     */
    @Override
    public final int compareTo(Object obj) {
        // A non-ApkFileLog argument throws ClassCastException, and a null argument throws
        // NullPointerException when its field is read.
        ApkFileLog other = (ApkFileLog) obj;
        // Long.compare avoids the overflow that subtracting two longs could cause. For example,
        // 1000 against 2000 gives -1, so the older file sorts first.
        return Long.compare(this.lastModified, other.lastModified);
    }

    @Override
    public final String toString() {
        // Prints every field, but puts lastModified after signature rather than in declaration
        // order.
        StringBuilder sb = new StringBuilder("ApkFileLog{apkFileLogId=");
        sb.append(this.apkFileLogId);
        sb.append(", userDeviceId=");
        sb.append(this.userDeviceId);
        sb.append(", fileName='");
        sb.append(this.fileName).append('\'').append(", filePath='");
        sb.append(this.filePath).append('\'').append(", apkHash='");
        sb.append(this.apkHash).append('\'').append(", appId='");
        sb.append(this.appId).append('\'').append(", appName='");
        sb.append(this.appName).append('\'').append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(", versionName='");
        sb.append(this.versionName).append('\'').append(", minSdkVersion=");
        sb.append(this.minSdkVersion);
        sb.append(", targetSdkVersion=");
        sb.append(this.targetSdkVersion);
        sb.append(", maxSdkVersion=");
        sb.append(this.maxSdkVersion);
        sb.append(", appSearchLogId=");
        sb.append(this.appSearchLogId);
        sb.append(", apkSearchTypePhishing=");
        sb.append(this.apkSearchTypePhishing);
        sb.append(", apkSearchCategoryCode='");
        sb.append(this.apkSearchCategoryCode).append('\'').append(", appIcon='");
        sb.append(this.appIcon).append('\'').append(", permissions='");
        sb.append(this.permissions).append('\'').append(", signature='");
        sb.append(this.signature).append('\'').append(", lastModified=");
        sb.append(this.lastModified);
        sb.append(", fileType='");
        sb.append(this.fileType).append('\'').append(", collectionType=");
        sb.append(this.collectionType);
        sb.append(", longVal=");
        sb.append(this.longVal);
        sb.append(", latVal=");
        sb.append(this.latVal);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Only fileName and filePath have getters here; the remaining fields leave this class only
     * through Gson or toString.
     */
    public final String getFileName() {
        return this.fileName;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    /**
     * A boxed Long, so passing null clears the id; a null id is likely absent from Gson output
     * under default settings.
     */
    public final void setApkFileLogId(Long apkFileLogId) {
        this.apkFileLogId = apkFileLogId;
    }

    public final void setApkHash(String apkHash) {
        this.apkHash = apkHash;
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

    public final void setCollectionType(Byte collectionType) {
        this.collectionType = collectionType;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * The only primitive timestamp, and the key for compareTo. A record that never gets it keeps 0
     * and sorts before any dated file.
     */
    public final void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Permissions and signature are stored as single strings; how a list is packed into them is
     * decided by the caller.
     */
    public final void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

}
