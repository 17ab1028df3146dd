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
        GameAppActivity._this_.showImeDialog(this.id, this.code);
    }
 }
