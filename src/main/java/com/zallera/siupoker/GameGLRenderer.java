/*
 * OpenGL renderer that forwards surface, pause, resume, touch and draw events to native code and
 * caps the frame rate by sleeping on the GL thread.
 */
package com.zallera.siupoker;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GLSurfaceView callbacks run on its render thread. The view queues pause, resume and touch
 * calls onto that same thread.
 */
public class GameGLRenderer implements GLSurfaceView.Renderer
{      
	public long lastFrameTime = 0;
	public long frameStartTime = 0;
	
	/**
	 * Target frames per second. setFps clamps it to 10..60, so the 1000 / fps divisor can never be
	 * zero.
	 */
	private int fps = 30;
	
	public GameGLRenderer() 
	{
	}
	
	public void pause()
	{
		jniNativeOnPause();
	}

	public void resume()
	{
		jniNativeOnResume();
	}
	
	public void onTouch( int event, int x, int y )
	{
		// The native side receives 0 for down, 1 for up and 2 for anything else. GameSurfaceView
		// only forwards move as that third kind.
		int act_event = 2;
		
		if (event == MotionEvent.ACTION_DOWN)
			act_event = 0;
		else if (event == MotionEvent.ACTION_UP)
			act_event = 1;
		else
			act_event = 2;
				
		jniNativeOnTouchEvent(act_event, x, y);
	}
	
	public void setFps(int cfps)
	{
		if (cfps < 10)
			cfps = 10;
		if (cfps > 60)
			cfps = 60;
		
		fps = cfps;
		GameAppActivity.APP_TRACE("GameGLRenderer::SetFPS *********************  " + fps);
	}
	
	public void onSurfaceCreated( GL10 gl, EGLConfig config ) 
	{
		// The native side is sized from the screen dimensions stored on the activity, not from the
		// GL surface, which are only passed on later in onSurfaceChanged.
		jniNativeSurfaceCreated( GameAppActivity.m_iScreenWidth, GameAppActivity.m_iScreenHeight );
		lastFrameTime = System.currentTimeMillis();
		frameStartTime = 0;
	}

	public void onSurfaceChanged( GL10 gl, int width, int height ) 
	{
      jniNativeSurfaceChanged( width, height );
      // Marks game creation done only once the surface has its final size.
      GameAppActivity.m_create_game_done = true;
	}

	public void onDrawFrame( GL10 gl ) 
	{
		long timeStepInMs 		= 1000 / fps;
		
		// sleep off the rest of the frame to hold the target frame rate
		frameStartTime 			= System.currentTimeMillis();
		// The time spent is measured from the end of the previous sleep, so native rendering time
		// counts against this frame. At 30 fps the step is 1000 / 30 = 33 ms; if 20 ms have
		// passed, the thread sleeps 13 ms. If 40 ms have passed, it does not sleep.
		long	spendFrameTime 	= frameStartTime - lastFrameTime;
		long 	diffFrameTime	= timeStepInMs - spendFrameTime;
		
		if (diffFrameTime > 0)
		{
			try 
			{
				Thread.sleep(diffFrameTime);
			} 
			catch (InterruptedException e) 
			{}
		}
		
		// The timestamp is taken after sleeping but before rendering, so the next frame's budget
		// includes this frame's render time.
		lastFrameTime = System.currentTimeMillis();
			
		jniNativeOnRender();
	}
	
	private native static void jniNativeSurfaceCreated( int width, int height );
	private native static void jniNativeSurfaceChanged( int width, int height );
	private native static void jniNativeOnPause();
	private native static void jniNativeOnResume();
	private native static void jniNativeOnRender();
	private native static void jniNativeOnTouchEvent( int action, int x, int y );
}
