/*
 * Gson-mapped record tying one target to up to three related targets. Each target is described by
 * a table, object, id, client id and file, and the record also holds a rule id, a device id, three
 * status bytes and a Date lastUpdate. Gson fills it through the no-argument constructor, while the
 * ten-argument constructor sets ids, tables and objects by hand. Only gfFdsId and the table and
 * object strings have getters, and only gfFdsId and targetObject can be changed after
 * construction.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class GfFds implements Serializable {

    @Keep
    @SerializedName("gfFdsId")
    private Long gfFdsId;

    @Keep
    @SerializedName("ruleId")
    private Long ruleId;

    @Keep
    @SerializedName("targetTable")
    private String targetTable;

    @Keep
    @SerializedName("targetObject")
    private String targetObject;

    @Keep
    @SerializedName("targetClientId")
    private String targetClientId;

    @Keep
    @SerializedName("targetTableId")
    private Long targetTableId;

    @Keep
    @SerializedName("relatedTargetTable1")
    private String relatedTargetTable1;

    @Keep
    @SerializedName("relatedTargetObject1")
    private String relatedTargetObject1;

    @Keep
    @SerializedName("relatedTargetId1")
    private Long relatedTargetId1;

    @Keep
    @SerializedName("relatedTargetClientId1")
    private String relatedTargetClientId1;

    @Keep
    @SerializedName("relatedTargetTable2")
    private String relatedTargetTable2;

    @Keep
    @SerializedName("relatedTargetObject2")
    private String relatedTargetObject2;

    @Keep
    @SerializedName("relatedTargetId2")
    private Long relatedTargetId2;

    @Keep
    @SerializedName("relatedTargetClientId2")
    private String relatedTargetClientId2;

    @Keep
    @SerializedName("relatedTargetTable3")
    private String relatedTargetTable3;

    @Keep
    @SerializedName("relatedTargetObject3")
    private String relatedTargetObject3;

    @Keep
    @SerializedName("relatedTargetId3")
    private Long relatedTargetId3;

    @Keep
    @SerializedName("relatedTargetClientId3")
    private String relatedTargetClientId3;

    @Keep
    @SerializedName("userDeviceId")
    private Long userDeviceId;

    /**
     * The three status fields are boxed Bytes, null when the JSON omits them, and have no
     * accessors here.
     */
    @Keep
    @SerializedName("statusNotify")
    private Byte statusNotify;

    @Keep
    @SerializedName("statusShc")
    private Byte statusShc;

    @Keep
    @SerializedName("statusReportTarget")
    private Byte statusReportTarget;

    /**
     * Unlike the Long timestamps in the other models, lastUpdate is a java.util.Date, so its JSON
     * form goes through Gson's Date conversion rather than plain number parsing.
     */
    @Keep
    @SerializedName("lastUpdate")
    private Date lastUpdate;

    @Keep
    @SerializedName("targetFile")
    private String targetFile;

    @Keep
    @SerializedName("relatedTargetFile1")
    private String relatedTargetFile1;

    @Keep
    @SerializedName("relatedTargetFile2")
    private String relatedTargetFile2;

    @Keep
    @SerializedName("relatedTargetFile3")
    private String relatedTargetFile3;

    @Override
    public final String toString() {
        // super.getClass() still returns the runtime class. hashCode is not overridden, so Hash is
        // the identity hash and two instances with equal fields print different values.
        return super.getClass().getSimpleName() + " [" 
                + "Hash = " + hashCode() 
                + ", gfFdsId=" + gfFdsId
                + ", ruleId=" + ruleId
                + ", targetTable=" + targetTable
                + ", targetObject=" + targetObject
                + ", targetClientId=" + targetClientId
                + ", targetTableId=" + targetTableId
                + ", relatedTargetTable1=" + relatedTargetTable1
                + ", relatedTargetObject1=" + relatedTargetObject1
                + ", relatedTargetId1=" + relatedTargetId1
                + ", relatedTargetClientId1=" + relatedTargetClientId1
                + ", relatedTargetTable2=" + relatedTargetTable2
                + ", relatedTargetObject2=" + relatedTargetObject2
                + ", relatedTargetId2=" + relatedTargetId2
                + ", relatedTargetClientId2=" + relatedTargetClientId2
                + ", relatedTargetTable3=" + relatedTargetTable3
                + ", relatedTargetObject3=" + relatedTargetObject3
                + ", relatedTargetId3=" + relatedTargetId3
                + ", relatedTargetClientId3=" + relatedTargetClientId3
                + ", userDeviceId=" + userDeviceId
                + ", statusNotify=" + statusNotify
                + ", statusShc=" + statusShc
                + ", statusReportTarget=" + statusReportTarget
                + ", lastUpdate=" + lastUpdate
                + ", targetFile=" + targetFile
                + ", relatedTargetFile1=" + relatedTargetFile1
                + ", relatedTargetFile2=" + relatedTargetFile2
                + ", relatedTargetFile3=" + relatedTargetFile3 
                + "]";
    }

    /**
     * Used by Gson when deserializing; every field starts null.
     */
    public GfFds() {
    }

    /**
     * The arguments start with targetTableId and then gfFdsId, both Long, so swapping them still
     * compiles. Related ids, client ids, files, ruleId, userDeviceId, the statuses and lastUpdate
     * stay null.
     */
    public GfFds(Long targetTableId, Long gfFdsId, String targetTable, String targetObject,
                 String relatedTargetTable1, String relatedTargetObject1, String relatedTargetTable2,
                 String relatedTargetObject2, String relatedTargetTable3, String relatedTargetObject3) {
        this.targetTableId = targetTableId;
        this.gfFdsId = gfFdsId;
        this.targetTable = targetTable;
        this.targetObject = targetObject;
        // Each related slot is given as a table and object pair, and an unused slot can be passed
        // as two nulls.
        this.relatedTargetTable1 = relatedTargetTable1;
        this.relatedTargetObject1 = relatedTargetObject1;
        this.relatedTargetTable2 = relatedTargetTable2;
        this.relatedTargetObject2 = relatedTargetObject2;
        this.relatedTargetTable3 = relatedTargetTable3;
        this.relatedTargetObject3 = relatedTargetObject3;
    }

    /**
     * Each getter returns the field as stored, so it is null when neither the JSON nor the
     * constructor set it.
     */
    public final Long getGfFdsId() {
        return gfFdsId;
    }

    public final String getRelatedTargetObject1() {
        return relatedTargetObject1;
    }

    public final String getRelatedTargetObject2() {
        return relatedTargetObject2;
    }

    public final String getRelatedTargetObject3() {
        return relatedTargetObject3;
    }

    public final String getRelatedTargetTable1() {
        return relatedTargetTable1;
    }

    public final String getRelatedTargetTable2() {
        return relatedTargetTable2;
    }

    public final String getRelatedTargetTable3() {
        return relatedTargetTable3;
    }

    public final String getTargetObject() {
        return targetObject;
    }

    public final String getTargetTable() {
        return targetTable;
    }

    /**
     * Apart from Gson, this and setTargetObject are the only ways to change a field after
     * construction.
     */
    public final void setGfFdsId(Long gfFdsId) {
        this.gfFdsId = gfFdsId;
    }

    public final void setTargetObject(String targetObject) {
        this.targetObject = targetObject;
    }
}
