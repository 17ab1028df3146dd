/*
 * The result is OK or ERROR, depending on whether the store supports billing.
 */
package com.zallera.siupoker.billing;

public interface OnSetupFinishedListener {
	void onSetupFinished(BillingResult result);
}
