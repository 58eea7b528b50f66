/*
 * Runs a VPN tunnel for the DNS server saved in preferences and keeps it up on a worker thread
 * until told to stop. onStartCommand either calls startTunnel, which launches the worker in run,
 * or, for a restart intent, only clears the running flags. The worker blocks in waitWhileRunning;
 * a local stop broadcast, a restart or onDestroy clears the flags, then the worker closes the
 * tunnel and calls stopSelf. onDestroy runs tearDown, which either starts a fresh instance or
 * broadcasts the stop. While auto change is on, a main-thread Handler re-runs the server check.
 */
package com.galvenix.dnschanger.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvenix.dnschanger.DnsChangerApp;
import com.galvenix.dnschanger.data.InstalledAppLoader;
import com.galvenix.dnschanger.helper.NotificationHelper;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.DnsManager;
import com.galvenix.dnschanger.helper.DnsServerSelector;
import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.models.AppInfo;
import com.galvenix.dnschanger.utils.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Owns the VPN tunnel that routes DNS lookups through a custom resolver.
 *
 * When automatic DNS changing is enabled, the servers are checked again every five minutes
 * and the service switches to a better one when it is found.
 */
public class DnsChangerService extends VpnService implements Runnable {
    private Thread workerThread;
    private ParcelFileDescriptor tunnelFd;
    private DnsServerSelector dnsChecker;
    private NotificationHelper notificationHelper;
    /**
     * Both flags are volatile because the main thread clears them while the worker thread reads
     * them. running ends waitWhileRunning, and tunnelActive ends the prefix-length loop in run.
     */
    private volatile boolean running = true;
    private volatile boolean tunnelActive = true;
    /**
     * Set on each start command; tearDown reads it during onDestroy to choose between starting
     * again and announcing a stop.
     */
    private volatile boolean restarting = false;
    private DnsServer currentServer;
    private Handler refreshHandler;
    /**
     * Posted on the main looper; refreshIfEnabled reposts it, so checks repeat until auto change
     * is turned off or cancelRefresh removes it.
     */
    private final Runnable refreshTask = () -> refreshIfEnabled();
    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            markStopped();
        }
    };

    /** Re-ranks servers and switches to the top one when it is faster than the current server. */
    private void startDnsCheck() {
        // The selector is created once and reused for every later check.
        if (dnsChecker == null) {
            dnsChecker = new DnsServerSelector();
        }
        dnsChecker.autoSelect(this, topPick -> {
            // A lower time is better: a top pick at 40 against a current server at 120 switches,
            // while equal times do not.
            boolean hasBetterServer = topPick.getTime() < currentServer.getTime();
            if (hasBetterServer) {
                switchServer(topPick);
            }
        });
    }

    private void shutdownTunnel() {
        // Closes the tunnel and stops the service once the worker thread is done
        try {
            if (tunnelFd != null)
                tunnelFd.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (workerThread != null) {
                workerThread.interrupt();
            }
            tunnelActive = false;
            // Passing true removes the foreground notification; tearDown may then post a status
            // notification in its place.
            stopForeground(true);
            // stopSelf leads to onDestroy, where tearDown decides whether to start the service
            // again.
            stopSelf();
        }
    }

    private boolean isAutoDnsEnabled() {
        // Both the access check and the auto-change setting must be on; if either is off, no check
        // runs and no refresh is scheduled.
        return AppPreferences.getInstance(this).hasAccess()
                && AppPreferences.getInstance(this).isAutoChangeDns();
    }

    /** Persists {@code chosenServer} only when its primary or secondary DNS address differs from the current tunnel's. */
    private void switchServer(DnsServer chosenServer) {
        // Only the IPv4 addresses are compared, so a pick that differs only in its IPv6 addresses
        // causes no switch.
        if (!currentServer.getDns1().equals(chosenServer.getDns1())
                || !currentServer.getDns2().equals(chosenServer.getDns2())) {
            // The choice is saved before the restart because the next tunnel reads its server from
            // preferences in startTunnel.
            AppPreferences.getInstance(this).setCurrentDnsServer(chosenServer);
            DnsManager.getInstance().restartService(this);
            broadcastDnsChanged();
        }
    }

    private void refreshIfEnabled() {
        // When auto change is disabled, the task is not reposted, so the periodic chain ends here.
        if (isAutoDnsEnabled()) {
            startDnsCheck();
            scheduleRefresh();
        }
    }

    private void cancelRefresh() {
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshTask);
        }
    }

    /**
     * When restarting, starts the service again; otherwise announces that the service has stopped.
     */
    private void tearDown() {
        // This instance is done either way; a restarted one registers its own stop receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stopReceiver);
        // restarting was set by a restart intent in onStartCommand; the new start command then
        // builds the tunnel from the saved server.
        if (restarting) {
            DnsManager.getInstance().startService(this);
        } else {
            Intent msgIntent = new Intent();
            msgIntent.setAction(DnsManager.ACTION_STOPPED_NAME);
            LocalBroadcastManager.getInstance(this).sendBroadcast(msgIntent);
            // Null when no start command ever reached the point of building a notification, for
            // example when startTunnel returned early; no status notification is shown then.
            if (notificationHelper != null) {
                notificationHelper.showStatusNotification(this);
            }
        }
    }

    private void broadcastDnsChanged() {
        Intent msgIntent = new Intent();
        msgIntent.setAction(DnsManager.ACTION_AUTO_DNS_CHANGED_NAME);
        LocalBroadcastManager.getInstance(this).sendBroadcast(msgIntent);
    }

    private void broadcastStarted() {
        Intent msgIntent = new Intent();
        msgIntent.setAction(DnsManager.ACTION_START_NAME);
        LocalBroadcastManager.getInstance(this).sendBroadcast(msgIntent);
    }

    private void applyLocale() {
        String language = AppPreferences.getInstance(this).getAppLanguage();
        DnsChangerApp appInstance = null;
        if (this.getApplication() instanceof DnsChangerApp) {
            appInstance = (DnsChangerApp) this.getApplication();
        }
        // The stored language is matched against "auto" ignoring case. "auto" uses the locale kept
        // by DnsChangerApp, or the JVM default when the application is another class.
        if ("auto".equalsIgnoreCase(language)) {
            Resources resources = this.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            if (appInstance != null) {
                config.locale = appInstance.systemLocale;
            } else {
                config.locale = Locale.getDefault();
            }
            resources.updateConfiguration(config, metrics);
        } else {
            Resources resources = this.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            // Any other value is lowercased and used as the language, so "EN" becomes the locale
            // "en".
            config.locale = new Locale(language.toLowerCase());
            resources.updateConfiguration(config, metrics);
        }
    }

    /** Builds the foreground notification and worker thread for the tunnel using the persisted server. */
    private void startTunnel() {
        currentServer = AppPreferences.getInstance(this).getCurrentDnsServer();
        // A missing server, a blank name or no addresses at all leaves nothing to tunnel to, so
        // the service stops without going to the foreground.
        if (currentServer == null || TextUtils.isEmpty(currentServer.getServerName()) || currentServer.isEmptyDns()) {
            stopSelf();
            return;
        }
        notificationHelper = new NotificationHelper();
        DnsManager.getInstance().setCurrentServer(currentServer);
        // From API 34, startForeground must be given a foreground service type, here the
        // system-exempted type.
        if (AppUtils.isApi34OrLater()) {
            startForeground(NotificationHelper.NOTIFICATION_ID, notificationHelper.buildNotification(this, currentServer),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED);
        } else {
            startForeground(NotificationHelper.NOTIFICATION_ID, notificationHelper.buildNotification(this, currentServer));
        }
        // This service is the Runnable, so the new thread executes run, which builds and holds the
        // tunnel.
        workerThread = new Thread(this);
        workerThread.start();
        broadcastStarted();
        // Schedules the first check; later checks come from refreshIfEnabled reposting the task.
        scheduleRefresh();
    }

    private void scheduleRefresh() {
        if (isAutoDnsEnabled()) {
            if (refreshHandler == null) {
                refreshHandler = new Handler(Looper.getMainLooper());
            }
            // Check the servers again in five minutes
            refreshHandler.postDelayed(refreshTask, 300000L);
        }
    }

    private void markStopped() {
        // Both flags must be cleared: with running alone cleared, run would go on to try the next
        // prefix length after the wait returns.
        running = false;
        tunnelActive = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DnsManager.ACTION_STOP_NAME);
        // Listens only for the local stop action; handling it just clears the flags and leaves the
        // shutdown itself to the worker.
        LocalBroadcastManager.getInstance(this).registerReceiver(stopReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flags are cleared first so the worker leaves its wait, and the refresh is cancelled
        // so no further scheduled check fires on a destroyed service.
        markStopped();
        cancelRefresh();
        tearDown();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The action is compared ignoring case. A restart only stops the current tunnel; the new
        // one is started later from tearDown.
        restarting = DnsManager.ACTION_RESTART_NAME.equalsIgnoreCase(intent.getAction());
        if (restarting) {
            markStopped();
        } else {
            applyLocale();
            startTunnel();
        }
        // START_REDELIVER_INTENT asks the system to restart the service with the same intent if it
        // is killed.
        return Service.START_REDELIVER_INTENT;
    }

    /** Blocks while the service is running */
    public void waitWhileRunning() throws InterruptedException {
        // Polls every 200 ms instead of waiting on a signal; an interrupt throws
        // InterruptedException out of the sleep.
        while (running)
            Thread.sleep(200);
    }

    @Override
    public void run() {
        try {
            // Each prefix-length key is tried in turn. The loop moves on only when building or
            // establishing throws while tunnelActive is still true; after a normal stop,
            // tunnelActive is false and the loop ends.
            for (String prefixLength : DnsManager.getInstance().getPrefixLengths().keySet()) {
                if (!tunnelActive) {
                    break;
                }
                try {
                    ArrayList<AppInfo> appInfoList = new InstalledAppLoader(this).getApps();
                    // The installed app list is loaded on each attempt and passed to
                    // configureVpnBuilder; a null builder leaves tunnelFd as it was.
                    VpnService.Builder tunnelBuilder = DnsManager.getInstance().configureVpnBuilder(this, new VpnService.Builder(), prefixLength, appInfoList);
                    if (tunnelBuilder != null) {
                        tunnelFd = tunnelBuilder.establish();
                    }
                    // establish returns null when the app is not prepared as the VPN, and a null
                    // descriptor ends the loop.
                    if (tunnelFd == null) {
                        break;
                    }
                    waitWhileRunning();
                } catch (Exception e) {
                    // An exception that arrives after a stop, such as an interrupt during the
                    // wait, means no further prefix length is tried.
                    if (!tunnelActive) {
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            // A failure outside a single attempt, such as reading the prefix lengths, marks the
            // service stopped.
            ex.printStackTrace();
            markStopped();
        } finally {
            // Runs on every exit from the worker, so the tunnel is always closed and the service
            // stopped.
            shutdownTunnel();
        }
    }
}
