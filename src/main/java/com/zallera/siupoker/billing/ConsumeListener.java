/*
 * Called on the main looper with the consumed purchase and its result.
 */
package com.zallera.siupoker.billing;

public interface ConsumeListener {
	void onConsumeFinished(PurchaseData purchase, BillingResult result);
}
