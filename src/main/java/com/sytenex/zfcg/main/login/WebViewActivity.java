/*
 * Loads the given page in a JavaScript-enabled WebView and routes back presses through the page
 * history before closing. The WebView is destroyed in onDestroy before the activity goes.
 */
package com.sytenex.zfcg.main.login;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity;

/**
 * Shows the page at extra "url" under the title from extra "title".
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getIntent().getStringExtra("title"));
        webView = $(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url, the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
