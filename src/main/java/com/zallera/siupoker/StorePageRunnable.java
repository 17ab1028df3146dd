/*
 * Runnable that opens the app's store page through the activity's openAppUrl.
 */
package com.zallera.siupoker;

class StorePageRunnable implements Runnable
{
    public StorePageRunnable() {}

    @Override
    public void run() 
    {
        GameAppActivity._this_.openAppUrl();
    }
 }
