/*
 * Shows a dialog with an optional title, an image loaded from a URL, a message and a close button.
 * onCreate inflates dialog_image_alert, looks up the bottom, content, header and image child views
 * in that order, and wraps them in an ImageAlertBinding. If a lookup fails, it throws a
 * NullPointerException naming that view's resource id. The title, URL and message given to the
 * constructor are applied at creation, and the listener passed in is set on the bottom button.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.activity.MainDialogClickListener;
import app.firebase.instance.HeaderBinding;
import app.binding.ImageAlertBinding;
import com.solvovio.police.phishingeyes.R;
import layouts.BottomBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageAlertDialog extends Dialog {
    public final Context context;
    public String title;
    public String imageUrl;
    public String message;
    public final View.OnClickListener closeListener;
    public ImageAlertBinding binding;
    
    public ImageAlertDialog(Context context, String title, String imageUrl, String message, MainDialogClickListener closeListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.imageUrl = imageUrl;
        this.message = message;
        this.closeListener = closeListener;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // requestWindowFeature must run before any setContentView call, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        if(window != null) {
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The layout is inflated without a parent, so its root layout params take effect only once
        // it is set as the content view.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_image_alert, null, false);
        // Id of the child view checked last, reported when it is missing
        int missingId = R.id.dialogBottom;
        View bottomView = ViewBindings.findChildViewById(root, R.id.dialogBottom);
        if (bottomView != null) {
            BottomBinding bottom = BottomBinding.bind(bottomView);
            // Each successful lookup moves missingId on to the next id, so if a later lookup
            // fails, the exception below names that view.
            missingId = R.id.dialogContent;
            LinearLayout content = ViewBindings.findChildViewById(root, R.id.dialogContent);
            if (content != null) {
                missingId = R.id.dialogHeader;
                View headerView = ViewBindings.findChildViewById(root, R.id.dialogHeader);
                if (headerView != null) {
                    HeaderBinding header = HeaderBinding.bind(headerView);
                    missingId = R.id.dialogImage;
                    ImageView image = ViewBindings.findChildViewById(root, R.id.dialogImage);
                    if (image != null) {
                        setContentView((binding = new ImageAlertBinding((RelativeLayout) root, bottom, content, header, image, 3)).getRoot());
                        if(binding == null) return;
                        // A null title hides the header text view, while an empty string keeps it
                        // visible with no text.
                        String title = this.title;
                        ((TextView) ((HeaderBinding) binding.header).topView).setVisibility(title == null ? View.GONE : View.VISIBLE);
                        if(title != null) {
                            ((TextView) ((HeaderBinding) binding.header).topView).setText(title);
                        }
                        ((BottomBinding) binding.bottom).labelView.setText(this.message);
                        ((BottomBinding) binding.bottom).buttonView.setOnClickListener(this.closeListener);
                        // Glide loads imageUrl asynchronously, tied to the context's lifecycle,
                        // and places the result in the image view.
                        com.bumptech.glide.Glide.with(context).asDrawable()
                                .load(imageUrl)
                                .into((ImageView) binding.image);
                        setContentView(binding.getRoot());
                        this.setCanceledOnTouchOutside(false);
                        // Setting the layout after the content makes the dialog full-width, with
                        // its height fitted to the content.
                        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        return;
                    }
                }
            }
        }
        // Reached only when a required child view is absent, since every success path returns
        // above.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
