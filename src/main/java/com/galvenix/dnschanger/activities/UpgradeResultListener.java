/*
 * Routes two callbacks into UpgradeToProActivity: the purchase flow's activity result is cast to
 * ActivityResult and handed to onPurchaseFlowResult, and each purchase-acknowledge response goes
 * to showBillingError.
 */
package com.galvenix.dnschanger.activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Forwards the purchase flow result and the billing callback to {@link UpgradeToProActivity}.
 */
public final class UpgradeResultListener implements ActivityResultCallback, AcknowledgePurchaseResponseListener {

    public final UpgradeToProActivity activity;

    public UpgradeResultListener(UpgradeToProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object data) {
        activity.onPurchaseFlowResult((ActivityResult) data);
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // The BillingResult is passed on unchanged, whatever its response code.
        activity.showBillingError(billingResult);
    }
}
