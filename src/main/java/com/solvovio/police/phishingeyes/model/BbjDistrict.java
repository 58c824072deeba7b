/*
 * Gson-mapped district entry that carries the level-1 code and name alongside its own level-2 code
 * and name, a full code and two Long timestamps. Only Gson sets its fields.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BbjDistrict implements Serializable {

    @Keep
    @SerializedName("bbjCtpvFullCode")
    private String bbjCtpvFullCode;

    @Keep
    @SerializedName("bbjCtpvCode1")
    private String bbjCtpvCode1;

    @Keep
    @SerializedName("bbjCtpvCode2")
    private String bbjCtpvCode2;

    @Keep
    @SerializedName("bbjCtpvName1")
    private String bbjCtpvName1;

    @Keep
    @SerializedName("bbjCtpvName2")
    private String bbjCtpvName2;

    @Keep
    @SerializedName("createdAt")
    private Long createdAt;

    @Keep
    @SerializedName("lastUpdate")
    private Long lastUpdate;

    /**
     * Returns only bbjCtpvName2, so string conversion shows that name alone, and a missing name
     * yields null.
     */
    @Override
    public final String toString() {
        return bbjCtpvName2;
    }
}
