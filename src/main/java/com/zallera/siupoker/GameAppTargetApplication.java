/*
 * Application entry point that starts OneSignal push handling when the process is created, with
 * PushActionListener receiving opened notifications.
 */
package com.zallera.siupoker;

import android.app.Application;

public class GameAppTargetApplication extends Application {
    public GameAppTargetApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.onesignal.OneSignal.startInit(this).setNotificationOpenedHandler(new PushActionListener(this)).init();
    }
}
