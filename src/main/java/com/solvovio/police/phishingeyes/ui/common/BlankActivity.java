/*
 * Runs the system uninstall screen for one package, named by the launching intent's APP_ID extra,
 * and acts on its outcome. On the first resume it starts the uninstall screen with request code 1
 * and asks for a result, which onActivityResult records. If the uninstall succeeded, the next
 * resume shows the popup of the running PopupWindowService instance, if there is one, and closes.
 * Any other result reopens MainActivity with the package id as SPY_APP_ID and closes. The two
 * public flags carry this state across the round trip.
 */
package com.solvovio.police.phishingeyes.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.services.PopupWindowService;

import logging.AppLogger;

public class BlankActivity extends Activity {
    public boolean uninstallRequested = true;
    public boolean uninstallConfirmed = false;
    public String targetAppId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (uninstallRequested) {
            Intent intent = getIntent();

            if (intent != null) {
                targetAppId = intent.getStringExtra("APP_ID");

                Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                uninstallIntent.setData(Uri.parse("package:" + targetAppId));
                uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);

                startActivityForResult(uninstallIntent, 1);
                // Cleared so the resume that follows the uninstall screen reaches the confirmed
                // branch rather than launching the uninstall again.
                uninstallRequested = false;
            }
        }
        else if (uninstallConfirmed) {
            if (PopupWindowService.instance != null) {
                PopupWindowService.instance.showPopup();
            }

            finish();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    uninstallConfirmed = true;
                }
                else {
                    uninstallConfirmed = false;

                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    // NEW_TASK is added because the intent is built on the application context,
                    // and CLEAR_TOP reuses an existing MainActivity in the stack.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("SPY_APP_ID", targetAppId);
                    startActivity(i);

                    finish();
                }
            }
        }
        catch (Exception ex) {
            AppLogger.instance.error("Exception:", ex);
        }
    }
}
