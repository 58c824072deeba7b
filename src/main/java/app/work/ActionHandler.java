package app.work;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.SplashActivity;
import com.solvovio.police.phishingeyes.model.PeAppIntegrityModel;
import com.solvovio.police.phishingeyes.model.UserDevice;
import com.solvovio.police.phishingeyes.services.ErrorMessageHelper;
import com.solvovio.police.phishingeyes.services.LoginCallback;
import com.solvovio.police.phishingeyes.services.LogoutBroadcaster;
import com.solvovio.police.phishingeyes.services.PhishingApi;
import com.solvovio.police.phishingeyes.services.ServiceMarker;
import com.solvovio.police.phishingeyes.services.ServiceTaskHandler;
import com.solvovio.police.phishingeyes.services.UserRestoreClient;
import com.solvovio.police.phishingeyes.services.VoiceResultCallback;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

import java.util.HashMap;
import java.util.List;

import app.activity.SyncErrorCallback;
import app.agreement.AppSearchFragment;
import app.agreement.LoginResultCallback;
import app.callback.Callback;
import app.databinding.SearchFragmentBinding;
import app.deferred.Deferred;
import app.deferred.DeferredValue;
import app.function.ErrorListenerStub;
import app.log.AppLogger;
import app.model.EventContext;
import app.net.ApiResponse;
import app.net.RequestError;
import app.popup.ScreenEventFragment;
import app.startup.Startable;
import app.store.SqliteEventStore;
import app.sync.SyncGuard;

import org.json.JSONObject;

// Shared callback holder; "kind" picks the behaviour of the deferred handler.
public final class ActionHandler implements SyncGuard.Task, SqliteEventStore.Function, Deferred.Handler, Callback, ApiResponse.ErrorListener, ApiResponse.Listener, ScreenEventFragment.Action, LoginCallback {
    /**
     * Only handle() reads kind; every other method casts first and second to the types of its own
     * role, so an instance works only for the role it was built for.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Loads the events for the context in second from the event store of the CoreManager in first.
     */
    @Override // SyncGuard.Task
    public final Object run() {
        CoreManager core = (CoreManager) this.first;
        EventContext id = (EventContext) this.second;
        return core.eventStore.loadEvents(id);
    }

    /**
     * Reports whether any event row exists for the context. If the context has no id yet, it
     * returns false without querying events.
     */
    @Override // SqliteEventStore.Function
    public final Object apply(Object details) {
        SqliteEventStore dao = (SqliteEventStore) this.first;
        Long contextId = SqliteEventStore.getContextId((SQLiteDatabase) details, (EventContext) this.second);
        if (contextId == null) {
            return false;
        }
        // LIMIT 1 stops at the first match, so the cost does not grow with the number of events.
        return (Boolean) SqliteEventStore.tryWithCursor(dao.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new ErrorListenerStub(5));
    }

    /**
     * Kind 2 passes the value to two handlers, first then second. Any other kind expects the value
     * to hold a Startable and starts it.
     */
    @Override // Deferred.Handler
    public final void handle(DeferredValue status) {
        switch (this.kind) {
            case 2:
                // Passes the value on to both wrapped handlers in order.
                ((Deferred.Handler) this.first).handle(status);
                ((Deferred.Handler) this.second).handle(status);
                return;
            default:
                ((Startable) status.get()).start();
                return;
        }
    }

    /**
     * Failure path of the integrity check. It logs the error and lets startup proceed only when
     * both the APK hash and the signature equal the values last stored.
     */
    @Override // Callback
    public final void accept(Object result) {
        SplashActivity splashActivity = (SplashActivity) this.first;
        PeAppIntegrityModel integrityModel = (PeAppIntegrityModel) this.second;
        Throwable throwable = (Throwable) result;
        AppLogger.logError(throwable);
        String apkHash = integrityModel.getApkHash();
        String developSignature = integrityModel.getDevelopSignature();
        String lastApkHash = splashActivity.preferences.sharedPreferences.getString("last_apk_hash", "");
        String lastDevelopSignature = splashActivity.preferences.sharedPreferences.getString("last_develop_signature", "");
        // A build that differs from the last verified one gets a notice instead of continuing.
        if (!lastApkHash.equals(apkHash) || !lastDevelopSignature.equals(developSignature)) {
            String title = splashActivity.getString(R.string.text_notice);
            String message = splashActivity.getString(R.string.msg_device_failed_integrity_network_error);
            PhishingApi api = splashActivity.api;
            SyncErrorCallback callback = new SyncErrorCallback(splashActivity, title, message);
            try {
                HashMap map = new HashMap<>();
                // typeNotice goes in as a Byte, not an Integer.
                map.put("typeNotice", (byte) 1);
                map.put("error_code", "I001");
                map.put("error_sub_code", "");
                api.fetchErrorNotice(map, callback);
            } catch (Exception e) {
                Object[] args = new Object[0];
                AppLogger.LOG.logException("Exception: ", e, args);
                callback.onError("Failed to https://api.example/rest/v1/maintenance/get-error-notice. Caused:" + e, true);
            }
        } else {
            splashActivity.proceed();
        }
    }

