/*
 * Drives billing through the engine's static requests against PlayStoreBillingService. idle() runs
 * the posted work; each test then checks the latest alert, the engine traces and what the store
 * still holds. markPaid must come before the request, so buy finds the item paid.
 */
package com.zallera.siupoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.vending.billing.PlayStoreBillingService;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class BillingTest extends GameTestBase {
    private static String lastAlert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void billingIsReadyAfterStart() {
        assertTrue(start().ready);
    }

    @Test
    public void anUnpaidPurchaseEndsInAnAlertAndIsNotConsumed() {
        start();
        GameAppActivity.requestPurchase("chip_01", "player 1");
        idle();
        // An unpaid item yields USER_CANCELED, so an alert appears and nothing reaches the
        // engine's signature check.
        assertTrue(lastAlert().startsWith("Error Purchasing: Purchase of chip_01 not paid"));
        assertFalse(traced("engine: bill signature"));
    }

    @Test
    public void aPaidPurchaseIsConsumedAndItsUnverifiedSignatureRefused() throws Exception {
        PlayStoreBillingService.markPaid("chip_02");
        GameAppActivity activity = start();
        GameAppActivity.requestPurchase("chip_02", "player 1");
        idle();
        // A paid item is consumed, and its purchase JSON is passed to the engine's signature
        // check.
        assertTrue(traced("engine: bill signature {\"orderId\""));
        assertEquals("Consume failed: the purchase could not be verified.", lastAlert());
        // The store holds nothing once consume has run.
        assertTrue(PlayStoreBillingService.getPurchases().isEmpty());
        awaitSplashClosed(activity);
    }

    @Test
    public void restoringConsumesOwnedItemsOfBothLists() throws Exception {
        PlayStoreBillingService.markPaid("chip_01");
        PlayStoreBillingService.markPaid("grade_02");
        GameAppActivity activity = start();
        GameAppActivity.requestRestorePurchases();
        idle();
        assertTrue(traced("\"productId\":\"chip_01\""));
        assertTrue(traced("\"productId\":\"grade_02\""));
        assertTrue(PlayStoreBillingService.getPurchases().isEmpty());
        awaitSplashClosed(activity);
    }

    @Test
    public void nothingStartsWhileAPurchaseIsInProgress() {
        start();
        // Both requests are queued; the purchase runs first, sets the busy mark and posts its
        // completion behind the restore, so the restore's query throws BillingException.
        GameAppActivity.requestPurchase("chip_01", "player 1");
        GameAppActivity.requestRestorePurchases();
        idle();
        assertTrue(traced("IabHelper::Error querying inventory. Another async operation in progress."));
    }
}
