/*
 * Runs the app's main screen: a drawer layout around a three-page pager (status, DNS test, app
 * list), switched by the floating button, the footer text and the header title, plus a drawer menu
 * whose chosen action runs only after the drawer has closed. onCreate sends users who have not
 * accepted the terms to the startup screen. Otherwise it builds the views, starts the async server
 * load, registers for billing events, and then either shows the what's-new dialog or starts the
 * remote config check. That check goes fetch, then activate, then either a forced-update dialog or
 * the service check, which can show the rating prompt. Billing events, activity results and
 * onStart all redraw the premium card in the navigation header through updateHomeCard.
 */
package com.galvenix.dnschanger.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.splashscreen.SplashScreen;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;

import app.databinding.DrawerMainBinding;
import app.databinding.HomeCardBinding;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.galvenix.dnschanger.DnsChangerApp;
import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.adapters.TabPagerAdapter;
import com.galvenix.dnschanger.dialogs.ConfirmDialog;
import com.galvenix.dnschanger.dialogs.ConfirmationDialog;
import com.galvenix.dnschanger.fragments.AppsListFragment;
import com.galvenix.dnschanger.fragments.DnsStatusFragment;
import com.galvenix.dnschanger.fragments.DnsTestFragment;
import com.galvenix.dnschanger.helper.AnalyticsLogger;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.AuthCallback;
import com.galvenix.dnschanger.helper.BillingCallback;
import com.galvenix.dnschanger.helper.BiometricAuthHelper;
import com.galvenix.dnschanger.helper.DnsManager;
import com.galvenix.dnschanger.helper.RemoteUpdateChecker;
import com.galvenix.dnschanger.helper.ThemeResolver;
import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.utils.AppUtils;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;

import com.galvenix.dnschanger.data.CustomDnsLoader;

import java.util.ArrayList;
import java.util.List;

public class MainHomeActivity extends BaseNetworkActivity {
   /**
    * Drawer item id stored by handleNavigationItem and acted on in onDrawerClosed; 0 means no
    * action is pending, and the close handler resets it to 0 after each use.
    */
   private int selectedMenuId;
   private ActivityMarker activityMarker;
   /**
    * Set through setHomeTabListener and may stay null; notifyHomeListener checks for null before
    * calling it.
    */
   private OnFinishedListener homeTabListener;
   private DrawerLayout drawerLayout;
   private DrawerMainBinding binding;
   /**
    * Appended to by onServersLoaded and never cleared in this class; getServerList returns this
    * same list object, so callers see later additions.
    */
   private final ArrayList<DnsServer> serverList = new ArrayList<>();
   private AnalyticsLogger analyticsLogger;
   private RemoteUpdateChecker remoteUpdateChecker;
   private DnsChangerApp dnsApp;
   /**
    * Main-looper handler created in onCreate, used for the 500 ms delayed runnables; it is null if
    * onCreate left early at the terms check.
    */
   private Handler handler;

   /**
    * Registered with the app components in onCreate and removed in onDestroy. Purchase and history
    * updates ignore their result and list arguments and redraw the card from AppPreferences state.
    */
   private final BillingCallback billingCallback = new BillingCallback() {
      private void refreshAfterPurchase() {

         MainHomeActivity.this.updateHomeCard();
      }

      private void refreshAfterHistory() {

         MainHomeActivity.this.updateHomeCard();
      }

      @Override
      public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {

         // runOnUiThread keeps the view changes in updateHomeCard on the main thread, whichever
         // thread delivers the billing callback.
         MainHomeActivity.this.runOnUiThread(this::refreshAfterPurchase);
      }

      @Override
      public void onPurchaseHistory(BillingResult result, List<Purchase> purchases) {

         MainHomeActivity.this.runOnUiThread(this::refreshAfterHistory);
      }

      // SKU detail and restore events need no screen change here, so these three overrides do
      // nothing.
      @Override
      public void onSkuDetailsLoaded(BillingResult result, List<SkuDetails> skuDetails) {}

      @Override
      public void onSubsSkuDetailsLoaded(BillingResult result, List<SkuDetails> skuDetails) {}

      @Override
      public void onPurchaseRestored(BillingResult result, List<Purchase> purchases) {}
   };

