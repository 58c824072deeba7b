/*
 * Sets the title from the intent, makes back finish the screen, and loads the page into a WebView
 * with JavaScript on. The chrome client passes load progress to the bar.
 */
package com.solvovio.police.phishingeyes.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvovio.police.phishingeyes.R;

import app.popup.ProgressWebChromeClient;

/**
 * Shows the page in extra urlPage under the title in extra titlePage; links open inside.
 */
public class WebViewActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("titlePage"));
        findViewById(R.id.rl_btn_back).setOnClickListener(v -> finish());
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigations in this view instead of handing them to another
        // app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new ProgressWebChromeClient(progress -> {
            progressBar.setProgress(progress);
            // The bar hides at 100 and comes back whenever a new load reports less.
            progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        }));
        String url = getIntent().getStringExtra("urlPage");
        // Without the url extra the view stays blank, and only the title and back button work.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
