package com.zallera.siupoker;

class PairCallRunnable implements Runnable {
	
	private final String title;
	private final String body;
		
	/*package*/ PairCallRunnable(String title, String body) {
		this.title = title;
		this.body = body;
	}

    @Override
    public void run() {
    	GameAppActivity._this_.launchPurchase(title, body);
    }

}
