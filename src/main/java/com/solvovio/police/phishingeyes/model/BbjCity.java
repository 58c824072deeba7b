package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import s8.b_2;

/**
 * This class has no accessors, so its fields are reachable only through toString or reflection.
 * bbjCtpvCode1 and bbjCtpvName1 use the same keys as in BbjDistrict.
 */
public class BbjCity implements Serializable {

    @Keep
    @b_2("bbjCtpvCode1")
    private String bbjCtpvCode1;

    @Keep
    @b_2("bbjCtpvName1")
    private String bbjCtpvName1;

    @Keep
    @b_2("createdAt")
    private Long createdAt;

    @Keep
    @b_2("lastUpdate")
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
