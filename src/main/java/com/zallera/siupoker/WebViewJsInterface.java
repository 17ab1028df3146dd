/*
 * Bridge object exposed to the web page so its script can close the hosting alert dialog.
 */
package com.zallera.siupoker;

import android.app.AlertDialog;
import android.webkit.JavascriptInterface;

final class WebViewJsInterface {
	final GameAppActivity activity;
    AlertDialog dialog;

    WebViewJsInterface(GameAppActivity activity, AlertDialog dialog)
    {
        super();
        this.activity 	= activity;
        this.dialog 	= dialog;
    }

    /**
     * The annotation is what makes the method callable from JavaScript on Android 4.2 and later.
     */
    @JavascriptInterface
    public void close_webview()
    {
        GameAppActivity.APP_TRACE("WebViewJavaScriptInterface ********************************** ON ....");
        this.dialog.cancel();
    }
}
