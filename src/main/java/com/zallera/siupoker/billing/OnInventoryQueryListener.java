/*
 * Called on the main looper; an ERROR result may come with a partial inventory.
 */
package com.zallera.siupoker.billing;

public interface OnInventoryQueryListener {
	void onInventoryQueried(BillingResult result, Inventory inventory);
}
