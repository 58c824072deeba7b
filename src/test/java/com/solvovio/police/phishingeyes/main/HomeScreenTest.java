/*
 * Drives MainActivity and its home AppSearchFragment under Robolectric, checking what a signed-in,
 * registered user sees and what reaches a local HTTP backend listening on the port of
 * backend_main_url. Each test starts from cleared preferences and no AppDatabase instance.
 * signUpUser1 then writes the sign-in state, and openHome builds the activity, drains the main
 * looper and checks that the home fragment is shown. Tests that need network answers start the
 * backend before openHome, stop it in finally, and poll with waitWhile so that main-thread
 * messages and worker threads both make progress. Database work from tests goes through
 * ThreadPools' serialExecutor and is awaited with get.
 */
package com.solvovio.police.phishingeyes.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;
import com.solvovio.police.phishingeyes.ApplicationController;
import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.StartApp;
import com.solvovio.police.phishingeyes.model.AppSearchItem;
import com.solvovio.police.phishingeyes.model.ManageAdvertisement;
import com.solvovio.police.phishingeyes.model.ManageAdvertisementContents;
import com.solvovio.police.phishingeyes.model.PartnerItem;
import com.solvovio.police.phishingeyes.model.ShortSpyAppCategory;
import com.solvovio.police.phishingeyes.services.AppDatabase;
import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.services.BackgroundWorkTest;
import com.solvovio.police.phishingeyes.services.MasterConfigProcessor;
import com.solvovio.police.phishingeyes.services.MyFirebaseMessagingService;
import com.solvovio.police.phishingeyes.services.ThreadPools;
import com.solvovio.police.phishingeyes.ui.LoginActivity;
import com.solvovio.police.phishingeyes.ui.WebViewActivity;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.agreement.ApkUploadTask;
import app.agreement.AppSearchFragment;
import app.agreement.BackgroundLoader;
import app.agreement.FooterClickListener;
import app.popup.AdPopupDialogFragment;
import app.popup.SettingDialog;
import com.google.firebase.auth.FirebaseUser;
import backend.StandInBackend;
import bindings.ButtonBarBinding;
import searchlist.ItemSelectListener;

