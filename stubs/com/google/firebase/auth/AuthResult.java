/*
 * Firebase's AuthResult is an interface; this stub makes it a class.
 */
package com.google.firebase.auth;

/*
 * Stand-in for Firebase Auth's AuthResult (firebase-auth is not served here): the user a sign-in gave.
 */
public final class AuthResult {
    private final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
