/*
 * Carries an input request's id and mode to the main thread, where run opens the input dialog.
 */
package com.zallera.siupoker;

class ImeDialogRunnable implements Runnable
{
    private final int id;
    private final int mode;

    ImeDialogRunnable(int id, int mode)
    {
        this.id = id;
        this.mode = mode;
    }

    @Override
    public void run() 
    {
        GameAppActivity._this_.showImeDialog(this.id, this.mode);
    }
 }
