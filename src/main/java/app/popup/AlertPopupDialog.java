/*
 * Builds a titled alert dialog from the dialog_common_alert layout: a header with an optional
 * title and close button, scrollable text content and a single confirm button. The constructors
 * only store texts and listeners. onCreate inflates the layout, checks each required view, wraps
 * them in a HeaderBinding, and then fills in the title, content and button. The constructor taking
 * a SettingsClickListener turns on HTML rendering of the content, and the other two show plain
 * text. The close button uses cancelListener when one was given, or otherwise an
 * ActionClickListener on this dialog.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.activity.ActionClickListener;
import app.activity.GenericClickListener;
import app.activity.ImagePopupClickListener;
import app.agreement.SettingsClickListener;
import app.firebase.instance.HeaderBinding;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.SplashActivity;
import com.solvovio.police.phishingeyes.ui.common.TextViewFontNoto;

import layouts.BottomBinding;
import logging.AppLogger;
import androidx.viewbinding.ViewBindings;

//
// 다이얼로그 (제목이 있음)
public final class AlertPopupDialog extends Dialog {
    public static final int NO_FLAG = 0;

    public String title;
    public String content;
    public final String buttonText;
    /**
     * Makes setContent render through Html.fromHtml; only the SettingsClickListener constructor
     * sets it to true.
     */
    public boolean htmlContent;

    public final View.OnClickListener confirmListener;
    /**
     * Set only by the SplashActivity constructor and null otherwise, which makes onCreate fall
     * back to an ActionClickListener for the close button.
     */
    public View.OnClickListener cancelListener;

    // onCreate 에서 설정
    public HeaderBinding binding;

    public AlertPopupDialog(SplashActivity activity, String title, String content, String confirmString, GenericClickListener confirmListener, ImagePopupClickListener cancelListener) {
        super(activity);
        this.htmlContent = false;
        this.title = title;
        this.content = content;
        this.buttonText = confirmString;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    /**
     * Leaves cancelListener null.
     */
    public AlertPopupDialog(Context context, String title, String content, String confirmString, View.OnClickListener confirmListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.buttonText = confirmString;
        this.htmlContent = false;
        this.confirmListener = confirmListener;
    }

    public AlertPopupDialog(Context context, String title, String message, String btnString, SettingsClickListener listener) {
        super(context);
        this.title = title;
        this.content = message;
        this.buttonText = btnString;
        this.htmlContent = true;
        this.confirmListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, which is called later in this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //noinspection ConstantConditions
        Window window = getWindow();
        if (window != null) {
            // With a transparent window background, only the inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_alert, null, false);

        // missingId is set before each lookup, so the exception at the end names the first view
        // that was not found.
        int missingId = R.id.content;
        ScrollView scrollview = ViewBindings.findChildViewById(view, R.id.content);
        if (scrollview != null) {
            missingId = R.id.contentText;
            TextViewFontNoto textview = ViewBindings.findChildViewById(view, R.id.contentText);
            if (textview != null) {
                missingId = R.id.dialogBottom;

                View dialogBottom = ViewBindings.findChildViewById(view, R.id.dialogBottom);
                if (dialogBottom != null) {
                    BottomBinding bottomBinding = BottomBinding.bind(dialogBottom);

                    missingId = R.id.dialogHeader;
                    View dialogHeader = ViewBindings.findChildViewById(view, R.id.dialogHeader);
                    if (dialogHeader != null) {
                        HeaderBinding headerBinding = HeaderBinding.bind(dialogHeader);

                        // The casts below and in setContent expect this binding's topView to be
                        // the header binding, bodyView the content text view and bottomView the
                        // button bar.
                        binding = new HeaderBinding((RelativeLayout) view, scrollview, textview, bottomBinding, headerBinding);

                        // 제목이 설정된 경우 제목 항목 설정
                        if (title != null && !title.isEmpty()) {
                            ((TextView) ((HeaderBinding) binding.topView).topView).setText(title);
                            ((RelativeLayout) ((HeaderBinding) binding.topView).bodyView).setVisibility(View.VISIBLE);
                        }
                        // 제목이 없으면 제목 영역을 숨김
                        else {
                            AppLogger.logWriter.debug("Hide header", new Object[0]);
                            ((RelativeLayout) ((HeaderBinding) binding.topView).bodyView).setVisibility(View.GONE);
                        }

                        // Content 설정
                        setContent(content);

                        bottomBinding = (BottomBinding) binding.bottomView;
                        bottomBinding.labelView.setText(buttonText);
                        bottomBinding.buttonView.setOnClickListener(confirmListener);
                        // Clips the button's drawing to its outline shape.
                        bottomBinding.buttonView.setClipToOutline(true);

                        ((RelativeLayout) ((HeaderBinding) binding.topView).closeView).setOnClickListener(cancelListener == null ? new ActionClickListener(this, 6) : cancelListener);

                        setContentView(view);
                        // setContentView runs first, and super.onCreate receives null instead of
                        // savedInstanceState.
                        super.onCreate(null);
                        // Outside touches cancel this dialog, unlike ConfirmDialog. The window is
                        // then sized MATCH_PARENT wide and WRAP_CONTENT high.
                        setCanceledOnTouchOutside(true);
                        //noinspection ConstantConditions
                        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        return;
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the message carries the resource name of
        // missingId.
        String message = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(message + resourceName);
    }

    // 스크롤뷰 내부 컨텐츠 설정
    private final void setContent(String message) {
        // content is stored even when binding is still null, so a call before onCreate only keeps
        // the text.
        this.content = message;
        if (binding != null) {
            this.content = message;

            TextViewFontNoto contentTextview = (TextViewFontNoto) binding.bodyView;
            // HTML mode sets the text as a spannable built by Html.fromHtml; otherwise the raw
            // string is shown.
            if (htmlContent) {
                contentTextview.setText(Html.fromHtml(this.content), TextView.BufferType.SPANNABLE);
                return;
            }

            contentTextview.setText(this.content);
        }
    }
}
