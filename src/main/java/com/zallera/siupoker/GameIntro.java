/*
 * Splash activity that shows the intro layout while holding a dim screen wake lock. After three
 * seconds it hands off to GameAppActivity through IntroTimerThread.
 */
package com.zallera.siupoker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;

public class GameIntro extends Activity 
{
	public PowerManager.WakeLock wakeLock = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.gameintro );
        
        PowerManager powerMgr 	= (PowerManager)getSystemService(Context.POWER_SERVICE);
    	wakeLock 				= powerMgr.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, this.getClass().getName());
    	if (wakeLock != null)
    		wakeLock.acquire();
    	
        Handler timerHandler = new Handler();
        // The Handler calls the runnable's run() on the main thread after the 3000 ms delay, so no
        // separate thread is ever started.
        Runnable timerRunnable = new IntroTimerThread(this); 
        timerHandler.postDelayed(timerRunnable, 3000);
    }   
}
