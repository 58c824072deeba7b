/*
 * Handles service broadcasts for MainActivity, which it reaches through the MainLoginCallback
 * host. Scan failure and scan completion from the "MAIN" caller both mark the app scan in prefs,
 * start the popup service and post a follow-up task to the UI thread; they differ only in which
 * handler they post. LOGOUT signs out, opens LoginActivity and finishes the activity. Progress and
 * start messages are accepted but do nothing, and any other message is only logged.
 */
package app.popup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.services.ServiceTaskHandler;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

import bridedex.UiHelper;
import app.activity.MainLoginCallback;
import app.activity.PopupServiceStarter;

public final class ServiceMessageReceiver extends BroadcastReceiver
{
    public final ErrorHandlingActivity.Tag host;

    public ServiceMessageReceiver(MainLoginCallback host)
    {
        super();
        this.host = host;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String message = intent.getStringExtra("MSG");
        // A missing or empty message returns before anything is logged.
        if(message == null || message.isEmpty()) return;

        MainActivity activity = ((MainLoginCallback)this.host).activity;

        String caller = intent.getStringExtra("CALLER");
        // Computed once for all cases; a null caller counts as not "MAIN".
        boolean isMainCaller = caller != null && caller.equals("MAIN");

        timber.log.Timber.d("Main -> processBroadcast message: %s", message);

        switch(message)
        {
            // These two messages break out without reaching the default log entry.
            case "SEARCH_APPS_PROGRESS":
                break;
            case "SEARCH_APPS_STARTED":
                break;
            case "SEARCH_APPS_FAILED":
                if(isMainCaller)
                {
                    try
                    {
                        // An exception here goes to the outer catch and skips both later steps.
                        // The inner try blocks keep a failure in starting the popup service from
                        // stopping the UI task from being posted.
                        activity.prefs.setScanApp(true);

                        try
                        {
                            new PopupServiceStarter(activity).start();
                        }
                        catch(Exception error)
                        {
                            timber.log.Timber.e(error);
                        }

                        // This handler is the only step that differs from the SEARCH_APPS_DONE
                        // branch.
                        ServiceTaskHandler handler = new ServiceTaskHandler(activity, 11);
                        try
                        {
                            activity.runOnUiThread(new androidx.activity.b_2(handler, 10));
                        }
                        catch(Exception error)
                        {
                            timber.log.Timber.e(error);
                        }
                    }
                    catch(Exception error)
                    {
                        timber.log.Timber.e(error);
                    }
                }
                break;
            case "SEARCH_APPS_DONE":
                if(isMainCaller)
                {
                    try
                    {
                        activity.prefs.setScanApp(true);

                        try
                        {
                            new PopupServiceStarter(activity).start();
                        }
                        catch(Exception error)
                        {
                            timber.log.Timber.e(error);
                        }

                        MainLoginCallback handler = new MainLoginCallback(activity, 4);
                        try
                        {
                            activity.runOnUiThread(new androidx.activity.b_2(handler, 10));
                        }
                        catch(Exception error)
                        {
                            timber.log.Timber.e(error);
                        }
                    }
                    catch(Exception error)
                    {
                        timber.log.Timber.e(error);
                    }
                }
                break;
            case "LOGOUT":
                activity.logout();
                // LoginActivity is started from the application context before this activity
                // finishes.
                UiHelper.startActivityNewTask(activity.getApplicationContext(), LoginActivity.class);
                activity.finish();
                break;
            default:
                timber.log.Timber.i("Unknown message: %s", message);
        }
    }
}
