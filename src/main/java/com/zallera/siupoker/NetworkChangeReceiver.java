/*
 * Broadcast receiver that tells the attached GameAppActivity about connectivity changes and
 * ignores every other action.
 */
package com.zallera.siupoker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class NetworkChangeReceiver extends BroadcastReceiver 
{
	String action;
	GameAppActivity activity = null;

	public NetworkChangeReceiver() 
	{
		super();
	}	

	/**
	 * Until this is called, connectivity broadcasts are received but nothing is forwarded.
	 */
	public void setActivity(GameAppActivity _activity)
	{
		activity = _activity;
	}
	
	@Override
	public void onReceive(Context _context, Intent _intent)
	{	  
		action = _intent.getAction();
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION))
		{
			if (activity != null)
			{
				activity.onNetworkStateChange();
			}
		}
	}
}
