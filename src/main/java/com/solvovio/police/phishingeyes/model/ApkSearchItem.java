/*
 * A scan-result row that combines server data with list UI state. The server data covers ids, file
 * name, path and type, app name and icon, scan verdict and category, and modification time. The UI
 * state is whether a row is expanded, checked, or a section header. Those flags also carry
 * SerializedName keys, so Gson reads and writes them with the rest. compareTo orders items newest
 * first by lastModified, the reverse of ApkFileLog.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Like ApkFileLog, it implements raw Comparable, so compareTo receives Object and casts it.
 */
public class ApkSearchItem implements Serializable, Comparable {
    /**
     * 서버전송 식별자
     */
    @SerializedName(value = "id")
    @Keep
    public String id;
    /**
     * 검색파일이름
     */
    @SerializedName(value = "fileName")
    @Keep
    private String fileName;
    /**
     * 검색파일경로
     */
    @SerializedName(value = "filePath")
    @Keep
    private String filePath;
    /**
     * 파일타입
     */
    @SerializedName(value="fileType")
    @Keep
    private String fileType;
    /**
     * 관리사용자식별자
     */
    @SerializedName(value = "userDeviceId")
    @Keep
    private Long userDeviceId;
    /**
     * 앱검사로그식별자
     */
    @SerializedName(value = "appSearchLogId")
    @Keep
    private Long appSearchLogId;
    /**
     * 요청사용자식별자
     */
    @SerializedName(value = "requestUserId")
    @Keep
    private Long requestUserId;

    /**
     * 스캔된 App 이름
     */
    @SerializedName(value = "appName")
    @Keep
    private String appName;

    /**
     * APK 검사 유형
     */
    @SerializedName(value="apkSearchTypePhishing")
    @Keep
    private Byte apkSearchTypePhishing;

    /**
     * APK 검사 분류
     */
    @SerializedName(value = "apkSearchCategoryCode")
    @Keep
    private String apkSearchCategoryCode;

    /**
     * App 아이콘
     */
    @SerializedName(value = "appIcon")
    @Keep
    private String appIcon;

    /**
     * 수정날짜
     */
    @SerializedName(value = "lastModified")
    @Keep
    private Long lastModified;

    /**
     * item expand/collapse 상태를 판단하기 위한 변수
     */
    @SerializedName(value = "isOpened")
    @Keep
    private boolean isOpened = false;
    /**
     * item 체크 여부를 판단하기 위한 변수
     */
    @SerializedName(value = "isChecked")
    @Keep
    private boolean isChecked = false;
    /**
     * section 여부를 판단하기 위한 변수
     */
    @SerializedName(value = "isSection")
    @Keep
    private boolean isSection = false;

    /**
     * An explicit no-arg constructor lets Gson construct instances normally, so the field
     * initializers set the three flags to false.
     */
    public ApkSearchItem() {
    }

    @Override
    public final String toString() {
        // Omits appIcon and prints isLastSection as the literal false, since no such field exists.
        StringBuilder sb = new StringBuilder("ApkSearchItem{id='");
        sb.append(this.id).append('\'').append(", fileName='");
        sb.append(this.fileName).append('\'').append(", filePath='");
        sb.append(this.filePath).append('\'').append(", fileType='");
        sb.append(this.fileType).append('\'').append(", userDeviceId=");
        sb.append(this.userDeviceId);
        sb.append(", appSearchLogId=");
        sb.append(this.appSearchLogId);
        sb.append(", requestUserId=");
        sb.append(this.requestUserId);
        sb.append(", appName='");
        sb.append(this.appName).append('\'').append(", apkSearchTypePhishing=");
        sb.append(this.apkSearchTypePhishing);
        sb.append(", apkSearchCategoryCode='");
        sb.append(this.apkSearchCategoryCode).append('\'').append(", isOpened=");
        sb.append(this.isOpened);
        sb.append(", isChecked=");
        sb.append(this.isChecked);
        sb.append(", isSection=");
        sb.append(this.isSection);
        sb.append(", isLastSection=");
        sb.append(false);
        sb.append(", lastModified=");
        sb.append(this.lastModified);
        sb.append('}');
        return sb.toString();
    }

    public final String getApkSearchCategoryCode() {
        return this.apkSearchCategoryCode;
    }

    /**
     * lastModified 내림차순(최신순) 정렬
     */
    @Override
    public final int compareTo(Object obj) {
        // Any argument that is not an ApkSearchItem throws ClassCastException.
        ApkSearchItem other = (ApkSearchItem) obj;
        // The arguments are swapped to give a descending order. With this=100 and other=200, the
        // result is compare(200, 100) = 1, so the newer item sorts first. Both lastModified values
        // must be non-null because Long.compare unboxes them.
        return Long.compare(other.lastModified, this.lastModified);
    }

    /**
     * A boxed Byte, so callers must handle null when the server sent no verdict.
     */
    public final Byte getApkSearchTypePhishing() {
        return this.apkSearchTypePhishing;
    }

    public final String getAppIcon() {
        return this.appIcon;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final Long getAppSearchLogId() {
        return this.appSearchLogId;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getFileType() {
        return this.fileType;
    }

    /**
     * Returns the boxed value, which can be null, unlike ApkFileLog's primitive lastModified.
     */
    public final Long getLastModified() {
        return this.lastModified;
    }

    public final Long getRequestUserId() {
        return this.requestUserId;
    }

    public final Long getUserDeviceId() {
        return this.userDeviceId;
    }

    /**
     * Checked, opened and section are separate flags, and no method here keeps them consistent
     * with each other.
     */
    public final boolean isChecked() {
        return this.isChecked;
    }

    public final boolean isOpened() {
        return this.isOpened;
    }

    public final boolean isSection() {
        return this.isSection;
    }

    public final void setApkSearchCategoryCode(String apkSearchCategoryCode) {
        this.apkSearchCategoryCode = apkSearchCategoryCode;
    }

    public final void setApkSearchTypePhishing(Byte apkSearchTypePhishing) {
        this.apkSearchTypePhishing = apkSearchTypePhishing;
    }

    public final void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setAppSearchLogId(Long appSearchLogId) {
        this.appSearchLogId = appSearchLogId;
    }

    /**
     * Changes only this object's state; the list or adapter holding it must redraw the row itself.
     */
    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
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

    public final void setLastModified(Long lastModified) {
        this.lastModified = lastModified;
    }

    public final void setOpened(boolean isOpened) {
        this.isOpened = isOpened;
    }

    public final void setRequestUserId(Long requestUserId) {
        this.requestUserId = requestUserId;
    }

    /**
     * Marks this item as a header row rather than a file. With no other logic here, any meaning of
     * the other fields on a section item is up to the caller.
     */
    public final void setSection(boolean isSection) {
        this.isSection = isSection;
    }

    public final void setUserDeviceId(Long userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

}
