/*
 * Main screen. On creation it binds its layout by hand and hosts the app search fragment. It sends
 * users without the membership flag to the login screen, starts two foreground services and an
 * event receiver, offers an update when the stored server version is newer, and syncs or checks
 * the login. Each resume marks the app as in the foreground, handles a pending notification
 * request or spy-app prompt from the launch intent, and runs login and startup tasks. Settings and
 * flags live in the shared preferences behind prefs. Dialogs are kept in fields, so a new one
 * releases the old one first.
 */
package com.solvovio.police.phishingeyes;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PersistableBundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentFactory;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.solvovio.police.phishingeyes.model.request.UserLoginRequest;
import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.services.GruVoiceService;
import com.solvovio.police.phishingeyes.services.LocationUpdateService;
import com.solvovio.police.phishingeyes.services.LoginService;
import com.solvovio.police.phishingeyes.services.MasterConfigProcessor;
import com.solvovio.police.phishingeyes.services.PhishingApi;
import com.solvovio.police.phishingeyes.services.SearchAppsWorker;
import com.solvovio.police.phishingeyes.services.ServiceTaskHandler;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

import app.agreement.AppSearchFragment;
import app.agreement.MarketingDialog;
import app.activity.FcmCompleteListener;
import app.activity.FinishOnCancelListener;
import app.activity.GenericClickListener;
import app.activity.InjectedBaseActivity;
import app.activity.MainDialogCancelListener;
import app.activity.MainDialogClickListener;
import app.activity.MainLoginCallback;
import app.activity.MainStartupTask;
import app.network.auth.CitizenApi;
import app.network.auth.ReportApi;
import app.binding.ImageAlertBinding;
import app.callbacks.MultiTaskCallback;
import app.data.ShortApkFileLogDao;
import app.db.AppDatabase2;
import app.listeners.SuccessListenerStub;
import app.popup.AdPopupDialogFragment;
import app.popup.AlertPopupDialog;
import app.popup.ConfirmDialog;
import app.popup.ImageAlertDialog;
import app.popup.ServiceMessageReceiver;
import app.util.StringUtil;

