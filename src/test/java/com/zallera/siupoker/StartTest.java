/*
 * Checks how the game starts and how the activity passes device events to the engine. It covers
 * the intro's timed handoff under a wake lock, touches, sounds chosen by index, network changes,
 * the back key, both databases, the push listener and the frame-rate range. Results are read from
 * GAME_TRACE lines, Robolectric shadows and, for a private field, reflection.
 */
package com.zallera.siupoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

public class StartTest extends GameTestBase {
    @Test
    public void introOpensTheGameAfterThreeSeconds() {
        GameIntro intro = Robolectric.buildActivity(GameIntro.class).setup().get();
        // The intro holds this wake lock while it waits and releases it when it hands over.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());

        // Moves the main looper's clock forward 3 s so that the intro's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(GameAppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.layout.fadein, shadowOf(intro).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.layout.fadeout, shadowOf(intro).getPendingTransitionExitAnimationResourceId());
        assertTrue(intro.isFinishing());
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void touchesOnTheGameScreenReachTheEngine() throws Exception {
        GameAppActivity activity = start();
        // The game screen is the first child of the content view.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(view instanceof GameSurfaceView);
        long now = SystemClock.uptimeMillis();
        // Engine lines give MotionEvent's action codes: down is 0, move is 2 and up is 1.
        // awaitTrace polls for up to 5 s because the lines may come after the dispatch returns.
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP })
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 12, 34, 0));
        awaitTrace("engine: touch 0 12 34");
        awaitTrace("engine: touch 2 12 34");
        awaitTrace("engine: touch 1 12 34");
    }

    @Test
    public void theEnginePlaysSoundsByIndex() throws Exception {
        // Gives every media source 1000 ms of length and no preparation delay, so the shadow
        // players can load and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        start();
        // Index 3 plays through the SoundPool (the button sound checked below); index 0 plays
        // through the first MediaPlayer.
        GameAppActivity.soundPlay(3, 0);
        GameAppActivity.soundPlay(0, 1);
        // soundPool is private and static, so reflection reads it, with get(null).
        Field soundPool = GameSound.class.getDeclaredField("soundPool");
        soundPool.setAccessible(true);
        assertTrue(shadowOf((SoundPool) soundPool.get(null)).wasResourcePlayed(R.raw.snd_button));
        MediaPlayer music = GameSound.mediaPlayers.get(0);
        assertTrue(music.isPlaying());
        GameAppActivity.soundPause(0);
        assertFalse(music.isPlaying());
    }

    @Test
    public void aNetworkChangeReachesTheEngine() {
        GameAppActivity activity = start();
        // Robolectric starts with a connected active network, giving 1 1 0; once the active
        // network is null, the same broadcast gives 1 0 0.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(traced("engine: window message 1 1 0"));
        shadowOf((ConnectivityManager) activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(traced("engine: window message 1 0 0"));
    }

    @Test
    public void theBackKeyShowsTheEnginesMenu() throws Exception {
        GameAppActivity activity = start();
        // Only the key-down event is sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        awaitTrace("engine: window message 2 0 0");
    }

    @Test
    public void bothDatabasesAreOpenedWithTheirTablesAndClosedWithTheGame() {
        // Built here instead of with start(), so this test destroys the activity itself;
        // closeGames would otherwise destroy it a second time.
        ActivityController<GameAppActivity> game = Robolectric.buildActivity(GameAppActivity.class).setup();
        assertTrue(hasTable(GameDataStore.database, "sms_phonebook"));
        assertTrue(hasTable(FbInvitedFriendStore.database, "fbInvitedFriend"));
        game.destroy();
        assertFalse(GameDataStore.database.isOpen());
        assertFalse(FbInvitedFriendStore.database.isOpen());
    }

    private static boolean hasTable(SQLiteDatabase database, String table) {
        // The table exists when exactly one sqlite_master row of type table has its name.
        return DatabaseUtils.queryNumEntries(database, "sqlite_master", "type = 'table' AND name = ?", new String[] { table }) == 1;
    }

    @Test
    public void theApplicationStartsPushWithItsListener() {
        // Robolectric creates the application before each test, so no activity needs to be
        // started.
        assertTrue(com.onesignal.OneSignal.handler instanceof PushActionListener);
    }

    @Test
    public void theFrameRateStaysWithinTenToSixty() {
        start();
        // Values outside the range are clamped: 5 becomes 10, 100 becomes 60 and 45 is kept. Each
        // value is traced after two spaces.
        GameAppActivity.setFps(5);
        GameAppActivity.setFps(100);
        GameAppActivity.setFps(45);
        assertTrue(traced("SetFPS *********************  10"));
        assertTrue(traced("SetFPS *********************  60"));
        assertTrue(traced("SetFPS *********************  45"));
    }
}
