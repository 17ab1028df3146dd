/*
 * Billing callback run when a purchase consume finishes, which hands the purchase data and
 * signature to native code for verification.
 */
package com.zallera.siupoker;

import com.zallera.siupoker.billing.BillingResult;
import com.zallera.siupoker.billing.ConsumeListener;
import com.zallera.siupoker.billing.PurchaseData;

/**
 * A splash is shown while the native check runs, and the user is alerted when the billing call
 * fails or the signature is rejected.
 */
class ConsumeFinishedListener implements ConsumeListener
{
	final GameAppActivity activity;

    ConsumeFinishedListener(GameAppActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(PurchaseData purchase, BillingResult result) {
        // When the activity has no billing helper, the method returns before any check or the
        // closing trace.
        if (this.activity.billingHelper == null) {
            return;
        }
        else if (result.isSuccess()) {
            int authResult;
            String _itemData       = purchase.getItemData();
            String _itemSignature  = purchase.getSignature();
            String _sku            = purchase.getSku();
            String _token          = purchase.getToken();

            // The splash is shown with 10000 as its second argument for the blocking native call
            // and hidden right after it returns.
            GameAppActivity._this_.setSplashVisible(true, 10000);
            // Native code returns 1 for an accepted signature. Any other value, including 0 or a
            // negative code, falls into the alert below.
            authResult = GameAppActivity.jniNativeAuthBillSignature( _itemData, _itemSignature);
            GameAppActivity._this_.setSplashVisible(false, 10000);

            // Unknown BillingSignature
            if (authResult != 1) {
                this.activity.showAlert(this.activity.getString(R.string.msg_unknow_bill, new Object[]{"Consume"}));
            }
        }
        else {
            // On failure the action word and the result object are passed as format arguments to
            // the error string resource.
            this.activity.showAlert(this.activity.getString(R.string.msg_err_act_bill, new Object[]{"Consuming", result}));
        }

        GameAppActivity.APP_TRACE("IabHelper::End consumption flow.");
    }
}
