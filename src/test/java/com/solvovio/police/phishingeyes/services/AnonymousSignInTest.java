/*
 * Checks that anonymous Firebase sign-in through LoginService.refreshSession yields an anonymous
 * user. It also checks that a second refresh keeps that user, that a new FirebaseAuth on the same
 * FirebaseApp reads the user back, and that signOut clears the user for both the shared and a new
 * instance. The default app must be initialized before the activity and service are built, because
 * both reach Firebase through the default instance.
 */
package com.solvovio.police.phishingeyes.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.auth.FirebaseUser;
import crash.CrashReporter;

@RunWith(RobolectricTestRunner.class)
public class AnonymousSignInTest {

    @Test
    public void anonymousUserOutlivesARestartUntilSignOut() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not run FirebaseInitProvider, which starts the default app on a device.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app);
        // Confirms the freshly initialized default app supplies a CrashReporter component before
        // any activity is built on top of it.
        assertNotNull(FirebaseApp.getInstance().get(CrashReporter.class));
        // The set-up activity serves both as the refreshSession host and as the owner of each
        // ServiceTaskHandler.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppPreferences prefs = AppPreferences.getInstance(app);
        LoginService service = new LoginService(app, prefs, new PhishingApi(app, new UserRestoreClient(app, prefs)));

        // The sign-in itself completes at once; the login request it then queues is BackendTest's.
        service.refreshSession(activity, new ServiceTaskHandler(activity, 14));
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertTrue(user.isAnonymous());
        // A second sign-in reuses the anonymous user.
        service.refreshSession(activity, new ServiceTaskHandler(activity, 14));
        // Equal UIDs show the second refresh created no new anonymous user.
        assertEquals(user.getUid(), FirebaseAuth.getInstance().getCurrentUser().getUid());

        // A restarted app reads the user back from its store.
        assertEquals(user.getUid(), new FirebaseAuth(FirebaseApp.getInstance()).getCurrentUser().getUid());
        // Signing out through the shared instance must also clear what a fresh FirebaseAuth reads,
        // so the stored user is removed and not only the in-memory one.
        FirebaseAuth.getInstance().signOut();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(new FirebaseAuth(FirebaseApp.getInstance()).getCurrentUser());
    }
}
