/*
 * Stand-in for the Play Store's billing service (not rebuilt here), as the game's BillingHelper
 * talks to it. It answers unpaid: billing is supported, nothing is owned, and a purchase ends
 * unpaid, as a cancelled one does. Only a test's own call to markPaid makes an item paid: it is
 * then owned, with its purchase data and a signature, until it is consumed.
 */
package com.android.vending.billing;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayStoreBillingService {
    /** the owned purchases: sku -> { purchase data, signature } */
    private static final Map<String, String[]> owned = new LinkedHashMap<String, String[]>();
    private static int orders;

    private PlayStoreBillingService() {
    }

    public static boolean isBillingSupported() {
        return true;
    }

    /** Marks sku paid by this user; for a test's own call only. */
    public static synchronized void markPaid(String sku) throws Exception {
        String data = new JSONObject().put("orderId", "order." + ++orders).put("productId", sku)
                .put("purchaseToken", "token." + orders).put("purchaseState", 0).toString();
        // The signature is a Base64 SHA-256 digest. Google Play instead signs purchase data with
        // the app's RSA key, so a check against that key fails.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes("UTF-8"));
        owned.put(sku, new String[] { data, Base64.encodeToString(digest, Base64.NO_WRAP) });
    }

    /** The owned purchases, each { purchase data, signature }. */
    public static synchronized List<String[]> getPurchases() {
        return new ArrayList<String[]>(owned.values());
    }

    /** The purchase of sku, { purchase data, signature }, or null when it ends unpaid. */
    public static synchronized String[] buy(String sku, String developerPayload) {
        return owned.get(sku);
    }

    /** Consumes the owned purchase holding token; false when none does. */
    public static synchronized boolean consume(String token) throws JSONException {
        for (Map.Entry<String, String[]> purchase : owned.entrySet()) {
            if (token.equals(new JSONObject(purchase.getValue()[0]).getString("purchaseToken"))) {
                owned.remove(purchase.getKey());
                return true;
            }
        }
        return false;
    }
}
