/*
 * Drives the DNS service end to end under Robolectric: a home screen is built, its main action
 * button is clicked, and the service start the app requested is taken from the shadow application
 * and run through a ServiceController, as the system would run it. ShadowTunnelBuilder replaces
 * VpnService.Builder so each test can read the DNS servers and excluded packages the service
 * configured, and whether its descriptor was established and later closed. Because those records
 * are static, setUp clears them before every test; it also marks VPN consent as given, grants
 * notification permission and skips the terms and what's-new screens. Tests that stop the service
 * call finishStop, which waits for the self-stop, then clears the running list and destroys the
 * service.
 */
package com.galvenix.dnschanger;

import static com.galvenix.dnschanger.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.biometrics.BiometricManager;
import android.net.VpnService;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.galvenix.dnschanger.activities.DnsServerListActivity;
import com.galvenix.dnschanger.activities.MainHomeActivity;
import com.galvenix.dnschanger.activities.VerifyAuthActivity;
import com.galvenix.dnschanger.data.CustomDnsLoader;
import com.galvenix.dnschanger.fragments.DnsStatusFragment;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.DnsManager;
import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.receivers.DisconnectDNSChangerReceiver;
import com.galvenix.dnschanger.services.DnsChangerService;
import com.galvenix.dnschanger.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowVpnService;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Connect and disconnect DNS through the VPN service, from the home screen and the notification. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConnectTest.ShadowTunnelBuilder.class)
public class ConnectTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * The platform's tunnel builder can't run on the JVM (it calls libcore-only methods): this stand-in
     * records what the service configures and hands it a real descriptor.
     */
    @Implements(VpnService.Builder.class)
    public static class ShadowTunnelBuilder {
        /**
         * Static, so the test can read what the service configured on its own builder;
         * copy-on-write lists and volatile flags make values written on any thread visible to the
         * polling test.
         */
        static final List<String> dns = new CopyOnWriteArrayList<>(), disallowed = new CopyOnWriteArrayList<>();
        static volatile boolean established, closed;
        @RealObject VpnService.Builder real;

        /**
         * Accepts any address without recording it; the tests only check DNS servers and excluded
         * packages.
         */
        @Implementation protected VpnService.Builder addAddress(String address, int prefix) { return real; }
        @Implementation protected VpnService.Builder addDnsServer(String address) { dns.add(address); return real; }
        /** As on a device, a package that isn't installed (here the Play Store) is refused. */
        @Implementation protected VpnService.Builder addDisallowedApplication(String name) throws PackageManager.NameNotFoundException {
            // getApplicationInfo throws NameNotFoundException for a package the package manager
            // doesn't know, so the exception reaches the service before the name is recorded and
            // only installed packages end up in disallowed.
            RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(name, 0);
            disallowed.add(name);
            return real;
        }
        @Implementation protected ParcelFileDescriptor establish() throws IOException {
            established = true;
            // The read end of a fresh pipe gives the service a valid descriptor; the overridden
            // close only sets closed, which finishStop asserts once the service has stopped.
            return new ParcelFileDescriptor(ParcelFileDescriptor.createPipe()[0]) {
                @Override public void close() { closed = true; }
            };
        }
    }

    @Before
    public void setUp() {
        ShadowTunnelBuilder.dns.clear();
        ShadowTunnelBuilder.disallowed.clear();
        ShadowTunnelBuilder.established = ShadowTunnelBuilder.closed = false;
        // A null prepare result means VPN consent is already granted; tests that need the consent
        // screen set an Intent instead.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A returning user: terms accepted and what's-new version 59 already seen, so the home
        // screen opens without the first-run screen or the what's-new dialog.
        AppPreferences.getInstance(ctx).setTermsAccepted(true);
        AppPreferences.getInstance(ctx).setWhatsNewVersion(59);
    }

    @After
    public void closeDatabase() throws Exception {
        TestSupport.closeDatabase();
    }

    private static void idle() {
        // Runs main-looper tasks due within the next second of virtual time, so posted UI updates
        // and short delays complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static DnsServer server(String name, String dns1) {
        DnsServer s = new DnsServer();
        s.setServerName(name);
        s.setDns1(dns1);
        // Only one address is given; the second is empty.
        s.setDns2("");
        return s;
    }

    private void chooseLocal() {
        AppPreferences.getInstance(ctx).setCurrentDnsServer(server("Local", "127.0.0.1"));
    }

    /** ActivityManager lists running services only as a test sets them. */
    private void setRunning(boolean running) {
        // Builds the entry for DnsChangerService; with running false the list is emptied instead.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(ctx, DnsChangerService.class);
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.emptyList());
    }

    private MainHomeActivity home;

    private View startHomeScreen() {
        // setup runs create, start and resume; the activity is kept in home so tests can read the
        // activities it starts, and the status fragment's view is then looked up among the
        // attached fragments.
        home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DnsStatusFragment) return f.getView();
        }
        throw new AssertionError("no DnsStatusFragment");
    }

    private static String status(View screen) {
        return ((TextView) screen.findViewById(R.id.status_text)).getText().toString();
    }

    /** Runs the service the app asked the system to start, as the system would. */
    private ServiceController<DnsChangerService> runStartedService() throws Exception {
        // Takes the oldest start request recorded by the shadow application; it must be for
        // DnsChangerService.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DnsChangerService.class.getName(), started.getComponent().getClassName());
        // The service is listed as running before it is created, as it would be on a device once
        // the system starts it.
        setRunning(true);
        // create and then startCommand with flags 0 and start id 1, the first delivery of the
        // start intent.
        ServiceController<DnsChangerService> service =
                Robolectric.buildService(DnsChangerService.class, started).create().startCommand(0, 1);
        waitFor(() -> ShadowTunnelBuilder.established);
        idle();
        return service;
    }

    private ServiceController<DnsChangerService> connect(View screen) throws Exception {
        // Choosing a server first makes the click start the service rather than open the server
        // list.
        chooseLocal();
        screen.findViewById(R.id.main_action).performClick();
        return runStartedService();
    }

    /** The system destroys the service once it has stopped itself. */
    private void finishStop(ServiceController<DnsChangerService> service) throws Exception {
        // The service stops itself, and the tunnel descriptor must be closed by then; removing it
        // from the running list and destroying it is the system's part.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertTrue(ShadowTunnelBuilder.closed);
        setRunning(false);
        service.destroy();
        idle();
    }

    @Test
    public void connectWithChosenServerRunsInForegroundAndScreenShowsConnected() throws Exception {
        View screen = startHomeScreen();
        assertEquals(ctx.getString(R.string.disconnected), status(screen));
        // Without VPN consent the disclosure comes first, then the system's consent screen.
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        chooseLocal();
        screen.findViewById(R.id.main_action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent consent = shadowOf(home).getNextStartedActivity();
        assertEquals("consent", consent.getAction());
        // Feeding RESULT_OK back for the consent intent plays the user granting consent, after
        // which the app asks for the service to start.
        shadowOf(home).receiveResult(consent, Activity.RESULT_OK, null);
        ServiceController<DnsChangerService> service = runStartedService();
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED, service.get().getForegroundServiceType());
        // The foreground notification names the chosen server, Local.
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Local"));
        // The loopback server is handed to the tunnel as the code's fixed replacement; the app stays outside.
        assertEquals(Collections.singletonList("1.1.1.1"), ShadowTunnelBuilder.dns);
        assertTrue(ShadowTunnelBuilder.disallowed.contains(ctx.getPackageName()));
        assertEquals(ctx.getString(R.string.connected), status(screen));
    }

    @Test
    public void disconnectFromScreenStopsServiceAndScreenShowsDisconnected() throws Exception {
        View screen = startHomeScreen();
        ServiceController<DnsChangerService> service = connect(screen);
        // With the service connected, the same button disconnects.
        screen.findViewById(R.id.main_action).performClick();
        finishStop(service);
        assertEquals(ctx.getString(R.string.disconnected), status(screen));
        // Stopping also removes the foreground notification, so none is left posted.
        assertTrue(shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void disconnectFromNotificationActionStopsService() throws Exception {
        View screen = startHomeScreen();
        ServiceController<DnsChangerService> service = connect(screen);
        // The first notification action is disconnect; with app lock off its pending intent
        // targets DisconnectDNSChangerReceiver.
        Notification.Action action = shadowOf(service.get()).getLastForegroundNotification().actions[0];
        Intent target = shadowOf(action.actionIntent).getSavedIntent();
        assertEquals(DisconnectDNSChangerReceiver.class.getName(), target.getComponent().getClassName());
        // Sending the pending intent delivers the broadcast, and the service must then stop itself
        // as after a disconnect from the screen.
        action.actionIntent.send();
        finishStop(service);
        assertEquals(ctx.getString(R.string.disconnected), status(screen));
    }

    @Test
    public void connectWithoutChosenServerOpensServerList() {
        // No server was chosen, so the action button opens the server list and no service start is
        // requested.
        startHomeScreen().findViewById(R.id.main_action).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DnsServerListActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /** Sends the boot broadcast and returns the service start it led to, if any. */
    private Intent boot() {
        // idle runs the receivers' work before the start queue is read.
        ctx.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void bootStartsDnsOnlyWhenStartOnBootIsOnAndVpnConsented() {
        chooseLocal();
        // Three cases: start-on-boot off gives no start; on but consent still needed (prepare
        // returns an intent) gives none; on with consent granted starts the service.
        assertNull(boot());
        AppPreferences.getInstance(ctx).setStartOnBoot(true);
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        assertNull(boot());
        ShadowVpnService.setPrepareResult(null);
        assertEquals(DnsChangerService.class.getName(), boot().getComponent().getClassName());
    }

    @Test
    public void appLockAsksAtStartAndNotificationActionGoesThroughVerification() throws Exception {
        ((ShadowBiometricManager) Shadow.extract(ctx.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        AppPreferences.getInstance(ctx).setUseDeviceAuth(true);
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        idle();
        // The biometric prompt shows as its fragment, found by the androidx.biometric tag.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));

        chooseLocal();
        // Started directly through DnsManager rather than through the screen, which is behind the
        // prompt.
        DnsManager.getInstance().startService(ctx);
        ServiceController<DnsChangerService> service = runStartedService();
        Notification.Action action = shadowOf(service.get()).getLastForegroundNotification().actions[0];
        Intent target = shadowOf(action.actionIntent).getSavedIntent();
        // With app lock on, the disconnect action opens VerifyAuthActivity with the stop action
        // instead of going to the receiver, so stopping needs verification.
        assertEquals(VerifyAuthActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(DnsManager.ACTION_STOP_NAME, target.getAction());
    }

    @Test
    public void autoChangeDnsSwitchesToFasterServer() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(ctx);
        // Auto change is turned on together with the purchase flag, and two loopback servers are
        // saved as custom servers.
        prefs.setInAppDone(true);
        prefs.setAutoChangeDns(true);
        DnsServer a = server("LoopTwo", "127.0.0.2");
        DnsServer b = server("LoopThree", "127.0.0.3");
        new CustomDnsLoader(ctx).insert(a);
        new CustomDnsLoader(ctx).insert(b);
        // The auto-switch candidates are stored as a string set of the servers' keys.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putStringSet("autoDnsServers",
                new HashSet<>(Arrays.asList(AppUtils.getServerKey(a), AppUtils.getServerKey(b)))).commit();
        // The current server is neither candidate, so any switch changes its name.
        prefs.setCurrentDnsServer(server("Current", "127.0.0.1"));
        DnsManager.getInstance().startService(ctx);
        runStartedService();

        // The service re-ranks after five minutes and restarts itself on the faster server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // The chosen server may change off the main thread, so it is polled; either candidate may
        // win.
        waitFor(() -> !"Current".equals(prefs.getCurrentDnsServer().getServerName()));
        assertTrue(Arrays.asList("LoopTwo", "LoopThree").contains(prefs.getCurrentDnsServer().getServerName()));
        // The switch restarts the service through a start request with the restart action.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DnsManager.ACTION_RESTART_NAME, restart.getAction());
    }
}
