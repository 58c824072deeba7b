/*
 * Mutable holder shared between upload stages: ApkUploadTask fills all three fields,
 * UploadProgressTask reads them.
 */
package app.agreement;

import android.view.View;
import android.widget.PopupWindow;

import app.binding.ImageAlertBinding;

public final class UploadViewHolder {
    public ImageAlertBinding views;
    public PopupWindow popup;
    public View anchor;
}
