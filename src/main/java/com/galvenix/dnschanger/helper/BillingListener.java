package com.galvenix.dnschanger.helper;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/**
 * One class implements both listener interfaces; type selects which PurchaseManager dispatch each
 * callback makes.
 */
public final class BillingListener implements com.android.billingclient.api.I_2, com.android.billingclient.api.C_2 {
    public final int type;
    public final PurchaseManager purchaseManager;

    public BillingListener(PurchaseManager purchaseManager, int type) {
        this.type = type;
        this.purchaseManager = purchaseManager;
    }

    /**
     * Only type 2 goes to the in-app purchase handler; every other type goes to the subscription
     * handler.
     */
    @Override
    public void a(BillingResult billingResult, List list) {
        switch (this.type) {
            case 2:
                PurchaseManager.dispatchInAppResult(this.purchaseManager, billingResult, list);
                break;
            default:
                PurchaseManager.dispatchSubsPurchases(this.purchaseManager, billingResult, list);
                break;
        }
    }

    /**
     * Only type 0 goes to the in-app details handler; every other type, including 2, goes to the
     * subscription details handler.
     */
    @Override
    public void b(BillingResult billingResult, List list) {
        switch (this.type) {
            case 0:
                PurchaseManager.dispatchInAppDetails(this.purchaseManager, billingResult, list);
                break;
            default:
                PurchaseManager.dispatchSubsDetails(this.purchaseManager, billingResult, list);
                break;
        }
    }
}
