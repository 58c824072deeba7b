/*
 * Gson-mapped entry with an id, an integer type, a string value and an integer group. It has no
 * accessors, so only Gson reflection fills it and only toString reads it.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BlackList implements Serializable {

    @Keep
    @SerializedName("blackListId")
    private Integer blackListId;

    @Keep
    @SerializedName("type")
    private Integer type;

    @Keep
    @SerializedName("value")
    private String value;

    @Keep
    @SerializedName("valueGroup")
    private Integer valueGroup;

    @Override
    public final String toString() {
        return "BlackList{" +
                "blackListId=" + blackListId +
                ", type=" + type +
                ", value='" + value + '\'' +
                ", valueGroup=" + valueGroup +
                '}';
    }
}