    @Override // ApiResponse.Listener
    public final void onResponse(Object success) {
        ((PhishingApi) this.first).handleResponse((VoiceResultCallback) this.second, (JSONObject) success, false);
    }

    /**
     * On success, stores the auth code in a UserDevice and passes control to LoginResultCallback.
     * On failure, it does nothing if is_login is already set.
     */
    @Override // com.solvovio.police.phishingeyes.services.LoginCallback
    public final void onResult(boolean isSuccess, boolean isSyncError) {
        LoginActivity loginActivity = (LoginActivity) this.first;
        String hexAuthCode = (String) this.second;
        int unset = LoginActivity.UNSET;
        loginActivity.getClass();
        try {
            if (isSuccess) {
                UserDevice userDevice = new UserDevice();
                userDevice.setBirthdayInfo(hexAuthCode);
                loginActivity.phoneNumberStore.updateUserInfo(userDevice, new LoginResultCallback(loginActivity));
                return;
            }
            if (loginActivity.preferences.sharedPreferences.getBoolean("is_login", false)) {
                return;
            }
            if (isSyncError) {
                // A sync error also sends a MAIN intent that carries MSG=LOGOUT.
                loginActivity.analytics.c(new Intent("android.intent.action.MAIN").putExtra("MSG", "LOGOUT"));
            }
            // The flag is set before user info is requested, so later failures return early and do
            // not request it again.
            loginActivity.preferences.sharedPreferences.edit().putBoolean("is_login", true).apply();
            loginActivity.userInfoStore.requestUserInfo(loginActivity, new ServiceTaskHandler(loginActivity, 14));
        } catch (Exception e) {
            AppLogger.logError(e);
        }
    }

    /**
     * Fills the adapter, then switches between the list and the empty view. The values 0, 4 and 8
     * are View.VISIBLE, INVISIBLE and GONE. With no results the count label is INVISIBLE, not
     * GONE, so it keeps its space.
     */
    @Override // ScreenEventFragment.Action
    public final void updateBadges() {
        AppSearchFragment appSearchFragment = (AppSearchFragment) this.first;
        List remote = (List) this.second;
        appSearchFragment.remoteAdapter.f(remote);
        if (!remote.isEmpty()) {
            appSearchFragment.binding.countLabel.setVisibility(0);
            appSearchFragment.binding.countLabel.setText(String.valueOf(remote.size()));
            appSearchFragment.binding.resultList.setVisibility(0);
            appSearchFragment.binding.emptyView.setVisibility(8);
        } else {
            appSearchFragment.binding.countLabel.setVisibility(4);
            appSearchFragment.binding.resultList.setVisibility(8);
            appSearchFragment.binding.emptyView.setVisibility(0);
        }
        // updateListSection runs only when the view model's value is present and TRUE.
        if (appSearchFragment.viewModel.d() != null && Boolean.TRUE.equals(appSearchFragment.viewModel.d().d())) {
            boolean booleanValue = ((Boolean) appSearchFragment.viewModel.d().d()).booleanValue();
            SearchFragmentBinding searchFragmentBinding = appSearchFragment.binding;
            appSearchFragment.updateListSection(searchFragmentBinding.resultList, appSearchFragment.remoteAdapter, searchFragmentBinding.toggleView, booleanValue);
        }
    }

    /**
     * Logs the request error and then, if a marker was given, logs out through it. Each step
     * catches its own exceptions, so a logging failure does not stop the logout.
     */
    @Override // ApiResponse.ErrorListener
    public final void logError(RequestError error) {
        UserRestoreClient userRestoreClient = (UserRestoreClient) this.first;
        ServiceMarker serviceMarker = (ServiceMarker) this.second;
        userRestoreClient.getClass();
        try {
            String message = "errorString : " + ErrorMessageHelper.getErrorMessage(userRestoreClient.context, error) + ", errorMessage : ";
            Object[] args = new Object[0];
            AppLogger.LOG.log(message, args);
        } catch (Exception e) {
        }
        if (serviceMarker != null) {
            try {
                ((LogoutBroadcaster) serviceMarker).logout();
            } catch (Exception e) {
                Object[] args = new Object[0];
                AppLogger.LOG.logException("Exception: ", e, args);
            }
        }
    }

    /**
     * Callers must pair first and second with the types expected by the method that will be
     * invoked.
     */
    public ActionHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
