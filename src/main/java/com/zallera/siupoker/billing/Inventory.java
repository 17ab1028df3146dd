package com.zallera.siupoker.billing;

import java.util.HashMap;
import java.util.Map;

/** The purchases that the user owns, by sku. */
public class Inventory {
	private final Map<String, PurchaseData> purchases = new HashMap<String, PurchaseData>();

	void addPurchase(PurchaseData purchase) {
		// A later purchase of the same sku replaces the earlier one.
		purchases.put(purchase.getSku(), purchase);
	}

	/** The owned purchase of sku, or null. */
	public PurchaseData getPurchase(String sku) {
		return purchases.get(sku);
	}
}
