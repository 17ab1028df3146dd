/*
 * WebView client that shows the activity's splash while a page navigates or loads and hides it
 * when loading finishes or fails.
 */
package com.zallera.siupoker;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Every splash call passes 5000 as its second argument.
 */
class WebDialogClient extends WebViewClient {
    final WebDialogRunnable host;

    WebDialogClient(WebDialogRunnable host) {
        super();
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        GameAppActivity._this_.setSplashVisible(true, 5000);
        // Links open in this same WebView, and returning true stops any other app from handling
        // them.
        webView.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Hides the splash on error so it does not stay up when onPageFinished is not reached.
        GameAppActivity._this_.setSplashVisible(false, 5000);
        GameAppActivity.APP_TRACE("WebView error  : " + description);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        GameAppActivity._this_.setSplashVisible(true, 5000);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        GameAppActivity._this_.setSplashVisible(false, 5000);
    }
}
