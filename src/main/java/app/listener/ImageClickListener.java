/*
 * Handles a tap on the popup image by opening its URL in another app and then reporting the click
 * for displayId to the backend.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.agreement.AdsClickCallback;
import com.solvovio.police.phishingeyes.ui.common.ImagePopupActivity;

/**
 * Click on the popup image: opens its link and reports the click of the shown content.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final ImagePopupActivity activity;
    public final String url;
    public final Long displayId;
    public final int kind;

    public ImageClickListener(ImagePopupActivity activity, String url, Long displayId, int kind) {
        this.activity = activity;
        this.url = url;
        this.displayId = displayId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The viewer is started in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            // Runs only after startActivity has returned; if no app can open the link, the
            // exception skips the report and is only logged.
            activity.phishingApi.sendAdsClick(displayId, new AdsClickCallback());
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }
}
