/*
 * Plan dialog for the yearly subscription with a free trial. Unlike the monthly and yearly
 * dialogs, it takes its message as a string, because UpgradeToProActivity formats the trial day
 * count into it. Confirming fetches the trial SKU details and hands them to startPurchase.
 */
package com.galvenix.dnschanger.activities;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;
import com.galvenix.dnschanger.DnsChangerApp;
import com.galvenix.dnschanger.dialogs.ConfirmationDialog;

public class TrialDialog extends ConfirmationDialog {
    final UpgradeToProActivity activity;

    public TrialDialog(UpgradeToProActivity activity, Context context, int titleId, String message, int confirmId, int negativeId, boolean cancelable, int themeId) {
        super(context, titleId, message, confirmId, negativeId, cancelable, themeId);
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Get the yearly subscription with a free trial.
        DnsChangerApp app = UpgradeToProActivity.getApp(activity);
        // If the trial SKU is absent from the map, null reaches launchPurchase and no purchase
        // flow starts.
        SkuDetails skuDetails = (SkuDetails) app.components.purchaseManager.getInAppDetails().get("dns_changer_pro_subs_12_months_with_trial");
        UpgradeToProActivity.startPurchase(activity, skuDetails);
    }
}
