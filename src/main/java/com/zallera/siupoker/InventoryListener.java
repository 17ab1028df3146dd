/*
 * Handles the result of the purchase inventory query. It starts consumeAsync, with the shared
 * consumeListener, for each owned product found in itemIds and then in gradeNames. A failed query
 * shows an alert and stops.
 */
package com.zallera.siupoker;

import com.zallera.siupoker.billing.BillingException;
import com.zallera.siupoker.billing.BillingResult;
import com.zallera.siupoker.billing.Inventory;
import com.zallera.siupoker.billing.OnInventoryQueryListener;

class InventoryListener implements OnInventoryQueryListener{

	final GameAppActivity activity;
	InventoryListener(GameAppActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onInventoryQueried(BillingResult result, Inventory inventory) {
		GameAppActivity.APP_TRACE("IabHelper::Query inventory finished.");

		// Have we been disposed of in the meantime? If so, quit.
		if (activity.billingHelper == null) return;
		
		// Is it a failure?
		if (result.isFailure())
		{
			activity.showAlert (activity.getString (R.string.msg_err_get_bill_history, result));
			return;
		}
		
		GameAppActivity.APP_TRACE("IabHelper::Query inventory was successful.");

		// Consume every owned purchase of both item lists
		for(int i=0; i<activity.itemIds.length; i++)
		{
			// getPurchase gives null for products not owned, so only owned ones are consumed.
			if (inventory.getPurchase(activity.itemIds[i]) != null) {
		        GameAppActivity.APP_TRACE("IabHelper::We have gas. Consuming it.");
		        try {
		        	activity.billingHelper.consumeAsync(inventory.getPurchase(activity.itemIds[i]), activity.consumeListener);
				} catch (BillingException e1) {
				    GameAppActivity.APP_TRACE("IabHelper::Error consuming gas. Another async operation in progress.");
				    return;
				}
		        continue;
		    } 
		}
		
		// Same pass over the second product list. It runs only if no consume in the first list was
		// refused.
		for(int i=0; i<activity.gradeNames.length; i++)
		{
			if (inventory.getPurchase(activity.gradeNames[i]) != null) {
		        GameAppActivity.APP_TRACE("IabHelper::We have gas. Consuming it.");
		        try {
		        	activity.billingHelper.consumeAsync(inventory.getPurchase(activity.gradeNames[i]), activity.consumeListener);
				} catch (BillingException e1) {
				    GameAppActivity.APP_TRACE("IabHelper::Error consuming gas. Another async operation in progress.");
				    return;
				}
		        continue;
		    } 
		}
		
		GameAppActivity.APP_TRACE("IabHelper::Initial inventory query finished; enabling main UI.");
	}
}
