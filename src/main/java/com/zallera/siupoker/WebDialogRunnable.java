/*
 * Shows a URL in a cancelable dialog with a transparent background and no title, wrapping a
 * JavaScript-enabled web view. Page scripts can reach a WebViewJsInterface under the name
 * "android", and that interface is given the dialog.
 */
package com.zallera.siupoker;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

class WebDialogRunnable implements Runnable {
   
    private final String url;
	final GameAppActivity activity;
		
    WebDialogRunnable (GameAppActivity activity, String url) {
    	this.activity=activity;
		this.url = url;
	}

    @Override
    public void run() {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(GameAppActivity._this_);
		final WebView webView = new WebView(GameAppActivity._this_);
		// keeps page navigation inside this web view
		webView.setWebViewClient(new WebDialogClient(this));
		
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);

		// The dialog is created before the interface because the interface needs a reference to
		// it.
		AlertDialog alert = dialog.create();
		webView.addJavascriptInterface(new WebViewJsInterface(activity, alert), "android");
		
        webView.loadUrl(url);
        alert.setCancelable(true);
        // The title is removed before the content is set below, which is the order the window
        // requires.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setCanceledOnTouchOutside(true);
        // Colour 0 is fully transparent, so only the web view is visible.
        ColorDrawable colorDrawable = new ColorDrawable(0);
        alert.getWindow().setBackgroundDrawable ( colorDrawable );
        alert.show();
        // The web view replaces the dialog's content after show.
        alert.setContentView(webView);
        
        FrameLayout.LayoutParams layoutParams =
        			new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, 
        												FrameLayout.LayoutParams.FILL_PARENT);
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        // The width is 80% of the stored screen width and the height is the full stored height.
        // For example, a 1000-pixel-wide screen gives an 800-pixel-wide view, centred by the
        // gravity below.
        layoutParams.width = (int) (GameAppActivity.m_iScreenWidth * 0.8f);
        layoutParams.height = (int) (GameAppActivity.m_iScreenHeight * 1.0f);
        layoutParams.gravity = Gravity.CENTER;
        webView.setLayoutParams(layoutParams);
        
  	}
}
