/*
 * Shows either the current pro status or the purchase options, depending on stored access flags,
 * and drives purchases and restores through the app's shared purchase manager. Without access, it
 * registers itself as a billing listener, fills prices from cached SKU details and attaches the
 * purchase manager to its lifecycle; onDestroy undoes both. A restore clears collected purchases
 * and waits for both the history and the purchases-updated callbacks before reporting whether any
 * purchase is purchased. Restored purchases update the access flags, and unacknowledged ones go to
 * consumePurchase behind a progress dialog.
 */
package com.galvenix.dnschanger.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingResult;
import com.galvenix.dnschanger.DnsChangerApp;
import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.dialogs.ConfirmDialog;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.BillingCallback;
import com.galvenix.dnschanger.helper.PurchaseManager;
import com.galvenix.dnschanger.utils.AppUtils;

import app.databinding.DetailDialogBinding;

import java.time.Period;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeToProActivity extends BaseNetworkActivity implements BillingCallback {

    /**
     * Trial length shown when the trial SKU gives no usable day count.
     */
    private String trialDays = "3";
    /**
     * Prices in micro units, 1,000,000 per currency unit, taken from SKU details. They stay zero
     * until bindSubscriptionPrices meets the matching SKU id.
     */
    private long yearlyPriceMicros, oneMonthPriceMicros;
    private String yearlyPriceCurrency;
    /**
     * Copy of the purchase manager's in-app details, keyed by SKU id, taken in updateUiForState.
     */
    private final HashMap<String, SkuDetails> skuDetailsMap = new HashMap<>();
    ProgressDialog progressDialog;
    /**
     * Set only in the no-access branch of updateUiForState, so it stays null when the user already
     * has access. onDestroy and refreshPurchases check it for null. Handlers reached only from the
     * purchase options or billing callbacks use it directly.
     */
    private DnsChangerApp app;
    /**
     * Purchases gathered from both query callbacks during one restore; the list is cleared at each
     * new restore.
     */
    private final ArrayList<Purchase> purchases = new ArrayList<>();
    /**
     * queryInProgress gates the two query callbacks, so results that arrive outside a user-started
     * restore are ignored. The two done flags record which half of the restore has answered.
     */
    private boolean queryInProgress = false;
    private boolean inAppQueryDone = false;
    private boolean subsQueryDone = false;
    private DetailDialogBinding binding;

    /**
     * Launcher passed to openUrl for the subscription summary. Any result that comes back triggers
     * a purchase re-query and a delayed UI refresh.
     */
    final androidx.activity.result.ActivityResultLauncher resultLauncher = registerForActivityResult(
        new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
        result -> onPurchaseFlowResult(result)
    );

    /**
     * Static bridges that let the plan dialogs in this package reach the private app field and
     * launchPurchase.
     */
    public static DnsChangerApp getApp(UpgradeToProActivity activity) {
        return activity.app;
    }

    public static void startPurchase(UpgradeToProActivity activity, SkuDetails details) {
        activity.launchPurchase(details);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.icon.setOnClickListener(view -> onCloseClicked(view));
        // Both sections start hidden; updateUiForState then shows exactly one of them, depending
        // on hasAccess.
        binding.layoutOne.setVisibility(View.GONE);
        binding.layoutTwo.setVisibility(View.GONE);
        binding.buttonFour.setOnClickListener(view -> onRestoreClicked(view));
        binding.titleText.setLineSpacing(1, 1);
        updateUiForState();
    }

    /**
     * Runs from a delayed handler post, so it first checks that the activity is still alive before
     * rendering again.
     */
    void loadIfAvailable() {
        if (AppUtils.isActivityAlive(UpgradeToProActivity.this)) {
            updateUiForState();
        }
    }

    @Override
    public void onNetworkChanged(boolean connected) {
    }

    void onCloseClicked(View view) {
        finish();
    }

    void onRestoreClicked(View view) {
        refreshPurchases();
    }

    @Override
    public void onDestroy() {
        // app is null when the screen was rendered in the has-access state, and in that case no
        // listener or observer was added.
        super.onDestroy();

        // Unregister billing callback and stop the purchase manager following this activity.
        if (app != null) {
            app.components.removeBillingListener(this);
            getLifecycle().removeObserver(app.components.purchaseManager);
        }
    }

    void showInfoDialog() {
        // Called from onPurchaseRestored when the user cancels. The check avoids showing a dialog
        // on a finishing activity.
        if (!isFinishing()) {
            new InfoDialog(UpgradeToProActivity.this, UpgradeToProActivity.this, getString(R.string.purchase_cancelled)).show();
        }
    }

    private void updateUiForState() {
        // The access flags are read again on each call. Only the no-access branch touches billing
        // and sets app.
        if (AppPreferences.getInstance(this).hasAccess()) {
            // User has pro access.
            binding.layoutOne.setVisibility(View.VISIBLE);
            if (AppPreferences.getInstance(this).isInAppDone()) {
                // One-time purchase owned - hide the subscription section.
                binding.layoutThree.setVisibility(View.GONE);
            } else {
                // Access through a subscription - show its state.
                binding.layoutThree.setVisibility(View.VISIBLE);
                // The title label opens the subscription summary page; its result is handled by
                // onPurchaseFlowResult.
                binding.titleLabel.setOnClickListener(view -> onSignInClick(view));
                if (AppPreferences.getInstance(this).isSubscriptionCanceled()) {
                    binding.twelfthText.setVisibility(View.VISIBLE);
                    binding.twelfthText.setText(R.string.subscription_cancelled);
                    binding.badge.setOnClickListener(view -> showSubscriptionCancelledInfo(view));
                } else {
                    binding.twelfthText.setText(R.string.subscription_active);
                    binding.badge.setOnClickListener(view -> showSubscriptionActiveInfo(view));
                }
            }
        } else {
            // User does not have pro access - display upgrade options.
            binding.layoutTwo.setVisibility(View.VISIBLE);
            // app must be assigned here before registration and binding, because every billing
            // step below and in the click handlers reads it. The listener and observer added here
            // are removed in onDestroy.
            app = (DnsChangerApp) getApplication();
            app.components.addBillingListener(this);
            // Populate purchase details.
            skuDetailsMap.putAll(app.components.purchaseManager.getInAppDetails());
            bindProPrice((SkuDetails) app.components.purchaseManager.getSubsDetails().get("dns_changer_pro_purchase"));
            bindSubscriptionPrices();
            getLifecycle().addObserver(app.components.purchaseManager);
            // Set button click listeners for the various purchase plans.
            binding.fourthText.setOnClickListener(view -> showTrialInfo(view));
            binding.buttonThree.setOnClickListener(view -> onPurchaseClick(view));
            binding.buttonTwo.setOnClickListener(view -> showAnnualPlanInfo(view));
            binding.buttonOne.setOnClickListener(view -> showMonthlyPlanInfo(view));
        }
    }

    /**
     * Shows the lifetime label and the store-formatted price. Null details leave the views
     * untouched.
     */
    private void bindProPrice(SkuDetails skuDetails) {
        if (skuDetails != null) {
            String skuTitle = skuDetails.getOriginalJson();
            if (TextUtils.isEmpty(parseSkuName(skuTitle))) skuTitle = skuDetails.getTitle();
            binding.seventhText.setText(R.string.lifetime);
            binding.sixthText.setText(skuDetails.getPrice());
        }
    }

    /**
     * Fills each plan's views by SKU id; ids other than the three known ones are skipped. The
     * monthly equivalent of the yearly price is computed after the loop, so it does not depend on
     * the order of map keys.
     */
    private void bindSubscriptionPrices() {
        for (String skuId : skuDetailsMap.keySet()) {
            SkuDetails sku = skuDetailsMap.get(skuId);
            if (sku != null) {
                String skuTitle = sku.getOriginalJson();
                if (TextUtils.isEmpty(parseSkuName(skuTitle))) skuTitle = sku.getTitle();
                if ("dns_changer_pro_subs_1_month".equals(skuId)) {
                    binding.tenthText.setText(R.string.one_month);
                    binding.ninthText.setText(sku.getPrice());
                    oneMonthPriceMicros = sku.getPriceAmountMicros();
                } else if ("dns_changer_pro_subs_12_months".equals(skuId)) {
                    binding.secondText.setText(R.string.one_year);
                    binding.firstText.setText(sku.getPrice());
                    yearlyPriceMicros = sku.getPriceAmountMicros();
                    yearlyPriceCurrency = sku.getPriceCurrencyCode();
                } else if ("dns_changer_pro_subs_12_months_with_trial".equals(skuId)) {
                    // The free-trial period is an ISO-8601 period: "P7D" parses to 7 days. "P1M"
                    // has 0 days and keeps the default, and a malformed value throws and also
                    // keeps it.
                    String trialText = sku.getFreeTrialPeriod();
                    if (!TextUtils.isEmpty(trialText)) {
                        try {
                            Period p = Period.parse(trialText);
                            int days = p.getDays();
                            if (days > 0) {
                                trialDays = String.valueOf(days);
                            }
                        } catch (Exception ex) {
                            // Ignore.
                        }
                    }
                    String freeText = "Try free for " + trialDays + " days";
                    String renewalText = "Then " + sku.getPrice() + "/" + getString(R.string.per_year);
                    binding.fourthText.setText(freeText);
                    binding.thirdText.setText(renewalText);
                }
            }
        }
        // Zero means no yearly SKU was found. Example: 11,990,000 micros in USD gives 11.99 / 12 ≈
        // 0.9992, which "#.##" formats as 1, shown as "(USD 1/Month)".
        if (yearlyPriceMicros != 0) {
            DecimalFormat formatter = new DecimalFormat("#.##");
            float pricePerMonth = yearlyPriceMicros / 1e6f / 12f;
            String priceText = yearlyPriceCurrency + " " + formatter.format(pricePerMonth);
            binding.eleventhText.setText("(" + priceText + "/Month)");
        }
    }


    void onPurchaseClick(View view) {
        // The lifetime item is read from the subs detail map. A missing entry makes launchPurchase
        // a no-op.
        SkuDetails skuDetails = (SkuDetails) app.components.purchaseManager.getSubsDetails().get("dns_changer_pro_purchase");
        launchPurchase(skuDetails);
    }

    void onSignInClick(View view) {
        openUrl(((DnsChangerApp) getApplication()).components.purchaseManager.buildSubscriptionSummary(this), resultLauncher);
    }

    void showSubscriptionCancelledInfo(View view) {
        showMessageDialog(getString(R.string.subscription_cancelled_info));
    }

    void showSubscriptionActiveInfo(View view) {
        showMessageDialog(getString(R.string.subscription_active_info));
    }

    void showTrialInfo(View view) {
        // The format string receives trialDays twice; with the default, both are "3".
        String description = String.format(Locale.getDefault(), getString(R.string.trial_info), trialDays, trialDays);
        // show() returns the dialog, so its message view can be found and resized. The null check
        // covers layouts that lack the standard message id.
        TextView textView = (TextView) new TrialDialog(UpgradeToProActivity.this, UpgradeToProActivity.this, R.string.plan_title, description, R.string.upgrade_continue, R.string.cancel, true, 0).show().findViewById(android.R.id.message);
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dialog_message_size));
        }
    }

    void showMonthlyPlanInfo(View view) {
        TextView textView = (TextView) new OneMonthDialog(UpgradeToProActivity.this, UpgradeToProActivity.this, R.string.plan_title, R.string.subscription_info, R.string.upgrade_continue, R.string.cancel, true, 0).show().findViewById(android.R.id.message);
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dialog_message_size));
        }
    }

    void showAnnualPlanInfo(View view) {
        TextView textView = (TextView) new TwelveMonthDialog(UpgradeToProActivity.this, UpgradeToProActivity.this, R.string.plan_title, R.string.subscription_info, R.string.upgrade_continue, R.string.cancel, true, 0).show().findViewById(android.R.id.message);
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dialog_message_size));
        }
    }

    /**
     * Null details, such as a SKU missing from the cached maps, start no purchase flow.
     */
    private void launchPurchase(SkuDetails skuDetails) {
        if (skuDetails != null) {
            app.components.purchaseManager.launchPurchaseFlow(UpgradeToProActivity.this, skuDetails);
        }
    }

    /**
     * Returns the "name" field of the SKU JSON. It returns an empty string when the field is
     * absent or the JSON cannot be parsed.
     */
    private String parseSkuName(String skuJson) {
        try {
            JSONObject object = new JSONObject(skuJson);
            return object.optString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * queryInProgress is not set here, so the two query callbacks ignore this re-query. The screen
     * refresh runs 500 ms later whether or not the query has finished.
     */
    void onPurchaseFlowResult(androidx.activity.result.ActivityResult result) {
        // Obtain the DnsChangerApp instance and its purchaseManager.
        DnsChangerApp application = (DnsChangerApp) getApplication();
        if (application == null) return;
        DnsChangerApp.AppComponents components = application.components;
        if (components == null) return;
        // Query purchases again, then refresh the screen shortly after.
        components.purchaseManager.queryPurchaseHistoryAll();
        new Handler(Looper.getMainLooper()).postDelayed(this::loadIfAvailable, 500);
    }

    /**
     * Resets all restore state before querying, so purchases from an earlier restore are not
     * counted again. Without app, which is the has-access state, the restore button does nothing.
     */
    private void refreshPurchases() {
        if (app != null) {
            queryInProgress = true;
            inAppQueryDone = false;
            subsQueryDone = false;
            purchases.clear();
            app.components.purchaseManager.queryPurchaseHistoryAll();
        }
    }

    @Override
    public void onPurchaseHistory(BillingResult result, List<Purchase> purchaseHistoryRecords) {
        if (queryInProgress) {
            // 0 is the billing response code OK.
            if (result.getResponseCode() == 0 && !purchaseHistoryRecords.isEmpty()) {
                purchases.addAll(purchaseHistoryRecords);
            }
            // Mark subscription query completed.
            subsQueryDone = true;
            completePurchaseCheck();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        if (queryInProgress) {
            if (result.getResponseCode() == 0 && !list.isEmpty()) {
                purchases.addAll(list);
            }
            // Mark in-app query completed.
            inAppQueryDone = true;
            completePurchaseCheck();
        }
    }

    @Override
    public void onPurchaseRestored(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (result.getResponseCode() == 1) {
            // 1 is the billing response code for a user cancel.
            runOnUiThread(() -> showInfoDialog());
        }
    }

    /**
     * Scans the product ids. An in-app id stores whether the purchase is in state 1 and stops the
     * scan. A subscription id copies all ids of the purchase into skuList and, if the purchase is
     * in state 1, sets subscribed, clears cancelled and stops. setSkuList receives the list even
     * when it is empty.
     */
    private void handlePurchase(Purchase purchase) {
        ArrayList<String> skuList = new ArrayList<>();
        for (String productId : purchase.getSkus()) {
            if (PurchaseManager.isInAppSku(productId)) {
                // In-app product; state 1 means purchased.
                AppPreferences.getInstance(UpgradeToProActivity.this).setInAppDone(purchase.getPurchaseState() == 1);
                break;
            }
            // Check if the purchase is a subscription.
            if (PurchaseManager.isSubsSku(productId)) {
                skuList.addAll(purchase.getSkus());
                if (purchase.getPurchaseState() == 1) {
                    AppPreferences.getInstance(UpgradeToProActivity.this).setSubscribed(true);
                    AppPreferences.getInstance(UpgradeToProActivity.this).setSubscriptionCanceled(false);
                    break;
                }
            }
        }
        app.components.purchaseManager.setSkuList(skuList);
        // Process only purchased orders.
        if (purchase.getPurchaseState() == 1) {
            // Acknowledge purchase if required.
            if (!purchase.isAcknowledged()) {
                runOnUiThread(() -> showProgress());
                // The progress dialog stays up until consumePurchase answers. showBillingError
                // then closes it and finishes the activity, whatever the result.
                app.components.purchaseManager.consumePurchase(purchase, (result, token) -> showBillingError(result));
            }
        }
    }

    private void completePurchaseCheck() {
        // Proceed only when both queries are complete.
        if (inAppQueryDone && subsQueryDone) {
            if (isFinishing()) {
                // Activity is finishing - do not process further.
                return;
            }
            queryInProgress = false;
            inAppQueryDone = false;
            subsQueryDone = false;
            boolean verified = false;
            // Check if at least one purchase is in the purchased state.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == 1) {
                    verified = true;
                    break;
                }
            }
            final boolean verifiedFinal = verified;
            // Reporting is posted to the UI thread because it shows a toast and may finish the
            // activity.
            runOnUiThread(() -> {
                showPurchaseResult(verifiedFinal);
            });
        }
    }


    private String formatPriceText(long amount, long periods) {
        return "";
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }

    void dismissAndFinish() {
        dismissProgress();
        finish();
    }

    void showBillingError(BillingResult result) {
        runOnUiThread(() -> dismissAndFinish());
    }

    void showPurchaseResult(boolean success) {
        // Success sets RESULT_OK for the caller before finishing; failure leaves the screen open.
        if (!isFinishing()) {
            if (success) {
                AppUtils.showLongToast(this, getString(R.string.upgrade_success));
                setResult(RESULT_OK);
                finish();
            } else {
                AppUtils.showLongToast(this, getString(R.string.no_purchase_found));
            }
        }
    }

    void showProgress() {
        // Each call creates a new dialog and replaces the reference that dismissProgress checks.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.acknowledging_purchase));
        progressDialog.show();
    }

    private void showMessageDialog(String message) {
        // Anonymous ConfirmDialog with an empty confirm action, so it only shows the message.
        TextView textView = (TextView) new ConfirmDialog(UpgradeToProActivity.this, message) {
            @Override
            public void onConfirmed() {}
        }.show().findViewById(android.R.id.message);
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dialog_message_size));
        }
    }

    @Override
    public void onSkuDetailsLoaded(BillingResult result, List<SkuDetails> skuList) {

    }

    @Override
    public void onSubsSkuDetailsLoaded(BillingResult result, List<SkuDetails> skuList) {

    }

}
