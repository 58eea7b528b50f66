/*
 * Shows whether the DNS VPN service is running and which server is selected, and lets the user
 * start or stop the service and pick a server. updateServerInfo and updateStatus rebuild the
 * display from DnsManager and AppPreferences on every resume, on onComplete and on local
 * broadcasts, and updateStatusView chooses the connected or disconnected styling through
 * applyStatusStyle. A tap on the main action stops a running service, opens the server list when
 * no server is named, or goes through a notification permission request, a disclosure dialog and
 * system VPN consent before startDnsService. Every activity-result launcher is a field
 * initializer, so it is registered during construction as AndroidX requires.
 */
package com.galvenix.dnschanger.fragments;

import app.databinding.GlowPanelBinding;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.activities.DnsServerListActivity;
import com.galvenix.dnschanger.activities.OnFinishedListener;
import com.galvenix.dnschanger.dialogs.ConfirmDialog;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.DnsManager;
import com.galvenix.dnschanger.helper.NotificationHelper;
import com.galvenix.dnschanger.helper.ThemeResolver;
import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.utils.AppUtils;

/**
 * Fragment for displaying DNS status and controlling DNS service
 */
public class DnsStatusFragment extends BaseFragment implements
         View.OnClickListener, OnFinishedListener {

    /**
     * Assigned in onCreateView; every update method reads views through it, so they only work once
     * the view has been created.
     */
    private GlowPanelBinding binding;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it listens for the whole fragment
     * lifetime rather than only while the view is shown.
     */
    private final BroadcastReceiver dnsChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops broadcasts that arrive after the activity is finishing or the fragment is
            // detached, because both update paths use activity and binding.
            if (activity == null || activity.isFinishing() || !isAdded())
                return;

            // Calling equalsIgnoreCase on the literal means a null action falls through to
            // updateStatus instead of throwing. An auto-DNS change refreshes only the server name,
            // while start and stop broadcasts rebuild the status view.
            if ("com.galvenix.dnschanger.ACTION_AUTO_DNS_CHANGED".equalsIgnoreCase(intent.getAction())) {
                updateServerInfo();
            } else
                updateStatus();
        }
    };

    // Connection goes on whether or not the notification permission was granted
    private final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> connectVpn());

    /**
     * Whatever the user answers, the banner is re-evaluated and the ongoing notification refreshed
     * to match the new permission state.
     */
    private final ActivityResultLauncher<String> bannerPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        updateNotificationBanner();
                        new NotificationHelper().refreshNotification(activity);
                    });

    ActivityResultLauncher<Intent> vpnPrepareLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onVpnPermissionResult);


    /**
     * Only RESULT_OK refreshes the shown server and asks DnsManager to restart the service if it
     * is running; a cancelled list leaves everything as it was.
     */
    ActivityResultLauncher<Intent> serverListLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    updateServerInfo();
                    DnsManager.getInstance().restartIfRunning(activity);
                }
            });

    /**
     * Updates the current DNS server information in the UI.
     * Retrieves the current server from the AppPreferences and updates the UI with its details.
     */
    private void updateServerInfo() {
        DnsServer selectedDnsServer = AppPreferences.getInstance(activity).getCurrentDnsServer();
        // A stored server with an empty primary address is cleared from preferences too, so later
        // reads also get null and the prompt subtitle is shown instead of a name.
        if (selectedDnsServer != null && TextUtils.isEmpty(selectedDnsServer.getDns1())) {
            AppPreferences.getInstance(activity).setCurrentDnsServer(null);
            selectedDnsServer = null;
        }
        if (selectedDnsServer != null) {
            binding.subtitleText.setVisibility(View.GONE);
            binding.footerText.setVisibility(View.VISIBLE);
            binding.detailText.setVisibility(View.VISIBLE);
            binding.detailText.setText(selectedDnsServer.getServerName());
            binding.detailText.setTextColor(ThemeResolver.getInstance().getTextColor(activity));
        } else {
            binding.footerText.setVisibility(View.GONE);
            binding.detailText.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.VISIBLE);
        }
    }

    private void updateStatus() {
        updateStatusView(false);
    }

    /**
     * isCallback is true only from startDnsService and selects the animated glow. In the connected
     * branch the banner container's visibility is left to updateNotificationBanner, while the
     * disconnected branch hides it directly.
     */
    private void updateStatusView(boolean isCallback) {
        DnsManager dnsManager = DnsManager.getInstance();
        if (dnsManager.isServiceRunning(activity)) {
            binding.statusText.setText(R.string.connected);
            binding.titleText.setText(R.string.protected_status);
            binding.avatarImage.setVisibility(View.VISIBLE);
            binding.titleText.setTextColor(ThemeResolver.getInstance().getAccentColor(activity));
            binding.footerText.setTextColor(ThemeResolver.getInstance().getTextColor(activity));
            applyStatusStyle(true, isCallback);
            updateNotificationBanner();
        } else {
            binding.topContainer.setVisibility(View.GONE);
            binding.statusText.setText(R.string.disconnected);
            binding.titleText.setText(R.string.not_protected_status);
            binding.avatarImage.setVisibility(View.GONE);
            binding.titleText.setTextColor(ThemeResolver.getInstance().getMutedColor(activity));
            binding.footerText.setTextColor(ThemeResolver.getInstance().getMutedColor(activity));
            applyStatusStyle(false, isCallback);
        }
    }

    private void onVpnPermissionResult(ActivityResult result) {
        // Any other result code, such as the user refusing consent, leaves the service stopped and
        // the UI unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            startDnsService();
        }
    }

    private void notifyActivityDisconnected() {
        // Called 500 ms after a stop from onClick, so the activity rechecks the service only once
        // the stop has had time to take effect.
        activity.checkServiceStatus();
    }

    /**
     * Launched through bannerPermissionLauncher so the banner is refreshed after the prompt, unlike
     * the connect flow which goes on to connect.
     */
    public void requestNotificationPermission(View view) {
        bannerPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }

    private void showStatusNotification() {
        if (AppUtils.hasNotificationPermission(activity)) {
            new NotificationHelper().showStatusNotification(activity);
        }
    }

    private void updateNotificationBanner() {
        // The banner appears only on API 33 or later without POST_NOTIFICATIONS; its button then
        // asks through bannerPermissionLauncher rather than the connect launcher.
        if (AppUtils.isApi33OrLater() && !AppUtils.hasNotificationPermission(activity)) {
            binding.topContainer.setVisibility(View.VISIBLE);
            binding.primaryButton.setOnClickListener(this::requestNotificationPermission);
        } else {
            binding.topContainer.setVisibility(View.GONE);
        }
    }

    private void connectWithPermissionCheck() {
        // Check if notification permission is needed
        if (AppUtils.isApi33OrLater() && !AppUtils.hasNotificationPermission(activity)) {
            // Check notifications
            if (!isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                return;
            }
        }
        // Proceed with connection
        connectVpn();
    }

    private void connectVpn() {
        // Acts as a toggle: a running service is stopped here, which can happen when this is
        // reached through the permission callback.
        if (DnsManager.getInstance().isServiceRunning(activity)) {
            DnsManager.getInstance().stopService(activity);
            return;
        }
        Intent intent = DnsManager.getInstance().prepareVpn(activity);
        // A non-null intent from prepareVpn is shown behind the disclosure dialog first; null
        // starts the service at once.
        if (intent != null) {
            showProminentDisclosure(intent);
        } else {
            startDnsService();
        }
    }

    private void showProminentDisclosure(Intent intent) {
        new ConfirmDialog(activity, R.string.vpn_permission, R.string.vpn_description, R.string.prominent_disclosure, true) {
            @Override
            public void onConfirmed() {
                // The consent screen is launched only from onConfirmed; the result arrives in
                // onVpnPermissionResult.
                vpnPrepareLauncher.launch(intent);
            }
        }.showDialog();
    }

    private void startDnsService() {
        DnsManager.getInstance().startService(activity);
        // Passes true so the glow animates in, the one path where the style changes in response to
        // a connect.
        updateStatusView(true);
    }

    private void applyStatusStyle(boolean connected, boolean isCallback) {
        // Connected stops the ripple and uses the accent colour with the lit star; disconnected
        // hides the glow, makes its colour transparent and restarts the ripple.
        if (connected) {
            binding.ripplePulse.stopRippleAnimation();
            binding.glowButton.setBackColor(ThemeResolver.getInstance().getAccentColor(activity));
            binding.glowButton.setGlowColor(ThemeResolver.getInstance().getAccentColor(activity));
            if (isCallback) {
                binding.glowButton.showGlowAnimated();
            } else {
                binding.glowButton.showGlow();
            }
            binding.statusText.setTextColor(ThemeResolver.getInstance().getAccentColor(activity));
            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.img_star_on, 0, 0);
            binding.middleContainer.setBackgroundResource(R.drawable.status_bg_on);
            notifyStatusOn();
        } else {
            binding.glowButton.hideGlow();
            binding.glowButton.setBackColor(ThemeResolver.getInstance().getTextColor(activity));
            binding.glowButton.setGlowColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, activity.getTheme()));
            binding.ripplePulse.startRippleAnimation();
            binding.statusText.setTextColor(ThemeResolver.getInstance().getTextColor(activity));
            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.img_star_off, 0, 0);
            binding.middleContainer.setBackgroundResource(R.drawable.status_bg);
            notifyStatusOff();
        }
    }

    private void disconnectVpn() {
        DnsManager.getInstance().stopService(activity);
        // Refreshes through the non-animated path straight after the stop request.
        updateStatus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvenix.dnschanger.ACTION_STOPPED");
        filter.addAction("com.galvenix.dnschanger.ACTION_START");
        filter.addAction("com.galvenix.dnschanger.ACTION_AUTO_DNS_CHANGED");
        LocalBroadcastManager.getInstance(activity).registerReceiver(dnsChangeReceiver, filter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The banner container starts hidden and is shown later only by updateNotificationBanner.
        binding = GlowPanelBinding.inflate(inflater);
        binding.middleContainer.setOnClickListener(this);
        binding.glowButton.setOnClickListener(this);
        binding.topContainer.setVisibility(View.GONE);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(dnsChangeReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void openServerList() {
        // The chosen server comes back through serverListLauncher's callback.
        serverListLauncher.launch(new Intent(activity, DnsServerListActivity.class));
    }

    @Override
    public void onComplete() {
        // Performs the same refresh as refreshAll: server name first, then status.
        updateServerInfo();
        updateStatus();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume shows changes made while the fragment was not visible, such
        // as the service being stopped elsewhere.
        refreshAll();
    }

    private void refreshAll() {
        updateServerInfo();
        updateStatus();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.middle_container) {
            openServerList();
        } else if (view.getId() == R.id.main_action) {
            // A running service is stopped at once, and the activity is told 500 ms later.
            if (DnsManager.getInstance().isServiceRunning(activity)) {
                disconnectVpn();
                new Handler(Looper.getMainLooper()).postDelayed(this::notifyActivityDisconnected, 500L);
                return;
            }
            DnsServer selectedDnsServer = AppPreferences.getInstance(activity).getCurrentDnsServer();
            // Without a selected server or with a blank name the list is opened instead;
            // connecting needs another tap after a server is chosen.
            if (selectedDnsServer == null || TextUtils.isEmpty(selectedDnsServer.getServerName())) {
                openServerList();
                return;
            }
            connectWithPermissionCheck();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands this fragment to the activity through setHomeTabListener; onComplete is the
        // OnFinishedListener callback this fragment implements.
        activity.setHomeTabListener(this);
        // The status notification is shown only when notification permission is already held.
        showStatusNotification();
    }
}
