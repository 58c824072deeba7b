package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/*
 * Stand-in for Firebase Auth's FirebaseUser and its internal user (firebase-auth is not served here).
 * Holds the uid and the anonymous flag, and hands out ID tokens (format and check in GetTokenResult)
 * as play-services tasks.
 */
public class FirebaseUser {
    private final String uid;
    private final boolean anonymous;
    /** True for a user just made by a sign-in; a reused user is set false. */
    public boolean isNewUser = true;
    private GetTokenResult cached;

    public FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /**
     * With forceRefresh always a new token; without it the last token while it has five minutes left,
     * else a new one.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        GetTokenResult last = cached;
        if (!forceRefresh && last != null && last.expirySeconds - 300 > System.currentTimeMillis() / 1000) {
            TaskCompletionSource<GetTokenResult> source = new TaskCompletionSource<>();
            source.setResult(last);
            return source.getTask();
        }
        TaskCompletionSource<GetTokenResult> source = new TaskCompletionSource<>();
        // The token is built here from the uid and current time, unlike Firebase, which gets it
        // from its servers.
        cached = new GetTokenResult(uid, System.currentTimeMillis() / 1000);
        source.setResult(cached);
        return source.getTask();
    }
}
