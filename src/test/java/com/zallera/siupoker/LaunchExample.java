package com.zallera.siupoker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts Siu Poker the way the phone's launcher does, under Robolectric: GameIntro, then, after
 * its 3 s, the activity it starts. Run: mvn -q test -Dtest=LaunchExample
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
    @Test
    public void launch() throws Exception {
        Robolectric.buildActivity(GameIntro.class).setup();
        // The main looper is paused, so GameIntro's 3 s delay only passes when its clock is
        // advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Robolectric records the started activity without starting it, so the test builds the
        // recorded class with that intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Shown: " + shown.getClass().getSimpleName());
        // This only prints, for a person to read. The test asserts nothing.
        for (ShadowLog.LogItem line : ShadowLog.getLogsForTag("GAME_TRACE"))
            System.out.println("GAME_TRACE: " + line.msg);
    }
}
