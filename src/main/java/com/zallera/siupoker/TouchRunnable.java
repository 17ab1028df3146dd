/*
 * Runnable that carries one touch action and its coordinates from the UI thread to the renderer on
 * the GL thread.
 */
package com.zallera.siupoker;

class TouchRunnable implements Runnable
{
	final GameSurfaceView view;
	private final int touchAction;
	private final int eventX;
    private final int eventY;

    TouchRunnable(GameSurfaceView view, int action, int x, int y)
    {
        this.view = view;
        touchAction = action;
        eventX = x;
        eventY = y;
    }

   @Override
   public void run() 
   {
	   view.renderer.onTouch(touchAction, eventX, eventY);
   }
}
