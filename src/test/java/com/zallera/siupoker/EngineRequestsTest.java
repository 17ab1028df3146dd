package com.zallera.siupoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.SmsManager;
import android.text.SpannedString;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

public class EngineRequestsTest extends GameTestBase {
    private static void enter(GameAppActivity activity, String text) {
        activity.imeInput.setText(text);
        activity.imeInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void inputRefusesABadEmailAndSendsAGoodOne() {
        GameAppActivity activity = start();
        GameAppActivity.requestInput(7, 4);
        idle();
        assertTrue(GameAppActivity.dlg_ime_Dialog.isShowing());

        enter(activity, "not an address");
        assertEquals("Invalid email address", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(traced("window message 5"));

        enter(activity, "ann@example.com");
        assertTrue(traced("engine: window message 5 7 15 ann@example.com null"));
        assertFalse(GameAppActivity.dlg_ime_Dialog.isShowing());
    }

    private static CharSequence filter(int mode, String text) {
        GameAppActivity.requestInput(1, mode);
        idle();
        return GameAppActivity._this_.imeInput.getFilters()[0].filter(text, 0, text.length(), new SpannedString(""), 0, 0);
    }

    @Test
    public void eachInputModeKeepsWhatItAllowsAndDropsTheRest() {
        start();
        assertNull(filter(0, "Hi there!"));
        assertEquals("ab", filter(0, "a\u0007b").toString());
        assertEquals("", filter(0, "smile \uD83D\uDE00"));
        assertNull(filter(1, "abc123"));
        assertEquals("", filter(1, "abc_1"));
        assertNull(filter(2, "abc"));
        assertEquals("", filter(2, "abc1"));
        assertNull(filter(3, "123-4"));
        assertEquals("", filter(3, "12a"));
        assertEquals("", filter(4, "\uD83D\uDE00"));
        assertNull(filter(5, "ann_b@c-1"));
        assertEquals("", filter(5, "ann b"));
    }

    @Test
    public void theMessageDialogRefusesAnEmptyNameAndSendsAValidOne() {
        start();
        GameAppActivity.requestMessage("Write to us");
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Write to us", ((TextView) dialog.findViewById(R.id.messageInfo)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dialog.isShowing());
        assertEquals("Please enter a name.", ((TextView) dialog.findViewById(R.id.messageInfo)).getText().toString());
        assertFalse(traced("window message 6"));

        ((EditText) dialog.findViewById(R.id.messageName)).setText("Ann");
        ((EditText) dialog.findViewById(R.id.messageContent)).setText("Nice game");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(traced("engine: window message 6 0 0 Nice game Ann"));
    }

    private static GameAppActivity answerPatch(int button) {
        GameAppActivity activity = start();
        GameAppActivity.requestPatch("https://patch.example.com/", "siupoker.apk");
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void thePatchDialogOpensTheFileOnlyWhenConfirmedAndClosesTheGame() {
        Intent opened = shadowOf(answerPatch(DialogInterface.BUTTON_POSITIVE)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://patch.example.com/siupoker.apk", opened.getDataString());
        assertNull(shadowOf(answerPatch(DialogInterface.BUTTON_NEGATIVE)).getNextStartedActivity());
    }

    @Test
    public void aWebPageOpensInItsDialogKeepsNavigationInsideAndClosesFromThePage() throws Exception {
        GameAppActivity activity = start();
        GameAppActivity.requestWebPage("https://www.example.com/news");
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        WebView webView = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView page = shadowOf(webView);
        assertEquals("https://www.example.com/news", page.getLastLoadedUrl());

        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.example.com/more"));
        idle();
        assertEquals("https://www.example.com/more", page.getLastLoadedUrl());
        assertTrue(activity.splashShowing);
        page.getWebViewClient().onPageFinished(webView, "https://www.example.com/more");
        assertFalse(activity.splashShowing);
        awaitSplashClosed(activity);

        ((WebViewJsInterface) page.getJavascriptInterface("android")).close_webview();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theWaitSplashClosesAtItsTimeoutOrWhenHidden() throws Exception {
        GameAppActivity activity = start();
        GameAppActivity.requestSplash(true, 300);
        idle();
        Dialog splash = activity.splashDialog;
        assertTrue(splash.isShowing());
        awaitSplashClosed(activity);
        assertFalse(splash.isShowing());

        GameAppActivity.requestSplash(true, 60000);
        idle();
        assertTrue(splash.isShowing());
        GameAppActivity.requestSplash(false, 0);
        awaitSplashClosed(activity);
        assertFalse(splash.isShowing());
    }

    @Test
    public void anSmsGoesToTheEnginesNumber() {
        start();
        GameAppActivity.requestSms("5551234", "Come and play");
        idle();
        assertEquals("5551234", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Come and play", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    @Test
    public void theStorePageOpensTheGamesEntry() {
        GameAppActivity activity = start();
        GameAppActivity.requestStorePage();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zallera.siupoker", store.getDataString());
    }
}
