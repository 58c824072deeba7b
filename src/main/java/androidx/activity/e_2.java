package androidx.activity;

import android.content.SharedPreferences;

/**
 * Static helpers the code calls under this name.
 */
public final class e_2 {

    /** Stores a string and applies the edit. */
    public static void s(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Stores an int and applies the edit. */
    public static void r(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Appends s, c and t to sb. */
    public static void u(StringBuilder sb, String s, char c, String t) {
        sb.append(s).append(c).append(t);
    }
}
