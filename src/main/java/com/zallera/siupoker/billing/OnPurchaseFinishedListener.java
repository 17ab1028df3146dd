/*
 * The purchase is null unless the result is OK.
 */
package com.zallera.siupoker.billing;

public interface OnPurchaseFinishedListener {
	void onPurchaseFinished(BillingResult result, PurchaseData purchase);
}
