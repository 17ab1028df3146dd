/*
 * Main-thread handler for TimerThread ticks that closes the splash dialog when it times out or is
 * no longer marked showing.
 */
package com.zallera.siupoker;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler 
{
	final GameAppActivity activity;

    ProgressHandler(GameAppActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg)
	{
		// Ticks arrive about every 50 ms. With a timeout of 10000 the dialog closes on the first
		// tick reporting at least 10000 ms.
		if (msg.getData().getLong("run_time") >= this.activity.splashTimeout || !this.activity.splashShowing) 
		{ 
			this.activity.dismissDialog(GameAppActivity.DIALOG_SPLASH);
			if (this.activity.splashThread != null)
				this.activity.splashThread.setRunning(0);
			this.activity.splashDialog = null;
			this.activity.waitDialog   = null;
			this.activity.splashThread = null;
		}
	}
}
