/*
 * Shows the splash layout and, half a second later, decides which screen comes next from stored
 * preferences and permission checks. routeToNextScreen sends the user to PermissionActivity when
 * the location or phone condition fails. It sends them to AgreementActivity when the agreement
 * flag is unset. Otherwise it either runs a sync request through citizenApi or hands off to
 * loginService, and both report back through a SplashCallback. Nothing in this class assigns the
 * public collaborator fields, so they must hold values before the delayed routing runs. The sync
 * subscription is kept in disposables, which onStop disposes.
 */
package com.solvovio.police.phishingeyes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.activity.GenericClickListener;
import app.activity.ImagePopupClickListener;
import app.activity.InjectedAppCompatActivity;
import app.activity.SplashCallback;
import bridedex.UiHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.db.AppDatabase2;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import handlers.ErrorListenerStub;
import logging.AppLogger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.network.auth.CitizenApi;
import app.network.auth.ReportApi;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import app.popup.AlertPopupDialog;
import app.popup.ActionCallback;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.core.Single;
import app.util.StringUtil;

import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.services.LoginService;
import com.solvovio.police.phishingeyes.services.MasterConfigProcessor;
import com.solvovio.police.phishingeyes.services.PermissionManager;
import com.solvovio.police.phishingeyes.services.PhishingApi;
import com.solvovio.police.phishingeyes.ui.AgreementActivity;
import com.solvovio.police.phishingeyes.ui.PermissionActivity;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends InjectedAppCompatActivity {
    public static final int DEFAULT_VALUE;
    public Context context;
    public AppPreferences appSettings;
    public LoginService loginService;
    public PermissionManager permissionManager;
    public PhishingApi phishingApi;
    public MasterConfigProcessor masterConfigLoader;
    public CitizenApi citizenApi;
    public ReportApi dataSource;
    public LocalBroadcastManager localBroadcaster;
    public AlertPopupDialog confirmDialog;
    /**
     * Holds the sync subscription so onStop can cancel it if the activity stops before the
     * response arrives.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        try {
            UiHelper.setLightStatusBar(this);
            // A Handler built with no arguments uses the current thread's looper, which is the
            // main thread in onCreate, so routeToNextScreen runs on the UI thread after 500 ms.
            new Handler().postDelayed(
                this::routeToNextScreen, 500);
        } catch (Exception e) {
            AppLogger.logger.error("Exception: ",e);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Disposing cancels a pending sync, so its SplashCallback does not run against a stopped
        // activity.
        disposables.dispose();
    }

    public final void routeToNextScreen() {
        try {
            // Routing continues only if location is covered and the phone permissions are granted.
            // Location is covered either by a stored answer to the location prompt or by an actual
            // grant. For example, answered=true with phone=false still leads to
            // PermissionActivity.
            if((appSettings.isAnswerLocationPermission() || permissionManager.hasLocationPermissions()) && permissionManager.hasPhonePermissions()){

                // The master config loads whenever the "master_config_file" flag is false or
                // missing; this class reads that flag but never writes it.
                if (!appSettings.preferences.getBoolean("master_config_file", false)) {
                    masterConfigLoader.loadMasterConfig();
                }

                if(appSettings.preferences.getBoolean("allow_aggrement", false)){
                    // The sync path needs a blank secret id and a non-blank login uid. For
                    // example, secretId "" with uid "abc" syncs, while both blank go to
                    // checkLogin.
                    if(StringUtil.isBlank(appSettings.getSecretId()) && !StringUtil.isBlank(appSettings.getLoginUid())){
                        // subscribeOn(io) keeps the network call off the UI thread, and
                        // observeOn(mainThread) lets SplashCallback touch views.
                        Single task = citizenApi
                                .oldSync(AppDatabase2.buildSyncRequest(getApplicationContext(), appSettings))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        // The doOnError wrapper runs ErrorListenerStub(21) as a side effect first;
                        // the error then still reaches the observer's own error consumer,
                        // ErrorListenerStub(22).
                        SingleSource source = new SingleDoOnError<>(task, new ErrorListenerStub(21));
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new SplashCallback(this, 2), new ErrorListenerStub(22));
                        source.subscribe(observer);
                        // ConsumerSingleObserver is itself a Disposable, so adding it here ties
                        // the request's lifetime to onStop.
                        disposables.add(observer);
                    } else {
                        loginService.checkLogin(new SplashCallback(this, 3));
                    }
                } else {
                    appSettings.preferences.edit().putBoolean("allow_aggrement", false).apply();
                    Intent intent = new Intent(getApplicationContext(), AgreementActivity.class);
                    // CLEAR_TOP with NEW_TASK, followed by finish(), keeps the splash out of the
                    // back stack so Back cannot return to it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }else{
                // Permission failures take priority: no config load, agreement check or login
                // happens until this screen is passed.
                Intent intent = new Intent(getApplicationContext(), PermissionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }

        } catch (Exception e) {
            AppLogger.logger.error("Exception: ",e);
        }
    }

    /**
     * Dismisses any earlier dialog before building a new one, so at most one confirm dialog is
     * held. Both the confirm and image listeners receive the same callback.
     */
    public final void showConfirmDialog(SplashActivity context, String title, String message, ActionCallback callback) {
        UiHelper.dismissSafely(confirmDialog);
        confirmDialog = new AlertPopupDialog(context, title, message, context.getResources().getString(R.string.btn_confirm),
                new GenericClickListener(1, this, callback), new ImagePopupClickListener(this, callback, 0));
        // show() is skipped while the activity is finishing, because attaching a window to a
        // finishing activity can throw.
        if (!context.isFinishing()) {
            confirmDialog.show();
        }
    }
}
