/*
 * Fragment that listens for screen events and defers work until an activity is attached.
 * startEventListener registers a local broadcast receiver for ACTION_MAIN intents. runWhenAttached
 * runs a wrapped Action at once when an activity exists; otherwise it stores it in pendingAction,
 * which either onAttach overload runs once and then clears. Exceptions from these steps are logged
 * or printed, not rethrown.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.agreement.ContentCallbacks;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import listeners.DismissErrorListener;
import logging.AppLogger;

//
// 화면 이벤트 처리용 fragment
//
public class ScreenEventFragment extends Fragment {
    public final static int DEFAULT_TYPE = 0;

    public interface Marker {}

    public interface ActivityCallback {
        void onAttach(Activity activity);
    }

    public interface Action {
        void onEvent();
    }

    public SearchEventReceiver eventReceiver;
    /** Started with the receiver; the screen quits it when it unregisters the receiver. */
    public HandlerThread handlerThread;
    public ConfirmDialog confirmDialog;
    /**
     * Holds at most one deferred callback; a second runWhenAttached before attachment replaces the
     * first.
     */
    public ActivityCallback pendingAction;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Clearing after the run keeps the other onAttach overload from running the same
            // callback again.
            if (pendingAction != null) {
                pendingAction.onAttach(activity);
                pendingAction = null;
            }
        } catch (Exception ex) {
            AppLogger.logWriter.exception("Exception:", ex);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Only an Activity context runs the callback; with any other context it stays pending.
            if (context instanceof Activity) {
                if (pendingAction != null) {
                    pendingAction.onAttach((Activity) context);
                    pendingAction = null;
                }
            }
        } catch (Exception ex) {
            AppLogger.logWriter.exception("Exception:", ex);
        }
    }

    //
    // 화면 이벤트 리스너 시작
    //
    public final void startEventListener(ContentCallbacks callback) {
        try {
            // LocalBroadcastManager delivers only intents sent through the same manager in this
            // process, matched here on Intent.ACTION_MAIN.
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MAIN);
            eventReceiver = new SearchEventReceiver(callback);

            handlerThread = new HandlerThread("ht");
            handlerThread.start();

            Looper looper = handlerThread.getLooper();
            Handler handler = new Handler(looper);
            // Any exception in these steps is logged, and the fields keep whatever was assigned
            // before it.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(eventReceiver, intentFilter);
        } catch (Exception e) {
            AppLogger.logWriter.error("fail to start event listener");
        }
    }

    // activity 가 없으면 attach 될 때까지 실행을 미룬다.
    public final void runWhenAttached(Action action) {
        // This wrapper is the callback that runs now or is kept for onAttach.
        ActivityCallback whenAttached = new DismissErrorListener(action, 15);

        try {
            if (getActivity() == null) {
                pendingAction = whenAttached;
            } else {
                whenAttached.onAttach(getActivity());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
