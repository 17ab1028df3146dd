/*
 * Notification-opened handler registered with OneSignal at application start. It writes a debug
 * log entry when the payload contains actionSelected and otherwise does nothing.
 */
package com.zallera.siupoker;

import android.util.Log;

import org.json.JSONObject;

class PushActionListener implements com.onesignal.OneSignal.NotificationOpenedHandler
{
	final GameAppTargetApplication app;

    PushActionListener(GameAppTargetApplication app)
    {
        super();
        this.app = app;
    }

    @Override
    public void notificationOpened(String message, JSONObject data, boolean active)
    {
        // Any Throwable is caught and printed, so a malformed payload never escapes into
        // OneSignal.
        try 
        {
            if( data != null && data.has("actionSelected") ) {
                String actionSelected = "";
                Log.d(actionSelected, "actionSelected");
            }
        }
        catch( Throwable e) 
        {
            e.printStackTrace();
        }
    }   
}
