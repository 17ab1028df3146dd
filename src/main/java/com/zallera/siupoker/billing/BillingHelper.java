/*
 * Each operation calls the store service synchronously inside the call, then posts its result to
 * the main looper. Listeners therefore run after the call has returned, and only if dispose hasn't
 * run by then. Of the operations, only launchPurchaseFlow sets the busy mark; query and consume
 * check it but never set it.
 */
package com.zallera.siupoker.billing;

import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.PlayStoreBillingService;

import org.json.JSONException;

/**
 * The game's side of in-app billing: asks the Play Store's billing service and hands each result
 * to its listener on the UI thread. A purchase is in progress from its launch until its result is
 * handed on; no billing operation starts meanwhile (BillingException).
 */
public class BillingHelper {
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Holds the busy operation's name, or null; only launchPurchaseFlow sets it and only its
	 * posted completion clears it.
	 */
	private String asyncOperation;
	/**
	 * Set once by dispose and never cleared; results posted later are dropped.
	 */
	private boolean disposed;

	public void startSetup(final OnSetupFinishedListener listener) {
		final BillingResult result = PlayStoreBillingService.isBillingSupported()
				? new BillingResult(BillingResult.OK, "Setup successful")
				: new BillingResult(BillingResult.ERROR, "Billing is not supported");
		deliver(() -> listener.onSetupFinished(result));
	}

	public void queryInventoryAsync(final OnInventoryQueryListener listener) throws BillingException {
		checkNotBusy("refresh inventory");
		// Each store entry gives item data and signature; a later entry with the same sku replaces
		// an earlier one.
		final Inventory inventory = new Inventory();
		BillingResult result = new BillingResult(BillingResult.OK, "Inventory refreshed");
		try {
			for (String[] purchase : PlayStoreBillingService.getPurchases())
				inventory.addPurchase(new PurchaseData(purchase[0], purchase[1]));
		} catch (JSONException e) {
			// A bad entry turns the whole result into ERROR, but entries added before it stay in
			// the inventory.
			result = new BillingResult(BillingResult.ERROR, "Bad purchase data: " + e.getMessage());
		}
		final BillingResult queried = result;
		deliver(() -> listener.onInventoryQueried(queried, inventory));
	}

	public void consumeAsync(final PurchaseData purchase, final ConsumeListener listener) throws BillingException {
		checkNotBusy("consume");
		BillingResult result;
		try {
			// A true from consume gives OK; false gives ITEM_NOT_OWNED for that sku.
			result = PlayStoreBillingService.consume(purchase.getToken())
					? new BillingResult(BillingResult.OK, "Successful consume of sku " + purchase.getSku())
					: new BillingResult(BillingResult.ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku());
		} catch (JSONException e) {
			result = new BillingResult(BillingResult.ERROR, "Bad purchase data: " + e.getMessage());
		}
		final BillingResult consumed = result;
		deliver(() -> listener.onConsumeFinished(purchase, consumed));
	}

	public void launchPurchaseFlow(String sku, final OnPurchaseFinishedListener listener, String payload)
			throws BillingException {
		checkNotBusy("launchPurchaseFlow");
		// Set before buy, so a call made before the completion runs finds the helper busy.
		asyncOperation = "launchPurchaseFlow";
		String[] bought = PlayStoreBillingService.buy(sku, payload);
		// The starting case: a null from buy stays USER_CANCELED with a null purchase; only parsed
		// data becomes OK.
		BillingResult result = new BillingResult(BillingResult.USER_CANCELED, "Purchase of " + sku + " not paid");
		PurchaseData purchase = null;
		try {
			if (bought != null) {
				purchase = new PurchaseData(bought[0], bought[1]);
				result = new BillingResult(BillingResult.OK, "Purchase of " + sku + " paid");
			}
		} catch (JSONException e) {
			result = new BillingResult(BillingResult.ERROR, "Bad purchase data: " + e.getMessage());
		}
		final BillingResult finished = result;
		final PurchaseData paid = purchase;
		handler.post(() -> {
			// Cleared before the listener runs, so the listener can start a consume; it is cleared
			// even after dispose.
			asyncOperation = null;
			if (!disposed)
				listener.onPurchaseFinished(finished, paid);
		});
	}

	public void dispose() {
		disposed = true;
	}

	private void checkNotBusy(String operation) throws BillingException {
		// Any name set means busy.
		if (asyncOperation != null)
			throw new BillingException("Can't start async operation (" + operation
					+ ") because another async operation (" + asyncOperation + ") is in progress.");
	}

	private void deliver(final Runnable result) {
		// Checked when the posted result runs, not when it was posted.
		handler.post(() -> {
			if (!disposed)
				result.run();
		});
	}
}
