package com.solvovio.police.phishingeyes.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import s8.b_2;

/**
 * result is returned as held and is null if it was never set.
 */
public class IntegrityResponseBody {
    @b_2("result")
    @Keep
    private String result;

    public final String getResult() {
        return this.result;
    }

    @NonNull
    @Override
    public final String toString() {
        return "model{" +
                "result='" + result + '\'' +
                '}';
    }
}
