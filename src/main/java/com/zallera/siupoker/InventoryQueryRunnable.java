/*
 * Task that starts an asynchronous inventory query on the activity's billing helper, delivering
 * results to its inventoryListener. If another billing operation is already running, the refusal
 * is only logged.
 */
package com.zallera.siupoker;

import com.zallera.siupoker.billing.BillingException;

class InventoryQueryRunnable implements Runnable {
	
	final GameAppActivity activity;
	
	/*package*/ InventoryQueryRunnable(GameAppActivity activity)
	{
		this.activity=activity;
	}
			
    @Override
    public void run() {
	try {
    	activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
	} 
	catch (BillingException e1) {
	    GameAppActivity.APP_TRACE("IabHelper::Error querying inventory. Another async operation in progress.");
	}
	}
}
