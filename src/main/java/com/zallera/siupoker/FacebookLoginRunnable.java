/*
 * Task that starts a Facebook login on the shared activity instance when run.
 */
package com.zallera.siupoker;

class FacebookLoginRunnable implements Runnable {

	@Override
	public void run() {
		GameAppActivity._this_.facebookLogin();
	}

}