/** The main screen for a registered user: its spy-app list and toast, the open ad, withdrawal, and the settings dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Initialised once per test, because JUnit builds a new test object for each test method.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A process-wide singleton, so its stored values are reset in startClean.
     */
    private final AppPreferences prefs = AppPreferences.getInstance(app);

    /** AppDatabase's and AppPreferences' singletons outlive one test's app and keep what earlier tests stored. */
    @Before
    public void startClean() throws Exception {
        // Clears the static instance by reflection, so the next use opens a database for this
        // test's application.
        java.lang.reflect.Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Empties the preferences left behind by earlier tests.
        prefs.reset();
    }

    /** The state the sign-up leaves: user1 signed in and registered, its first scan and marketing answer done. */
    private void signUpUser1() {
        // initializeApp is only called when no FirebaseApp exists yet, because the default app can
        // be set up only once per application.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        // Sets the signed-in user directly on the auth instance's currentUser field.
        FirebaseAuth.getInstance().currentUser = new FirebaseUser("user1", true);
        prefs.setLoginUid("user1");
        prefs.setJoinMembershipStatus(true);
        // Marks the first scan and the marketing answer as done. The first-start test sets both
        // back to false to see those steps.
        prefs.preferences.edit().putBoolean("logged_in", true).putString("secret_id", "secret")
                .putBoolean("is_collect_app", true).putBoolean("has_answer_allow_marketing", true).apply();
    }

    private MainActivity openHome() {
        // Opens the home screen with no launch intent.
        return openHome(null);
    }

    private MainActivity openHome(Intent intent) {
        signUpUser1();
        // setup runs the activity through create, start, resume and visible. Idling the looper
        // afterwards runs any posted work, such as fragment transactions.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // A registered user must stay on this screen: the activity is not finishing, no other
        // activity was started, and the container holds AppSearchFragment with its mainSearch
        // view.
        assertFalse(activity.isFinishing());
        assertEquals("user1", prefs.getLoginUid());
        assertNull(shadowOf(activity).getNextStartedActivity());
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        assertTrue(home instanceof AppSearchFragment);
        assertNotNull(home.getView().findViewById(R.id.mainSearch));
        return activity;
    }

    private static AppSearchFragment homeOf(MainActivity activity) {
        return (AppSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
    }

    private StandInBackend startBackendWithUser1() throws Exception {
        // users is keyed by uid; tests assert on what each user record gains or loses.
        StandInBackend backend = new StandInBackend();
        backend.users.put("user1", new StandInBackend.User());
        // The backend listens on the port of the app's configured URL, so the app's requests reach
        // it.
        backend.start(URI.create(app.getString(R.string.backend_main_url)).getPort());
        return backend;
    }

    /** Lets the main thread and the network threads run while pending holds, for up to 10 s. */
    private void waitWhile(java.util.function.BooleanSupplier pending) throws InterruptedException {
        // 400 rounds with a 25 ms sleep give the 10 s limit. On time-out the loop ends quietly and
        // leaves the following assertions to fail.
        for (int i = 0; i < 400 && pending.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private int toastBackgroundColor() {
        // Reads the colour of the toast's GradientDrawable background, which is how the tests tell
        // the toast styles apart.
        return ((android.graphics.drawable.GradientDrawable) ShadowToast.getLatestToast().getView().getBackground())
                .getColor().getDefaultColor();
    }

    @Test
    public void registeredUserSeesHomeScreen() {
        // All of this test's checks are inside openHome.
        openHome();
    }

    @Test
    public void scanFromTheHomeScreenListsTheSpyAppUnderItsCategoryWithSpyToast() throws Exception {
        // Work requests go to an in-memory WorkManager, and com.example.phonewatch is installed
        // for the scan to find.
        BackgroundWorkTest.useInMemoryWorkManager((ApplicationController) app);
        BackgroundWorkTest.install(app, "com.example.phonewatch", "com.android.vending");
        StandInBackend backend = startBackendWithUser1();
        try {
            AppSearchFragment home = homeOf(openHome());
            // Tapping the scan card starts the scan. The wait needs both list rows and the toast
            // to be present.
            home.binding.mainSearch.scanProgressBarCardView.performClick();
            waitWhile(() -> home.permissionAdapter.getItemCount() < 2 || ShadowToast.getLatestToast() == null);

            // The category row comes from the scan's categories, the app row from its results.
            assertEquals("Spy apps", home.permissionAdapter.getItem(0).getAppName());
            assertEquals("com.example.phonewatch", home.permissionAdapter.getItem(1).getAppId());
            TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.textview);
            assertEquals(app.getString(R.string.notice_has_spy_app), toastText.getText().toString());
            // The scan_success_has_spy style: a red background, shown long.
            assertEquals(0xFFC62828, toastBackgroundColor());
            assertEquals(android.widget.Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        } finally {
            // Stopping the backend in finally frees the port for the next test, even when an
            // assertion fails.
            backend.stop();
        }
    }

    @Test
    public void withdrawalLogsOutToLogin() throws Exception {
        StandInBackend backend = startBackendWithUser1();
        try {
            MainActivity activity = openHome();
            AppSearchFragment home = homeOf(activity);

            // Footer item 5 starts withdrawal. The test waits for the alert that follows and
            // dismisses it before checking the outcome.
            new FooterClickListener(home, 5).onClick(null);
            waitWhile(() -> (home.alertDialog == null || !home.alertDialog.isShowing()));
            home.alertDialog.dismiss();
            shadowOf(Looper.getMainLooper()).idle();

            // Withdrawal is expected to remove user1 from the backend, start LoginActivity, finish
            // the home activity and leave the stored uid empty.
            assertTrue(backend.users.isEmpty());
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertEquals("", prefs.getLoginUid());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void openAdFromLoginShowsAndItsClickReachesBackend() throws Exception {
        StandInBackend backend = startBackendWithUser1();
        try {
            MainActivity activity = openHome();
            // The open ad appears as a fragment tagged BottomSheet once the login answers arrive.
            // Its popup id of 1001 comes from the backend's data.
            waitWhile(() -> activity.getSupportFragmentManager().findFragmentByTag("BottomSheet") == null);
            AdPopupDialogFragment popup = (AdPopupDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomSheet");
            assertEquals(1001L, popup.popupId);

            // Tapping the ad image should send exactly one click record.
            popup.dialog.findViewById(R.id.ad_image).performClick();
            waitWhile(() -> backend.adClicks.isEmpty());
            assertEquals(1, backend.adClicks.size());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void settingsDialogRejectsInvalidBirthday() {
        // The birthday is stored before the dialog opens, and the failed save must leave it
        // unchanged.
        prefs.preferences.edit().putString("user_birthday", "19900101").apply();
        // A plain activity is enough here, because the dialog is built with no API and no
        // fragment.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingDialog dialog = new SettingDialog(activity, prefs, null, null);
        dialog.show();

        // Eight digits with month 13 and day 41. The save is expected to refuse it, show the error
        // text and keep the dialog open.
        dialog.binding.editTextBirthday.setText("19901341");
        dialog.binding.btnSave.performClick();

        assertEquals(View.VISIBLE, dialog.binding.textBirthdayErrorMessage.getVisibility());
        assertEquals(app.getString(R.string.warning_birthday_length_msg2), dialog.binding.textBirthdayErrorMessage.getText().toString());
        assertEquals("19900101", prefs.preferences.getString("user_birthday", null));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void settingsDialogSavesChangedBirthdayToPrefsAndBackend() throws Exception {
        StandInBackend backend = startBackendWithUser1();
        try {
            MainActivity activity = openHome();
            AppSearchFragment home = homeOf(activity);
            // Passing the fragment's phishingApi and the fragment itself gives the save a path to
            // the backend.
            SettingDialog dialog = new SettingDialog(activity, prefs, home.phishingApi, home);
            dialog.show();
            // Picks gender 0 before saving.
            dialog.selectGender(0);
            dialog.binding.editTextBirthday.setText("19850505");
            dialog.binding.btnSave.performClick();
            // Polls until the new birthday is stored locally.
            waitWhile(() -> !"19850505".equals(prefs.preferences.getString("user_birthday", null)));

            assertEquals("19850505", prefs.preferences.getString("user_birthday", null));
            // The backend is expected to get birthdayInfo beginning 850505, which is the last six
            // digits of 19850505.
            assertTrue(backend.users.get("user1").device.get("birthdayInfo").getAsString().startsWith("850505"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void cleanDeviceShowsTheCleanToast() throws Exception {
        AppSearchFragment home = homeOf(openHome());
        // Cast to ExecutorService to reach submit. Each get blocks until its loader has finished,
        // so 3 runs fully before 4.
        ExecutorService serial = (ExecutorService) ThreadPools.getInstance().serialExecutor;
        // BackgroundLoader runs with 3 and then 4 while the database holds no flagged apps. The
        // resulting toast is expected to show scan_success_message with a background colour
        // different from the spy toast's.
        serial.submit(new BackgroundLoader(home, 3)).get();
        serial.submit(new BackgroundLoader(home, 4)).get();
        // Idling lets the main-thread work posted by the loaders run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.textview);
        assertEquals(app.getString(R.string.scan_success_message), toastText.getText().toString());
        assertEquals(0xFF2E7D32, toastBackgroundColor());
    }

    @Test
    public void loginSyncStoresVersionsListsAndAdsAndDeletesADroppedFrame() throws Exception {
        ManageAdvertisement close = new ManageAdvertisement();
        close.setAdFrameName("close");
        close.setVersion("1");
        ManageAdvertisementContents closeContents = new ManageAdvertisementContents();
        closeContents.setId(7);
        closeContents.setAdFrameName("close");
        ExecutorService serial = (ExecutorService) ThreadPools.getInstance().serialExecutor;
        // The first start's config from the asset (its banner contents have ids 1 and 2), and a close frame.
        serial.submit(() -> new MasterConfigProcessor(app, prefs).loadMasterConfig()).get();
        // Adds a close frame at version 1 with contents id 7. The login sync is expected to drop
        // it, because the backend's reply no longer lists it.
        serial.submit(() -> {
            AppDatabase.getInstance(app).manageAdvertisementDao().insertAll(close);
            AppDatabase.getInstance(app).adContentsDao().insertAll(List.of(closeContents));
        }).get();
        // The local ad versions list fixedfooter and close at version 1. After login, the test
        // waits until the stored list also includes open.
        prefs.preferences.edit().putString("ad_version", "[{\"adFrameName\":\"fixedfooter\",\"version\":\"1\"},{\"adFrameName\":\"close\",\"version\":\"1\"}]")
                .putBoolean("close_popup_display", true).apply();
        StandInBackend backend = startBackendWithUser1();
        try {
            openHome();
            waitWhile(() -> !prefs.preferences.getString("ad_version", "").contains("open"));

            // These values come from the backend's login reply: app version code 175, message
            // version 2, and the two package lists.
            assertEquals(175, prefs.preferences.getInt("server_app_version_code", 0));
            assertEquals(2, prefs.preferences.getInt("messageVersion", 0));
            assertTrue(prefs.preferences.getStringSet("installCollectionApp", null).containsAll(List.of("com.example.remotedesk", "com.example.phonewatch")));
            assertTrue(prefs.preferences.getStringSet("collectInstallSource", null).contains("com.google.android.apps.nbu.files"));
            // close_popup_display turns false along with the dropped close frame.
            assertFalse(prefs.preferences.getBoolean("close_popup_display", true));
            // The query runs on the serial executor, not the main thread, where Room refuses
            // queries unless they are allowed.
            Set<Long> contents = serial.submit(() -> {
                Set<Long> ids = new HashSet<>();
                try (android.database.Cursor rows = AppDatabase.getInstance(app).query("SELECT manageAdvertisementContentsId FROM manage_advertisement_contents", null)) {
                    while (rows.moveToNext()) {
                        ids.add(rows.getLong(0));
                    }
                }
                return ids;
            }).get();
            // Only the backend's contents ids remain; the asset's ids 1 and 2 and the close
            // frame's id 7 are gone.
            assertEquals(Set.of(1001L, 1002L), contents);
            assertFalse(prefs.preferences.getString("ad_version", "").contains("close"));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void adsFromLoginShowInTheBannerAndATapOpensTheAdAndReachesBackend() throws Exception {
        StandInBackend backend = startBackendWithUser1();
        try {
            MainActivity activity = openHome();
            AppSearchFragment home = homeOf(activity);
            // Waits for login to fill the banner adapter. Its first item is expected to be
            // contents 1002.
            waitWhile(() -> home.adBannerAdapter.getItemCount() == 0);
            assertEquals(1002L, (long) home.adBannerAdapter.items.get(0).getManageAdvertisementContentsId());

            RecyclerView banner = home.binding.adBannerViewPager;
            // Measuring and laying out the RecyclerView creates its child views, which do not
            // exist until a layout pass.
            banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            banner.layout(0, 0, 1080, 300);
            // Tapping the banner image should start ACTION_VIEW for the ad URL and send a click
            // with adsContentId 1002.
            banner.getChildAt(0).findViewById(R.id.imageView).performClick();
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse("http://127.0.0.1/banner"), view.getData());
            waitWhile(() -> backend.adClicks.isEmpty());
            assertEquals(1002L, backend.adClicks.get(0).get("adsContentId").getAsLong());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void newServerVersionShowsTheUpdateDialogWhoseButtonsOpenTheStoreOrLeave() {
        // Runs twice in one test, tapping confirm on the first pass and cancel on the second. Each
        // pass opens a new activity.
        for (boolean updateNow : new boolean[] {true, false}) {
            // A stored server version code of 176 is expected to be newer than the app's, so the
            // update dialog shows.
            prefs.preferences.edit().putInt("server_app_version_code", 176).apply();
            MainActivity activity = openHome();
            assertTrue(activity.updateDialog.isShowing());
            ButtonBarBinding buttons = (ButtonBarBinding) activity.updateDialog.binding.bottomView;
            (updateNow ? buttons.confirmButton : buttons.cancelButton).performClick();
            if (updateNow) {
                Intent store = shadowOf(app).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                // Confirm opens the store page for this package and keeps the home activity open;
                // cancel finishes it.
                assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());
                assertFalse(activity.isFinishing());
            } else {
                assertTrue(activity.isFinishing());
            }
        }
    }

    @Test
    public void firstStartScansAndAsksTheMarketingQuestionOnce() throws Exception {
        BackgroundWorkTest.useInMemoryWorkManager((ApplicationController) app);
        StandInBackend backend = startBackendWithUser1();
        try {
            signUpUser1();
            // Undoes the two first-start flags set by signUpUser1, so the start scan and the
            // marketing question both run.
            prefs.preferences.edit().putBoolean("is_collect_app", false).putBoolean("has_answer_allow_marketing", false).apply();
            // Built directly rather than through openHome, so the test keeps the controller for
            // the pause and resume later.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            // Waits until the backend has recorded a scan and the progress bar is no longer
            // visible.
            waitWhile(() -> backend.users.get("user1").scans.isEmpty() || ((View) activity.binding.mainLayoutProgressBar).getVisibility() == View.VISIBLE);
            // The MAIN caller's scan: sent to the backend, and the start screen's progress is hidden when it ends.
            assertEquals(1, backend.users.get("user1").scans.size());
            assertEquals(View.GONE, ((View) activity.binding.mainLayoutProgressBar).getVisibility());

            Dialog marketing = activity.marketingDialog;
            assertTrue(marketing.isShowing());
            // Agreeing should send whetherMarketingInfo with the value 1 to the backend.
            marketing.findViewById(R.id.buttonAgree).performClick();
            waitWhile(() -> !backend.users.get("user1").device.has("whetherMarketingInfo"));
            assertEquals(1, backend.users.get("user1").device.get("whetherMarketingInfo").getAsInt());

            // A pause and resume must not show the dialog again, and the activity must keep the
            // same dialog object.
            controller.pause().resume();
            assertFalse(marketing.isShowing());
            assertSame(marketing, activity.marketingDialog);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void tappedInformationNoticeShowsItsTextAndClearsTheNotice() throws Exception {
        signUpUser1();
        // A push with req information and popup set is expected to post notification 0, whose tap
        // intent carries the notice.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("req", "information");
        data.putString("title", "New scam going round");
        data.putString("message", "Tap to read");
        data.putString("full_message", "Do not install apps sent by text message.");
        data.putString("popup", "popup");
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the intent saved in the notification's PendingIntent, which is what a tap would
        // deliver.
        Intent tapped = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();

        // Opening home with that intent should show the notice dialog with its title and full
        // text. It should also set noti_req and noti_table to empty strings and cancel
        // notification 0.
        MainActivity activity = openHome(tapped);
        assertTrue(activity.notificationDialog.isShowing());
        List<String> texts = StartApp.texts(activity.notificationDialog.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of("New scam going round", "Do not install apps sent by text message.")));
        assertEquals("", prefs.preferences.getString("noti_req", null));
        assertEquals("", prefs.preferences.getString("noti_table", null));
        assertNull(shadowOf(manager).getNotification(0));
    }

    @Test
    public void spyAppIdPromptsForRemovalAndYesOpensTheAppDetails() {
        BackgroundWorkTest.install(app, "com.example.phonewatch", "com.android.vending");
        // SPY_APP_ID names an installed app, and home is expected to show the removal prompt in
        // updateDialog.
        MainActivity activity = openHome(new Intent(app, MainActivity.class).putExtra("SPY_APP_ID", "com.example.phonewatch"));
        assertTrue(StartApp.texts(activity.updateDialog.getWindow().getDecorView()).contains(app.getString(R.string.title_remove_spy_app_error)));

        ((ButtonBarBinding) activity.updateDialog.binding.bottomView).confirmButton.performClick();
        // Confirm should open the app's system details page and close the prompt.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:com.example.phonewatch"), details.getData());
        assertFalse(activity.updateDialog.isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheHomeScreen() {
        MainActivity activity = openHome();
        // The first back press only shows the hint toast and leaves the activity running.
        activity.onBackPressed();
        assertEquals(app.getString(R.string.click_back_again_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Advances the main looper's clock by 1.5 s, which is still inside the two-second window,
        // so the next back press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnAFlaggedRowAsksToUninstallAndACancelMarksTheRow() throws Exception {
        // Stores a SPY category and one phishing app in it before home opens, so the list shows a
        // category row and an app row.
        ShortSpyAppCategory category = new ShortSpyAppCategory();
        category.setId("1");
        category.setCategoryCode("SPY");
        category.setCategoryTitle("Spy apps");
        AppSearchItem spy = new AppSearchItem();
        spy.id = "a1";
        spy.setAppId("com.example.phonewatch");
        spy.setAppSearchCategoryCode("SPY");
        spy.setAppSearchTypePhishing((byte) 1);
        ExecutorService serial = (ExecutorService) ThreadPools.getInstance().serialExecutor;
        serial.submit(() -> {
            AppDatabase.getInstance(app).shortSpyAppCategoryDao().insert(category);
            AppDatabase.getInstance(app).appSearchDao().insertItems(spy);
        }).get();
        MainActivity activity = openHome();
        AppSearchFragment home = homeOf(activity);
        waitWhile(() -> home.permissionAdapter.getItemCount() < 2);

        RecyclerView list = home.binding.appSearchPermissionResultList;
        // Builds and binds row 1 by hand, because the list itself is never laid out in this test.
        RecyclerView.ViewHolder row = home.permissionAdapter.createViewHolder(list, home.permissionAdapter.getItemViewType(1));
        home.permissionAdapter.bindViewHolder(row, 1);
        // Tapping the app row should start ACTION_UNINSTALL_PACKAGE for a result.
        row.itemView.performClick();
        ShadowActivity.IntentForResult uninstall = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
        assertEquals(Uri.parse("package:com.example.phonewatch"), uninstall.intent.getData());

        // A cancelled uninstall result is expected to mark the row with the ic_x icon.
        shadowOf(activity).receiveResult(uninstall.intent, Activity.RESULT_CANCELED, null);
        ImageView mark = row.itemView.findViewById(R.id.itemRemoveIcon);
        assertEquals(R.drawable.ic_x, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void carouselHoldsTheBuiltInPartnerLogos() {
        RecyclerView carousel = homeOf(openHome()).binding.mainSearch.resultList;
        // The adapter's items are compared by partner code as a set.
        List<PartnerItem> partners = ((ItemSelectListener.PartnerAdapter) carousel.getAdapter()).items;
        Set<String> codes = new HashSet<>();
        partners.forEach(partner -> codes.add(partner.code));
        // The carousel scrolls in a circle, so the logos' order turns.
        assertEquals(Set.of("SHC", "SHB", "SBI", "POLICE", "BNK", "KORBIT", "KCB", "SHSavings", "NhCard", "HANASavings",
                "KONAI", "DIGILOKA", "FSI"), codes);
        // Layout creates the first child, so its icon can be matched against partners.get(0).
        carousel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        carousel.layout(0, 0, 1080, 200);
        ImageView first = carousel.getChildAt(0).findViewById(R.id.partnerIcon);
        assertEquals(partners.get(0).drawableRes, shadowOf(first.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareTermsAndSponsorOpenTheirScreens() {
        // The share text comes from preferences and must be set before home opens.
        prefs.preferences.edit().putString("share_message_police", "Protect your phone.").apply();
        AppSearchFragment home = homeOf(openHome());

        home.binding.btnInviteFriend.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Protect your phone.", share.getStringExtra(Intent.EXTRA_TEXT));

        home.binding.textTermsService.performClick();
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https", terms.getData().getScheme());

        // The sponsor area should open WebViewActivity, with the page title and an https page URL
        // passed as extras.
        home.binding.mainSearch.sponsorLayout.performClick();
        Intent sponsor = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), sponsor.getComponent().getClassName());
        assertEquals(app.getString(R.string.sponsor_title_page), sponsor.getStringExtra("titlePage"));
        assertTrue(sponsor.getStringExtra("urlPage").startsWith("https://"));
    }

    @Test
    public void pickedFileUploadShowsItsPopupAndTheFileReachesTheBackend() throws Exception {
        StandInBackend backend = startBackendWithUser1();
        try {
            AppSearchFragment home = homeOf(openHome());
            // A three-byte temporary file; the backend should receive exactly those three bytes.
            File picked = File.createTempFile("voice", ".m4a");
            Files.write(picked.toPath(), new byte[]{1, 2, 3});

            // run is called on the test thread. The upload popup shows by the time it returns, and
            // the test then waits for the upload itself.
            new ApkUploadTask(home, new ArrayList<>(List.of(picked.getPath())), 0).run();
            assertTrue(home.uploadViewHolder.popup.isShowing());
            waitWhile(() -> backend.uploads.isEmpty());
            assertEquals(1, backend.uploads.size());
            assertEquals(3, backend.uploads.get(0).length());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aSecondScanStartCancelsTheFirstScanTimer() {
        AppSearchFragment home = homeOf(openHome());
        // The same SEARCH_APPS_STARTED broadcast with caller HOME is sent twice. Each one must
        // create a new scanTimer and cancel the previous timer.
        Intent started = new Intent(Intent.ACTION_MAIN).putExtra("MSG", "SEARCH_APPS_STARTED").putExtra("CALLER", "HOME");
        LocalBroadcastManager.getInstance(app).sendBroadcast(started);
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps a reference to the first timer so it can be tested after it is replaced.
        Timer first = home.scanTimer;
        LocalBroadcastManager.getInstance(app).sendBroadcast(started);
        shadowOf(Looper.getMainLooper()).idle();
        try {
            assertNotSame(first, home.scanTimer);
            // A cancelled Timer takes no more tasks.
            assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0));
        } finally {
            // Cancels both timers, so no timer thread outlives the test.
            first.cancel();
            home.stopScanTimer();
        }
    }
}
