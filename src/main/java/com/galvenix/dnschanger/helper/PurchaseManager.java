/*
 * Wraps the Play Billing client for the app: one shared instance connects on creation, loads
 * product details for two lists of sku ids, starts purchase flows and passes results on to a
 * BillingCallback. Setup success sets isBillingReady and starts the first details query; both
 * queries are handed to BillingListener objects tagged 0 and 1, and the history queries use tags 2
 * and 3. The purchaseInProgress flag is set when a flow launches and cleared in
 * onPurchasesUpdated, and the resume hook checks it together with isBillingReady. Product ids, sku
 * types and log text are taken from consecutive slices of one encoded table. Many small static
 * helpers take Object arguments and cast them to the billing types before making the real call.
 */
package com.galvenix.dnschanger.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.galvenix.dnschanger.utils.DnsLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Registered as the client's PurchasesUpdatedListener in the constructor and as a lifecycle
 * observer through the ON_RESUME method. Because the helpers cast Object arguments, passing the
 * wrong type to any of them fails with ClassCastException at run time instead of at compile time.
 */
public class PurchaseManager implements PurchasesUpdatedListener, LifecycleObserver {

    // Encoded string table; entries are decoded by offset, length and key.
    private static final short[] encodedStrings = {3106, 3134, 3134, 3130, 3184, 3173, 3173, 3117, 3109, 3172, 3111, 3123, 3173,
            3198, 3088, 3078, 3187, 3130, 3083, 3077, 1044, 1032, 1032, 1036, 1039, 1094, 1107, 1107, 1036, 1040, 1053,
            1029, 1106, 1051, 1043, 1043, 1051, 1040, 1049, 1106, 1055, 1043, 1041, 1107, 1039, 1032, 1043, 1038, 1049,
            1107, 1053, 1055, 1055, 1043, 1033, 1042, 1032, 1107, 1039, 1033, 1054, 1039, 1055, 1038, 1045, 1036, 1032,
            1045, 1043, 1042, 1039, 1091, 1039, 1047, 1033, 1089, 1113, 1039, 1114, 1036, 1053, 1055, 1047, 1053, 1051,
            1049, 1089, 1113, 1039, 2558, 2553, 2550, 2535, 2535, 2477, 2475, 2492, 2477, 2544, 2554, 2535, 2507, 2551,
            2556, 2549, 2554, 2547, 2545, 2534, 2507, 2532, 2534, 2555, 2507, 2532, 2529, 2534, 2551, 2556, 2549, 2535,
            2545, 2156, 2150, 2171, 2135, 2155, 2144, 2153, 2150, 2159, 2157, 2170, 2135, 2168, 2170, 2151, 2135, 2171,
            2173, 2154, 2171, 2135, 2105, 2106, 2135, 2149, 2151, 2150, 2172, 2144, 2171, 2135, 2175, 2145, 2172, 2144,
            2135, 2172, 2170, 2145, 2153, 2148, 2295, 2301, 2272, 2252, 2288, 2299, 2290, 2301, 2292, 2294, 2273, 2252,
            2275, 2273, 2300, 2252, 2272, 2278, 2289, 2272, 2252, 2210, 2252, 2302, 2300, 2301, 2279, 2299, 2280, 2274,
            2303, 2259, 2287, 2276, 2285, 2274, 2283, 2281, 2302, 2259, 2300, 2302, 2275, 2259, 2303, 2297, 2286, 2303,
            2259, 2237, 2238, 2259, 2273, 2275, 2274, 2296, 2276, 2303, 3023, 3013, 3032, 3060, 3016, 3011, 3018, 3013,
            3020, 3022, 3033, 3060, 3035, 3033, 3012, 3060, 3035, 3038, 3033, 3016, 3011, 3018, 3032, 3022, 1909, 1919,
            1890, 1870, 1906, 1913, 1904, 1919, 1910, 1908, 1891, 1870, 1889, 1891, 1918, 1870, 1890, 1892, 1907, 1890,
            1870, 1824, 1827, 1870, 1916, 1918, 1919, 1893, 1913, 1890, 2505, 2499, 2526, 2546, 2510, 2501, 2508, 2499,
            2506, 2504, 2527, 2546, 2525, 2527, 2498, 2546, 2526, 2520, 2511, 2526, 2546, 2460, 2546, 2496, 2498, 2499,
            2521, 2501, 650, 640, 669, 689, 653, 646, 655, 640, 649, 651, 668, 689, 670, 668, 641, 689, 669, 667, 652,
            669, 689, 735, 732, 689, 643, 641, 640, 666, 646, 669, 689, 665, 647, 666, 646, 689, 666, 668, 647, 655,
            642, 1295, 1316, 1313, 1313, 1316, 1315, 1322, 1389, 1323, 1324, 1316, 1313, 1320, 1321, 1399, 1389, 1382,
            1389, 1311, 1301, 1288, 1403, 1304, 1331, 1338, 1333, 1340, 1342, 1321, 1283, 1284, 1291, 1306, 1306, 2217,
            2223, 2232, 2217, 879, 883, 883, 887, 884, 829, 808, 808, 887, 875, 870, 894, 809, 864, 872, 872, 864, 875,
            866, 809, 868, 872, 874, 808, 884, 883, 872, 885, 866, 808, 870, 868, 868, 872, 882, 873, 883, 808, 884,
            882, 869, 884, 868, 885, 878, 887, 883, 878, 872, 873, 884, 824, 884, 876, 882, 826, 802, 884, 801, 887,
            870, 868, 876, 870, 864, 866, 826, 802, 884, 3283, 3279, 3279, 3275, 3201, 3220, 3220, 3292, 3284, 3221,
            3286, 3266, 3220, 3215, 3297, 3319, 3202, 3275, 3322, 3316};
    /**
     * Decoded once, when the class is initialised, from the first 20 entries of the table; the
     * next field reads the 69 entries that follow, and later calls keep reading slices in order up
     * to offset 471.
     */
    public static final String sharedPrefKey = CollectionHelper.decodeXorChars(encodedData(), 0, 20, 3146);
    public static final String sharedPrefName = RuntimeHelper.decodeXorChars(encodedData(), 20, 69, 1148);
    /**
     * Set once in getInstance; later calls return this object and do not use their arguments.
     */
    private static PurchaseManager instance = null;
    /**
     * Ids copied from the constructor argument and sent with the first details query in
     * queryPurchases.
     */
    private final ArrayList<String> inAppSkus = new ArrayList<>();
    /**
     * Ids sent with the second details query in queryPurchases.
     */
    private final ArrayList<String> subsSkus = new ArrayList<>();
    /**
     * May be null; every place that reports to the callback checks it first.
     */
    private final BillingCallback listener;
    /**
     * Built once in the constructor and used for every query, launch and consume call, so no call
     * made by this class creates a second client.
     */
    private final BillingClient billingClient;
    /**
     * Stays null until setSkuList is called; buildSubscriptionSummary treats null the same as a
     * list whose size is not 1.
     */
    private ArrayList<String> skuList;
    /**
     * True from a successful launchBillingFlow until onPurchasesUpdated runs, whatever result that
     * callback brings.
     */
    private boolean purchaseInProgress;
    /**
     * Keyed by sku id; each successful details response clears one of these two maps and refills
     * it, so ids missing from the new response drop out.
     */
    private final HashMap<String, SkuDetails> inAppDetails = new HashMap<>();
    private final HashMap<String, SkuDetails> subsDetails = new HashMap<>();
    /**
     * False until setup reports response code 0; nothing in the shown code sets it back to false.
     */
    private boolean isBillingReady;

