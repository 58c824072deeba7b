/*
 * A dialog that loads an agreement page in a WebView and shows a progress bar while each page
 * loads. Its agree and disagree buttons are wired to listeners passed to the constructor. The
 * constructor only stores the two listeners; onCreate attaches them to the buttons, builds the web
 * view and makes the dialog impossible to cancel. The user therefore leaves the dialog only
 * through what those listeners do.
 */
package app.agreement;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.activity.MainDialogCancelListener;
import app.activity.MainDialogClickListener;
import app.popup.ProgressWebChromeClient;
import com.solvovio.police.phishingeyes.MainActivity;
import com.solvovio.police.phishingeyes.R;

/**
 * Dialog that shows the marketing agreement page with agree and disagree buttons.
 */
public final class MarketingDialog extends Dialog implements ProgressWebChromeClient.ProgressListener {
    public WebView webView;
    public ProgressBar progressBar;
    public View.OnClickListener agreeListener;
    public View.OnClickListener disagreeListener;

    public MarketingDialog(MainActivity activity, MainDialogCancelListener disagreeListener, MainDialogClickListener agreeListener) {
        super(activity);
        this.agreeListener = agreeListener;
        this.disagreeListener = disagreeListener;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Must come before setContentView, which is why it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background, together with the clipToOutline calls below, lets only
        // the layout's own outline show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a null root, attachToRoot has no effect and the inflated root view is returned.
        final View layout = getLayoutInflater().inflate(R.layout.allow_marketing_dialog, /*root=*/null, /*attachToRoot=*/true);
        webView = layout.findViewById(R.id.webview);
        // JavaScript stays enabled for every page this WebView loads, including the links followed
        // below.
        webView.getSettings().setJavaScriptEnabled(true);

        progressBar = layout.findViewById(R.id.progressBar);

        webView.setWebChromeClient(new ProgressWebChromeClient(this));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens in this same WebView; returning true tells WebView the load was
                // already handled.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl("https://www.agreements.example/agreement-of-recv-marketing-ck");

        RelativeLayout disAgree = layout.findViewById(R.id.buttonDisAgree);
        disAgree.setOnClickListener(disagreeListener);
        disAgree.setClipToOutline(true);
        RelativeLayout agree = layout.findViewById(R.id.buttonAgree);
        agree.setOnClickListener(agreeListener);
        agree.setClipToOutline(true);
        layout.setClipToOutline(true);
        LinearLayout buttonsLayout = layout.findViewById(R.id.bottom_layout);
        buttonsLayout.setClipToOutline(true);
        setContentView(layout);
        // Neither an outside touch nor the back key cancels the dialog, so it closes only through
        // the button listeners.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        super.onCreate(null);
        // Set after the content view, so the window spans the full width and wraps its height to
        // the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
