package com.google.firebase.auth;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

/*
 * Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served here), with the members the
 * code reads: the current user f, sign-out c(), and the anonymous sign-in that LoginService inlines as
 * e.zza(a, new d(), i). The user is kept in SharedPreferences, so a restarted app still has it; its
 * ID tokens come from FirebaseUser (format and check in GetTokenResult).
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    public final FirebaseApp a;
    /** Makes new anonymous accounts, as Firebase's sign-up endpoint does. */
    public final SignUpClient e = new SignUpClient();
    /** Tenant id: none. */
    public final String i = null;
    /** The signed-in user, or null. */
    public FirebaseUser f;
    private final SharedPreferences store;

    /** The instance of the default FirebaseApp, as Firebase keeps one per app. */
    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.a != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseAuth(FirebaseApp app) {
        this.a = app;
        this.store = app.getApplicationContext().getSharedPreferences(
                "com.google.firebase.auth.api.Store." + app.getPersistenceKey(), 0);
        String uid = store.getString("uid", null);
        if (uid != null) {
            f = new FirebaseUser(uid, store.getBoolean("anonymous", true));
            f.r = false;
        }
    }

    /** signOut(): forgets the user, here and in the store. */
    public void c() {
        f = null;
        store.edit().clear().apply();
    }

    /** Takes a signed-in user as the current one and stores it. */
    public class d {
        public void a(FirebaseUser user) {
            f = user;
            store.edit().putString("uid", user.getUid()).putBoolean("anonymous", user.isAnonymous()).apply();
        }
    }

    public static final class SignUpClient {
        /** Anonymous sign-up: a new uid, handed to the callback, as the task's AuthResult. */
        public Task<AuthResult> zza(FirebaseApp app, d callback, String tenantId) {
            TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
            FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), true);
            callback.a(user);
            source.setResult(new AuthResult(user));
            return source.getTask();
        }
    }
}
