/*
 * Runs an APK upload in two stages chosen by mode. Mode 0 logs the file count, inflates the upload
 * popup over the fragment's root view, dims the root, wires the cancel button and then queues a
 * new task with mode 1 on the fragment's serial executor. Any other mode turns the path list into
 * File objects and hands them to a FileUploader set up with the fragment's report API, an
 * UploadListener and the upload-apk endpoint. The shared UploadViewHolder keeps the popup, its
 * views and the anchor for later progress updates.
 */
package app.agreement;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvovio.police.phishingeyes.R;

import java.io.File;
import java.util.ArrayList;

import app.activity.GenericClickListener;
import app.util.FileUploader;
import bridedex.UiHelper;
import app.binding.ImageAlertBinding;
import logging.AppLogger;
import androidx.viewbinding.ViewBindings;

public final class ApkUploadTask implements Runnable {
    /**
     * 0 shows the popup and queues the upload; every other value runs the upload itself.
     */
    public final int mode;
    public final AppSearchFragment owner;
    /**
     * Raw list whose elements are cast to String as file paths; any other element type throws
     * ClassCastException in the upload stage.
     */
    public final ArrayList paths;

    public ApkUploadTask(AppSearchFragment owner, ArrayList paths, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.paths = paths;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                AppLogger.logger.info("Upload Files: %d", new Object[]{Integer.valueOf(paths.size())});
                UploadViewHolder uploadViewHolder = owner.uploadViewHolder;
                RelativeLayout relativeLayout = owner.binding.root;
                uploadViewHolder.anchor = relativeLayout;
                View popupView = LayoutInflater.from(relativeLayout.getContext()).inflate(R.layout.upload_layout, relativeLayout, false);
                // missingId is advanced before each lookup, so when a view is absent it still
                // names that view for the exception below.
                int missingId = R.id.btn_upload_cancel;
                Button button = ViewBindings.findChildViewById(popupView, R.id.btn_upload_cancel);
                if (button != null) {
                    missingId = R.id.txt_upload_status;
                    TextView textView = ViewBindings.findChildViewById(popupView, R.id.txt_upload_status);
                    if (textView != null) {
                        missingId = R.id.upload_progress_bar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(popupView, R.id.upload_progress_bar);
                        if (progressBar != null) {
                            missingId = R.id.upload_section;
                            LinearLayout linearLayout = ViewBindings.findChildViewById(popupView, R.id.upload_section);
                            if (linearLayout != null) {
                                uploadViewHolder.views = new ImageAlertBinding((LinearLayout) popupView, button, textView, progressBar, linearLayout);
                                // false leaves the popup unfocusable.
                                uploadViewHolder.popup = new PopupWindow(uploadViewHolder.views.rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                                // Centres the popup over the root's window.
                                uploadViewHolder.popup.showAtLocation(relativeLayout, Gravity.CENTER, 0, 0);
                                // Dims the root by 0.3 while the popup shows; UploadProgressTask
                                // sets it back to 0 when progress reaches 100.
                                UiHelper.setOverlayDim(relativeLayout, 0.3f);
                                uploadViewHolder.views.cancelButton.setOnClickListener(new GenericClickListener(5, uploadViewHolder, relativeLayout));
                                // The upload stage is queued only after the holder's views, popup
                                // and anchor are all set, so they are filled before the upload
                                // starts.
                                owner.taskRunner.serialExecutor.execute(new ApkUploadTask(owner, paths, 1));
                                return;
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the message carries the resource name
                // of that first missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(popupView.getResources().getResourceName(missingId)));
            default:
                int index = 0;
                int size = paths.size();
                File[] fileArr = new File[size];
                for (int fileIndex = 0; fileIndex < paths.size(); fileIndex++) {
                    fileArr[fileIndex] = new File((String) paths.get(fileIndex));
                }
                FileUploader fileUploader = new FileUploader();
                fileUploader.client = owner.reportApi;
                fileUploader.listener = new UploadListener(owner);
                fileUploader.files = fileArr;
                // Per-file bookkeeping starts fresh: results gets one slot per file, and sentBytes
                // and totalSize start at zero before the sizes are summed below.
                fileUploader.currentIndex = -1;
                fileUploader.fieldName = "file";
                fileUploader.sentBytes = 0L;
                fileUploader.totalSize = 0L;
                fileUploader.url = "upload-apk";
                fileUploader.results = new String[size];
                int length = fileArr.length;
                // totalSize becomes the sum of all file lengths, e.g. files of 1000 and 500 bytes
                // give 1500; File.length() returns 0 for a missing file, so it adds nothing.
                while (index < length) {
                    File file = fileArr[index];
                    fileUploader.totalSize = file.length() + fileUploader.totalSize;
                    index++;
                }
                // With an empty path list the arrays are empty and totalSize stays 0, yet
                // uploadNext is still called.
                fileUploader.uploadNext();
                return;
        }
    }
}
