/*
 * Small UI helpers: a black dimming overlay for a view group, a dialog dismiss that tolerates
 * null, a light status bar with a white background, and starting an activity in a new task.
 */
package bridedex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;

import logging.AppLogger;

public final class UiHelper {

    public static void setOverlayDim(ViewGroup viewGroup, float alpha) {
        ViewOverlay viewOverlay = viewGroup.getOverlay();
        // Zero clears the whole overlay, including drawables added by other code. Repeated
        // non-zero calls stack extra dim layers rather than replacing one.
        if (alpha == 0) {
            viewOverlay.clear();
            return;
        }

        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        // Bounds use the current size, which is 0×0 if the group has not been laid out yet.
        colorDrawable.setBounds(0, 0, viewGroup.getWidth(), viewGroup.getHeight());
        // Alpha is scaled to 0–255 and truncated, e.g. 0.5 becomes 127.
        int intAlpha = (int)(255 * alpha);
        colorDrawable.setAlpha(intAlpha);
        viewOverlay.add(colorDrawable);
    }

    public static void dismissSafely(Dialog dialog) {
        if (dialog!=null) {
            dialog.dismiss();
        }
    }

    public static void setLightStatusBar(Activity activity){
        try {
            View view = activity.getWindow().getDecorView();
            // ORing keeps the flags already set on the decor view.
            view.setSystemUiVisibility(view.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.white));
        } catch(Exception ex) {
            AppLogger.logException(ex);
        }
    }

    public static void startActivityNewTask(Context context, Class<? extends Activity> activityClass) {
        Intent intent = new Intent(context, activityClass);
        // NEW_TASK lets a non-Activity context start the activity; CLEAR_TOP removes activities
        // above an existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
