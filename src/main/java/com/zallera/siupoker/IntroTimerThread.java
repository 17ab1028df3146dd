/*
 * Finishes the intro screen by releasing the wake lock, starting GameAppActivity and closing
 * itself with a fade transition.
 */
package com.zallera.siupoker;

import android.content.Intent;

/**
 * Although it extends Thread, GameIntro posts it to a Handler, so run() executes on the main
 * thread.
 */
class IntroTimerThread extends Thread
{
	final GameIntro intro;

    IntroTimerThread(GameIntro intro)
    {
        super();
        this.intro = intro;
    }

    @Override
    public void run(){
        if (this.intro.wakeLock != null)
        {
            this.intro.wakeLock.release();
            // Clearing the field after release keeps a second run from releasing the same lock
            // again.
            this.intro.wakeLock = null;
        }

        Intent intent = new Intent(this.intro, GameAppActivity.class);

        this.intro.startActivity(intent);
        this.intro.finish();
        this.intro.overridePendingTransition( R.layout.fadein, R.layout.fadeout);
    }
}
