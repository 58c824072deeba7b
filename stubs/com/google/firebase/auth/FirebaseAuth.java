package com.google.firebase.auth;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

/*
 * Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served here), with the members the
 * code uses: the current user, sign-out and anonymous sign-in. The user is kept in SharedPreferences,
 * so a restarted app still has it; its ID tokens come from FirebaseUser (format and check in
 * GetTokenResult).
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final FirebaseApp app;
    /** The signed-in user, or null; tests set it directly. */
    public FirebaseUser currentUser;
    private final SharedPreferences store;

    /** The instance of the default FirebaseApp, as Firebase keeps one per app. */
    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseAuth(FirebaseApp app) {
        this.app = app;
        this.store = app.getApplicationContext().getSharedPreferences(
                "com.google.firebase.auth.api.Store." + app.getPersistenceKey(), 0);
        String uid = store.getString("uid", null);
        if (uid != null) {
            currentUser = new FirebaseUser(uid, store.getBoolean("anonymous", true));
            currentUser.isNewUser = false;
        }
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Forgets the user, here and in the store. */
    public void signOut() {
        currentUser = null;
        store.edit().clear().apply();
    }

    /**
     * Anonymous sign-up, as Firebase's sign-up endpoint does: a new uid, taken as the current user and
     * stored, as the task's AuthResult.
     */
    public Task<AuthResult> signInAnonymously() {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), true);
        currentUser = user;
        store.edit().putString("uid", user.getUid()).putBoolean("anonymous", user.isAnonymous()).apply();
        // The task succeeds at once with a uid made on the device, unlike Firebase, which asks its
        // servers and completes later or fails.
        source.setResult(new AuthResult(user));
        return source.getTask();
    }
}
