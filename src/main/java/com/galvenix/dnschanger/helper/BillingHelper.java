/*
 * Wraps the billing client as one process-wide instance that connects once when built, loads
 * product details for one-time and subscription SKUs, caches them by SKU and forwards results to a
 * single BillingCallback. A successful connection sets the connected flag and starts the detail
 * queries. Purchase-flow results arrive through onPurchasesUpdated. As a lifecycle observer,
 * resume re-queries owned purchases only while connected and with no flow open; launchPurchaseFlow
 * and onPurchasesUpdated set and clear the flag that gates this. Manage-subscription links are
 * built from SKUs given through setManageSkus.
 */
package com.galvenix.dnschanger.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.galvenix.dnschanger.utils.DnsLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillingHelper implements PurchasesUpdatedListener, LifecycleObserver
{
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static BillingHelper INSTANCE;
    private final BillingClient billingClient;


    // Telegram URL
    public static final String TELEGRAM_URL = "https://t.me/+AbCdEfGhIjKl0123";
    /**
     * Format string: the first %s takes the SKU and the second the app package name, filled in by
     * getManageSubscriptionUrl.
     */
    public static final String MANAGE_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s";

    //Subscription SKUs
    private final static String SUBSCRIPTION_YEAR_WITH_TRIAL = "dns_changer_pro_subs_12_months_with_trial";
    private final static String SUBSCRIPTION_YEAR_WITHOUT_TRIAL = "dns_changer_pro_subs_12_months";
    private final static String SUBSCRIPTION_MONTH = "dns_changer_pro_subs_1_month";

    //In-App SKUs
    private final static String LIFETIME_PURCHASE = "dns_changer_pro_purchase";

    /**
     * Copies of the SKU lists passed to the constructor; these decide what querySkuDetails asks
     * for.
     */
    private final ArrayList<String> inAppSkus = new ArrayList<>();
    private final ArrayList<String> subsSkus = new ArrayList<>();
    /**
     * Caches keyed by SKU string, replaced wholesale on each successful detail query; the getters
     * hand out these same maps.
     */
    private final HashMap<String, SkuDetails> subsDetails = new HashMap<>();
    private final HashMap<String, SkuDetails> inAppDetails = new HashMap<>();

    /**
     * Set true only on successful setup and never reset, not even on disconnect.
     */
    private boolean connected;
    private final BillingCallback callback;
    /**
     * True from a successfully launched billing flow until the next purchase update; keeps resume
     * from querying purchases mid-flow.
     */
    private boolean purchaseInProgress;
    /**
     * Null until setManageSkus is called.
     */
    private ArrayList<String> manageSkus;

    private BillingHelper(Application app, ArrayList<String> inAppSkus, ArrayList<String> subsSkus,
                          BillingCallback callback)
    {
        this.inAppSkus.addAll(inAppSkus);
        this.subsSkus.addAll(subsSkus);
        this.callback = callback;
        this.purchaseInProgress = false;

        // Registers this object as the purchase listener, so flow outcomes reach
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(app)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // Setup is asynchronous, so the constructor returns before it finishes; connected stays
        // false and both caches stay empty until the OK branch runs.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    DnsLogger.logTagged("DNS Changer", "Billing Setup Success");
                    BillingHelper.this.connected = true;
                    BillingHelper.this.querySkuDetails();
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                    DnsLogger.logTagged("DNS Changer","Billing message: " + billingResult.getDebugMessage() + " ");
                } else {
                    DnsLogger.logTagged("DNS Changer","Billing message: " + billingResult.getDebugMessage() + " ");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Disconnection is only logged; connected keeps its earlier value.
                DnsLogger.logTagged("DNS Changer","Billing Setup Disconnected");
            }
        });
    }

    /**
     * Builds a fresh list on each call, so callers may change it freely.
     */
    public static ArrayList<String> inAppSkuList()
    {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(LIFETIME_PURCHASE);
        return skus;
    }

    public static ArrayList<String> subscriptionSkuList()
    {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(SUBSCRIPTION_YEAR_WITH_TRIAL);
        skus.add(SUBSCRIPTION_MONTH);
        skus.add(SUBSCRIPTION_YEAR_WITHOUT_TRIAL);
        return skus;
    }

    /**
     * Double-checked locking: only the first call's arguments are used, and later calls return the
     * existing instance and ignore theirs.
     */
    public static BillingHelper getInstance(Application app, ArrayList<String> inAppSkus,
                                            ArrayList<String> subsSkus, BillingCallback callback)
    {
        if (INSTANCE == null)
        {
            synchronized (BillingHelper.class)
            {
                if (INSTANCE == null)
                {
                    INSTANCE = new BillingHelper(app, inAppSkus, subsSkus, callback);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Case-insensitive match against the one-time SKU; a null argument gives false.
     */
    public static boolean isProSku(String sku)
    {
        return LIFETIME_PURCHASE.equalsIgnoreCase(sku);
    }

    public static boolean isSubscriptionSku(String sku)
    {
        return SUBSCRIPTION_YEAR_WITHOUT_TRIAL.equalsIgnoreCase(sku) ||
                SUBSCRIPTION_MONTH.equalsIgnoreCase(sku) ||
                SUBSCRIPTION_YEAR_WITH_TRIAL.equalsIgnoreCase(sku);
    }

    /**
     * Starts two independent async queries; their completion order isn't fixed, so the callback
     * may get subscription details before one-time details.
     */
    private void querySkuDetails()
    {
        SkuDetailsParams.Builder inAppParams = SkuDetailsParams.newBuilder();
        SkuDetailsParams.Builder subParams = SkuDetailsParams.newBuilder();

        subParams.setSkusList(subsSkus).setType(BillingClient.SkuType.SUBS);
        inAppParams.setSkusList(inAppSkus).setType(BillingClient.SkuType.INAPP);

        billingClient.querySkuDetailsAsync(inAppParams.build(), (BillingResult billingResult, List<SkuDetails> skuDetailsList) ->
        {
            cacheInAppDetails(billingResult, skuDetailsList);
        });

        billingClient.querySkuDetailsAsync(subParams.build(), (BillingResult billingResult, List<SkuDetails> skuDetailsList) ->
        {
            cacheSubsDetails(billingResult, skuDetailsList);
        });
    }

    private void cacheInAppDetails(BillingResult billingResult, List<SkuDetails> skuDetailsList)
    {
        // A failed or null result leaves the previous cache untouched and skips the callback.
        if (skuDetailsList != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
        {
            // Clearing first drops SKUs missing from the new response: if the cache held A and B
            // and the response lists only A, B is removed.
            inAppDetails.clear();
            for (SkuDetails details : skuDetailsList)
            {
                inAppDetails.put(details.getSku(), details);
            }

            if (callback != null)
            {
                callback.onSkuDetailsLoaded(billingResult, skuDetailsList);
            }
        }
    }

    private void cacheSubsDetails(BillingResult billingResult, List<SkuDetails> skuDetailsList)
    {
        // Same rule as the one-time cache: only an OK, non-null response replaces the map.
        if (skuDetailsList != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
        {
            subsDetails.clear();
            for (SkuDetails details : skuDetailsList)
            {
                subsDetails.put(details.getSku(), details);
            }

            if (callback != null)
            {
                callback.onSubsSkuDetailsLoaded(billingResult, skuDetailsList);
            }
        }
    }


    /**
     * Sets purchaseInProgress only when the flow launches with OK; a failed launch is just logged
     * and the flag keeps its value.
     */
    public void launchPurchaseFlow(Activity activity, SkuDetails details)
    {
        BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(details);
        BillingResult result = billingClient.launchBillingFlow(activity, flowParams.build());
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
        {
            purchaseInProgress = true;
        } else
        {
            Log.e("DNS Changer", "Billing failed: + " + result.getDebugMessage());
        }
    }

    /**
     * Runs both queries concurrently; one-time results go to onPurchaseHistory and subscription
     * results to onPurchasesUpdated.
     */
    public void queryPurchases()
    {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchaseList) ->
                notifyPurchaseHistory(billingResult, purchaseList));
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchaseList) ->
                notifySubsPurchaseHistory(billingResult, purchaseList));
    }

    private void notifyPurchaseHistory(BillingResult billingResult, List purchaseList)
    {
        if (callback != null)
        {
            callback.onPurchaseHistory(billingResult, purchaseList);
        }
    }

    /**
     * Sends subscription results to the same callback method that live purchase updates use.
     */
    private void notifySubsPurchaseHistory(BillingResult billingResult, List purchaseList)
    {
        if (callback != null)
        {
            callback.onPurchasesUpdated(billingResult, purchaseList);
        }
    }

    /**
     * Stores the caller's list itself; later changes to it affect getManageSubscriptionUrl.
     */
    public void setManageSkus(ArrayList<String> manageSkus)
    {
        this.manageSkus = manageSkus;
    }

    /**
     * Called by the billing client for every flow outcome; notifies first, then clears the
     * in-progress flag so the next resume can query again.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList)
    {
        if (callback != null)
        {
            callback.onPurchasesUpdated(billingResult, purchaseList);
        }
        purchaseInProgress = false;
    }

    /**
     * Sends only the purchase token; the outcome goes to the caller's listener.
     */
    public void acknowledgePurchase(Purchase purchase, AcknowledgePurchaseResponseListener listener)
    {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(params, listener);
    }

    /**
     * Does nothing before setup succeeds or while a flow is open, so returning from the billing
     * screen doesn't query ahead of the purchase update.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume()
    {
        if (connected && !purchaseInProgress)
        {
            queryPurchases();
        }
    }

    /**
     * Only exactly one managed SKU yields a store link: with one SKU, it fills the first %s and
     * the package name the second. A null list, an empty list or several SKUs fall back to the
     * fixed contact URL.
     */
    public String getManageSubscriptionUrl(Context context)
    {
        if (manageSkus != null && manageSkus.size() == 1)
        {
            return String.format(MANAGE_SUBSCRIPTIONS_URL, manageSkus.get(0),
                    context.getPackageName());
        }
        return TELEGRAM_URL;
    }

    /**
     * Returns the live cache, which stays empty until the one-time detail query succeeds.
     */
    public HashMap<String, SkuDetails> getInAppDetails()
    {
        return inAppDetails;
    }

    /**
     * Returns the live subscription cache, which stays empty until that query succeeds.
     */
    public HashMap<String, SkuDetails> getSubsDetails()
    {
        return subsDetails;
    }
}
