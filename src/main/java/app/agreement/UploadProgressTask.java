/*
 * Applies one upload progress value to the popup held in UploadViewHolder. A value of exactly 100
 * marks completion: the bar fills, the status reads complete, the popup closes if showing, the dim
 * set when it opened is removed and a toast confirms. Any other value updates the bar and shows
 * the formatted percentage.
 */
package app.agreement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.solvovio.police.phishingeyes.R;

import bridedex.UiHelper;

public final class UploadProgressTask implements Runnable {
    public final UploadViewHolder holder;
    public final int progress;

    public UploadProgressTask(UploadViewHolder holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Only 100 counts as done; a value above 100 goes to the in-progress branch.
        if (progress == 100) {
            holder.views.progressBar.setProgress(100);
            ((TextView) holder.views.statusText).setText(R.string.upload_completed);
            PopupWindow popupWindow = holder.popup;
            if (popupWindow != null && popupWindow.isShowing()) {
                holder.popup.dismiss();
            }
            View view = holder.anchor;
            if (view != null) {
                UiHelper.setOverlayDim((ViewGroup) view, 0.0f);
            }
            Toast.makeText(holder.anchor.getContext(), R.string.upload_completed, Toast.LENGTH_SHORT).show();
            return;
        }
        holder.views.progressBar.setProgress(progress);
        ((TextView) holder.views.statusText).setText(holder.anchor.getResources().getString(R.string.upload_progress, Integer.valueOf(progress)));
    }
}
