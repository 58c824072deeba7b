package com.solvovio.police.phishingeyes.model.request;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import s8.b_2;

/**
 * GZip 형식인 경우 사용
 */

public class GZipRequestBody {
    @b_2(value = "data")
    @Keep
    public String data;

    /**
     * The string is stored as given. This class does no compression itself.
     */
    public GZipRequestBody(String data) {
        this.data = data;
    }

    @NonNull
    @Override
    public final String toString() {
        return "{data: " + data + "}";
    }
}