   /**
    * Only records the item and starts closing the drawer; the action itself waits for
    * onDrawerClosed, so it never starts while the drawer is still sliding. Under NavigationView's
    * listener contract, returning false leaves the item not shown as selected.
    */
   boolean handleNavigationItem(MenuItem item) {
      selectedMenuId = item.getItemId();
      drawerLayout.closeDrawer(Gravity.START);
      return false;
   }

   /**
    * Goes through lookupLauncher rather than startActivity so the lookup screen's result comes
    * back to this activity.
    */
   public void openDnsLookup() {
      Intent intent = new Intent(this, DNSLookupActivity.class);
      lookupLauncher.launch(intent);
   }

   public void notifyHomeListener() {
      // Read into a local once so the null check and the call use the same reference.
      OnFinishedListener listener = homeTabListener;
      if(listener != null) {
         listener.onComplete();
      }
   }

   // Clears the stored auto DNS servers when upgrading from version code 1..54 to 54 or later
   public void migrateAutoDns(int currentVersion, int previousVersion) {
      // Example: stored version 40 and current 60 passes, so the saved auto servers are cleared;
      // stored 0, stored 55, or current 53 all return without changes.
      if(previousVersion <= 0 || previousVersion > 54 || currentVersion < 54) {
         return;
      }

      PreferenceManager.getDefaultSharedPreferences(this).edit().remove("autoDnsServers").apply();
      // After the stored server list is removed, the all-selected flag is set so auto mode has a
      // defined choice again.
      AppPreferences.getInstance(this).setAutoDnsAllSelected(true);
   }

   /**
    * Acts only while the app list tab is active (header title selected) and the search field is
    * empty. It then closes the search bar and brings the search button back.
    */
   void resetSearchIfEmpty() {
      if(binding.headerTitle.isSelected() && TextUtils.isEmpty(binding.navHeader.searchField.getText())) {
         setSearchMode(false);
         setSearchButtonVisible(true);
      }
   }

   void refreshStatus() {
      // Skipped once AppUtils.isActivityAlive reports the activity gone.
      if(AppUtils.isActivityAlive(this)) {
         dnsApp.components.purchaseManager.queryPurchaseHistoryAll();
      }
   }

   /**
    * Switches page without animation; applyTabSelection takes the smooth flag for animated use.
    */
   public void selectTab(int tabId) {
      applyTabSelection(tabId, false);
   }

   void authenticateUser() {
      // A failed check finishes the activity, so the screen stays closed without access. A
      // successful one re-applies the menu button's visibility for the authenticated state.
      BiometricAuthHelper.getInstance().verifyAccess(this, new AuthCallback() {
         @Override
         public void onSuccess() {

            BiometricAuthHelper.getInstance().applyVisibility(MainHomeActivity.this, binding.menuButton);
         }

         @Override
         public void onFailure() {

            MainHomeActivity.this.finish();
         }
      });
   }

   /**
    * The rating value is not used; the toast appears only when thresholdCleared is true.
    */
   void showSpeedToast(float rating, boolean thresholdCleared) {
      if(thresholdCleared) {
         AppUtils.showLongToast(this, this.getString(R.string.proTestSpeed));
      }
   }

   void showSpeedResultToast(float rating, boolean thresholdCleared) {
      if(thresholdCleared) {
         AppUtils.showLongToast(this, this.getString(R.string.proTestSpeed));
      }
   }

