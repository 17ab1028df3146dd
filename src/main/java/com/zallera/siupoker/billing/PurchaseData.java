package com.zallera.siupoker.billing;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the store reports it: its data (JSON) and the store's signature of that data. */
public class PurchaseData {
	private final String itemData;
	private final String signature;
	private final String sku;
	private final String token;

	/**
	 * Throws JSONException when itemData isn't a JSON object or lacks productId or purchaseToken.
	 * {"productId":"chip_01","purchaseToken":"t1"} gives sku chip_01 and token t1.
	 */
	public PurchaseData(String itemData, String signature) throws JSONException {
		JSONObject json = new JSONObject(itemData);
		this.itemData = itemData;
		this.signature = signature;
		this.sku = json.getString("productId");
		this.token = json.getString("purchaseToken");
	}

	public String getItemData() {
		return itemData;
	}

	public String getSignature() {
		return signature;
	}

	public String getSku() {
		return sku;
	}

	public String getToken() {
		return token;
	}
}
