/*
 * Stores true under the permission's own name in a private preferences file. apply writes
 * asynchronously, and recording the same permission twice changes nothing.
 */
package permissions;

import android.app.Activity;
import android.content.Context;

/**
 * Remembers which permissions the user has been shown the rationale for.
 */
public final class PermissionHistory {
    public static void record(Activity activity, String permission) {
        activity.getSharedPreferences("permission_history", Context.MODE_PRIVATE).edit()
                .putBoolean(permission, true).apply();
    }
}
