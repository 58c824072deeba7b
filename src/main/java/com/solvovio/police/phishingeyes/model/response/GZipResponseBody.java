package com.solvovio.police.phishingeyes.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import s8.b_2;

/**
 * hasMessage is a primitive, so an instance that never had it set reports false.
 */
public class GZipResponseBody {

    @b_2(value = "hasMessage")
    @Keep
    public boolean hasMessage;
    @b_2(value = "data")
    @Keep
    public String data;

    @NonNull
    @Override
    public final String toString() {
        return "{hasMessage:" + hasMessage + ", data:" + data + "}";
    }
}
