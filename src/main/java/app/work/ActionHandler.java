/*
 * Bundles several unrelated callbacks into one class that stores an integer kind and two untyped
 * objects. Each interface method casts first and second to the types it expects, so an instance
 * works only for the callback it was built for. The methods load or check stored events, fan out
 * to or start deferred components, and handle a failed integrity request on the splash screen.
 * They also forward Volley responses, finish a login attempt, show remote search results and react
 * to a restore error. Only handle reads kind.
 */
package app.work;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.SplashActivity;
import com.solvovio.police.phishingeyes.model.PeAppIntegrityModel;
import com.solvovio.police.phishingeyes.model.UserDevice;
import com.solvovio.police.phishingeyes.services.VolleyErrorHelper;
import com.solvovio.police.phishingeyes.services.LoginCallback;
import com.solvovio.police.phishingeyes.services.LogoutBroadcaster;
import com.solvovio.police.phishingeyes.services.PhishingApi;
import com.solvovio.police.phishingeyes.services.ServiceMarker;
import com.solvovio.police.phishingeyes.services.ServiceTaskHandler;
import com.solvovio.police.phishingeyes.services.UserRestoreClient;
import com.solvovio.police.phishingeyes.services.ResultCallback;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

import java.util.HashMap;
import java.util.List;

import app.activity.SyncErrorCallback;
import app.agreement.AppSearchFragment;
import app.agreement.LoginResultCallback;
import io.reactivex.rxjava3.functions.Consumer;
import databinding.SearchFragmentBinding;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import app.function.HasRowFunction;
import logging.AppLogger;
import app.model.EventContext;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.popup.ScreenEventFragment;
import app.startup.Startable;
import app.store.SqliteEventStore;
import app.sync.SyncGuard;

import org.json.JSONObject;

// Shared callback holder; "kind" picks the behaviour of the deferred handler.
public final class ActionHandler implements SyncGuard.Task, SqliteEventStore.Function, Deferred.DeferredHandler, Consumer, Response.ErrorListener, Response.Listener, ScreenEventFragment.Action, LoginCallback {
    public final int kind;
    /**
     * Untyped payloads whose meaning depends on the callback in use; a mismatched type fails with
     * ClassCastException at the cast.
     */
    public final Object first;
    public final Object second;

    @Override // SyncGuard.Task
    public final Object run() {
        // Expects first to be a CoreManager and second the EventContext whose stored events are
        // returned.
        CoreManager core = (CoreManager) this.first;
        EventContext id = (EventContext) this.second;
        return core.eventStore.loadEvents(id);
    }

    @Override // SqliteEventStore.Function
    public final Object apply(Object db) {
        SqliteEventStore store = (SqliteEventStore) this.first;
        // Resolves the context's row id in the passed database; an unknown context cannot have
        // events, so false is returned without querying.
        Long contextId = SqliteEventStore.getContextId((SQLiteDatabase) db, (EventContext) this.second);
        if (contextId == null) {
            return false;
        }
        // The query only needs to know whether any row exists, so LIMIT 1 stops after the first
        // match.
        return (Boolean) SqliteEventStore.tryWithCursor(store.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new HasRowFunction(5));
    }

    @Override // Deferred.Handler
    public final void handle(Provider provider) {
        switch (this.kind) {
            case 2:
                // Passes the value on to both wrapped handlers in order.
                ((Deferred.DeferredHandler) this.first).handle(provider);
                ((Deferred.DeferredHandler) this.second).handle(provider);
                return;
            // Any kind other than 2 treats the provided value as a Startable and starts it.
            default:
                ((Startable) provider.get()).start();
                return;
        }
    }

    @Override // Callback
    public final void accept(Object result) {
        SplashActivity splashActivity = (SplashActivity) this.first;
        PeAppIntegrityModel integrityModel = (PeAppIntegrityModel) this.second;
        // The consumed value is the error from the integrity request; it is logged before deciding
        // how to continue.
        Throwable throwable = (Throwable) result;
        AppLogger.logError(throwable);
        String apkHash = integrityModel.getApkHash();
        String developSignature = integrityModel.getDevelopSignature();
        // The build's hash and signature are compared with those saved under last_apk_hash and
        // last_develop_signature; a missing entry reads as an empty string.
        String lastApkHash = splashActivity.appSettings.preferences.getString("last_apk_hash", "");
        String lastDevelopSignature = splashActivity.appSettings.preferences.getString("last_develop_signature", "");
        // A build that differs from the last verified one gets a notice instead of continuing.
        if (!lastApkHash.equals(apkHash) || !lastDevelopSignature.equals(developSignature)) {
            String title = splashActivity.getString(R.string.text_notice);
            String message = splashActivity.getString(R.string.msg_device_failed_integrity_network_error);
            PhishingApi api = splashActivity.phishingApi;
            SyncErrorCallback callback = new SyncErrorCallback(splashActivity, title, message);
            try {
                // Builds the error-notice request with type 1, code I001 and an empty sub-code.
                HashMap map = new HashMap<>();
                map.put("typeNotice", (byte) 1);
                map.put("error_code", "I001");
                map.put("error_sub_code", "");
                api.getErrorNotice(map, callback);
            } catch (Exception e) {
                // If building or sending the request throws, the exception is logged and the same
                // callback gets onFailure, so the splash screen still receives a result.
                Object[] args = new Object[0];
                AppLogger.LOG.logException("Exception: ", e, args);
                callback.onFailure("Failed to https://api.example/rest/v1/maintenance/get-error-notice. Caused:" + e, true);
            }
        } else {
            // Hash and signature match the saved build, so the flow continues to the next screen
            // despite the error.
            splashActivity.routeToNextScreen();
        }
    }

