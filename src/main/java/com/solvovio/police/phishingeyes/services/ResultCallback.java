/*
 * Two-way hook that backend calls report through: success with the reply's payload, or failure
 * with a message and a flag.
 */
package com.solvovio.police.phishingeyes.services;

/**
 * Outcome of a backend call: data is the reply's "data" (a JSONObject, or null when absent).
 */
public interface ResultCallback {
    void onSuccess(Object data);

    void onFailure(String message, boolean flag);
}
