/*
 * Plan dialog for the yearly subscription without a trial. Confirming reads the twelve-month entry
 * from the purchase manager's in-app detail map and asks UpgradeToProActivity to launch the
 * purchase. The launch is skipped when that entry is null.
 */
package com.galvenix.dnschanger.activities;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;
import com.galvenix.dnschanger.DnsChangerApp;
import com.galvenix.dnschanger.dialogs.ConfirmationDialog;

public class TwelveMonthDialog extends ConfirmationDialog {

    final UpgradeToProActivity activity;

    public TwelveMonthDialog(UpgradeToProActivity activity, Context context, int titleId, int messageId, int confirmId, int negativeId, boolean cancelable, int themeId) {
        super(context, titleId, messageId, confirmId, negativeId, cancelable, themeId);
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        DnsChangerApp app = UpgradeToProActivity.getApp(activity);
        SkuDetails skuDetails = (SkuDetails) app.components.purchaseManager.getInAppDetails().get("dns_changer_pro_subs_12_months");
        UpgradeToProActivity.startPurchase(activity, skuDetails);
    }
}
