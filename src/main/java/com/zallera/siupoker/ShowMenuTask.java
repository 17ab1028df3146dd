/*
 * Background task that pauses sound and tells native code the menu opened, running both off the UI
 * thread.
 */
package com.zallera.siupoker;

import android.os.AsyncTask;

class ShowMenuTask extends AsyncTask<Void, Void, Void>
{
	final GameAppActivity activity;
    private Exception exception;

    ShowMenuTask(GameAppActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        return showMenu(params);
    }

    protected Void showMenu(Void... params)
    {
    	try
    	{
	    	GameAppActivity._this_.pauseSound();
	    	GameAppActivity._this_.notifyNativeMenu();
    	}
    	catch (Exception e)
    	{
    		// The exception is stored rather than rethrown, so the task always finishes normally.
    		this.exception = e;
    	}
    	
        return null;
    }
}
