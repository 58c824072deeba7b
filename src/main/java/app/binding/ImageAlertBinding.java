/*
 * Holds the views of one of four layouts in a single class; the constructor chosen decides which
 * fields are filled and sets kind, and only getRoot is common to all forms. Callers must read only
 * the fields that belong to the layout they built, since the rest are null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.firebase.instance.HeaderBinding;
import bindings.ButtonBarBinding;
import layouts.BottomBinding;

/**
 * One view binding class for four layouts, each built by its own constructor: activity_main,
 * upload_layout, dialog_common_confirm (kind 2) and dialog_image_alert (kind 3). Fields a layout
 * lacks stay null.
 */
public final class ImageAlertBinding implements ViewBinding {
    public final View rootView;
    /**
     * 0 from the activity_main constructor and 1 from the upload_layout one; the other two
     * constructors store whatever kind the caller passes.
     */
    public final int kind;
    // activity_main
    public FragmentContainerView fragmentContainerView;
    public Object mainLayoutProgressBar;
    public ProgressBar mainProgressBar;
    // activity_main's progress label; upload_layout's status text
    public Object statusText;
    // upload_layout
    public Button cancelButton;
    public ProgressBar progressBar;
    public Object section;
    // dialog_common_confirm and dialog_image_alert
    public Object contentView;
    public Object bottomView;
    public Object headerView;
    public Object bottom;
    public Object header;
    public Object image;

    /**
     * The activity_main progress label goes into statusText, the same field upload_layout uses for
     * its status text.
     */
    public ImageAlertBinding(RelativeLayout rootView, FragmentContainerView fragmentContainerView, RelativeLayout mainLayoutProgressBar, ProgressBar mainProgressBar, TextView label) {
        this.rootView = rootView;
        this.kind = 0;
        this.fragmentContainerView = fragmentContainerView;
        this.mainLayoutProgressBar = mainLayoutProgressBar;
        this.mainProgressBar = mainProgressBar;
        this.statusText = label;
    }

    public ImageAlertBinding(LinearLayout rootView, Button cancelButton, TextView statusText, ProgressBar progressBar, LinearLayout section) {
        this.rootView = rootView;
        this.kind = 1;
        this.cancelButton = cancelButton;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.section = section;
    }

    /**
     * The content LinearLayout is stored in section, the field upload_layout uses for its own
     * section, so every constructor except the activity_main one sets section.
     */
    public ImageAlertBinding(RelativeLayout rootView, TextView contentView, ButtonBarBinding bottomView, LinearLayout content, HeaderBinding headerView, int kind) {
        this.rootView = rootView;
        this.kind = kind;
        this.contentView = contentView;
        this.bottomView = bottomView;
        this.section = content;
        this.headerView = headerView;
    }

    /**
     * Unlike the previous constructor, the header and bottom go into header and bottom rather than
     * headerView and bottomView, and contentView stays null.
     */
    public ImageAlertBinding(RelativeLayout rootView, BottomBinding bottom, LinearLayout content, HeaderBinding header, ImageView image, int kind) {
        this.rootView = rootView;
        this.kind = kind;
        this.bottom = bottom;
        this.section = content;
        this.header = header;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
