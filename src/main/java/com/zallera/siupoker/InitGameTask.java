package com.zallera.siupoker;

import android.os.AsyncTask;

class InitGameTask extends AsyncTask<Void, Void, Void>
{
	final GameAppActivity activity;
    private Exception exception;

    InitGameTask(GameAppActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        return initGame(params);
    }

    protected Void initGame(Void... params)
    {
    	try
    	{
	    	GameAppActivity._this_.pauseSound();
	    	GameAppActivity._this_.notifyNativeMenu();
    	}
    	catch (Exception e)
    	{
    		this.exception = e;
    	}
    	
        return null;
    }
}
