/*
 * Routes Play Billing SKU-detail and purchase-history responses to the static dispatch methods of
 * PurchaseManager, with the int type choosing the branch. One instance can serve either listener
 * role, but the two callbacks compare type against different values (0 for SKU details, 2 for
 * history), so a type of 2 reaching onSkuDetailsResponse goes to dispatchSubsDetails. History
 * records are turned into Purchase objects before either branch is taken.
 */
package com.galvenix.dnschanger.helper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.galvenix.dnschanger.utils.DnsLogger;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class BillingListener implements SkuDetailsResponseListener, PurchaseHistoryResponseListener {
    /**
     * Only 0 and 2 are ever tested; any other value takes the default branch of whichever callback
     * runs.
     */
    public final int type;
    public final PurchaseManager purchaseManager;

    public BillingListener(PurchaseManager purchaseManager, int type) {
        this.type = type;
        this.purchaseManager = purchaseManager;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records) {
        // The records are converted before the switch so that both dispatch branches receive the
        // same list.
        List<Purchase> list = toPurchases(records);
        switch (this.type) {
            case 2:
                PurchaseManager.dispatchInAppResult(this.purchaseManager, billingResult, list);
                break;
            default:
                PurchaseManager.dispatchSubsPurchases(this.purchaseManager, billingResult, list);
                break;
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List list) {
        switch (this.type) {
            case 0:
                PurchaseManager.dispatchInAppDetails(this.purchaseManager, billingResult, list);
                break;
            default:
                PurchaseManager.dispatchSubsDetails(this.purchaseManager, billingResult, list);
                break;
        }
    }

    /**
     * Billing 5.1's history gives PurchaseHistoryRecord; the callbacks read Purchase, so each record
     * is carried over from its own JSON and signature. A null list stays null.
     */
    private static List<Purchase> toPurchases(List<PurchaseHistoryRecord> records) {
        if (records == null) return null;
        ArrayList<Purchase> purchases = new ArrayList<>();
        for (PurchaseHistoryRecord record : records) {
            try {
                purchases.add(new Purchase(record.getOriginalJson(), record.getSignature()));
            } catch (JSONException e) {
                // A record whose JSON fails to parse is logged and left out, so the returned list
                // can be shorter than the record list.
                DnsLogger.logException("Purchase history record", e);
            }
        }
        return purchases;
    }
}
