/*
 * Works as the completion listener of a Firebase ID token task, so every field is captured at
 * construction and used only once the token arrives. On success it adds the uid and token to the
 * built parameter map, wraps the map as a Volley JSON request and adds it to the application's
 * shared request queue. Network errors come back through VolleyErrorListener, and exceptions while
 * building or queuing are reported to the callback instead of being thrown.
 */
package com.solvovio.police.phishingeyes.services;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.solvovio.police.phishingeyes.ApplicationController;
import com.solvovio.police.phishingeyes.model.DataPart;

import java.util.HashMap;

import org.json.JSONObject;

import app.network.NetworkModule;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

/**
 * Sends a PhishingApi.sendRequest call once the ID token is ready: the buildParams envelope with
 * the uid and token as fuid and ftoken, POSTed to the envelope API's address plus the call's path
 * segment (req). The reply goes to handleResponse; a failed token fetch or send to the callback.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AuthenticatedRequestListener implements OnCompleteListener<GetTokenResult> {
    public final PhishingApi api;
    public final ResultCallback callback;
    public final String type;
    public final HashMap params;
    public final HashMap extraParams;
    public final FirebaseUser user;
    public final String req;
    public final DataPart dataPart;
    public final boolean handleLogout;
    public final Integer timeoutMs;

    public AuthenticatedRequestListener(PhishingApi api, ResultCallback callback, String type, HashMap params, HashMap extraParams, FirebaseUser user, String req, DataPart dataPart, boolean handleLogout, Integer timeoutMs) {
        this.api = api;
        this.callback = callback;
        this.type = type;
        this.params = params;
        this.extraParams = extraParams;
        this.user = user;
        this.req = req;
        this.dataPart = dataPart;
        this.handleLogout = handleLogout;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void onComplete(Task<GetTokenResult> task) {
        // The callback is optional: when it is null, a failed token fetch is silent.
        if (!task.isSuccessful()) {
            if (callback != null) {
                callback.onFailure("Failed to get id token. Caused:" + task.getException(), true);
            }
            return;
        }
        try {
            HashMap envelope = PhishingApi.buildParams(type, params, extraParams);
            // These keys are added after buildParams, so they replace any fuid or ftoken keys
            // already present in params.
            envelope.put("fuid", user.getUid());
            envelope.put("ftoken", task.getResult().getToken());

            // The URL is plain string concatenation of the base address and req, with no separator
            // inserted between them.
            JsonObjectRequest request = new JsonObjectRequest(NetworkModule.restBaseUrl(api.context) + req, new JSONObject(envelope),
                    response -> api.handleResponse(callback, response, handleLogout), new VolleyErrorListener(api, callback, 1));
            // Without timeoutMs, Volley's default retry policy applies; with it set to 30000, for
            // example, each attempt waits up to 30 s, with the default retry count and backoff.
            if (timeoutMs != null) {
                request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            }
            ApplicationController controller;
            // The instance is read under the class lock; if it is still null, the next call throws
            // and the catch reports a failed HTTP request.
            synchronized (ApplicationController.class) {
                controller = ApplicationController.instance;
            }
            controller.addToRequestQueue(request);
        } catch (Exception e) {
            timber.log.Timber.e(e, "Exception: ");
            if (callback != null) {
                callback.onFailure("Failed to make HTTP request. Caused:" + e, true);
            }
        }
    }
}
