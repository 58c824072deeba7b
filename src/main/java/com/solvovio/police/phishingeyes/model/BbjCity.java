/*
 * Gson-mapped city-level entry holding a code, a name and two Long timestamps. It has no
 * accessors, so Gson reflection is the only thing that sets its fields and toString is the only
 * thing that reads them.
 */
package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BbjCity implements Serializable {

    @Keep
    @SerializedName("bbjCtpvCode1")
    private String bbjCtpvCode1;

    @Keep
    @SerializedName("bbjCtpvName1")
    private String bbjCtpvName1;

    @Keep
    @SerializedName("createdAt")
    private Long createdAt;

    @Keep
    @SerializedName("lastUpdate")
    private Long lastUpdate;

    @Override
    public final String toString() {
        return "BbjCity{" +
                "bbjCtpvCode1='" + bbjCtpvCode1 + '\'' +
                ", bbjCtpvName1='" + bbjCtpvName1 + '\'' +
                ", createdAt=" + createdAt +
                ", lastUpdate=" + lastUpdate +
                '}';
    }
}
