/*
 * OpenGL ES 1 view that owns a GameGLRenderer and moves lifecycle and touch events onto the GL
 * thread by queuing small runnables.
 */
package com.zallera.siupoker;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class GameSurfaceView extends GLSurfaceView
{
	final GameGLRenderer renderer;
	
	public void setFps(int fps)
	{
		if (renderer != null)
			renderer.setFps(fps);
	}
	
	public GameSurfaceView(Context context) 
	{
		super(context);
		setEGLContextClientVersion(1);
		
		renderer = new GameGLRenderer();
		setRenderer(renderer);
	}
	
	@Override
	public void onPause() 
	{
		// The pause is queued before super.onPause(), so it reaches the render thread before that
		// thread is paused.
		queueEvent( new PauseRunnable(this) );
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The resume is queued after super.onResume(), so it runs once the render thread is
		// running again.
		queueEvent( new ResumeRunnable(this) );
		setFocusable(true);
		setKeepScreenOn(true);
	}
	
	@Override
	public boolean onTouchEvent( MotionEvent event ) 
	{
		int action = event.getAction();
		// Only down, up and move events are forwarded, with coordinates truncated to int. Every
		// event is reported as consumed, including the ones not forwarded.
		if( action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE )
			queueEvent( new TouchRunnable( this, event.getAction(), (int)event.getX(), (int)event.getY() ) );
		
		return true;
	}
}
