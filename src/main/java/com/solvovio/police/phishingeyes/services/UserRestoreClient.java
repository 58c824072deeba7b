/*
 * Restoring takes three asynchronous steps: fetch the current user's ID token, post the restore
 * envelope with the secret id and credentials to the login address through the app's Volley queue,
 * then parse the reply in onRestored. Every failure path calls logout on the marker: no signed-in
 * user, an exception while building the request, or a non-zero state. The marker must therefore
 * also be a LogoutBroadcaster, or the cast throws.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.solvovio.police.phishingeyes.ApplicationController;
import com.solvovio.police.phishingeyes.model.response.RestoreResponse;

import java.util.HashMap;

import org.json.JSONObject;

import app.network.NetworkModule;
import app.work.ActionHandler;
import com.google.firebase.auth.FirebaseUser;
import logging.AppLogger;

/**
 * Moves the account kept under the stored secret id onto the user now signed in (login/restore),
 * when the server has logged this device out. If that fails, the user is logged out through the
 * marker.
 */
public final class UserRestoreClient {
    public final Context context;
    public final AppPreferences preferences;

    public UserRestoreClient(Context context, AppPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public final void restoreUser(ServiceMarker onFail) {
        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user there is no token to send, so the user is logged out at once.
        if (user == null) {
            ((LogoutBroadcaster) onFail).logout();
            return;
        }
        // Passing false lets Firebase return a cached token unless it has expired.
        user.getIdToken(false).addOnCompleteListener(task -> {
            try {
                final HashMap extra = new HashMap();
                extra.put("secretId", preferences.getSecretId());
                final HashMap params = PhishingApi.buildParams("restore", null, extra);
                params.put("fuid", user.getUid());
                // getResult throws when the token fetch failed, and the catch below turns that
                // into a logout.
                params.put("ftoken", task.getResult().getToken());
                // Network errors go to an ActionHandler built from this client and the marker, not
                // to onRestored.
                ApplicationController.instance.addToRequestQueue(new JsonObjectRequest(NetworkModule.restBaseUrl(context) + "login",
                        new JSONObject(params), response -> onRestored(response, onFail), new ActionHandler(0, this, onFail)));
            } catch (Exception e) {
                AppLogger.logException(e);
                ((LogoutBroadcaster) onFail).logout();
            }
        });
    }

    /**
     * Keeps the uid the account now belongs to; any other answer logs out.
     */
    public final void onRestored(JSONObject response, ServiceMarker onFail) {
        try {
            // A state of 0 is success. A missing state or data key throws and falls through to
            // logout.
            if (response.getInt("state") == 0) {
                final RestoreResponse restored = new Gson().fromJson(response.getJSONObject("data").toString(), RestoreResponse.class);
                // The returned uid replaces the stored login uid; this is the only path that does
                // not log out.
                preferences.setLoginUid(restored.getFirebaseUID());
                return;
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        ((LogoutBroadcaster) onFail).logout();
    }
}
