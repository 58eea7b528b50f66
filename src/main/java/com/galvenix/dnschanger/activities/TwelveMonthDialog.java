package com.galvenix.dnschanger.activities;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;
import com.galvenix.dnschanger.DnsChangerApp;
import com.galvenix.dnschanger.dialogs.ConfirmationDialog;

public class TwelveMonthDialog extends ConfirmationDialog {

    final UpgradeToProActivity activity;

    public TwelveMonthDialog(UpgradeToProActivity activity, Context context, int postiveBtn, int messageId, int confirmId, int negativeId, boolean onFront, int count) {
        super(context, postiveBtn, messageId, confirmId, negativeId, onFront, count);
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        DnsChangerApp app = UpgradeToProActivity.getApp(activity);
        SkuDetails skuDetails = (SkuDetails) app.components.purchaseManager.getInAppDetails().get("dns_changer_pro_subs_12_months");
        UpgradeToProActivity.startPurchase(activity, skuDetails);
    }
}
