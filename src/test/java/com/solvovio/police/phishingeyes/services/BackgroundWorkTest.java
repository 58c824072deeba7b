/*
 * Drives the app's background paths under Robolectric: WorkManager workers, FCM data messages, the
 * repeating alarm, the foreground services and the overlay popup. Each runs against a
 * StandInBackend whose users, apps, scans, apks and uploads the tests seed and inspect. setUp
 * gives every test a freshly initialized FirebaseApp, an in-memory WorkManager and a new backend.
 * It also registers a receiver that records each local broadcast's MSG extra in messages. A test
 * usually signs in, installs packages, triggers the work and then polls with waitFor before
 * asserting on messages, preferences, the database and the backend.
 */
package com.solvovio.police.phishingeyes.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.solvovio.police.phishingeyes.ApplicationController;
import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.SplashActivity;
import com.solvovio.police.phishingeyes.model.AppSearchItem;
import com.solvovio.police.phishingeyes.model.ShortApkFileLog;
import com.solvovio.police.phishingeyes.ui.common.BlankActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import backend.StandInBackend;
import bridedex.WorkScheduler;

/** The scans through WorkManager, FCM messages, the alarm, the foreground service and the overlay. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    /**
     * Cast to ApplicationController because useInMemoryWorkManager needs its workerFactory.
     */
    private final ApplicationController app = (ApplicationController) RuntimeEnvironment.getApplication();
    /**
     * Holds MSG extras in arrival order, so tests can assert on the first and last status.
     * LocalBroadcastManager.sendBroadcast delivers through the main looper, so entries only appear
     * while that looper is idled.
     */
    private final List<String> messages = new ArrayList<>();
    /**
     * Replaced with a new instance in every setUp, so one test's users and uploads are not seen by
     * the next.
     */
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        FirebaseApp.clearInstancesForTest();
        // Explicit options let initializeApp build the app without reading them from resources.
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("key").setProjectId("test").build());
        // Must run before any enqueueWorker or WorkManager.getInstance call, so both reach the
        // in-memory instance and not a default one.
        useInMemoryWorkManager(app);
        backend = new StandInBackend();
        backend.start(StandInBackend.DEFAULT_PORT);
        // Status broadcasts use the MAIN action. Every test's assertions on messages depend on
        // this receiver being registered before the work starts.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                messages.add(intent.getStringExtra("MSG"));
            }
        }, new IntentFilter("android.intent.action.MAIN"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** As WorkManagerTestInitHelper: an in-memory WorkManager; work runs at once, off the main thread as on a device. */
    public static void useInMemoryWorkManager(ApplicationController app) {
        // Workers are built by the app's own factory and run on serialExecutor, the same executor
        // database work uses, so waitFor and onSerial also drain pending workers. Runnable::run
        // makes WorkManager's internal bookkeeping run inline.
        Configuration config = new Configuration.Builder().setWorkerFactory(app.workerFactory)
                .setExecutor(ThreadPools.getInstance().serialExecutor).setTaskExecutor(Runnable::run).build();
        // setDelegate replaces the singleton that WorkManager.getInstance returns. The final true
        // asks WorkManagerImpl for its in-memory test database.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    /** Signs in anonymously and registers the user with the backend, as the sign-up does. */
    private String signIn() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The Task is not awaited. The next line reads the current user straight away, relying on
        // the sign-in completing at once, as AnonymousSignInTest also checks.
        auth.signInAnonymously();
        StandInBackend.User user = new StandInBackend.User();
        user.uid = auth.getCurrentUser().getUid();
        // The ids 1 and 2 are what the FCM scan test sends as requestUserId and userDeviceId, so
        // that request matches this user.
        user.id = 1;
        user.deviceId = 2;
        backend.users.put(user.uid, user);
        AppPreferences prefs = AppPreferences.getInstance(app);
        // Stores the uid and the logged_in flag the app checks; the alarm test relies on logged_in
        // to allow a scan. apply() updates the in-memory preferences at once.
        prefs.setLoginUid(user.uid);
        prefs.preferences.edit().putBoolean("logged_in", true).apply();
        return user.uid;
    }

    /** Installs a package with its APK path in the cache dir and the store that installed it. */
    public static void install(Context app, String packageName, String installer) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = packageName;
        // The APK path is only recorded. No file exists there unless a test writes one, as the
        // upload test does.
        info.applicationInfo.sourceDir = new File(app.getCacheDir(), packageName + ".apk").getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        // The same store is given as both initiating and installing package.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(packageName, installer, installer);
    }

    /** Runs on the serial executor the database work uses. */
    private <T> T onSerial(Callable<T> call) throws Exception {
        // The cast is needed for submit. get() blocks until the call finishes and wraps any
        // exception it throws in an ExecutionException.
        return ((ExecutorService) ThreadPools.getInstance().serialExecutor).submit(call).get();
    }

    /** The app ids in the phishing results table. */
    private List<String> flaggedApps() {
        List<String> flagged = new ArrayList<>();
        try {
            // getPhishingItems is iterated as Object and each item cast to AppSearchItem to read
            // its app id.
            for (Object item : onSerial(() -> AppDatabase.getInstance(app).appSearchDao().getPhishingItems())) {
                flagged.add(((AppSearchItem) item).getAppId());
            }
        } catch (Exception e) {
            // Rethrown unchecked so flaggedApps can be used inside the BooleanSupplier lambdas
            // given to waitFor.
            throw new AssertionError(e);
        }
        return flagged;
    }

    /** Lets the main thread, the serial executor and the network threads run until done() holds. */
    private void waitFor(BooleanSupplier done) throws Exception {
        // At most 500 rounds with a 20 ms sleep each, about ten seconds plus work. On timeout it
        // returns quietly, and the assertions that follow report the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Runs posted main-thread work, which includes local broadcast delivery into messages.
            shadowOf(Looper.getMainLooper()).idle();
            ((ExecutorService) ThreadPools.getInstance().serialExecutor).submit(() -> { }).get();
            // The sleep gives the backend and network threads time that neither idle() nor the
            // executor round provides.
            Thread.sleep(20);
        }
    }

    @Test
    public void searchAppsWorkerSendsInstalledAppsAndStoresTheFlaggedOne() throws Exception {
        String uid = signIn();
        install(app, "com.example.phonewatch", "com.android.vending");
        install(app, "com.example.notes", "com.android.vending");
        // Copied before the worker runs, so the APK search can find it under Download. The sent
        // entry's filePath is later expected to equal this file's path.
        File apk = sampleApkFile("Download/sample.apk");

        WorkScheduler.enqueueWorker(app, SearchAppsWorker.class, new Data.Builder().putString("caller", "MAIN")
                .putBoolean("allowProgress", true).putBoolean("allowApk", true).build());
        // && binds tighter than ||, so this waits for a failure, or for DONE together with at
        // least one APK stored on the backend.
        waitFor(() -> messages.contains("SEARCH_APPS_FAILED") || messages.contains("SEARCH_APPS_DONE") && !backend.users.get(uid).apks.isEmpty());

        // STARTED must be the first broadcast and DONE the last, with at least one PROGRESS
        // somewhere, since allowProgress was set.
        assertEquals("SEARCH_APPS_STARTED", messages.get(0));
        assertTrue(messages.contains("SEARCH_APPS_PROGRESS"));
        assertEquals("SEARCH_APPS_DONE", messages.get(messages.size() - 1));
        assertTrue(backend.users.get(uid).apps.keySet().containsAll(List.of("com.example.phonewatch", "com.example.notes")));
        // Both packages are sent, but only phonewatch is expected in the phishing results, the
        // detected_apps set and the is_collect_app flag.
        assertEquals(List.of("com.example.phonewatch"), flaggedApps());
        assertEquals(Set.of("com.example.phonewatch"), AppPreferences.getInstance(app).preferences.getStringSet("detected_apps", null));
        assertTrue(AppPreferences.getInstance(app).preferences.getBoolean("is_collect_app", false));
        JsonObject sent = backend.users.get(uid).apks.values().iterator().next();
        // The APK is built from this app's own manifest, so its reported appId is this app's
        // package name.
        assertEquals(app.getPackageName(), sent.get("appId").getAsString());
        assertEquals(apk.getPath(), sent.get("filePath").getAsString());
        // The permissions arrive as a single string, so the check is a substring match for
        // INTERNET.
        assertTrue(sent.get("permissions").getAsString().contains("android.permission.INTERNET"));
    }

    @Test
    public void fcmFraudMessageStoresItsRowAndPostsTheNotice() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("req", "fraud");
        data.putString("id", "7");
        data.putString("title", "Spy app found");
        data.putString("message", "Remove it");
        data.putString("target_table", "app_install_log");
        data.putString("rule_level", "2");
        data.putString("rule_app_type", "2");
        // RemoteMessage is built from a Bundle whose strings become the message data.
        service.onMessageReceived(new RemoteMessage(data));
        waitFor(() -> messages.contains("NEW_DETECTED_SPY_APP"));

        // One unread notification row is stored, and the request and target table are kept in
        // preferences.
        assertEquals(1, (int) onSerial(() -> AppDatabase.getInstance(app).notificationDao().countUnread()));
        assertEquals("fraud", AppPreferences.getInstance(app).preferences.getString("noti_req", ""));
        assertEquals("app_install_log", AppPreferences.getInstance(app).preferences.getString("noti_table", ""));
        // Exactly two broadcasts in this order: the fraud processing first, then the spy-app
        // notice that waitFor waited on.
        assertEquals(List.of("PROCESS_FRAUD_NOTIFICATION", "NEW_DETECTED_SPY_APP"), messages);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notice is expected under notification id 0.
        assertNotNull(shadowOf(manager).getNotification(0));
    }

    @Test
    public void alarmRepeatsAtTheIntervalAndFiresAScanOnlyWhenLoggedIn() throws Exception {
        // 600000 ms, ten minutes. startAlarm reads it, and the scheduled repeat interval must
        // match it exactly.
        AppPreferences.getInstance(app).preferences.edit().putInt("bg_app_interval", 600000).apply();
        AlarmReceiver.startAlarm(app);
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(600000, shadowOf(alarmManager).getNextScheduledAlarm().getIntervalMs());

        String scan = ScanAppsWorker.class.getName();
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        // The unique work name is ScanAppsWorker's class name. Before signIn nothing is queued
        // under it, so the receiver skips the scan when logged out.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(scan).get().isEmpty());

        signIn();
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork(scan).get().isEmpty());

        AlarmReceiver.cancelAlarm(app);
        // After cancelAlarm no alarm is left scheduled.
        assertEquals(null, shadowOf(alarmManager).getNextScheduledAlarm());
    }

    @Test
    public void overlayListsStillInstalledDetectedAppsAndItsRowStartsTheUninstall() {
        install(app, "com.example.phonewatch", "com.android.vending");
        AppPreferences prefs = AppPreferences.getInstance(app);
        // One detected app is installed and one is not. The popup must list only the installed one
        // and prune the stored set to it.
        prefs.preferences.edit().putBoolean("is_first_scan", true)
                .putStringSet("detected_apps", Set.of("com.example.phonewatch", "com.example.removed")).apply();
        Intent start = new Intent(app, PopupWindowService.class).putExtra("TYPE_POPUP", "pe_popup_spy_app").putExtra("RULE_APP_TYPE", "2");
        PopupWindowService service = Robolectric.buildService(PopupWindowService.class, start).create().startCommand(0, 1).get();

        View popup = service.popupView;
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) below would be null.
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        popup.layout(0, 0, 1080, 1920);
        RecyclerView list = popup.findViewById(R.id.app_spy_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Set.of("com.example.phonewatch"), prefs.preferences.getStringSet("detected_apps", null));

        // Clicking the only row starts BlankActivity with the app id to remove.
        list.getChildAt(0).performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(BlankActivity.class.getName(), uninstall.getComponent().getClassName());
        assertEquals("com.example.phonewatch", uninstall.getStringExtra("APP_ID"));

        // BlankActivity asks the system to uninstall; a cancel brings the home screen back on that app.
        ActivityController<BlankActivity> blank = Robolectric.buildActivity(BlankActivity.class, uninstall).setup();
        Intent prompt = shadowOf(blank.get()).getNextStartedActivityForResult().intent;
        assertEquals(Uri.parse("package:com.example.phonewatch"), prompt.getData());
        // Feeding RESULT_CANCELED for the uninstall prompt leads BlankActivity to start
        // MainActivity with SPY_APP_ID set to the same app.
        shadowOf(blank.get()).receiveResult(prompt, Activity.RESULT_CANCELED, null);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("com.example.phonewatch", home.getStringExtra("SPY_APP_ID"));
    }

    @Test
    public void overlayReplacedByARequestThatShowsNothingLetsTheServiceStop() {
        install(app, "com.example.phonewatch", "com.android.vending");
        AppPreferences.getInstance(app).preferences.edit().putBoolean("is_first_scan", true)
                .putStringSet("detected_apps", Set.of("com.example.phonewatch")).apply();
        Intent spy = new Intent(app, PopupWindowService.class).putExtra("TYPE_POPUP", "pe_popup_spy_app").putExtra("RULE_APP_TYPE", "2");
        ServiceController<PopupWindowService> service = Robolectric.buildService(PopupWindowService.class, spy).create().startCommand(0, 1);
        assertNotNull(service.get().popupView);

        // The message popup waits for the first file sent, so this request takes the overlay down and adds none.
        service.withIntent(new Intent(app, PopupWindowService.class).putExtra("TYPE_POPUP", "pe_popup_message_information")).startCommand(0, 2);
        service.destroy();
        // After destroy the service holds no popup view, so the replacing request left nothing on
        // screen.
        assertEquals(null, service.get().popupView);
    }

    @Test
    public void reinstallClearsTheStoredDataAndStartsAgain() throws Exception {
        signIn();
        AppPreferences prefs = AppPreferences.getInstance(app);
        // Delivered through the app's broadcast, the same path a reinstall takes. waitFor then
        // waits for force_rescan, the last visible effect.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        waitFor(() -> prefs.preferences.getBoolean("force_rescan", false));

        // The reset clears logged_in yet leaves the membership flag set, then restarts
        // GruVoiceService and shows SplashActivity.
        assertFalse(prefs.preferences.getBoolean("logged_in", false));
        assertTrue(prefs.preferences.getBoolean("ck_join_membership_status", false));
        assertEquals(GruVoiceService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fcmScanRequestReloadsTheResultsThroughReloadScanAppsWorker() throws Exception {
        String uid = signIn();
        // The app is only on the backend, not installed on the device, so a flagged row can only
        // come from the reload of the backend's results.
        JsonObject spy = new JsonObject();
        spy.addProperty("appId", "com.example.phonewatch");
        spy.addProperty("installedSource", "com.android.vending");
        backend.users.get(uid).apps.put("com.example.phonewatch", spy);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("appSearchLogId", "5");
        // requestUserId 1 and userDeviceId 2 match the id and deviceId that signIn gave the
        // backend user.
        data.putString("requestUserId", "1");
        data.putString("userDeviceId", "2");
        service.onMessageReceived(new RemoteMessage(data));
        waitFor(() -> !flaggedApps().isEmpty());

        // The scan sent to the backend carries appSearchLogId 5 from the message, as a number.
        assertEquals(5, backend.users.get(uid).scans.get(0).get("appSearchLogId").getAsLong());
        assertEquals(List.of("com.example.phonewatch"), flaggedApps());
    }

    @Test
    public void voiceServiceRunsInTheForegroundAndTellsOfRemovedApps() {
        GruVoiceService service = Robolectric.buildService(GruVoiceService.class).create().get();
        // Creating the service must start it in the foreground on its own channel.
        assertEquals(GruVoiceService.CHANNEL_ID, shadowOf(service).getLastForegroundNotification().getChannelId());

        // The package-removed broadcast goes through the app, and idle() lets the service's
        // receiver and the local broadcast it sends both run before the check.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.phonewatch")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("RELOAD_APP_REMOVE"), messages);
    }

    @Test
    public void fcmUploadRequestSendsTheApkOfEachAppTheServerAsksFor() throws Exception {
        String uid = signIn();
        install(app, "com.example.phonewatch", "com.android.vending");
        // Writes the bytes at the sourceDir path that install recorded, so the upload has a file
        // to send.
        Files.write(new File(app.getCacheDir(), "com.example.phonewatch.apk").toPath(), "apk".getBytes());
        JsonObject spy = new JsonObject();
        spy.addProperty("appId", "com.example.phonewatch");
        backend.users.get(uid).apps.put("com.example.phonewatch", spy);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        // need_upload makes the app send the APK of each app the backend lists, here only
        // phonewatch.
        data.putString("req", "need_upload");
        service.onMessageReceived(new RemoteMessage(data));
        waitFor(() -> !backend.uploads.isEmpty());

        assertEquals(1, backend.uploads.size());
        // The uploaded file's contents must match the three bytes written above.
        assertEquals("apk", new String(Files.readAllBytes(backend.uploads.get(0).toPath())));
    }

    @Test
    public void logFileWorkerUploadsItsFileThroughWorkManager() throws Exception {
        signIn();
        File log = new File(app.getCacheDir(), "scan.log");
        Files.write(log.toPath(), "log".getBytes());
        WorkScheduler.enqueueWorker(app, SendLogFileWorker.class,
                new Data.Builder().putString("id", "1").putString("filePath", log.getPath()).build());
        waitFor(() -> !backend.uploads.isEmpty());

        assertEquals("log", new String(Files.readAllBytes(backend.uploads.get(0).toPath())));
    }

    @Test
    public void scanAppsWorkerSendsTheAppsAndStoresTheFlaggedOneWithoutBroadcasts() throws Exception {
        String uid = signIn();
        install(app, "com.example.callrecorder", "com.android.vending");
        WorkScheduler.enqueueWorker(app, ScanAppsWorker.class, new Data.Builder().build());
        waitFor(() -> flaggedApps().contains("com.example.callrecorder"));

        assertTrue(backend.users.get(uid).apps.containsKey("com.example.callrecorder"));
        // Exactly one scan is recorded on the backend, and no broadcasts are sent, unlike the
        // SearchAppsWorker path.
        assertEquals(1, backend.users.get(uid).scans.size());
        assertTrue(flaggedApps().contains("com.example.callrecorder"));
        assertTrue(messages.isEmpty());
        // The scan also queues CheckApkZipFileWorker as unique work named after its class.
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork(CheckApkZipFileWorker.class.getName()).get().isEmpty());
    }

    @Test
    public void sendInstalledAppsWorkerSendsTheAppsWithoutAScan() throws Exception {
        String uid = signIn();
        install(app, "com.example.notes", "com.android.vending");
        WorkScheduler.enqueueWorker(app, SendInstalledAppsWorker.class, new Data.Builder().build());
        waitFor(() -> backend.users.get(uid).apps.containsKey("com.example.notes"));

        assertTrue(backend.users.get(uid).apps.containsKey("com.example.notes"));
        // No scan entry appears, which separates this worker from ScanAppsWorker.
        assertTrue(backend.users.get(uid).scans.isEmpty());
    }

    /** A copy of the APK that the build packs from this app's manifest and resources, at a path in external storage. */
    private File sampleApkFile(String path) throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), path);
        apk.getParentFile().mkdirs();
        // Read relative to the working directory. REPLACE_EXISTING keeps a file left by an earlier
        // run from making the copy fail.
        Files.copy(Paths.get("target/resources.ap_"), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return apk;
    }

    @Test
    public void checkApkZipFileWorkerReportsAZippedApkAndAGoneFile() throws Exception {
        String uid = signIn();
        File zip = new File(Environment.getExternalStorageDirectory(), "apps.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The APK sits in a subfolder inside the zip, so the worker must look into zip entries
            // to find it.
            out.putNextEntry(new ZipEntry("inner/sample.apk"));
            Files.copy(Paths.get("target/resources.ap_"), out);
        }
        String gone = new File(app.getCacheDir(), "gone.apk").getPath();
        JsonObject apk = new JsonObject();
        apk.addProperty("apkFileLogId", 9L);
        apk.addProperty("fileName", "gone.apk");
        apk.addProperty("filePath", gone);
        // The backend lists log 9 for a file that never exists, and the database holds a matching
        // row, so the worker must report it gone.
        backend.users.get(uid).apks.put(9L, apk);
        ShortApkFileLog previous = new ShortApkFileLog();
        previous.setId(gone);
        previous.setFileName("gone.apk");
        previous.setFilePath(gone);
        onSerial(() -> {
            AppDatabase.getInstance(app).shortApkFileLogDao().insert(List.of(previous));
            return null;
        });
        WorkScheduler.enqueueWorker(app, CheckApkZipFileWorker.class, new Data.Builder().build());
        // Waits until log 9 is removed from the backend, which shows the gone file was reported.
        waitFor(() -> !backend.users.get(uid).apks.containsKey(9L));

        JsonObject kept = backend.users.get(uid).apks.values().iterator().next();
        assertEquals(1, backend.users.get(uid).apks.size());
        // The one remaining entry is the zip, typed zip, with the inner APK's package as appId.
        assertEquals("zip", kept.get("fileType").getAsString());
        assertEquals(zip.getPath(), kept.get("filePath").getAsString());
        assertEquals(app.getPackageName(), kept.get("appId").getAsString());
        // Only the first stored row is checked; it must now point at the zip and no longer at the
        // gone file.
        assertEquals(zip.getPath(), onSerial(() -> AppDatabase.getInstance(app).shortApkFileLogDao().getAll()).get(0).getFilePath());
    }

    /** The home screen starts the location service, which runs in the foreground with its notice. */
    @Test
    public void mainStartsTheLocationServiceInTheForeground() {
        signIn();
        AppPreferences prefs = AppPreferences.getInstance(app);
        // Membership, secret_id and is_collect_app are set, and fine location is granted, so
        // MainActivity starts the location service.
        prefs.setJoinMembershipStatus(true);
        prefs.preferences.edit().putString("secret_id", "secret").putBoolean("is_collect_app", true).apply();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent start = shadowOf(app).getNextStartedService();
        // GruVoiceService may be started first, so one started service is skipped before the
        // check.
        if (start.getComponent().getClassName().equals(GruVoiceService.class.getName())) {
            start = shadowOf(app).getNextStartedService();
        }
        assertEquals(LocationUpdateService.class.getName(), start.getComponent().getClassName());
        // Robolectric records started services without running them, so the service is built from
        // the captured intent and started by hand.
        LocationUpdateService service = Robolectric.buildService(LocationUpdateService.class, start).create().startCommand(0, 1).get();
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertEquals(LocationUpdateService.CHANNEL_ID, notice.getChannelId());
        assertEquals(app.getString(R.string.location_service_text), shadowOf(notice).getContentText().toString());
        // The service must still be running in the foreground and not have stopped itself. The
        // activity is destroyed after the check.
        assertFalse(shadowOf(service).isStoppedBySelf());
        main.destroy();
    }
}
