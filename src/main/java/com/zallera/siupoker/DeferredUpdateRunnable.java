package com.zallera.siupoker;

class DeferredUpdateRunnable implements Runnable {

	@Override
	public void run() {
		GameAppActivity._this_.facebookLogin();
	}

}
