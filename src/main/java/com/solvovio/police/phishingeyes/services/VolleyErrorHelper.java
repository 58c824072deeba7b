/*
 * Turns a Volley request error into a user-facing message. Timeouts and server or auth errors with
 * an unexpected status give the server-down string. A 401, 404 or 422 response gives the server's
 * "error" field when its body has one. Network and no-connection errors give the no-internet
 * string, and anything else gives the generic error.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvovio.police.phishingeyes.R;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.HashMap;

import logging.AppLogger;

public final class VolleyErrorHelper {
    public static String getErrorMessage(Context context, Object errorObj) {
        if (errorObj instanceof TimeoutError)
            return context.getResources().getString(R.string.generic_server_down);
        if (errorObj instanceof ServerError || errorObj instanceof AuthFailureError) {
            VolleyError err = (VolleyError) errorObj;
            if (err.networkResponse != null) {
                // For these statuses the body is parsed as a JSON object of string values; a
                // malformed body or a non-string value makes Gson throw, which is logged and falls
                // back to the error's own message.
                if (err.networkResponse.statusCode == 401 || err.networkResponse.statusCode == 404 || err.networkResponse.statusCode == 422) {
                    try {
                        Gson gson = new Gson();
                        // Decoded with the platform default charset.
                        String data = new String(err.networkResponse.data);

                        Type type = new TypeToken<HashMap<String, String>>(){}.getType();
                        HashMap<String, String> dataMap = (HashMap<String, String>) gson.fromJson(new StringReader(data), TypeToken.get(type));
                        if (dataMap != null && dataMap.containsKey("error"))
                            return dataMap.get("error");
                    } catch (Exception e) {
                        AppLogger.logger.log("Exception", e);
                    }

                    return err.getMessage();
                }
                return context.getResources().getString(R.string.generic_server_down);
            }
            // Reached when a server or auth error carries no network response at all.
            return context.getResources().getString(R.string.generic_error);
        }
        boolean networkError = (errorObj instanceof NetworkError || errorObj instanceof NoConnectionError);
        return networkError? context.getResources().getString(R.string.no_internet): context.getResources().getString(R.string.generic_error);
    }
}
