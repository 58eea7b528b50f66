/*
 * Sets up process-wide state when the app starts, before any activity or service runs. It records
 * the default locale, builds the billing components and registers a lifecycle observer for the
 * whole process. AppComponents passes itself to PurchaseManager as the single BillingCallback,
 * then relays each billing event to whichever screens have registered. Screens reach the shared
 * components through the components field.
 */
package com.galvenix.dnschanger;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.galvenix.dnschanger.activities.AppLifecycleObserver;
import com.galvenix.dnschanger.helper.BillingCallback;
import com.galvenix.dnschanger.helper.PurchaseManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The application: keeps the locale seen at start, the billing components and the process
 * lifecycle observer.
 */
public class DnsChangerApp extends Application {

    /**
     * Set in onCreate, so it is non-null for any activity or service, since those are created
     * after the Application.
     */
    public AppComponents components;
    /**
     * Read once at process start. A later change to Locale.getDefault() does not update it.
     */
    public Locale systemLocale;

    @Override
    public void onCreate() {
        super.onCreate();
        systemLocale = Locale.getDefault();
        components = new AppComponents(this);
        // ProcessLifecycleOwner reports foreground and background changes for the process as a
        // whole, not per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());
    }

    /**
     * Holds the purchase manager and fans its billing events out to every registered callback.
     */
    public static class AppComponents implements BillingCallback {
        public final PurchaseManager purchaseManager;
        private final ArrayList<BillingCallback> billingListeners = new ArrayList<>();

        AppComponents(DnsChangerApp app) {
            // Passing this out of the constructor is workable because field initialisers run
            // before the constructor body, so billingListeners already exists if PurchaseManager
            // reports an event at once.
            purchaseManager = PurchaseManager.getInstance(app, PurchaseManager.defaultInAppSkus(), PurchaseManager.defaultSubsSkus(), this);
        }

        /**
         * Duplicates are kept, so a callback added twice gets every event twice.
         */
        public void addBillingListener(BillingCallback callback) {
            billingListeners.add(callback);
        }

        public void removeBillingListener(BillingCallback callback) {
            // Removes one matching entry, found by equals.
            billingListeners.remove(callback);
        }

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // Forwards in registration order. With no listeners registered, the event is dropped.
            // A callback must not add or remove listeners while it is being called, because the
            // for-each loop over the ArrayList would then throw ConcurrentModificationException.
            for (BillingCallback callback : billingListeners) callback.onPurchasesUpdated(billingResult, purchases);
        }

        @Override
        public void onPurchaseHistory(BillingResult billingResult, List<Purchase> purchases) {
            for (BillingCallback callback : billingListeners) callback.onPurchaseHistory(billingResult, purchases);
        }

        @Override
        public void onSkuDetailsLoaded(BillingResult billingResult, List<SkuDetails> skuDetails) {
            for (BillingCallback callback : billingListeners) callback.onSkuDetailsLoaded(billingResult, skuDetails);
        }

        @Override
        public void onSubsSkuDetailsLoaded(BillingResult billingResult, List<SkuDetails> skuDetails) {
            for (BillingCallback callback : billingListeners) callback.onSubsSkuDetailsLoaded(billingResult, skuDetails);
        }

        @Override
        public void onPurchaseRestored(BillingResult billingResult, List<Purchase> purchases) {
            for (BillingCallback callback : billingListeners) callback.onPurchaseRestored(billingResult, purchases);
        }
    }
}