   /**
    * Registered in a field initializer, i.e. while the activity is being constructed, which meets
    * the Activity Result API rule that launchers be registered before the activity is started.
    */
   final ActivityResultLauncher urlLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainHomeCallback(this, 1));

   void onWebsiteClick(View view) {
      // The URL comes from the purchase manager's buildSubscriptionSummary and opens through
      // urlLauncher.
      openUrl(((DnsChangerApp) getApplication()).components.purchaseManager.buildSubscriptionSummary(this), urlLauncher);
   }

   void onInfoOneClick(View view) {
      this.showInfoDialog(this.getString(R.string.infoAbove));
   }

   void onInfoTwoClick(View view) {
      this.showInfoDialog(this.getString(R.string.infoBelow));
   }

   void onUpgradeClick(View view) {
      // Opens the upgrade screen with a plain startActivity; no result is expected back.
      startActivity(new Intent(this, UpgradeToProActivity.class));
   }


   public void setActivityMarker(ActivityMarker marker) {
   }

   public void setHomeTabListener(OnFinishedListener listener) {
      homeTabListener = listener;
   }

   /**
    * These getters return the live objects, not copies, and binding is null until onCreate has
    * passed the terms check.
    */
   public DrawerMainBinding getBinding() {
      return binding;
   }

   public ArrayList<DnsServer> getServerList() {
      return serverList;
   }

   public AnalyticsLogger getAnalyticsLogger() {
      return analyticsLogger;
   }

   /**
    * Turning search on swaps the title bar for the search bar, focuses the field, shows the
    * keyboard, and hides the search button and status toggles. Turning it off clears the text and
    * hides the keyboard but leaves the button and toggles to the caller; onSearchCloseClick and
    * resetSearchIfEmpty show the button again themselves.
    */
   private void setSearchMode(boolean enabled) {
      if(enabled) {
         binding.navHeader.searchBar.setVisibility(View.VISIBLE);
          binding.navHeader.titleBar.setVisibility(View.GONE);
         binding.navHeader.searchField.requestFocus();
         AppUtils.showKeyboard(this, binding.navHeader.searchField);
         setSearchButtonVisible(false);
         setStatusTogglesVisible(false);
      } else {
         binding.navHeader.searchBar.setVisibility(View.GONE);
          binding.navHeader.titleBar.setVisibility(View.VISIBLE);
         binding.navHeader.searchField.setText("");
         AppUtils.hideKeyboard(this, binding.navHeader.searchField);
      }
   }

   private void setSearchButtonVisible(boolean visible) {
      if(visible) {
         binding.navHeader.actionButton.setVisibility(View.VISIBLE);
      } else {
         binding.navHeader.actionButton.setVisibility(View.GONE);
      }
   }

   /**
    * A mandatory-update prompt: Cancel ends the whole process through exitApp, and Confirm opens
    * the store page for this package.
    */
   private void showUpdateRequiredDialog() {
      if(AppUtils.isActivityAlive(this)) {
         new ConfirmationDialog(this, R.string.updateDialogTitle, R.string.updateDialogMessage, R.string.reviewDialogPositiveButton, R.string.reviewDialogNegativeButton, false, 0) {
            @Override
            public void onCancel() {

               exitApp();
            }

            @Override
            public void onConfirm() {
               String pkg = MainHomeActivity.this.getPackageName();
               // The market: scheme is tried first. If no app handles it, launch throws
               // ActivityNotFoundException, and the https store page is opened instead.
               Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + pkg));
               try {
                  marketLauncher.launch(marketIntent);
               } catch(ActivityNotFoundException e) {
                  Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
                  marketLauncher.launch(webIntent);
               }
            }
         }.show();
      }
   }


   /**
    * The dialog's confirm action does nothing. The message view is looked up only after show(),
    * when the dialog's content exists, and the null check covers layouts without
    * android.R.id.message.
    */
   private void showInfoDialog(String message) {
      Dialog dialog = new ConfirmDialog(this, message) {
         @Override
         public void onConfirmed() {
         }
      }.show();
      // The dialog text size is set in raw pixels from the dimension.
      TextView tv = dialog.findViewById(android.R.id.message);
      if(tv != null) {
         tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontSmall));
      }
   }

   /**
    * Showing the toggles goes through updateStatusViews, so on page 2 both can still end up hidden
    * even when visible is true.
    */
   private void setStatusTogglesVisible(boolean visible) {
      if(visible) {
         updateStatusViews();
      } else {
         binding.navHeader.toggleOnView.setVisibility(View.GONE);
         binding.navHeader.toggleOffView.setVisibility(View.GONE);
      }
   }

   /**
    * Receives the result of the store intents launched from the update dialog; like the other
    * launchers, it is registered during construction.
    */
   ActivityResultLauncher marketLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainHomeCallback(this, 2));

   public void showRatingPrompt() {
      // Threshold 5.0 and session 7 match showRatingDialog. Here the rating-changed handler is
      // built with 8 instead of 6, and the dialog is always shown with show().
      if(AppUtils.isActivityAlive(this)) {
         new RatingDialog.Builder(this).threshold(5.0f).session(7).theme(R.style.AppThemeLight).ratingBarColor(R.color.ratingStarColor).dialogTheme(ThemeResolver.getInstance().getResourceId(this, R.attr.dlgThemeRating)).messageStyle(ThemeResolver.getInstance().getResourceId(this, R.attr.styleRatingTextViewMessage)).title(getString(R.string.reviewDialogTitle)).titleTextColor(ThemeResolver.getInstance().getPrimaryTextColor(this)).buttonStyle(ThemeResolver.getInstance().getResourceId(this, R.attr.styleRatingButton)).positiveButtonTextColor(ThemeResolver.getInstance().getAccentColor(this)).message(getString(R.string.reviewDialogMessage)).onRatingBarFormSubmit(new MainHomeCallback(this, 4)).onRatingChanged(new MainHomeCallback(this, 8)).build().show();
      }
   }

   public void showRatingDialog(boolean show) {
      if(AppUtils.isActivityAlive(this)) {
         // show true calls showNow instead of show: the drawer's rate item opens the dialog at
         // once, while the automatic prompt waits for its session count.
         RatingDialog ratingDialog = new RatingDialog.Builder(this).threshold(5.0f).session(7).theme(R.style.AppThemeLight).ratingBarColor(R.color.ratingStarColor).dialogTheme(ThemeResolver.getInstance().getResourceId(this, R.attr.dlgThemeRating)).messageStyle(ThemeResolver.getInstance().getResourceId(this, R.attr.styleRatingTextViewMessage)).title(getString(R.string.reviewDialogTitle)).titleTextColor(ThemeResolver.getInstance().getPrimaryTextColor(this)).buttonStyle(ThemeResolver.getInstance().getResourceId(this, R.attr.styleRatingButton)).positiveButtonTextColor(ThemeResolver.getInstance().getAccentColor(this)).message(getString(R.string.reviewDialogMessage)).onRatingBarFormSubmit(new MainHomeCallback(this, 4)).onRatingChanged(new MainHomeCallback(this, 6)).build();
         if(show) {
            ratingDialog.showNow();
         } else {
            ratingDialog.show();
         }
      }
   }


   public void checkServiceStatus() {
      // The rating prompt is offered only while the DNS service is not running, and it uses the
      // session-gated show() path.
      boolean isRunning = DnsManager.getInstance().isServiceRunning(this);
      if(!isRunning) {
         showRatingDialog(false);
      }
   }

   /**
    * Stores the new version before showing the dialog, so the what's-new dialog appears once per
    * upgrade. The migration gets the old stored value. Example: stored 50, current 55 stores 55,
    * clears auto servers, shows the dialog and returns true. On the next launch 55 > 55 is false,
    * so it returns false.
    */
   private boolean handleVersionUpgrade() {
      int currentVersion = AppUtils.getVersionCode(this);
      int previousVersion = AppPreferences.getInstance(this).getWhatsNewVersion();
      if(currentVersion > previousVersion) {
         AppPreferences.getInstance(this).setWhatsNewVersion(currentVersion);
         this.migrateAutoDns(currentVersion, previousVersion);
         new ConfirmDialog(this, R.string.newFeaturesTitle, R.string.newFeaturesDescription, R.string.close, true) {
            @Override
            public void onConfirmed() {
            }
         }.show();
         return true;
      }
      return false;
   }

   /**
    * First resets all three tab indicators, hides the search button and toggles, closes search and
    * tints the fab inactive, then turns on only what the chosen tab needs. Pager indexes 0, 1 and
    * 2 follow the fragment order added in onCreate. An unknown id leaves everything reset and the
    * page unchanged.
    */
   public void applyTabSelection(int tabId, boolean smooth) {
      binding.footerText.setSelected(false);
      binding.fab.setSelected(false);
      binding.headerTitle.setSelected(false);
      setSearchButtonVisible(false);
      setStatusTogglesVisible(false);
      this.setSearchMode(false);
      // The inactive tint is applied before the branch, so only the home tab repaints the fab with
      // the active color.
      binding.fab.getDrawable().setTint(ThemeResolver.getInstance().getInactiveColor(this));
      if(tabId == R.id.tab_home) {
         binding.fab.getDrawable().setTint(ThemeResolver.getInstance().getActiveColor(this));
         binding.viewPager.setCurrentItem(0, smooth);
         setStatusTogglesVisible(true);
      } else if(tabId == R.id.tab_test) {
         binding.footerText.setSelected(true);
         binding.viewPager.setCurrentItem(1, smooth);
         setStatusTogglesVisible(true);
      } else if(tabId == R.id.tab_selected) {
         binding.headerTitle.setSelected(true);
         binding.viewPager.setCurrentItem(2, smooth);
         setSearchButtonVisible(true);
      }
   }

   /**
    * Exactly one toggle is shown, depending on hasAccess, and page 2 then overrides that by hiding
    * both. Because it reads the current pager item, it must run after setCurrentItem, which
    * applyTabSelection does.
    */
   private void updateStatusViews() {
      if(AppPreferences.getInstance(this).hasAccess()) {
         binding.navHeader.toggleOnView.setVisibility(View.VISIBLE);
         binding.navHeader.toggleOffView.setVisibility(View.GONE);
      } else {
         binding.navHeader.toggleOnView.setVisibility(View.GONE);
         binding.navHeader.toggleOffView.setVisibility(View.VISIBLE);
      }
      if(binding.viewPager.getCurrentItem() == 2) {
         binding.navHeader.toggleOnView.setVisibility(View.GONE);
         binding.navHeader.toggleOffView.setVisibility(View.GONE);
      }
   }

   private void updateHomeCard() {
      // The card is bound from navigation header view 0 on every call rather than kept in a field.
      HomeCardBinding card = HomeCardBinding.bind(binding.navigationView.getHeaderView(0));
      AppPreferences prefs = AppPreferences.getInstance(this);
      if(prefs.hasAccess()) {
         card.iconView.setImageResource(R.drawable.ic_check);
         card.iconView.setAlpha(1.0f);
         card.titleView.setAlpha(1.0f);
         card.titleView.setTextColor(ThemeResolver.getInstance().getActiveColor(this));
         card.titleView.setText(R.string.premiumEditionActivated);
         // A completed one-time purchase wins over the subscription check and hides every action.
         // If access holds but neither flag is set, the action views keep whatever visibility they
         // had before.
         if(prefs.isInAppDone()) {
            card.actionTwoView.setVisibility(View.GONE);
            card.actionThreeView.setVisibility(View.GONE);
            card.actionOneView.setVisibility(View.GONE);
            card.badgeView.setVisibility(View.GONE);
         } else if(prefs.isSubscribed()) {
            card.badgeView.setVisibility(View.VISIBLE);
            card.actionThreeView.setVisibility(View.VISIBLE);
            card.actionOneView.setVisibility(View.VISIBLE);
            card.actionTwoView.setVisibility(View.VISIBLE);
            card.actionTwoView.setOnClickListener(new MainHomeClickListener(this, 0));
            // A canceled subscription and an active one get different status text and different
            // click handlers on actionOneView.
            if(prefs.isSubscriptionCanceled()) {
               card.actionThreeView.setVisibility(View.VISIBLE);
               card.actionThreeView.setText(R.string.subCancelledServiceActive);
               card.actionOneView.setOnClickListener(new MainHomeClickListener(this, 1));
            } else {
               card.actionThreeView.setText(R.string.subActiveServiceActive);
               card.actionOneView.setOnClickListener(new MainHomeClickListener(this, 2));
            }
         }
      } else {
         // Without access the card is dimmed to 0.7 alpha and drawn in the disabled color, and the
         // title becomes clickable.
         card.actionThreeView.setVisibility(View.GONE);
         card.actionOneView.setVisibility(View.GONE);
         card.actionTwoView.setVisibility(View.GONE);
         card.titleView.setText(R.string.premiumEditionNotActivated);
         card.iconView.setImageResource(R.drawable.ic_cross);
         card.iconView.setAlpha(0.7f);
         card.titleView.setAlpha(0.7f);
         card.titleView.setTextColor(ThemeResolver.getInstance().getDisabledColor(this));
         card.titleView.setOnClickListener(new MainHomeClickListener(this, 3));
      }
      // Called last so the header toggles follow the same hasAccess value the card was just drawn
      // from.
      updateStatusViews();
   }

   private void checkNetworkAndUpdate() {
      // Offline, the remote config step is skipped and the service check runs at once. Online, the
      // fetch completes through a callback that continues the chain.
      if(AppUtils.isNetworkConnected(this)) {
         this.remoteUpdateChecker.applyDefaultsAndFetch().addOnCompleteListener(new MainHomeCallback(this, 7));
      } else {
         checkServiceStatus();
      }
   }

   private void exitApp() {

      this.finish();
      // System.exit(0) ends the process after finish(), so nothing on the back stack survives.
      System.exit(0);
   }

   void checkUpdateRequired(Task task) {
      // The version check is computed first, but nothing is acted on unless the activity is at
      // least RESUMED. A result that arrives while it is in the background shows neither the
      // dialog nor the rating check.
      boolean updateRequired = remoteUpdateChecker.isUpdateRequired(AppUtils.getVersionCode(this.getApplication()));
      boolean isResumed = this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
      if(!isResumed) {
         return;
      }

      if(updateRequired) {
         showUpdateRequiredDialog();
      } else {
         checkServiceStatus();
      }
   }

   /**
    * The fetched values are only activated when applying defaults and the fetch succeeded; on
    * failure neither the update dialog nor the service check runs from this path.
    */
   void fetchRemoteConfig(Task task) {
      if(task.isSuccessful()) {
         // Activation is only chained when the fetch task succeeded.
         remoteUpdateChecker.activateConfig().addOnCompleteListener(new MainHomeCallback(this, 0));
      }
   }

   void refreshHomeIfAlive() {
      if(AppUtils.isActivityAlive(this)) {
         this.updateHomeCard();
      }
   }


   ActivityResultLauncher lookupLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainHomeCallback(this, 3));

   /**
    * The application and components are null-checked before use. A fresh purchase-history query is
    * started, and a runnable is posted 500 ms later on the main handler.
    */
   void onResetResult(ActivityResult result) {
      DnsChangerApp application = ((DnsChangerApp) this.getApplication());
      if(application != null) {
         DnsChangerApp.AppComponents components = application.components;
         if(components != null) {
            components.purchaseManager.queryPurchaseHistoryAll();
            handler.postDelayed(new MainHomeRunnable(this, 0), 500);
         }
      }
   }

   void onStoreResult(ActivityResult result) {
      // Coming back from the store reruns the whole config check, so the forced-update dialog
      // shows again if the version is still too old.
      this.checkNetworkAndUpdate();
   }

   void onLookupResult(ActivityResult result) {
      // Any result other than RESULT_OK, cancel included, leaves homeTabListener uncalled.
      if(result.getResultCode() == RESULT_OK) {
         this.notifyHomeListener();
      }
   }

   void selectHomeTab() {
      selectTab(R.id.tab_home);
   }

   /**
    * Takes a raw ArrayList and appends it. The UI follow-up is posted with runOnUiThread so this
    * can be called from the loader's thread.
    */
   void onServersLoaded(ArrayList data) {
      serverList.addAll(data);
      this.runOnUiThread(new MainHomeRunnable(this, 2));
   }

   void onDrawerOpenClick(View view) {
      drawerLayout.openDrawer(Gravity.START);
   }

   void onNetworkInfoClick(View view) {
      this.startActivity(new Intent(this, NetworkInfoActivity.class));
   }

   void onUpgradeButtonClick(View view) {

      this.startActivity(new Intent(this, UpgradeToProActivity.class));
   }

   void onSearchOpenClick(View view) {
      setSearchMode(true);
   }

   /**
    * Unlike setSearchMode(false) alone, this also brings back the search button and keeps the
    * status toggles hidden.
    */
   void onSearchCloseClick(View view) {
      setSearchMode(false);
      setSearchButtonVisible(true);
      setStatusTogglesVisible(false);
   }

   @Override
   public void onBackPressed() {
      // Back on any page other than home returns to the home tab instead of leaving. Only on home
      // does it set RESULT_OK and let the default back handling finish the activity.
      if(binding.viewPager.getCurrentItem() != 0) {
         this.selectTab(R.id.tab_home);
         return;
      }
      setResult(RESULT_OK);
      super.onBackPressed();
   }

   @Override
   public void onClick(View view) {
      int id = view.getId();
      // Maps the floating button, footer text and header title ids to their tabs; clicks from any
      // other view are ignored.
      if(id == R.id.drawerFab || id == R.id.footer_text || id == R.id.header_title) {
         this.selectTab(id == R.id.drawerFab ? R.id.tab_home : id == R.id.footer_text ? R.id.tab_test : R.id.tab_selected);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The SplashScreen API requires installSplashScreen before super.onCreate.
      SplashScreen.installSplashScreen(this);
      super.onCreate(savedInstanceState);

      // Without accepted terms, the startup screen replaces the whole task and this method returns
      // before handler, binding or dnsApp are set. onDestroy's null check on dnsApp covers this
      // path.
      if(!AppPreferences.getInstance(this).isTermsPrivacyAccepted()) {
         Intent intent = new Intent(this, StartupAppActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         startActivity(intent);
         finish();
         return;
      }

      handler = new Handler(Looper.getMainLooper());
      FirebaseApp.initializeApp(this);
      remoteUpdateChecker = new RemoteUpdateChecker();
      dnsApp = (DnsChangerApp) this.getApplication();
      binding = DrawerMainBinding.inflate(this.getLayoutInflater());
      this.setContentView(binding.getRoot());
      AppUtils.applySystemBarPadding(binding.navigationView);
      this.setupToolbar(binding.navHeader.getRoot(), this.getString(R.string.nav_home));
      analyticsLogger = new AnalyticsLogger(this);
      // Swiping is turned off, so pages change only through applyTabSelection.
      binding.viewPager.setPagingEnabled(false);
      binding.fab.setOnClickListener(this);
      binding.headerTitle.setOnClickListener(this);
      binding.footerText.setOnClickListener(this);
      // The order of addFragment fixes pages 0, 1 and 2, which applyTabSelection,
      // updateStatusViews and onBackPressed all depend on.
      TabPagerAdapter pagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager());
      pagerAdapter.addFragment(new DnsStatusFragment(), this.getString(R.string.nav_home));
      pagerAdapter.addFragment(new DnsTestFragment(), this.getString(R.string.dns_test));
      pagerAdapter.addFragment(new AppsListFragment(), this.getString(R.string.all_apps));
      binding.viewPager.setAdapter(pagerAdapter);
      // A limit of 3 covers both other pages of the three, so no fragment is destroyed when tabs
      // switch.
      binding.viewPager.setOffscreenPageLimit(3);
      DnsManager.getInstance().loadServersAsync(this, new MainHomeCallback(this, 5));
      binding.navHeader.searchOpenButton.setOnClickListener(new MainHomeClickListener(this, 4));
      binding.navHeader.toggleOnView.setOnClickListener(new MainHomeClickListener(this, 5));
      binding.navHeader.toggleOffView.setOnClickListener(new MainHomeClickListener(this, 6));
      binding.navHeader.actionButton.setOnClickListener(new MainHomeClickListener(this, 7));
      binding.navHeader.moreButton.setOnClickListener(new MainHomeClickListener(this, 8));
      drawerLayout = binding.drawerLayout;
      // No toolbar is passed, so the toggle is used only as a drawer listener for onDrawerClosed.
      ActionBarDrawerToggle toggleMenu = new ActionBarDrawerToggle(this, drawerLayout, (Toolbar) null, R.string.openNavigationDrawer, R.string.closeNavigationDrawer) {
         // Runs the chosen menu action once the drawer has closed
         @Override
         public void onDrawerClosed(View drawerView) {

            if(MainHomeActivity.this.selectedMenuId == R.id.menu_rate) {
               MainHomeActivity.this.showRatingDialog(true);
            } else if(MainHomeActivity.this.selectedMenuId == R.id.menu_feedback) {
               MainHomeActivity.this.sendFeedbackEmail();
            } else if(MainHomeActivity.this.selectedMenuId == R.id.menu_share) {
               MainHomeActivity.this.shareApp();
            } else if(MainHomeActivity.this.selectedMenuId == R.id.menu_about) {
               MainHomeActivity.this.startActivity(new Intent(MainHomeActivity.this, AboutActivity.class));
            } else if(MainHomeActivity.this.selectedMenuId == R.id.menu_channel) {
               MainHomeActivity.this.startActivity(new Intent(MainHomeActivity.this, NetworkInfoActivity.class));
            } else if(MainHomeActivity.this.selectedMenuId == R.id.menu_dns_lookup) {
               MainHomeActivity.this.openDnsLookup();
            } else if(MainHomeActivity.this.selectedMenuId == R.id.menu_settings) {
               MainHomeActivity.this.startActivity(new Intent(MainHomeActivity.this, SettingsActivity.class));
            } else if(MainHomeActivity.this.selectedMenuId == R.id.menu_addItem) {
               // Users with access go straight to the add screen. Others first load their custom
               // servers on a new thread to decide whether the limit applies.
               if(AppPreferences.getInstance(MainHomeActivity.this).hasAccess()) {
                  MainHomeActivity.this.startActivity(new Intent(MainHomeActivity.this, DnsServerAddActivity.class));
               } else {
                  Thread loadThread = new Thread(this::loadServersAndOpenAdd);
                  loadThread.start();
               }
            }
            // Cleared so that a later close without a new selection does nothing.
            MainHomeActivity.this.selectedMenuId = 0;
         }

         // Free users who already have a custom server are offered the upgrade instead
         private void loadServersAndOpenAdd() {
            // The loader runs on the worker thread, while the dialog and startActivity are sent
            // back to the UI thread.
            ArrayList<DnsServer> servers = new CustomDnsLoader(MainHomeActivity.this).getAll();
            MainHomeActivity.this.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  // Access is checked again on the UI thread. Example: a free user with 0 custom
                  // servers gets the add screen, while one with 1 or more gets the upgrade dialog.
                  if(!AppPreferences.getInstance(MainHomeActivity.this).hasAccess() && servers.size() >= 1) {
                     new ConfirmationDialog(MainHomeActivity.this, MainHomeActivity.this.getString(R.string.customServerLimit), R.string.upgrade, R.string.cancel, true, 0) {
                        @Override
                        public void onConfirm() {
                           MainHomeActivity.this.openUpgradeScreen();
                        }
                     }.show();
                     return;
                  }
                  MainHomeActivity.this.startActivity(new Intent(MainHomeActivity.this, DnsServerAddActivity.class));
               }
            });
         }
      };
      drawerLayout.addDrawerListener(toggleMenu);
      // syncState aligns the toggle with the drawer's current open or closed state.
      toggleMenu.syncState();
      ((NavigationView) this.findViewById(R.id.navigationView)).setNavigationItemSelectedListener(new MainHomeCallback(this, 9));
      binding.navHeader.searchField.setCallback(new MainHomeCallback(this, 10));
      // Registered once per onCreate and matched by the removal in onDestroy.
      dnsApp.components.addBillingListener(billingCallback);
      handler.postDelayed(new MainHomeRunnable(this, 3), 500);
      // The what's-new dialog and the remote config check do not run on the same launch; after an
      // upgrade the config check waits for the next one.
      if(!handleVersionUpgrade()) {
         this.checkNetworkAndUpdate();
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // dnsApp is null if onCreate returned at the terms check, so there is nothing to unregister.
      if(dnsApp != null) {
         dnsApp.components.removeBillingListener(billingCallback);
      }
   }

   @Override
   public void onNetworkChanged(boolean isOnline) {
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onStart() {
      super.onStart();
      // Runs on every start, not only the first, so the menu button and premium card reflect
      // changes made on other screens.
      BiometricAuthHelper.getInstance().applyVisibility(this, binding.menuButton);
      updateHomeCard();
      // Posted to the decor view, so it runs on the UI thread after the current start-up work has
      // finished.
      this.getWindow().getDecorView().post(new MainHomeRunnable(this, 1));
   }

   @Override
   public void onStop() {
      super.onStop();
   }
}
