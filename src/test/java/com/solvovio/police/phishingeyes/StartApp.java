/*
 * Boots the app the way a device would and reports where it ends up. It prepares the environment:
 * package ownership for the process, caller and app uids, an external storage dir, and the
 * manifest's content providers. It then launches the launcher intent and advances the main looper
 * in 100 ms steps, launching whatever activity the current one starts. Finally it prints the last
 * activity and the visible texts of its window and of any dialog still showing. The backend runs
 * on its default port and is stopped in finally.
 */
package com.solvovio.police.phishingeyes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Binder;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import backend.StandInBackend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric, its host here: the Application that the manifest names, then the
 * launcher activity, with the stand-in backend on this machine. It runs the main looper and the
 * background work until the app settles, following each activity it starts, and prints the screen reached.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInBackend backend = new StandInBackend();
        backend.start(StandInBackend.DEFAULT_PORT);
        try {
            Context context = RuntimeEnvironment.getApplication();
            System.out.println("application: " + context.getClass().getName());
            // The three uids may coincide; each is mapped to the app's package so lookups by uid
            // return it.
            for (int uid : new int[] {Process.myUid(), Binder.getCallingUid(), context.getApplicationInfo().uid}) {
                shadowOf(context.getPackageManager()).setPackagesForUid(uid, context.getPackageName());
            }
            ShadowEnvironment.addExternalDir("sdcard");
            installProviders(context);
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = launch(intent);
            // quiet counts consecutive rounds with no new activity and resets on each launch. The
            // loop ends after 20 such rounds, which is 2 s of looper time with nothing started, or
            // after 300 rounds in all.
            for (int quiet = 0, round = 0; quiet < 20 && round < 300; round++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // getNextStartedActivity removes the intent it returns, so each start is handled
                // once; intents without a component count as quiet rounds.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    System.out.println("started: " + next.getComponent().getClassName());
                    // Only the newest activity is followed from here on, and earlier ones are left
                    // in whatever state they reached.
                    activity = launch(next);
                    quiet = 0;
                } else {
                    quiet++;
                    Thread.sleep(50);
                }
            }
            System.out.println("screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
            for (String text : texts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            // getLatestDialog can return a dialog that is already dismissed, hence the isShowing
            // check.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog:");
                for (String text : texts(dialog.getWindow().getDecorView())) {
                    System.out.println("  " + text);
                }
            }
        } finally {
            backend.stop();
        }
    }

    /** Creates the content providers the manifest declares, as Android does when a process starts. */
    @SuppressWarnings("unchecked")
    private static void installProviders(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        // providers is null when the manifest declares none, so an empty array is used instead.
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            // Passing the manifest's ProviderInfo to create gives the provider the authority and
            // attributes the manifest declares.
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work, because the class is loaded by the component name, which
        // must be set.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // on screen.
        return controller.setup().get();
    }

    /** The texts a view shows, its hidden parts left out. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view hides its whole subtree, so this check comes before any recursion.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are skipped; the order is depth-first, with each parent before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
