/*
 * Extends the inherited JSON response with a nested IntegrityResponseBody parsed from the "data"
 * key. Callers reach its result string through getData and then getResult.
 */
package com.solvovio.police.phishingeyes.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.solvovio.police.phishingeyes.api.dto.JsonResponse;

import com.google.gson.annotations.SerializedName;

public class IntegrityResponse extends JsonResponse {
    @SerializedName("data")
    @Keep
    private IntegrityResponseBody data;

    @NonNull
    @Override
    public final String toString() {
        // Prints only the nested body and leaves out the inherited response fields.
        return "IntegrityResponse{" +
                "data=" + data +
                '}';
    }

    public final IntegrityResponseBody getData() {
        return this.data;
    }

}
