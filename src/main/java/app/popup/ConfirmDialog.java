/*
 * Two-button confirm dialog built from dialog_common_confirm: an optional title header, HTML
 * content, confirm and cancel buttons and a close icon. The constructor only stores texts and
 * listeners. onCreate looks up each required view, bundles them in an ImageAlertBinding and wires
 * the buttons. Confirm goes through ConfirmButtonListener type 0, which dismisses and then calls
 * confirmListener, while the close icon uses type 1, which only dismisses.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.activity.ActionClickListener;
import app.firebase.instance.HeaderBinding;

import bindings.ButtonBarBinding;
import app.binding.ImageAlertBinding;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.ui.common.TextViewFontNoto;

import androidx.viewbinding.ViewBindings;

//
// 다이얼로그 (제목이 있음)
public final class ConfirmDialog extends Dialog {
    public static final int NO_FLAG = 0;

    public String title;

    public String content;

    public String confirmText;

    public String cancelText;

    /**
     * Read by ConfirmButtonListener after dismissing; it may be null, and the click then only
     * closes the dialog.
     */
    public View.OnClickListener confirmListener;

    public View.OnClickListener cancelListener;

    // set in onCreate
    public ImageAlertBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must precede setContentView further down, and the transparent
        // background leaves only the layout visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_confirm, null, false);
        int missingId;
        // missingId follows each lookup so the final exception names the first missing view.
        missingId = R.id.contentText;
        TextViewFontNoto contentText = ViewBindings.findChildViewById(root, R.id.contentText);

        if (contentText != null) {
            missingId = R.id.dialogBottom;
            //noinspection ConstantConditions
            View dialogBottomView = ViewBindings.findChildViewById(root, R.id.dialogBottom);

            if (dialogBottomView != null) {
                ButtonBarBinding dialogBottom = ButtonBarBinding.bind(dialogBottomView);
                missingId = R.id.dialogContent;

                //noinspection ConstantConditions
                LinearLayout linearlayoutMain = ViewBindings.findChildViewById(root, R.id.dialogContent);
                if (linearlayoutMain != null) {
                    missingId = R.id.dialogHeader;
                    View dialogHeaderView = ViewBindings.findChildViewById(root, R.id.dialogHeader);
                    if (dialogHeaderView != null) {
                        HeaderBinding dialogHeader = HeaderBinding.bind(dialogHeaderView);
                        // The casts below expect headerView to be the header binding, contentView
                        // the content text view and bottomView the button bar.
                        binding = new ImageAlertBinding((RelativeLayout) root, contentText, dialogBottom, linearlayoutMain, dialogHeader, 2);

                        // A null or empty title hides the header's body view; otherwise the title
                        // is set and the body is made visible.
                        if (title == null || title.isEmpty())
                        {
                            ((RelativeLayout) ((HeaderBinding) binding.headerView).bodyView).setVisibility(View.GONE);
                        }
                        else {
                            TextView headerText = (TextView) ((HeaderBinding) binding.headerView).topView;
                            headerText.setText(title);
                            ((RelativeLayout) ((HeaderBinding) binding.headerView).bodyView).setVisibility(View.VISIBLE);
                        }

                        ((TextViewFontNoto)binding.contentView).setText(Html.fromHtml(content), TextView.BufferType.SPANNABLE);

                        ((ButtonBarBinding) binding.bottomView).confirmLabel.setText(confirmText);
                        ((ButtonBarBinding) binding.bottomView).confirmButton.setOnClickListener(new ConfirmButtonListener(this, 0));

                        ((ButtonBarBinding) binding.bottomView).cancelLabel.setText(cancelText);
                        ((ButtonBarBinding) binding.bottomView).cancelButton.setOnClickListener(new ActionClickListener(this, 7));
                        ((RelativeLayout) ((HeaderBinding) binding.headerView).closeView).setOnClickListener(new ConfirmButtonListener(this, 1));

                        setContentView(binding.getRoot());
                        // Unlike AlertPopupDialog, outside touches do not cancel this dialog. Back
                        // still cancels, since cancelable keeps Dialog's default of true.
                        this.setCanceledOnTouchOutside(false);
                        super.onCreate(null);

                        // The window is sized MATCH_PARENT wide and WRAP_CONTENT high.
                        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        return;
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the message carries the resource name of
        // missingId.
        String message = "Missing required view with ID: ";
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException(message + resourceName);
    }

    public ConfirmDialog(Context context, String title, String content, String confirmText, String cancelText, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }
}
