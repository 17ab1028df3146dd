/*
 * Handles the end of billing setup. On success it marks the activity ready, but only if its
 * billing helper still exists; on failure it shows an alert built from the result.
 */
package com.zallera.siupoker;

import com.zallera.siupoker.billing.BillingResult;
import com.zallera.siupoker.billing.OnSetupFinishedListener;

class BillingSetupListener implements OnSetupFinishedListener{

	final GameAppActivity activity;
	BillingSetupListener(GameAppActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onSetupFinished(BillingResult result) {
		GameAppActivity.APP_TRACE("IabHelper::Setup finished.");

		if ( result.isSuccess() ) {
			if(activity.billingHelper!=null) 
				activity.ready=true;
		} else 
			activity.showAlert(activity.getString (R.string.msg_err_init_bill, result));
	}
}
