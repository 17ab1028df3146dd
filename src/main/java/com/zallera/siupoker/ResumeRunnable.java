/*
 * Runnable queued by GameSurfaceView so the renderer's native resume runs on the GL thread.
 */
package com.zallera.siupoker;

class ResumeRunnable implements Runnable
{
	final GameSurfaceView view;

    ResumeRunnable(GameSurfaceView view)
    {
        super();
        this.view = view;
    }

    @Override
    public void run() 
    {
        view.renderer.resume();
    }
}
