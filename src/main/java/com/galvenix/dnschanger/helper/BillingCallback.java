package com.galvenix.dnschanger.helper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Callback interface for handling billing events.
 */
public interface BillingCallback {
    /**
     * Called when purchases are updated.
     *
     * @param billingResult Billing result.
     * @param purchases     List of purchases.
     */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);

    /**
     * Called when purchase history is fetched.
     *
     * @param billingResult Billing result.
     * @param purchases     List of purchases from history.
     */
    void onPurchaseHistory(BillingResult billingResult, List<Purchase> purchases);

    /**
     * Called when SKU details are successfully loaded.
     *
     * @param billingResult Billing result.
     * @param skuDetails    List of SKU details.
     */
    void onSkuDetailsLoaded(BillingResult billingResult, List<SkuDetails> skuDetails);

    /**
     * Called when subscription SKU details are successfully loaded.
     *
     * @param billingResult Billing result.
     * @param skuDetails    List of SKU details.
     */
    void onSubsSkuDetailsLoaded(BillingResult billingResult, List<SkuDetails> skuDetails);

    /**
     * Called when a purchase is restored.
     *
     * @param billingResult Billing result.
     * @param purchases     List of restored purchases.
     */
    void onPurchaseRestored(BillingResult billingResult, List<Purchase> purchases);
}
