package com.solvovio.police.phishingeyes.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import s8.b_2;

/**
 * This class has no accessors, so outside it the fields show only through toString or reflection.
 * All of them are boxed and may be null.
 */
public class BlackList implements Serializable {

    @Keep
    @b_2("blackListId")
    private Integer blackListId;

    @Keep
    @b_2("type")
    private Integer type;

    @Keep
    @b_2("value")
    private String value;

    @Keep
    @b_2("valueGroup")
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
