package com.zallera.siupoker;

class MainThreadRunnable implements Runnable
{
    public MainThreadRunnable() {}

    @Override
    public void run() 
    {
        GameAppActivity._this_.openAppUrl();
    }
 }
