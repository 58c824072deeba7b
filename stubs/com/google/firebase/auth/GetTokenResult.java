package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/*
 * Stand-in for Firebase Auth's GetTokenResult (firebase-auth is not served here): an ID token of the
 * signed-in user. The token format lives here, and verify() is what the stand-in backend calls to
 * check one: "<uid>.<expiry, epoch seconds>.<hex HMAC-SHA256 of "<uid>.<expiry>" under SECRET>".
 * Plain Java only, so the backend can use this class outside Android.
 */
public final class GetTokenResult {
    /** The key shared by this stand-in and the stand-in backend. */
    static final byte[] SECRET = "phishingeyes-stand-in-auth".getBytes(StandardCharsets.UTF_8);
    /** Lifetime of a token, as Firebase's: one hour. */
    static final long LIFETIME_SECONDS = 3600;

    private final String token;
    public final long expirySeconds;

    GetTokenResult(String uid, long nowSeconds) {
        this.expirySeconds = nowSeconds + LIFETIME_SECONDS;
        this.token = uid + "." + expirySeconds + "." + sign(uid + "." + expirySeconds);
    }

    public String getToken() {
        return token;
    }

    /** The uid the token was made for, or null when it is malformed, forged or expired. */
    public static String verify(String token) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3 || parts[0].isEmpty()) return null;
        try {
            if (Long.parseLong(parts[1]) <= System.currentTimeMillis() / 1000) return null;
        } catch (NumberFormatException e) {
            return null;
        }
        byte[] expected = sign(parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8);
        return MessageDigest.isEqual(expected, parts[2].getBytes(StandardCharsets.UTF_8)) ? parts[0] : null;
    }

    static String sign(String payload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
