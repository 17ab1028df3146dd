/*
 * Background thread that sends its handler the milliseconds elapsed since it started, about every
 * 50 ms, until setRunning(0) is called.
 */
package com.zallera.siupoker;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class TimerThread extends Thread 
{
	long 		startTime;
	/**
	 * 1 keeps the loop going. Any other value stops it at the next check.
	 */
	int 		running;
	Handler 	handler;
	final GameAppActivity activity; 
	
	TimerThread( GameAppActivity activity, Handler handler )
	{
		super();
		this.activity 	= activity;
		this.handler 	= handler;
	}
	
	@Override
	public void run()
	{
		startTime = System.currentTimeMillis();
		running = 1;
		// report the elapsed time to the handler every 50 ms until stopped
		while( running == 1 )
		{
			try
			{
				// An interrupt only cuts the sleep short, and a tick is still sent.
				Thread.sleep(50);
			}
			catch(InterruptedException ex)
			{
			
			}
			
			Message msg = handler.obtainMessage();
			Bundle b = new Bundle();
			// Elapsed time from run() start. For example, the fourth tick carries roughly 200.
			b.putLong( "run_time", System.currentTimeMillis() - startTime );
			msg.setData(b);
			handler.sendMessage(msg);
		}
	}
	
	public void setRunning(int run)
	{
		running = run;
	}	
}
