package com.solvovio.police.phishingeyes.services;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.solvovio.police.phishingeyes.R;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.HashMap;

import logging.AppLogger;

public final class VolleyErrorHelper {
    /**
     * Maps an error object to display text. Anything unmatched, including null, gives
     * generic_error.
     */
    public static String getErrorMessage(Context context, Object errorObj) {
        if (errorObj instanceof m2.t_2)
            return context.getResources().getString(R.string.generic_server_down);
        if (errorObj instanceof m2.s_2 || errorObj instanceof m2.a_2) {
            m2.u_2 err = (m2.u_2) errorObj;
            if (err.a != null) {
                // Only for codes 401, 404 and 422 is the body parsed as a JSON string map, e.g.
                // {"error":"Invalid token"} returns "Invalid token". Other codes give
                // generic_server_down.
                if (err.a.a == 401 || err.a.a == 404 || err.a.a == 422) {
                    try {
                        r8.i_2 gson = new r8.i_2();
                        // Bytes are decoded with the platform default charset.
                        String data = new String(err.a.b);

                        Type type = new TypeToken<HashMap<String, String>>(){}.getType();
                        HashMap<String, String> dataMap = (HashMap<String, String>) gson.b(new StringReader(data), TypeToken.get(type));
                        if (dataMap != null && dataMap.containsKey("error"))
                            return dataMap.get("error");
                    } catch (Exception e) {
                        AppLogger.logger.log("Exception", e);
                    }

                    // Used when parsing fails or the body has no "error" key.
                    return err.getMessage();
                }
                return context.getResources().getString(R.string.generic_server_down);
            }
            return context.getResources().getString(R.string.generic_error);
        }
        boolean networkError = (errorObj instanceof m2.k_2 || errorObj instanceof m2.m_2);
        return networkError? context.getResources().getString(R.string.no_internet): context.getResources().getString(R.string.generic_error);
    }
}