    /**
     * Passes a successful JSON response to the API's shared handler together with the stored
     * result callback, with false as the third argument.
     */
    @Override // Response.Listener
    public final void onResponse(Object response) {
        ((PhishingApi) this.first).handleResponse((ResultCallback) this.second, (JSONObject) response, false);
    }

    @Override // com.solvovio.police.phishingeyes.services.LoginCallback
    public final void onResult(boolean isSuccess, boolean isSyncError) {
        LoginActivity loginActivity = (LoginActivity) this.first;
        String hexAuthCode = (String) this.second;
        loginActivity.getClass();
        try {
            // On success the auth code is sent as the device's birthday info through
            // updateUserInfo, and LoginResultCallback receives the reply; nothing else runs.
            if (isSuccess) {
                UserDevice userDevice = new UserDevice();
                userDevice.setBirthdayInfo(hexAuthCode);
                loginActivity.phishingApi.updateUserInfo(userDevice, new LoginResultCallback(loginActivity));
                return;
            }
            // On failure nothing happens while is_login is already set, so the steps below run at
            // most once until something clears the flag.
            if (loginActivity.preferences.preferences.getBoolean("is_login", false)) {
                return;
            }
            if (isSyncError) {
                // A sync error also sends a local LOGOUT broadcast on the MAIN action before the
                // flag is set.
                loginActivity.localBroadcastManager.sendBroadcast(new Intent("android.intent.action.MAIN").putExtra("MSG", "LOGOUT"));
            }
            // The flag is written before refreshSession, so a repeated failure callback returns
            // early at the check above.
            loginActivity.preferences.preferences.edit().putBoolean("is_login", true).apply();
            loginActivity.loginService.refreshSession(loginActivity, new ServiceTaskHandler(loginActivity, 14));
        } catch (Exception e) {
            // Any exception in these steps is logged and not rethrown, so the caller of onResult
            // never sees it.
            AppLogger.logError(e);
        }
    }

    /**
     * Fills the adapter, then switches between the list and the empty view. With no results the
     * count label is INVISIBLE, not GONE, so it keeps its space.
     */
    @Override // ScreenEventFragment.Action
    public final void onEvent() {
        AppSearchFragment appSearchFragment = (AppSearchFragment) this.first;
        List remote = (List) this.second;
        appSearchFragment.remoteAdapter.submitList(remote);
        if (!remote.isEmpty()) {
            appSearchFragment.binding.appSearchRemoteResultCount.setVisibility(View.VISIBLE);
            appSearchFragment.binding.appSearchRemoteResultCount.setText(String.valueOf(remote.size()));
            appSearchFragment.binding.appSearchRemoteResultList.setVisibility(View.VISIBLE);
            appSearchFragment.binding.appSearchRemoteResultNone.setVisibility(View.GONE);
        } else {
            appSearchFragment.binding.appSearchRemoteResultCount.setVisibility(View.INVISIBLE);
            appSearchFragment.binding.appSearchRemoteResultList.setVisibility(View.GONE);
            appSearchFragment.binding.appSearchRemoteResultNone.setVisibility(View.VISIBLE);
        }
        // The section is re-rendered only while remoteListOpen holds TRUE; a null holder, a null
        // value or false leaves it unchanged.
        if (appSearchFragment.viewModel.remoteListOpen != null && Boolean.TRUE.equals(appSearchFragment.viewModel.remoteListOpen.getValue())) {
            // Given the check above, isOpen is always true here.
            boolean isOpen = appSearchFragment.viewModel.remoteListOpen.getValue().booleanValue();
            SearchFragmentBinding searchFragmentBinding = appSearchFragment.binding;
            appSearchFragment.updateListSection(searchFragmentBinding.appSearchRemoteResultList, appSearchFragment.remoteAdapter, searchFragmentBinding.appSearchRemoteResultIcon, isOpen);
        }
    }

    @Override // Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        UserRestoreClient userRestoreClient = (UserRestoreClient) this.first;
        ServiceMarker serviceMarker = (ServiceMarker) this.second;
        userRestoreClient.getClass();
        // Logging the error text is best effort; any exception while building it is ignored.
        try {
            AppLogger.LOG.log("errorString : " + VolleyErrorHelper.getErrorMessage(userRestoreClient.context, error) + ", errorMessage : ", new Object[0]);
        } catch (Exception e) {
        }
        // A non-null marker is expected to be a LogoutBroadcaster and is told to log out;
        // failures, including a wrong type, are logged.
        if (serviceMarker != null) {
            try {
                ((LogoutBroadcaster) serviceMarker).logout();
            } catch (Exception e) {
                AppLogger.LOG.logException("Exception: ", e, new Object[0]);
            }
        }
    }

    /**
     * first and second must match the casts of whichever callback method will run on this
     * instance.
     */
    public ActionHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
