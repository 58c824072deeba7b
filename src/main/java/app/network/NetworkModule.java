/*
 * Supplies the three backend base URLs as string resources read through a Context, so they are
 * changed in resources and not in code.
 */
package app.network;

import android.content.Context;

import com.solvovio.police.phishingeyes.R;

/**
 * Module for the network bindings of the application component (its cases 18 to 27 build the
 * clients, Retrofit instances and Gson). The backend addresses are settings read from
 * res/values/backend.xml, never literals in code.
 */
public final class NetworkModule {
    /** Base URL of the main API (CitizenApi). */
    public static String mainBaseUrl(Context context) {
        // Read from resources on every call; nothing is cached here.
        return context.getString(R.string.backend_main_url);
    }

    /** Base URL of the report API (ReportApi). */
    public static String reportBaseUrl(Context context) {
        return context.getString(R.string.backend_report_url);
    }

    /** Base URL of the JSON envelope API; a call's path segment is appended to it. */
    public static String restBaseUrl(Context context) {
        return context.getString(R.string.backend_rest_url);
    }
}
