package com.zallera.siupoker;

class ActivityIntRunnable implements Runnable
{
    private final int id;
    private final int code;

    ActivityIntRunnable(int id, int code)
    {
        this.id = id;
        this.code = code;
    }

    @Override
    public void run() 
    {
        GameAppActivity.access$20(GameAppActivity._this_, this.id, this.code);
    }
 }
