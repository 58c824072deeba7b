/*
 * Turns a failed Volley request into a callback failure: it logs the error with kind, then passes
 * the helper's readable text with the flag set to false.
 */
package com.solvovio.police.phishingeyes.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error side of a PhishingApi request (kind 0: the error notice, 1: sendRequest): the callback gets
 * VolleyErrorHelper's text for the error.
 */
public final class VolleyErrorListener implements Response.ErrorListener {
    public final PhishingApi api;
    public final ResultCallback callback;
    public final int kind;

    public VolleyErrorListener(PhishingApi api, ResultCallback callback, int kind) {
        this.api = api;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // kind only changes this log line; both kinds report the failure the same way.
        timber.log.Timber.w(error, "Request failed (%d)", kind);
        // With a null callback the error is only logged.
        if (callback != null) {
            callback.onFailure(VolleyErrorHelper.getErrorMessage(api.context, error), false);
        }
    }
}
