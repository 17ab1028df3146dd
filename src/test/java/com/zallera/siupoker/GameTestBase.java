package com.zallera.siupoker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game screen as Android does, and reads what reached the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * This holds every game started by start(), so that closeGames can take each one through
     * pause, stop and destroy after the test.
     */
    private static final List<ActivityController<GameAppActivity>> games = new ArrayList<>();

    static GameAppActivity start() {
        ActivityController<GameAppActivity> game = Robolectric.buildActivity(GameAppActivity.class).setup();
        games.add(game);
        // Work posted during creation has run before the test touches the activity.
        idle();
        return game.get();
    }

    @After
    public void closeGames() {
        for (ActivityController<GameAppActivity> game : games)
            game.pause().stop().destroy();
        games.clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A substring match over every GAME_TRACE line logged so far, so a shorter text also matches
     * longer lines.
     */
    static boolean traced(String text) {
        for (ShadowLog.LogItem line : ShadowLog.getLogsForTag("GAME_TRACE"))
            if (line.msg.contains(text))
                return true;
        return false;
    }

    /** Waits up to 5 s for a GAME_TRACE line holding text, running the UI thread meanwhile. */
    static void awaitTrace(String text) throws InterruptedException {
        // The sleep lets other threads run, and idle() runs whatever they posted to the UI thread.
        for (int i = 0; i < 500 && !traced(text); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!traced(text))
            fail("no GAME_TRACE line holds \"" + text + "\"");
    }

    /** Waits up to 3 s for the wait splash's timer to end, running the UI thread meanwhile. */
    static void awaitSplashClosed(GameAppActivity activity) throws InterruptedException {
        for (int i = 0; i < 300 && activity.splashThread != null; i++) {
            Thread.sleep(10);
            idle();
        }
        if (activity.splashThread != null)
            fail("the wait splash is still up");
    }
}
