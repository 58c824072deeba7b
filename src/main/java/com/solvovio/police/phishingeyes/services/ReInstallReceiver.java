/*
 * Reacts to a broadcast by starting GruVoiceService in the foreground, opening SplashActivity, and
 * then resetting stored app state off the main thread. Each step sits in its own try block, so a
 * failure in one is logged and the later steps still run. goAsync keeps the broadcast open until
 * ReinstallTask's onPostExecute calls finish on the returned PendingResult.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.solvovio.police.phishingeyes.SplashActivity;

public class ReInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            androidx.core.content.ContextCompat.startForegroundService(context, new Intent(context, GruVoiceService.class));
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }

        try {
            Intent mainIntent = new Intent(context, SplashActivity.class);
            // A receiver has no activity task, so NEW_TASK is required. CLEAR_TOP drops any
            // activities above an existing SplashActivity in that task.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainIntent);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }

        try {
            PendingResult pendingResult = goAsync();
            new ReinstallTask(pendingResult, context).execute();
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    public static final class ReinstallTask extends AsyncTask<String, Void, String> {
        public final PendingResult pendingResult;
        public Context context;

        public ReinstallTask(PendingResult pendingResult,  Context context) {
            this.pendingResult = pendingResult;
            this.context = context;
        }

        /**
         * Runs the reset first and then the database delete and preference writes, so the reset
         * cannot undo those writes. Each group logs its own failure, and the result is SUCCESS
         * whatever happened.
         */
        @Override
        public String doInBackground(String... strings) {
            try{
                AppPreferences appPreferences = AppPreferences.getInstance(context);
                try{
                    appPreferences.reset();
                } catch (Exception ex) {
                    timber.log.Timber.e(ex);
                }

                // Drop the local database and force a fresh scan
                try {
                    context.deleteDatabase("PhishingEyes");
                    appPreferences.setJoinMembershipStatus(true);
                    appPreferences.preferences.edit().putBoolean("force_rescan", true).apply();
                    appPreferences.preferences.edit().putString("last_apk_hash", "").apply();
                    appPreferences.preferences.edit().putString("last_develop_signature", "").apply();
                } catch (Exception ex) {
                    timber.log.Timber.e(ex);
                }
            }catch (Exception e) {
                timber.log.Timber.e(e);
            }
            return "SUCCESS";
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Must be called exactly once to end the broadcast started with goAsync. onPostExecute
            // runs on the main thread after doInBackground returns.
            pendingResult.finish();
        }

    }
}
