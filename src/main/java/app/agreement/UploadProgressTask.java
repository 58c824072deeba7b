package app.agreement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solvovio.police.phishingeyes.R;

import bridedex.UiHelper;

/**
 * Applies one progress value, expected 0 to 100, to the upload popup. Exactly 100 closes it.
 */
public final class UploadProgressTask implements Runnable {
    public final UploadViewHolder holder;
    public final int progress;

    public UploadProgressTask(UploadViewHolder holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public final void run() {
        UploadViewHolder uploadViewHolder = this.holder;
        int progress = this.progress;
        // Only exactly 100 finishes. Any other value is shown as progress.
        if (progress == 100) {
            ((ProgressBar) uploadViewHolder.views.progressBar).setProgress(100);
            ((TextView) uploadViewHolder.views.statusText).setText(R.string.upload_completed);
            PopupWindow popupWindow = uploadViewHolder.popup;
            if (popupWindow != null && popupWindow.isShowing()) {
                uploadViewHolder.popup.dismiss();
            }
            View view = uploadViewHolder.anchor;
            if (view != null) {
                // Undoes the 0.3 dim set when the popup opened.
                UiHelper.setOverlayDim((ViewGroup) view, 0.0f);
            }
            // Needs anchor to be set, because the toast takes its context from it.
            Toast.makeText(uploadViewHolder.anchor.getContext(), R.string.upload_completed, 0).show();
            return;
        }
        ((ProgressBar) uploadViewHolder.views.progressBar).setProgress(progress);
        ((TextView) uploadViewHolder.views.statusText).setText(uploadViewHolder.anchor.getResources().getString(R.string.upload_progress, Integer.valueOf(progress)));
    }
}
