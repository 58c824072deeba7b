package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import s8.b_2;

public class BbjDistrict implements Serializable {

    @Keep
    @b_2("bbjCtpvFullCode")
    private String bbjCtpvFullCode;

    @Keep
    @b_2("bbjCtpvCode1")
    private String bbjCtpvCode1;

    @Keep
    @b_2("bbjCtpvCode2")
    private String bbjCtpvCode2;

    @Keep
    @b_2("bbjCtpvName1")
    private String bbjCtpvName1;

    @Keep
    @b_2("bbjCtpvName2")
    private String bbjCtpvName2;

    @Keep
    @b_2("createdAt")
    private Long createdAt;

    @Keep
    @b_2("lastUpdate")
    private Long lastUpdate;

    /**
     * Returns only bbjCtpvName2, so any display built from toString shows just that name. The
     * result is null when the name is absent.
     */
    @Override
    public final String toString() {
        return bbjCtpvName2;
    }
}
