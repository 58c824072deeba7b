/*
 * Inflates a layout that holds a WebView and a progress bar, links the page's load progress to the
 * bar, and loads the link passed in the fragment arguments.
 */
package app.agreement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.solvovio.police.phishingeyes.R;

import app.popup.ProgressWebChromeClient;

/**
 * Shows one agreement's page (argument activity_manager_param) inside BaseActivity.
 */
public class AgreementDetailFragment extends Fragment {
    public WebView webView;
    public ProgressBar progressBar;

    public AgreementDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_agreement_detail, container, false);
        webView = root.findViewById(R.id.webview);
        progressBar = root.findViewById(R.id.progressBar);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new ProgressWebChromeClient(progress -> {
            progressBar.setProgress(progress);
            // The bar stays visible while progress is below 100 and is gone at 100; at 60, for
            // example, it is still shown.
            progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        }));
        String link = getArguments() != null ? getArguments().getString("activity_manager_param") : null;
        // With no arguments or no value for the key, nothing is loaded and the page stays blank.
        if (link != null) {
            webView.loadUrl(link);
        }
        return root;
    }
}