import bridedex.NotificationHelper;
import bridedex.UiHelper;
import bridedex.WorkScheduler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public class MainActivity extends InjectedBaseActivity {
    public static final int DEFAULT_MODE = 0;
    public Context appContext;
    public LoginService loginService;
    public PhishingApi phishingApi;
    public ShortApkFileLogDao shortApkFileLogDao;
    public CitizenApi citizenApi;
    public ReportApi reportApi;
    public MasterConfigProcessor masterConfigProcessor;
    public AppPreferences prefs;
    public ImageAlertDialog imagePopup;
    /**
     * Holds the update-version dialog from onCreate and also the spy-app removal dialog from
     * onResume; the latter passes whatever is here to dismissSafely before replacing it.
     */
    public ConfirmDialog updateDialog;
    public AlertPopupDialog notificationDialog;
    /** Started with the receiver in onCreate and quit in onDestroy. */
    public HandlerThread eventThread;
    /**
     * Set in onCreate only after every required view is found; hideProgressBar reads its progress
     * layout.
     */
    public ImageAlertBinding binding;
    /**
     * Set to false in onCreate. It becomes true once onResume shows the spy-app prompt or finds no
     * app id in the intent, and while it is false each resume checks again.
     */
    public Boolean spyAppHandled;
    public AdPopupDialogFragment bottomSheet;
    public MarketingDialog marketingDialog;
    /**
     * Collects the login and sync subscriptions so that onPause can cancel them together.
     */
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * True between onSaveInstanceState and the next onStart.
     */
    public boolean stateSaved = false;

    /**
     * Clears the stored uid and token, the logged-in flag and the membership status, then signs
     * out of Firebase. Each preference edit is applied on its own.
     */
    public final void logout() {
        this.prefs.setLoginUid("");
        this.prefs.preferences.edit().putString("login_token", "").apply();
        this.prefs.preferences.edit().putBoolean("logged_in", false).apply();
        this.prefs.setJoinMembershipStatus(false);
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Enqueues SearchAppsWorker only while is_first_scan is false, leaving the progress bar
     * visible. Once the flag is true, the bar is hidden instead.
     */
    public final void startInitialScan() {
        if (!this.prefs.preferences.getBoolean("is_first_scan", false)) {
            try {
                Context applicationContext = getApplicationContext();
                HashMap inputValues = new HashMap();
                inputValues.put("caller", "MAIN");
                inputValues.put("allowApk", Boolean.FALSE);
                inputValues.put("allowProgress", Boolean.TRUE);
                androidx.work.Data inputData = new androidx.work.Data(inputValues);
                androidx.work.Data.toByteArrayInternal(inputData);
                WorkScheduler.enqueueWorker(applicationContext, SearchAppsWorker.class, inputData);
                return;
            } catch (Exception e) {
                // A failure to build or enqueue the work is only logged, and the progress bar is
                // left as it is.
                timber.log.Timber.e(e);
                return;
            }
        }
        hideProgressBar();
    }

    /**
     * Type 1 reads the close_popup_* keys and every other type reads the open_popup_* keys. A
     * popup is eligible only if its content is non-empty, its id is non-zero and its display flag
     * is true.
     */
    public final void showPopup(int type, boolean immediate) {
        boolean shouldDisplay;
        if (type == 1) {
            if (!this.prefs.preferences.getString("close_popup_content", "").isEmpty()
                    && this.prefs.preferences.getLong("close_popup_id", 0L) != 0L) {
                shouldDisplay = this.prefs.preferences.getBoolean("close_popup_display", false);
            } else {
                shouldDisplay = false;
            }
        } else if (!this.prefs.preferences.getString("open_popup_content", "").isEmpty()
                && this.prefs.preferences.getLong("open_popup_id", 0L) != 0L) {
            shouldDisplay = this.prefs.preferences.getBoolean("open_popup_display", false);
        } else {
            shouldDisplay = false;
        }
        // The per-type key holds a time, and the popup is due when that time is 0 or already
        // passed. For example, type 1 with a stored time in the future is skipped until then, and
        // a negative stored value is never due.
        long lastMidnight = this.prefs.preferences.getLong(String.format(Locale.ENGLISH, "popup_type_%d_last_midnight", type), 0L);
        boolean expired = lastMidnight == 0 || (lastMidnight > 0 && System.currentTimeMillis() > lastMidnight);
        if (!isFinishing() && shouldDisplay && expired) {
            this.bottomSheet = new AdPopupDialogFragment(this.prefs, this.reportApi, type);
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The immediate path commits with state loss allowed, so it can run after
            // onSaveInstanceState; container id 0 places the fragment in no view. The other path
            // uses show(), which commits normally.
            if (immediate) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setReorderingAllowed(true);
                transaction.add(0, this.bottomSheet, "BottomSheet");
                transaction.commitAllowingStateLoss();
                return;
            }
            this.bottomSheet.show(fragmentManager, "BottomSheet");
        }
    }

    /**
     * Shows a plain text dialog when there is no image URL but a message exists, and then clears
     * that message. Otherwise it builds the image dialog, even when the URL is blank.
     */
    public final void showImagePopup() {
        String fullMessage = this.prefs.preferences.getString("noti_full_message", "");
        String imageUrl = this.prefs.preferences.getString("marketing_popup_image_url", "");
        if (StringUtil.isBlank(imageUrl) && !StringUtil.isBlank(fullMessage)) {
            showNotificationDialog(this.prefs.preferences.getString("noti_title", ""), fullMessage);
            this.prefs.preferences.edit().putString("noti_full_message", "").apply();
            return;
        }
        String title = this.prefs.preferences.getString("noti_title", "");
        try {
            // The old popup is handed to dismissSafely before the field is overwritten and its
            // reference lost.
            UiHelper.dismissSafely(this.imagePopup);
            this.imagePopup = new ImageAlertDialog(this, title, imageUrl, getString(R.string.btn_ok), new MainDialogClickListener(this, 1));
            Window window = this.imagePopup.getWindow();
            if (window != null) {
                // 2038 is TYPE_APPLICATION_OVERLAY, the overlay type apps use from API 26. Older
                // versions get 2003, TYPE_SYSTEM_ALERT, which takes touches.
                window.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            // Showing is skipped while the activity is finishing; the image URL below is still
            // cleared.
            if (!isFinishing()) {
                this.imagePopup.show();
            }
        } catch (Exception e) {
            timber.log.Timber.e(e, "show showImagePopup error");
        }
        // Runs after the try, so the image URL is consumed even when building or showing the
        // dialog failed.
        this.prefs.preferences.edit().putString("marketing_popup_image_url", "").apply();
    }

    /**
     * Stores the first check time once. The request's active flag is false on that first call and
     * true on every later one.
     */
    public final void checkLoginStatus() {
        long currentTimeMillis = System.currentTimeMillis();
        long lastCheck = this.prefs.preferences.getLong("last_check_login", 0L);
        if (lastCheck == 0) {
            this.prefs.preferences.edit().putLong("last_check_login", currentTimeMillis).apply();
        }
        UserLoginRequest userLoginRequest = new UserLoginRequest();
        userLoginRequest.setActive(lastCheck != 0);
        // Versions and sync markers come from prefs, with a fallback of 1 for the server app
        // version code and 0 for the other numeric keys.
        userLoginRequest.setAndroidVersion(this.prefs.preferences.getInt("server_app_version_code", 1));
        userLoginRequest.setMessageVersion(this.prefs.preferences.getInt("messageVersion", 0));
        userLoginRequest.setCollectAppSync(this.prefs.preferences.getLong("collect_app_sync", 0L));
        userLoginRequest.setCollectInstallSourceSync(this.prefs.preferences.getLong("collect_install_source_sync", 0L));
        userLoginRequest.setTargetRcAppSync(this.prefs.preferences.getLong("target_rc_app_sync", 0L));
        userLoginRequest.setAdVersion(this.prefs.getAds());
        userLoginRequest.setAdTargetingOpenVersion(this.prefs.preferences.getInt("advertisement_targeting_open_version", 0));
        timber.log.Timber.d("LoginV2 params: %s", userLoginRequest);
        // The call is made on the io scheduler, and results arrive on the main thread.
        // MainLoginCallback(this, 2) receives the success and SuccessListenerStub(15) receives the
        // error.
        io.reactivex.rxjava3.core.Single single = this.citizenApi.login(userLoginRequest).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(new MainLoginCallback(this, 2), new SuccessListenerStub(15));
        single.subscribe(observer);
        // Tracking the observer lets the dispose in onPause cancel a call that is still in flight.
        this.disposables.add(observer);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // missingId starts at the first required view and is moved to whichever later view is
        // missing, so the exception at the end names the first view not found. For example, a
        // layout without main_progress_bar reports that id.
        int missingId = R.id.fragment_container_view;
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(root, R.id.fragment_container_view);
        if (fragmentContainerView != null) {
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(root, R.id.main_layout_progress_bar);
            if (relativeLayout != null) {
                ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.main_progress_bar);
                if (progressBar != null) {
                    TextView textView = ViewBindings.findChildViewById(root, R.id.main_progress_bar_label);
                    if (textView != null) {
                        this.binding = new ImageAlertBinding((RelativeLayout) root, fragmentContainerView, relativeLayout, progressBar, textView);
                        setContentView(this.binding.getRoot());
                        // Only a fresh start adds AppSearchFragment. After recreation, the
                        // FragmentManager restores it, and adding it again would put a second copy
                        // in the container.
                        if (bundle == null) {
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.setReorderingAllowed(true);
                            FragmentFactory fragmentFactory = fragmentManager.getFragmentFactory();
                            if (fragmentFactory == null) {
                                throw new IllegalStateException("Creating a Fragment requires that this FragmentTransaction was built with FragmentManager.beginTransaction()");
                            }
                            if (getClassLoader() == null) {
                                throw new IllegalStateException("The FragmentManager must be attached to itshost to create a Fragment");
                            }
                            transaction.add(R.id.fragment_container_view, fragmentFactory.instantiate(getClassLoader(), AppSearchFragment.class.getName()), null);
                            // commitNow adds the fragment synchronously, before the steps below
                            // run.
                            transaction.commitNow();
                        }
                        // Reset on every creation so that onResume checks the launch intent for a
                        // spy app id.
                        this.spyAppHandled = Boolean.FALSE;
                        // Users without the membership flag go to LoginActivity. finish()
                        // does not end this method, so the steps below still run.
                        if (!this.prefs.preferences.getBoolean("ck_join_membership_status", false)) {
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                        UiHelper.setLightStatusBar(this);
                        // Each service is started in the foreground only when NotificationHelper
                        // does not report it as running. A failure to start GruVoiceService is
                        // logged and ignored.
                        try {
                            Context applicationContext = getApplicationContext();
                            if (!NotificationHelper.isServiceRunning(applicationContext, GruVoiceService.class)) {
                                androidx.core.content.ContextCompat.startForegroundService(applicationContext, new Intent(applicationContext, GruVoiceService.class));
                            }
                        } catch (Exception e) {
                            timber.log.Timber.e(e);
                        }
                        if (!NotificationHelper.isServiceRunning(getApplicationContext(), LocationUpdateService.class)) {
                            androidx.core.content.ContextCompat.startForegroundService(this, new Intent(this, LocationUpdateService.class));
                        }
                        MainLoginCallback eventCallback = new MainLoginCallback(this, 0);
                        // The receiver is registered with LocalBroadcastManager for ACTION_MAIN
                        // and hands events to MainLoginCallback(this, 0); onDestroy unregisters it
                        // and quits the thread. onNewIntent is then called with the launch intent.
                        try {
                            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MAIN);
                            messageReceiver = new ServiceMessageReceiver(eventCallback);
                            eventThread = new HandlerThread("ht");
                            eventThread.start();
                            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(messageReceiver, intentFilter);
                            onNewIntent(getIntent());
                        } catch (Exception unused) {
                            timber.log.Timber.e("fail to start event listener");
                        }
                        try {
                            timber.log.Timber.Forest logWriter = timber.log.Timber.Forest;
                            logWriter.d("current version: %d", 175);
                            logWriter.d("latest version: %d", this.prefs.preferences.getInt("server_app_version_code", 1));
                            // The build version 175 is compared with the stored server version
                            // code, which defaults to 1. A stored 176 builds the update dialog,
                            // while 175 or less does nothing.
                            if (175 < this.prefs.preferences.getInt("server_app_version_code", 1)) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(this, getResources().getString(R.string.update_version_title), getResources().getString(R.string.update_version_content), getString(R.string.btn_update_now), getString(R.string.btn_update_later), new MainDialogClickListener(this, 0), new MainDialogCancelListener(this, 0));
                                this.updateDialog = confirmDialog;
                                confirmDialog.setOnCancelListener(new FinishOnCancelListener(this));
                                if (!isFinishing()) {
                                    // The dialog is not shown here. A MainStartupTask is posted to
                                    // this thread's looper and runs after onCreate returns.
                                    new Handler().post(new MainStartupTask(this, 1));
                                }
                            }
                        } catch (Exception e) {
                            timber.log.Timber.e(e, "Failed to show update app");
                        }
                        // When not logged in, nothing more happens. When logged in without a
                        // secret id, the old sync request built from the database is sent; with a
                        // secret id, checkLoginStatus runs.
                        if (this.loginService.isLoggedIn()) {
                            if (this.prefs.getSecretId().isEmpty()) {
                                io.reactivex.rxjava3.core.Single source = this.citizenApi.oldSync(AppDatabase2.buildSyncRequest(this.appContext, this.prefs)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                                // SuccessListenerStub(13) is attached with doOnError, so it sees
                                // an error before the observer's own error consumer,
                                // SuccessListenerStub(14).
                                io.reactivex.rxjava3.core.Single single = new io.reactivex.rxjava3.internal.operators.single.SingleDoOnError<>(source, new SuccessListenerStub(13));
                                io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(new MainLoginCallback(this, 1), new SuccessListenerStub(14));
                                single.subscribe(observer);
                                this.disposables.add(observer);
                                return;
                            } else {
                                checkLoginStatus();
                                return;
                            }
                        }
                        return;
                    }
                    missingId = R.id.main_progress_bar_label;
                } else {
                    missingId = R.id.main_progress_bar;
                }
            } else {
                missingId = R.id.main_layout_progress_bar;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels every tracked login or sync call, then records in prefs that the app is in the
        // background.
        this.disposables.dispose();
        this.prefs.preferences.edit().putBoolean("app_in_background", true).apply();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears the background flag that onPause sets.
        this.prefs.preferences.edit().putBoolean("app_in_background", false).apply();
        try {
            // The topic subscription is attempted on each resume for as long as subcribe_to_topic
            // stays false.
            if (!this.prefs.preferences.getBoolean("subcribe_to_topic", false)) {
                FirebaseMessaging.getInstance().subscribeToTopic("PhishingEyesPoliceRelease").addOnCompleteListener(new FcmCompleteListener(this, 0));
            }
        } catch (Exception e) {
            timber.log.Timber.e(e, "Exception:");
        }
        try {
            this.prefs.preferences.getBoolean("file_observer_started", false);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
        // A SETTING notification message leaves this labeled block. That skips all
        // notification-request handling, but not the spy-app check below.
        settingsMessage:
        {
            try {
                Intent intent = getIntent();
                String action;
                if (intent != null) {
                    BaseBundle extras = intent.getExtras();
                    if (extras != null && extras.containsKey("NotificationMessage")) {
                        String notificationMessage = extras.getString("NotificationMessage");
                        // Opened from the "SETTING" message: skip the notification handling
                        if (notificationMessage != null && notificationMessage.equals("SETTING")) {
                            break settingsMessage;
                        }
                    }
                    action = intent.getAction();
                } else {
                    action = "";
                }
                // An appscan launch only rewrites the stored intent's action to default. A later
                // resume with the same intent then takes the notification branch.
                if ("appscan".equals(action)) {
                    intent.setAction("default");
                } else {
                    // noti_req is read before setNotiRequest and setNotiTable reset the stored
                    // values and notification 0 is cancelled. A failure in that reset is logged,
                    // and the value already read is still used.
                    String notiRequest = this.prefs.preferences.getString("noti_req", "");
                    try {
                        this.prefs.setNotiRequest("");
                        this.prefs.setNotiTable("");
                        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
                    } catch (Exception e) {
                        timber.log.Timber.e(e, "Exception: ");
                    }
                    // A hash test followed by equals() maps the request to requestType:
                    // information to 0, marketing_information to 1, fraud to 2, and anything else,
                    // including empty, to -1.
                    int requestType = -1;
                    int hashCode = notiRequest.hashCode();
                    if (hashCode != 97692260) {
                        if (hashCode != 414094483) {
                            if (hashCode == 1968600364 && notiRequest.equals("information")) {
                                requestType = 0;
                            }
                        } else if (notiRequest.equals("marketing_information")) {
                            requestType = 1;
                        }
                    } else if (notiRequest.equals("fraud")) {
                        requestType = 2;
                    }
                    // For information, a text dialog appears only when noti_popup equals popup.
                    // marketing_information goes to showImagePopup, and -1 does nothing.
                    if (requestType != 0) {
                        if (requestType != 1) {
                            if (requestType == 2) {
                                Arrays.asList(new String[]{"apk_file_log", "app_install_log", "app_running_log",
                                        "app_remove_log"}).contains(this.prefs.preferences.getString("noti_table", "").toLowerCase());
                            }
                        } else {
                            showImagePopup();
                        }
                    } else if (this.prefs.preferences.getString("noti_popup", "").equals("popup")) {
                        showNotificationDialog(this.prefs.preferences.getString("noti_title", ""), this.prefs.preferences.getString("noti_full_message", ""));
                    }
                }
            } catch (Exception e) {
                timber.log.Timber.e(e, "Exception: ");
            }
        }
        // Checked until handled. A SPY_APP_ID extra that names an installed package raises a
        // yes/no dialog, and its yes handler gets the package through MultiTaskCallback mode 7.
        try {
            if (!this.spyAppHandled.booleanValue()) {
                Intent spyIntent = getIntent();
                if (spyIntent != null) {
                    String spyAppId = spyIntent.getStringExtra("SPY_APP_ID");
                    if (spyAppId != null && !spyAppId.isEmpty()) {
                        PackageManager packageManager = getApplicationContext().getPackageManager();
                        PackageInfo packageInfo = null;
                        try {
                            // getPackageInfo throws when the package is not installed. The catch
                            // leaves packageInfo null, so no dialog appears and the flag stays
                            // false, letting the next resume look again.
                            packageInfo = packageManager.getPackageInfo(spyAppId, 0);
                        } catch (Exception unused) {
                        }
                        if (packageInfo != null) {
                            String noText = getString(R.string.btn_no);
                            String yesText = getString(R.string.btn_yes);
                            String title = getString(R.string.title_remove_spy_app_error);
                            String message = getString(R.string.message_remove_spy_app_error);
                            MultiTaskCallback multiTaskCallback = new MultiTaskCallback(7, this, spyAppId);
                            try {
                                UiHelper.dismissSafely(this.updateDialog);
                                this.updateDialog = new ConfirmDialog(this, title, message, yesText, noText, new GenericClickListener(0, this, multiTaskCallback), new MainDialogCancelListener(this, 1));
                                if (!isFinishing()) {
                                    this.updateDialog.show();
                                }
                            } catch (Exception e) {
                                timber.log.Timber.e(e);
                            }
                            this.spyAppHandled = Boolean.TRUE;
                        }
                    } else {
                        // A missing or empty id leaves nothing to check, so later resumes skip
                        // this block.
                        this.spyAppHandled = Boolean.TRUE;
                    }
                }
            }
        } catch (Exception e) {
            timber.log.Timber.e(e.toString());
        }
        // These run on every resume, after the handling above: a login check, and a
        // MainStartupTask on a new plain thread.
        this.loginService.checkLogin(new MainLoginCallback(this, 3));
        new Thread(new MainStartupTask(this, 0)).start();
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        // Runs after the fragments resume, where show() commits normally. Type 1 selects the close
        // popup keys.
        showPopup(1, false);
    }

    public final void openPlayStore(String packageName) {
        // The market scheme opens a store app if one can handle it. Otherwise startActivity throws
        // ActivityNotFoundException and the web URL is opened instead.
        Uri marketUri = Uri.parse(String.format("market://details?id=%s", packageName));
        Uri webUri = Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", packageName));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent(Intent.ACTION_VIEW, webUri));
        }
    }

    public final void hideProgressBar() {
        // Any exception here, such as a null binding when onCreate did not complete, is only
        // logged.
        try {
            ((RelativeLayout) this.binding.mainLayoutProgressBar).setVisibility(View.GONE);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    /**
     * Follows the image popup pattern. The previous dialog goes to dismissSafely, the window type
     * is chosen by API level, the dialog is shown only if not finishing, and errors are logged.
     */
    public final void showNotificationDialog(String title, String message) {
        try {
            UiHelper.dismissSafely(this.notificationDialog);
            this.notificationDialog = new AlertPopupDialog(this, title, message, getString(R.string.btn_ok), new MainDialogCancelListener(this, 2));
            Window window = this.notificationDialog.getWindow();
            if (window != null) {
                window.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            if (!isFinishing()) {
                this.notificationDialog.show();
            }
        } catch (Exception e) {
            timber.log.Timber.e(e, "show notification info error");
        }
    }

    @Override
    public final void onDestroy() {
        // Each resource is released only if onCreate got far enough to create it. Errors are
        // logged, so destruction still completes.
        super.onDestroy();
        try {
            if (this.messageReceiver != null) {
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(this.messageReceiver);
            }
            if (this.eventThread != null) {
                this.eventThread.quit();
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Marks that state has been saved; onStart resets the flag.
        this.stateSaved = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.stateSaved = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        super.onSaveInstanceState(bundle, persistableBundle);
        this.stateSaved = true;
    }
}
