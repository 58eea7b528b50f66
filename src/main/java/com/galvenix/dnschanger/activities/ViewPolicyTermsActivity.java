/*
 * Shows either the privacy policy or the terms page in a WebView, chosen by the boolean extra
 * "is_policy_url" of the starting intent. A missing extra means the terms page. The toolbar title
 * matches the page. Caching is off, links stay inside the WebView, and back steps through the
 * WebView history before it leaves the screen.
 */
package com.galvenix.dnschanger.activities;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.WebPageBinding;

import com.galvenix.dnschanger.R;

public class ViewPolicyTermsActivity extends BaseNetworkActivity {
    WebPageBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = WebPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        boolean policy = getIntent().getBooleanExtra("is_policy_url", false);

        setupToolbarWithBack(binding.header.getRoot(), policy ? getString(R.string.privacy_policy) : getString(R.string.terms_of_service));

        // LOAD_NO_CACHE skips the cache and loads each page from the network on every visit.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.loadUrl(policy ? "https://www.vendor.example/dnschanger/privacypolicy.html" : "https://www.vendor.example/dnschanger/terms.html");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link inside this WebView instead of handing it to
                // another app.
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; only at the first page does it close the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onNetworkChanged(boolean connected) {
    }
}
