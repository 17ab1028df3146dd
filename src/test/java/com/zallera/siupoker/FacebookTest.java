package com.zallera.siupoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class FacebookTest extends GameTestBase {
    @After
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void aLoginWithoutFacebookTellsTheEngineNobodyIsLoggedIn() {
        start();
        GameAppActivity.requestFacebookLogin();
        idle();
        assertTrue(traced("engine: window message 3 0 0 null null"));
    }

    @Test
    public void aShareWhileLoggedInIsPostedAndReported() {
        AccessToken.setCurrentAccessToken(new AccessToken("1001"));
        // Without an answer the share dialog ends in onCancel; show uses this answer once and then
        // clears it.
        ShareDialog.answer = new Sharer.Result("1001_77");
        start();
        // An empty second argument gives a ShareLinkContent carrying the text as its quote, as the
        // cast on the next lines requires.
        GameAppActivity.requestFacebookShare("Big win at Siu Poker!", "");
        idle();
        assertEquals("Big win at Siu Poker!", ((ShareLinkContent) ShareDialog.lastShown).getQuote());
        assertTrue(traced("engine: window message 9 1 0"));
        // The user id of the token, 1001, is passed on to the engine.
        assertTrue(traced("engine: window message 3 1 0 1001 null"));
    }

    @Test
    public void friendIdsReachTheEnginePadded() {
        AccessToken.setCurrentAccessToken(new AccessToken("1001"));
        // The answer is used and cleared by the next executeAsync, and its callback is posted to
        // the main looper, so idle must run before the check.
        GraphRequest.answer = "{\"data\":[{\"id\":\"12345\"},{\"id\":\"678\"}]}";
        start();
        GameAppActivity.requestFriendIds();
        idle();
        // Each id is left-padded with zeros to 22 characters: 12345 gains 17 zeros and 678 gains
        // 19.
        assertTrue(traced("engine: sns friends 0 0000000000000000012345 0000000000000000000678"));
    }

    /**
     * Three friends, and only Ann has a picture; %s is her picture URL.
     */
    private static final String FRIENDS = "{\"data\":["
            + "{\"id\":\"a1\",\"name\":\"Ann Lee\",\"first_name\":\"Ann\",\"picture\":{\"data\":{\"url\":\"%s\"}}},"
            + "{\"id\":\"b2\",\"name\":\"Bob Old\",\"first_name\":\"Bob\"},"
            + "{\"id\":\"c3\",\"name\":\"Cid Roe\",\"first_name\":\"Cid\"}]}";

    /**
     * Returns one row of the invite grid, built by its adapter without a recycled view, after a
     * friend list of three in which Bob is already stored as invited.
     */
    private static View inviteRow(GameAppActivity activity, String pictureUrl, int position) {
        // Bob Old is stored before the request, so the list that comes back leaves him out and
        // three friends become two rows.
        activity.friendsDatabase.insertFriendId("Bob Old");
        AccessToken.setCurrentAccessToken(new AccessToken("1001"));
        GraphRequest.answer = String.format(FRIENDS, pictureUrl);
        GameAppActivity.requestInvite();
        idle();
        assertEquals(2, activity.invitesGrid.getAdapter().getCount());
        return activity.invitesGrid.getAdapter().getView(position, null, activity.invitesGrid);
    }

    @Test
    public void invitingFriendsLeavesOutTheInvitedAndSendsAndStoresTheSelected() {
        GameAppActivity activity = start();
        View checkBox = inviteRow(activity, "", 0).findViewById(R.id.inviteListItemCheckbox);
        // Each tap toggles the row's checkbox: the first selects Ann (a1), the second clears her
        // and the third selects her again for the send.
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        checkBox.dispatchTouchEvent(tap);
        assertEquals("a1", activity.selectedFriends.get(0).getKey());
        checkBox.dispatchTouchEvent(tap);
        assertTrue(activity.selectedFriends.isEmpty());
        checkBox.dispatchTouchEvent(tap);

        GameRequestDialog.answer = new GameRequestDialog.Result(Arrays.asList("a1"));
        activity.inviteDialog.findViewById(R.id.inviteSend).performClick();
        // Sending closes the invite dialog and sets the field to null.
        assertNull(activity.inviteDialog);
        assertEquals("a1", GameRequestDialog.lastShown.getTo());
        assertTrue(traced("engine: window message 7 1 0"));
        // The earlier answer was used up by the first request, so the same list of three is set
        // again.
        GraphRequest.answer = String.format(FRIENDS, "");
        GameAppActivity.requestInvite();
        idle();
        // Ann is now stored as invited as well, so only Cid's row is left.
        assertEquals(1, activity.invitesGrid.getAdapter().getCount());
    }

    @Test
    public void aFailedFriendListTellsTheEngine() {
        GameAppActivity activity = start();
        GameAppActivity.requestInvite();
        idle();
        assertTrue(traced("engine: window message 7 -1 0"));
        assertNull(activity.invitesGrid.getAdapter());
    }

    @Test
    public void aProfilePictureIsReadIntoItsRow() throws Exception {
        GameAppActivity activity = start();
        // The bundled default icon is copied to a cache file so that the downloader can open its
        // file URI as a URL.
        File picture = new File(activity.getCacheDir(), "ann.png");
        try (InputStream png = activity.getResources().openRawResource(R.drawable.profile_default_icon);
                FileOutputStream out = new FileOutputStream(picture)) {
            png.transferTo(out);
        }
        Uri uri = Uri.fromFile(picture);
        ImageView pic = (ImageView) inviteRow(activity, uri.toString(), 0).findViewById(R.id.inviteListItemProfilePic);
        // The picture is read on another thread and its callback is posted to the main looper, so
        // this polls up to 300 times 10 ms (about 3 s), running the looper each round.
        for (int i = 0; i < 300 && !uri.equals(pic.getTag()); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(uri, pic.getTag());
        assertNotNull(((BitmapDrawable) pic.getDrawable()).getBitmap());
    }
}
