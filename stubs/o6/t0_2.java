package o6;

import auth.FirebaseUser;

/*
 * Stand-in for Firebase Auth's AuthResult (firebase-auth is not served here): the user a sign-in gave.
 */
public final class t0_2 {
    private final FirebaseUser user;

    public t0_2(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