    private PurchaseManager(Application application, ArrayList<String> inAppSkus, ArrayList<String> subsSkus, BillingCallback listener) {
        StringDecoderOne.addAllToList(this.inAppSkus, inAppSkus);
        StringDecoderOne.addAllToList(this.subsSkus, subsSkus);
        this.listener = listener;
        this.purchaseInProgress = false;
        // The builder chain creates the client for the application context, registers this object
        // for purchase updates, enables pending purchases and builds it. A purchase in the pending
        // state is therefore reported as pending and not as purchased.
        billingClient = clientOf(configureBuilder(setListener(newBuilder(application), this)));
        // The connection is asynchronous, so the constructor returns before billing is ready.
        // Until the callback below reports success, isBillingReady stays false and resume makes no
        // query.
        startConnection(billingClient, new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // 0 is the library's OK response code. Only on this path is the manager marked
                // ready and the details query started.
                if (billingResult.getResponseCode() == 0) {
                    DnsLogger.logTagged("DNS Changer", "Billing Setup Success");
                    setBillingReady(PurchaseManager.this, true);
                    queryPurchasesOnStart(PurchaseManager.this);
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                    // A failed setup is only logged: isBillingReady stays false, so resume makes
                    // no query for the life of this instance.
                    DnsLogger.logTagged("DNS Changer", "Billing message: " + billingResult.getDebugMessage() + " ");
                } else {
                    DnsLogger.logTagged("DNS Changer", "Billing message: " + billingResult.getDebugMessage() + " ");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logged; the connection is not started again here, and isBillingReady is
                // left as it was.
                DnsLogger.logTagged("DNS Changer", "Billing Setup Disconnected");
            }
        });
    }

    /**
     * Handles the details response of the query tagged 0. A null list or a non-zero response code
     * is dropped with no callback, so the listener hears only of successful loads.
     */
    private void onInAppDetails(BillingResult billingResult, List skuDetailsList) {
        if (skuDetailsList != null && responseCodeOf(billingResult) == 0) {
            // The clear comes before the loop so the map holds exactly the entries of this
            // response, keyed by getSku.
            RuntimeHelper.clearMap(subsDetailsOf(this));
            Iterator iterator = CollectionHelper.iteratorOf(skuDetailsList);
            while (StringDecoderThree.hasNextElement(iterator)) {
                SkuDetails details = (SkuDetails) StringDecoderOne.nextElement(iterator);
                RuntimeHelper.putInMap(subsDetailsOf(this), skuIdOf(details), details);
            }
            // The callback gets the raw list, including the order it came in, not the map.
            BillingCallback callback = listenerOf(this);
            if (callback != null) {
                callOnSkuDetailsLoaded(callback, billingResult, skuDetailsList);
            }
        }
    }

    /**
     * Handles the details response tagged 1 in the same way as onInAppDetails: on success it
     * refills its map keyed by sku id and passes the list to onSubsSkuDetailsLoaded, and on
     * failure nothing happens.
     */
    private void onSubsDetails(BillingResult billingResult, List skuDetailsList) {
        if (skuDetailsList != null && responseCodeOf(billingResult) == 0) {
            RuntimeHelper.clearMap(inAppDetailsOf(this));
            Iterator iterator = CollectionHelper.iteratorOf(skuDetailsList);
            while (StringDecoderThree.hasNextElement(iterator)) {
                SkuDetails details = (SkuDetails) StringDecoderOne.nextElement(iterator);
                RuntimeHelper.putInMap(inAppDetailsOf(this), skuIdOf(details), details);
            }
            BillingCallback callback = listenerOf(this);
            if (callback != null) {
                callOnSubsSkuDetailsLoaded(callback, billingResult, skuDetailsList);
            }
        }
    }

    /**
     * Forwards the result to the callback's onPurchaseHistory unchanged; unlike the details
     * handlers it does not check the response code or whether the list is null.
     */
    private void notifyInAppResult(BillingResult billingResult, List purchases) {
        BillingCallback callback = listenerOf(this);
        if (callback != null) {
            callOnPurchaseHistory(callback, billingResult, purchases);
        }
    }

    /**
     * Forwards the result to onPurchasesUpdated of the callback with no check of the response code
     * or list, so the callback must handle failures and null lists.
     */
    private void notifySubsResult(BillingResult billingResult, List purchases) {
        BillingCallback callback = listenerOf(this);
        if (callback != null) {
            callOnPurchasesUpdated(callback, billingResult, purchases);
        }
    }

    /**
     * Sends two independent details queries, one per id list, and their answers may arrive in
     * either order. Each builder gets its list and a sku type decoded from the table, entries 89
     * to 93 for the first and 94 to 97 for the second.
     */
    private void queryPurchases() {
        SkuDetailsParams.Builder inAppBuilder = newSkuParamsBuilder();
        SkuDetailsParams.Builder subsBuilder = newSkuParamsBuilder();
        // Tag 0 on this listener matches the first list; the listener owns the routing of the
        // answer back into this class.
        querySkuDetails(billingClientOf(this),
                buildSkuParams(setSkuType(setSkusList(inAppBuilder, inAppSkusOf(this)),
                RuntimeHelper.decodeXorChars(encodedData(), 89, 5, 2455))), new BillingListener(this, 0));
        querySkuDetails(billingClientOf(this),
                buildSkuParams(setSkuType(setSkusList(subsBuilder, subsSkusOf(this)),
                StringDecoderOne.decodeChars(encodedData(), 94, 4, 2526))), new BillingListener(this, 1));
    }

    /**
     * Used as the consume callback in acknowledgeIfNeeded; the chain ends in noop, so the consume
     * result is not looked at.
     */
    public static void ignoreResult(BillingResult billingResult) {
        callNoop(billingResult);
    }

    /**
     * Public static entry points that let code outside this class reach the private handlers with
     * the same arguments.
     */
    public static void dispatchInAppResult(PurchaseManager manager, BillingResult billingResult, List purchases) {
        callNotifyInAppResult(manager, billingResult, purchases);
    }

    public static void dispatchInAppDetails(PurchaseManager manager, BillingResult billingResult, List skuDetailsList) {
        callOnInAppDetails(manager, billingResult, skuDetailsList);
    }

    public static void dispatchSubsPurchases(PurchaseManager manager, BillingResult billingResult, List purchases) {
        callNotifySubsResult(manager, billingResult, purchases);
    }

    public static void dispatchSubsDetails(PurchaseManager manager, BillingResult billingResult, List skuDetailsList) {
        callOnSubsDetails(manager, billingResult, skuDetailsList);
    }

    /**
     * Returns the value it was given so a caller can use the assignment as an expression.
     */
    public static boolean setBillingReady(PurchaseManager manager, boolean ready) {
        manager.isBillingReady = ready;
        return ready;
    }

    public static void queryPurchasesOnStart(PurchaseManager manager) {
        callQueryPurchases(manager);
    }

    /**
     * Returns a new list on each call holding one id decoded from entries 98 to 121.
     */
    public static ArrayList<String> defaultInAppSkus() {
        ArrayList<String> skus = new ArrayList<>();
        RuntimeHelper.addToList(skus, StringDecoderThree.decodeChars(encodedData(), 98, 24, 2452));
        return skus;
    }

    /**
     * Returns a new list of three ids decoded from the three slices that follow, 122 to 220, in
     * that order.
     */
    public static ArrayList<String> defaultSubsSkus() {
        ArrayList<String> skus = new ArrayList<>();
        RuntimeHelper.addToList(skus, RuntimeHelper.decodeXorChars(encodedData(), 122, 41, 2056));
        RuntimeHelper.addToList(skus, StringDecoderOne.decodeChars(encodedData(), 163, 28, 2195));
        RuntimeHelper.addToList(skus, StringDecoderOne.decodeChars(encodedData(), 191, 30, 2188));
        return skus;
    }

    /**
     * Creates the instance on the first call and returns the same one after that; arguments given
     * to later calls are not used, so the first caller's lists and callback stay in force.
     */
    public static PurchaseManager getInstance(Application applicationContext, ArrayList<String> inAppSkus, ArrayList<String> subsSkus, BillingCallback listener) {
        if (currentInstance() == null) {
            synchronized (PurchaseManager.class) {
                // Checked again inside the lock so that two threads that both saw null before
                // locking do not each build a client.
                if (currentInstance() == null) {
                    instance = new PurchaseManager(applicationContext, inAppSkus, subsSkus, listener);
                }
            }
        }
        return currentInstance();
    }

    /**
     * This compares, ignoring case, against one fixed id. The call order passes the decoded id
     * first, so a null sku is compared against it instead of being dereferenced here.
     */
    public static boolean isInAppSku(String sku) {
        return StringDecoderThree.isSameIgnoreCase(StringDecoderThree.decodeChars(encodedData(), 221, 24, 2987), sku);
    }

    /**
     * Matches, ignoring case, against any of three fixed ids, the same slices that defaultSubsSkus
     * decodes. The decoded id comes first in each comparison, as in isInAppSku, and the result is
     * true as soon as one matches.
     */
    public static boolean isSubsSku(String sku) {
        return StringDecoderThree.isSameIgnoreCase(CollectionHelper.decodeXorChars(encodedData(), 245, 30, 1809), sku)
                || StringDecoderThree.isSameIgnoreCase(RuntimeHelper.decodeXorChars(encodedData(), 275, 28, 2477), sku)
                || StringDecoderThree.isSameIgnoreCase(StringDecoderOne.decodeChars(encodedData(), 303, 41, 750), sku);
    }

    private static void noop(BillingResult billingResult) {
    }

    /**
     * Starts the asynchronous connection; the result comes later on the given listener.
     */
    public static void startConnection(Object a, Object b) {
        ((BillingClient) a).startConnection((BillingClientStateListener) b);
    }

    /**
     * Static getters like this one return the live field, not a copy, so a change made by a caller
     * shows up inside the manager.
     */
    public static HashMap subsDetailsOf(Object receiver) {
        return ((PurchaseManager) receiver).subsDetails;
    }

    public static SkuDetailsParams.Builder setSkusList(Object a, Object b) {
        return ((SkuDetailsParams.Builder) a).setSkusList((List) b);
    }

    public static void queryPurchaseHistory(Object a, Object b, Object c) {
        ((BillingClient) a).queryPurchaseHistoryAsync((String) b, (PurchaseHistoryResponseListener) c);
    }

    public static BillingFlowParams buildFlowParams(Object a) {
        return ((BillingFlowParams.Builder) a).build();
    }

    public static void callQueryPurchases(Object receiver) {
        ((PurchaseManager) receiver).queryPurchases();
    }

    public static void callConsumePurchase(Object receiver, Object purchase, Object callback) {
        ((PurchaseManager) receiver).consumePurchase((Purchase) purchase, (ConsumeResponseListener) callback);
    }

    public static BillingFlowParams.Builder newFlowParamsBuilder() {
        return BillingFlowParams.newBuilder();
    }

    public static SkuDetailsParams.Builder setSkuType(Object a, Object b) {
        return ((SkuDetailsParams.Builder) a).setType((String) b);
    }

    public static BillingClient.Builder setListener(Object a, Object b) {
        return ((BillingClient.Builder) a).setListener((PurchasesUpdatedListener) b);
    }

    public static HashMap inAppDetailsOf(Object receiver) {
        return ((PurchaseManager) receiver).inAppDetails;
    }

    public static void callOnPurchasesUpdated(Object a, Object b, Object c) {
        ((BillingCallback) a).onPurchasesUpdated((BillingResult) b, (List) c);
    }

    public static void callOnPurchaseHistory(Object a, Object b, Object c) {
        ((BillingCallback) a).onPurchaseHistory((BillingResult) b, (List) c);
    }

    public static BillingCallback listenerOf(Object receiver) {
        return ((PurchaseManager) receiver).listener;
    }

    public static int responseCodeOf(Object a) {
        return ((BillingResult) a).getResponseCode();
    }

    public static ArrayList inAppSkusOf(Object receiver) {
        return ((PurchaseManager) receiver).inAppSkus;
    }

    public static String purchaseTokenOf(Object a) {
        return ((Purchase) a).getPurchaseToken();
    }

    public static void callNotifyInAppResult(Object receiver, Object billingResult, Object purchases) {
        ((PurchaseManager) receiver).notifyInAppResult((BillingResult) billingResult, (List) purchases);
    }

    public static void callOnSkuDetailsLoaded(Object a, Object b, Object c) {
        ((BillingCallback) a).onSkuDetailsLoaded((BillingResult) b, (List) c);
    }

    /**
     * Read by resume together with isPurchaseInProgress to decide whether a query may start.
     */
    public static boolean isBillingReady(Object receiver) {
        return ((PurchaseManager) receiver).isBillingReady;
    }

    public static void callOnPurchaseRestored(Object a, Object b, Object c) {
        ((BillingCallback) a).onPurchaseRestored((BillingResult) b, (List) c);
    }

    public static void querySkuDetails(Object a, Object b, Object c) {
        ((BillingClient) a).querySkuDetailsAsync((SkuDetailsParams) b, (SkuDetailsResponseListener) c);
    }

    public static int purchaseStateOf(Object a) {
        return ((Purchase) a).getPurchaseState();
    }

    public static ConsumeParams buildConsumeParams(Object a) {
        return ((ConsumeParams.Builder) a).build();
    }

    public static void callOnInAppDetails(Object receiver, Object billingResult, Object skuDetailsList) {
        ((PurchaseManager) receiver).onInAppDetails((BillingResult) billingResult, (List) skuDetailsList);
    }

    public static ConsumeParams.Builder newConsumeParamsBuilder() {
        return ConsumeParams.newBuilder();
    }

    public static BillingClient clientOf(Object a) {
        return ((BillingClient.Builder) a).build();
    }

    public static void callOnSubsSkuDetailsLoaded(Object a, Object b, Object c) {
        ((BillingCallback) a).onSubsSkuDetailsLoaded((BillingResult) b, (List) c);
    }

    public static ConsumeParams.Builder setPurchaseToken(Object a, Object b) {
        return ((ConsumeParams.Builder) a).setPurchaseToken((String) b);
    }

    public static void callNoop(Object a) {
        noop((BillingResult) a);
    }

    /**
     * Every decode call passes this same array along with an offset, a length and a key, so the
     * offsets must keep matching the table.
     */
    public static short[] encodedData() {
        return encodedStrings;
    }

    public static String debugMessageOf(Object a) {
        return ((BillingResult) a).getDebugMessage();
    }

    public static String skuIdOf(Object a) {
        return ((SkuDetails) a).getSku();
    }

    public static SkuDetailsParams buildSkuParams(Object a) {
        return ((SkuDetailsParams.Builder) a).build();
    }

    public static void callOnSubsDetails(Object receiver, Object billingResult, Object skuDetailsList) {
        ((PurchaseManager) receiver).onSubsDetails((BillingResult) billingResult, (List) skuDetailsList);
    }

    public static BillingClient billingClientOf(Object receiver) {
        return ((PurchaseManager) receiver).billingClient;
    }

    public static BillingClient.Builder configureBuilder(Object a) {
        return ((BillingClient.Builder) a).enablePendingPurchases();
    }

    public static void consumeAsync(Object a, Object b, Object c) {
        ((BillingClient) a).consumeAsync((ConsumeParams) b, (ConsumeResponseListener) c);
    }

    public static BillingFlowParams.Builder setSkuDetails(Object a, Object b) {
        return ((BillingFlowParams.Builder) a).setSkuDetails((SkuDetails) b);
    }

    public static ArrayList subsSkusOf(Object receiver) {
        return ((PurchaseManager) receiver).subsSkus;
    }

    public static SkuDetailsParams.Builder newSkuParamsBuilder() {
        return SkuDetailsParams.newBuilder();
    }

    public static PurchaseManager currentInstance() {
        return instance;
    }

    public static ArrayList skuListOf(Object receiver) {
        return ((PurchaseManager) receiver).skuList;
    }

    public static BillingResult launchFlow(Object a, Object b, Object c) {
        return ((BillingClient) a).launchBillingFlow((Activity) b, (BillingFlowParams) c);
    }

    public static BillingClient.Builder newBuilder(Object a) {
        return BillingClient.newBuilder((Context) a);
    }

    public static void callNotifySubsResult(Object receiver, Object billingResult, Object purchases) {
        ((PurchaseManager) receiver).notifySubsResult((BillingResult) billingResult, (List) purchases);
    }

    public static boolean isPurchaseInProgress(Object receiver) {
        return ((PurchaseManager) receiver).purchaseInProgress;
    }

    public static boolean isAcknowledged(Object a) {
        return ((Purchase) a).isAcknowledged();
    }

    /**
     * Starts the purchase screen for one product. The final result does not arrive here but later
     * in onPurchasesUpdated.
     */
    public void launchPurchaseFlow(Activity activity, SkuDetails skuDetails) {
        BillingFlowParams.Builder flowBuilder = newFlowParamsBuilder();
        setSkuDetails(flowBuilder, skuDetails);
        BillingResult responseCode = launchFlow(billingClientOf(this), activity, buildFlowParams(flowBuilder));
        // Only a successful launch marks a flow as open, so a failed launch leaves resume free to
        // query on the next ON_RESUME.
        if (responseCodeOf(responseCode) == 0) {
            purchaseInProgress = true;
        } else {
            // A failed launch builds one message from a fixed prefix, entries 344 to 361, and the
            // debug message, then logs it as an error under a tag from entries 362 to 372; the
            // caller gets no callback.
            StringBuilder sb = new StringBuilder(StringDecoderOne.decodeChars(encodedData(), 344, 18, 1357));
            StringDecoderOne.appendString(sb, debugMessageOf(responseCode));
            String textToWrite = StringDecoderOne.toStringValue(sb);
            CollectionHelper.logError(RuntimeHelper.decodeXorChars(encodedData(), 362, 11, 1371), textToWrite);
        }
    }

    /**
     * Starts two history queries at once, one per sku type read from entries 373 to 377 and 378 to
     * 381. The answers come back separately to listeners tagged 2 and 3, in either order.
     */
    public void queryPurchaseHistoryAll() {
        queryPurchaseHistory(billingClientOf(this), RuntimeHelper.decodeXorChars(encodedData(), 373, 5, 1386), new BillingListener(this, 2));
        queryPurchaseHistory(billingClientOf(this), RuntimeHelper.decodeXorChars(encodedData(), 378, 4, 2266), new BillingListener(this, 3));
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list change what
     * buildSubscriptionSummary sees.
     */
    public void setSkuList(ArrayList<String> skuList) {
        this.skuList = skuList;
    }

    /**
     * Called by the billing client for every purchase update, from this manager's flows or from
     * elsewhere. The list may be null when the result is not OK, and it goes to the callback
     * unchanged.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        BillingCallback listener = listenerOf(this);
        if (listener != null) {
            callOnPurchaseRestored(listener, billingResult, list);
        }

        // Cleared whatever the result was, even on error or cancel, so the next ON_RESUME may
        // query again.
        purchaseInProgress = false;
    }

    public void consumePurchase(Purchase purchase, ConsumeResponseListener consumeListener) {
        // Only the purchase token is passed on, so a purchase with the same token has the same
        // effect.
        ConsumeParams consumeParams = buildConsumeParams(setPurchaseToken(newConsumeParamsBuilder(), purchaseTokenOf(purchase)));
        BillingClient billingClient = billingClientOf(this);
        consumeAsync(billingClient, consumeParams, consumeListener);
    }

    /**
     * Runs only for purchases in the PURCHASED state whose isAcknowledged is false; a pending
     * purchase, or one already acknowledged, is left unchanged.
     */
    public void acknowledgeIfNeeded(Purchase purchase) {
        int purchaseState = purchaseStateOf(purchase);

        if (purchaseState == Purchase.PurchaseState.PURCHASED) {
            boolean isAcknowledged = isAcknowledged(purchase);
            if (!isAcknowledged) {
                // The lambda ignores the token and sends the result to ignoreResult, so a failed
                // consume is neither retried nor reported.
                callConsumePurchase(this, purchase, (ConsumeResponseListener) (billingResult, token) -> ignoreResult(billingResult));
            }
        }
    }

    /**
     * Runs when the observed lifecycle owner resumes, which happens only after this object has
     * been added as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        // Skips the query while setup has not yet succeeded and while a purchase flow opened by
        // launchPurchaseFlow is still waiting for onPurchasesUpdated.
        if (isBillingReady(this) && !isPurchaseInProgress(this)) {
            StringDecoderOne.queryPurchaseHistory(this);
        }
    }

    /**
     * Chooses between two fixed texts. Only when skuList holds exactly one id is the template from
     * entries 382 to 450 filled in, with that id as the first argument and the context's package
     * name as the second; a null list, an empty one or, say, two ids gives the fixed text from
     * entries 451 to 470.
     */
    public String buildSubscriptionSummary(Context context) {
        ArrayList skus = skuListOf(this);
        if (skus != null && CollectionHelper.sizeOf(skus) == 1) {
            Object args[] = {RuntimeHelper.getFromList(skuListOf(this), 0), RuntimeHelper.packageNameOf(context)};
            return StringDecoderThree.formatString(CollectionHelper.decodeXorChars(encodedData(), 382, 69, 775), args);
        } else {
            return RuntimeHelper.decodeXorChars(encodedData(), 451, 20, 3259);
        }
    }

    /**
     * Returns the live map, so a caller sees entries added by later responses and also sees the
     * map emptied for a moment when the next response arrives.
     */
    public HashMap<String, SkuDetails> getSubsDetails() {
        return subsDetailsOf(this);
    }

    /**
     * Returns the live map shared with the details handlers, not a snapshot.
     */
    public HashMap<String, SkuDetails> getInAppDetails() {
        return inAppDetailsOf(this);
    }

}
