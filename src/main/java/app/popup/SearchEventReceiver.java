/*
 * Turns broadcasts that carry a "MSG" extra into work on the AppSearchFragment held by its
 * ContentCallbacks host. Reload and banner messages queue tasks on the fragment's
 * taskRunner.serialExecutor, and a removed app also refreshes the stored installed-package count.
 * A newly detected app enqueues SearchAppsWorker through WorkScheduler. The scan start, failure
 * and completion messages update the fragment's scan flags and progress timer, but only when the
 * "CALLER" extra is "HOME". Messages not listed are ignored.
 */
package app.popup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.solvovio.police.phishingeyes.services.SearchAppsWorker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import app.agreement.AppSearchFragment;
import app.agreement.BackgroundLoader;
import app.agreement.ContentCallbacks;
import bridedex.WorkScheduler;

public final class SearchEventReceiver extends BroadcastReceiver
{
    /**
     * The constructor accepts only a ContentCallbacks, which onReceive casts back to reach its
     * fragment.
     */
    public final ScreenEventFragment.Marker host;

    public SearchEventReceiver(ContentCallbacks host)
    {
        super();
        this.host = host;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String message = intent.getStringExtra("MSG");
        // A missing or empty message ends handling before the host is touched.
        if(message == null || message.isEmpty()) return;

        AppSearchFragment fragment = ((ContentCallbacks)this.host).fragment;

        switch(message)
        {
            case "RELOAD_APP_SCAN_RESULT":
                // The three tasks are handed to the executor in this order, which sets the order
                // they are queued in.
                fragment.taskRunner.serialExecutor.execute(new BackgroundLoader(fragment, 3));
                fragment.taskRunner.serialExecutor.execute(new androidx.activity.h(fragment, 12));
                fragment.taskRunner.serialExecutor.execute(new BackgroundLoader(fragment, 2));
                break;
            case "RELOAD_APP_REMOVE":
                String appID = intent.getStringExtra("APPID");
                // Without an app ID nothing runs, not even the package count update.
                if(appID == null || appID.isEmpty()) return;
                try
                {
                    List<PackageInfo> installedPackages = fragment.context.getPackageManager().getInstalledPackages(0);
                    // Counts every package the package manager reports; if the query throws, the
                    // error is logged and the removal task is still queued.
                    fragment.settings.preferences.edit().putInt("total_item_count", installedPackages.size()).apply();
                }
                catch(Exception error)
                {
                    timber.log.Timber.e(error);
                }

                fragment.taskRunner.serialExecutor.execute(new y0.b_2(14, fragment, appID));
                break;
            case "LOAD_AD_BANNER":
                fragment.taskRunner.serialExecutor.execute(new BackgroundLoader(fragment, 1));
                break;
            case "NEW_DETECTED_SPY_APP":
                Map<String, Object> data = new HashMap<String, Object>();
                data.put("caller", "MAIN");
                // "MAIN" is the caller value that ServiceMessageReceiver checks before acting on
                // SEARCH_APPS_FAILED and SEARCH_APPS_DONE.
                data.put("allowProgress", true);

                androidx.work.Data dataWork = new androidx.work.Data(data);
                androidx.work.Data.toByteArrayInternal(dataWork);

                WorkScheduler.enqueueWorker(fragment.context, SearchAppsWorker.class, dataWork);
                break;
            case "SEARCH_APPS_FAILED":
                String failedCaller = intent.getStringExtra("CALLER");
                // Only the "HOME" caller is handled here; a null or different caller leaves the
                // fragment's state unchanged.
                if(failedCaller != null && failedCaller.equals("HOME"))
                {
                    try
                    {
                        fragment.scanRunning = false;
                        // Stops the progress timer that the SEARCH_APPS_STARTED case creates.
                        fragment.stopScanTimer();
                    }
                    catch(Exception error)
                    {
                        timber.log.Timber.e(error, "Exception: ", new Object[0]);
                    }
                }
                break;
            case "SEARCH_APPS_DONE":
                String doneCaller = intent.getStringExtra("CALLER");
                if(doneCaller != null && doneCaller.equals("HOME"))
                {
                    try
                    {
                        fragment.scanRunning = false;
                        fragment.scanComplete = true;
                    }
                    catch(Exception error)
                    {
                        timber.log.Timber.e(error, "Exception: ", new Object[0]);
                    }
                }
                break;
            case "SEARCH_APPS_STARTED":
                String startedCaller = intent.getStringExtra("CALLER");
                if(startedCaller != null && startedCaller.equals("HOME"))
                {
                    try
                    {
                        // Queued through runWhenAttached before the timer is started.
                        fragment.runWhenAttached(new ContentCallbacks(fragment, 3));

                        // Each start creates a new Timer, after cancelling the one an earlier start
                        // left. The task first runs at once and then every 15 ms (about 66 runs a
                        // second) on the Timer's own thread, not the UI thread.
                        if (fragment.scanTimer != null) fragment.scanTimer.cancel();
                        fragment.scanTimer = new Timer();
                        fragment.scanTimer.schedule(fragment.new ScanProgressTask(), 0, 15);
                    }
                    catch(Exception error)
                    {
                        timber.log.Timber.e(error, "Exception: ", new Object[0]);
                    }
                }
                break;
        }
    }
}
