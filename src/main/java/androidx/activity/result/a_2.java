package androidx.activity.result;

import android.content.SharedPreferences;

import app.activity.ApplicationComponentImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Static helpers the code calls under this name.
 */
public final class a_2 {

    /** A scoped provider for the application component's binding with this id. */
    public static <T> Provider<T> d(ApplicationComponentImpl component, int id) {
        return DoubleCheck.provider(new ApplicationComponentImpl.SwitchingProvider<T>(component, id));
    }

    public static StringBuilder k(String s) {
        return new StringBuilder(s);
    }

    /** Stores a boolean and applies the edit. */
    public static void o(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
