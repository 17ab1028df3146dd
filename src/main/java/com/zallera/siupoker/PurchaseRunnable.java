/*
 * Carries a purchase's sku and payload to the main thread, where run goes through launchPurchase's
 * readiness check.
 */
package com.zallera.siupoker;

class PurchaseRunnable implements Runnable {
	
	private final String sku;
	private final String payload;
		
	/*package*/ PurchaseRunnable(String sku, String payload) {
		this.sku = sku;
		this.payload = payload;
	}

    @Override
    public void run() {
    	GameAppActivity._this_.launchPurchase(sku, payload);
    }

}
