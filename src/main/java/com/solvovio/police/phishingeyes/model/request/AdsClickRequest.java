package com.solvovio.police.phishingeyes.model.request;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.solvovio.police.phishingeyes.api.dto.JsonRequest;

import s8.b_2;

public class AdsClickRequest extends JsonRequest {
    @b_2("data")
    @Keep
    private AdsClickRequestBody body;

    /**
     * The request name is always set to "history" here, so callers supply only the clicked ad's
     * body.
     */
    public AdsClickRequest( AdsClickRequestBody body ) {
        this.body = body;
        setRequest( "history" );
    }

    @NonNull
    @Override
    public final String toString() {
        return super.toString() + ", data=" + body + "}";
    }
}
