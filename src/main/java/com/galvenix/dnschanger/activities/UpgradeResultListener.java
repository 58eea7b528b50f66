package com.galvenix.dnschanger.activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.n_2;

/**
 * Forwards the purchase flow result and the billing callback to {@link UpgradeToProActivity}.
 */
public final class UpgradeResultListener implements ActivityResultCallback, c_2 {

    /**
     * Kept so both callbacks can reach the activity that created this listener.
     */
    public final UpgradeToProActivity activity;

    /**
     * One listener serves both the activity result launcher and the billing client callback.
     */
    public UpgradeResultListener(UpgradeToProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object data) {
        // The cast assumes the registered launcher delivers an ActivityResult; any other type
        // throws ClassCastException.
        UpgradeToProActivity.invokeOnPurchaseFlowResult(activity, (ActivityResult) data);
    }

    @Override
    public void f(n_2 billingResult) {
        UpgradeToProActivity.invokeShowBillingError(activity, billingResult);
    }
}
