/*
 * Runnable queued by GameSurfaceView so the renderer's native pause runs on the GL thread.
 */
package com.zallera.siupoker;

class PauseRunnable implements Runnable
{
	final GameSurfaceView view;

    PauseRunnable(GameSurfaceView view)
    {
        super();
        this.view = view;
    }

    @Override
    public void run() 
    {
        view.renderer.pause();
    }
}
