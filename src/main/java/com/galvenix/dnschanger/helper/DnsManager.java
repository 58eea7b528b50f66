/*
 * Process-wide singleton that owns the DNS server list and the settings for the VPN tunnel.
 * parseServerList fills the list once from a CSV raw resource and hands it to a listener.
 * setCurrentServer records the chosen server's non-empty addresses, which configureVpnBuilder adds
 * as DNS servers after it sets the tunnel address, the bypassed apps and the MTU.
 * measurePingAverage runs the system ping command and averages reply times, while the start, stop
 * and restart methods drive DnsChangerService through intents and a local broadcast.
 * setCurrentServer must run before configureVpnBuilder, which reads currentServer.
 */
package com.galvenix.dnschanger.helper;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.system.OsConstants;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.activities.MainHomeActivity;
import com.galvenix.dnschanger.comparators.ServerComparator;
import com.galvenix.dnschanger.models.AppInfo;
import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.services.DnsChangerService;
import com.galvenix.dnschanger.utils.DnsLogger;
import com.opencsv.CSVReader;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DnsManager {
    public static final String ACTION_START_NAME = "com.galvenix.dnschanger.ACTION_START";
    public static final String ACTION_STOP_NAME = "com.galvenix.dnschanger.ACTION_STOP";
    public static final String ACTION_RESTART_NAME = "com.galvenix.dnschanger.ACTION_RESTART";
    public static final String ACTION_STOPPED_NAME = "com.galvenix.dnschanger.ACTION_STOPPED";
    public static final String ACTION_AUTO_DNS_CHANGED_NAME = "com.galvenix.dnschanger.ACTION_AUTO_DNS_CHANGED";



    /**
     * These are the defaults for ping's -c (count), -w (deadline) and -W (reply timeout);
     * measurePingAverage overwrites the fields below on every call.
     */
    private static final int DEFAULT_PING_COUNT = 2;
    private static final int DEFAULT_PING_DEADLINE = 4;
    private static final int DEFAULT_PING_TIMEOUT = 2;
    /**
     * These are bit flags, so the two modes combine as 3.
     */
    public static final int MODE_SECONDARY = 1;
    public static final int MODE_PRIMARY = 1 << 1;
    private static final Pattern PING_REPLY_PATTERN = Pattern.compile("(\\d+) " +
            "bytes from (.+?)(\\s\\((.+)\\))?: icmp_seq=(\\d+) ttl=(\\d+)( time=(\\d+.\\d+) " +
            "ms)?", Pattern.CASE_INSENSITIVE);
    private static DnsManager instance = null;
    private int pingCount = DEFAULT_PING_COUNT, pingTimeout =
            DEFAULT_PING_TIMEOUT, pingDeadline = DEFAULT_PING_DEADLINE;
    /**
     * Filled only by parseServerList, and only while empty; the same list object is handed to
     * every listener.
     */
    private final ArrayList<DnsServer> servers = new ArrayList<>();
    /**
     * Insertion order and uniqueness keep dns1, dns2, dns1v6, dns2v6 in that order and drop
     * repeated addresses.
     */
    private final LinkedHashSet<String> dnsAddresses;
    private DnsServer currentServer;
    /**
     * Prefix lengths for known tunnel addresses; configureVpnBuilder uses 24 for any address not
     * listed.
     */
    private final Map<String, Integer> prefixLengths =
            new ConcurrentHashMap<>();
    /**
     * Taken from the ping Process's toString so the finally block in measurePingAverage can signal
     * it; a parse failure keeps the previous value.
     */
    private int pingPid;

    private DnsManager() {
        prefixLengths.put("172.31.255.253", 30);
        prefixLengths.put("192.168.0.131", 24);
        prefixLengths.put("192.168.234.55", 24);
        prefixLengths.put("172.31.255.1", 28);
        dnsAddresses = new LinkedHashSet<>();
    }

    /**
     * Static entry point used by the thread that loadServersAsync starts.
     */
    public static void loadServers(DnsManager dnsManager, Context context, DnsListListener dnsListListener) {
        dnsManager.parseServerList(context, dnsListListener);
    }

    public static int compareServers(DnsServer o1, DnsServer o2) {
        return compareByServerName(o1, o2);
    }

    /**
     * Returns digits/4 hex characters for a random value below 2^digits; e.g. digits 16 and num
     * 0.001 give floor(65.536) = 65 = "41", padded to "0041". digits must be a multiple of 4 no
     * larger than 16, since the padding is cut from "0000".
     */
    private String randomHex(int digits) {
        double num = Math.random();
        long bin = (long) Math.floor(num * (Math.pow(2, digits)));
        String bins = Long.toHexString(bin);
        int zeros = (digits / 4) - bins.length();

        String padding = "0000".substring(0, zeros);
        return padding + bins;
    }

    public static DnsManager getInstance() {
        if (instance == null) {
            instance = new DnsManager();
        }
        return instance;
    }

    /**
     * E.g. "Process[pid=1234, hasExited=false]" loses the prefix and the bracket, then everything
     * from the first comma, leaving "1234".
     */
    private String parsePid(String process) {
        process = process.replace("Process[pid=", "");
        process = process.replace("]", "");
        process = process.trim();
        if (process.contains(",")) {
            process = process.split(",")[0];
        }
        return process;
    }

    private static int compareByServerName(DnsServer o1, DnsServer o2) {
        return o1.getServerName().compareTo(o2.getServerName());
    }

    /**
     * When servers are already loaded the list is left alone, but the finally block still calls
     * the listener, so it gets the cached list; after a failure partway through, it gets the rows
     * read so far.
     */
    private void parseServerList(Context context, DnsListListener dnsListListener) {
        try {
            if (!hasServers()) {
                InputStream is = context.getResources().openRawResource(R.raw.servers);
                CSVReader read = new CSVReader(new InputStreamReader(is));
                String[] record;
                while ((record = read.readNext()) != null) {
                    DnsServer dnsServer = new DnsServer();
                    // Each row needs seven columns: name, two IPv4 addresses, two IPv6 addresses,
                    // about text and features. A shorter row throws, and parsing stops at that
                    // row.
                    dnsServer.setServerName(record[0]);
                    dnsServer.setDns1(record[1]);
                    dnsServer.setDns2(record[2]);
                    dnsServer.setDns1v6(record[3]);
                    dnsServer.setDns2v6(record[4]);
                    dnsServer.setAbout(record[5]);
                    String rawFeatures = record[6];
                    if (!TextUtils.isEmpty(rawFeatures)) {
                        // Features are '#'-separated, and each becomes a check-marked line; e.g.
                        // "A#B" builds "✓ A\n\n✓ B\n\n", and the trailing "\n\n" is then removed.
                        String[] featureNames = rawFeatures.split("#");
                        StringBuilder features = new StringBuilder();
                        for (String s : featureNames) {
                            features.append("\u2713 ").append(s).append("\n\n");
                        }
                        if (features.length() > 0) {
                            features.delete(features.length() - 2, features.length());
                        }
                        dnsServer.setFeatures(features.toString());
                    }
                    this.servers.add(dnsServer);
                }
                // Closing the reader also closes the raw resource stream under it.
                read.close();
                // After sorting, the first server moves to index 5; e.g. [A,B,C,D,E,F,G] becomes
                // [B,C,D,E,F,A,G]. With fewer than six servers, the first one is removed and not
                // added back.
                Collections.sort(this.servers, new ServerComparator(6));
                if (this.servers.size() > 0) {
                    DnsServer first = this.servers.remove(0);
                    if (this.servers.size() >= 5) {
                        this.servers.add(5, first);
                    }
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        } finally {
            if (dnsListListener != null) {
                dnsListListener.onDnsListLoaded(this.servers);
            }
        }
    }

    private void startServiceIntent(Context context, Intent intent) {
        // Starting the service as a foreground service means it must call startForeground soon
        // after it starts.
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * Sends SIGINT through the shell's kill command, then sets the calling thread's interrupt
     * flag.
     */
    private void sendInterrupt(int pid) {
        try {
            Runtime.getRuntime().exec("kill -INT " + pid);
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds eight groups: "fd" plus two hex digits, then seven groups of four. The fd prefix
     * marks a unique local address, and the /48 used by configureVpnBuilder covers the first three
     * groups.
     */
    public String generateIpv6Address() {
        String val = "fd" + randomHex(8) + ":" + randomHex(16) + ":" + randomHex(16);

        for (int i = 0; i < 5; i++) {
            val += ":" + randomHex(16);
        }
        DnsLogger.logTagged("DNS Changer", val + " ipv6 DNS changer");

        return val;
    }

    /**
     * Returns the live map rather than a copy, so edits by callers change the prefixes
     * configureVpnBuilder uses.
     */
    public Map<String, Integer> getPrefixLengths() {
        return this.prefixLengths;
    }

    /**
     * Builds a new object on each call; checkServer uses it as the reference server.
     */
    public DnsServer getGoogleDns() {
        DnsServer server = new DnsServer();
        server.setServerName("Google DNS");
        server.setDns1("8.8.8.8");
        server.setDns2("8.8.4.4");
        server.setDns1v6("2001:4860:4860::8888");
        server.setDns2v6("2001:4860:4860::8844");
        return server;
    }

    public boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // requireNonNull throws if the activity service is unavailable; on recent Android versions
        // getRunningServices lists only the caller's own services.
        for (ActivityManager.RunningServiceInfo service : Objects.requireNonNull(manager).getRunningServices(Integer.MAX_VALUE)) {
            if (DnsChangerService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasServers() {
        return this.servers.size() > 0;
    }

    public void loadServersAsync(Context context, DnsListListener dnsListListener) {
        // The listener runs on this new thread, not the caller's, so UI work must be posted from
        // it.
        new Thread(() -> loadServers(this, context, dnsListListener)).start();
    }

    public void checkServer(Context context, String dnsHostOrIp, ResultListener resultListener) {
        BackgroundTaskHelper.create().startCheck(context, dnsHostOrIp, getGoogleDns(), resultListener, true);
    }

    /**
     * Returns the mean reply time in ms, or Float.MAX_VALUE when no usable reply was seen.
     * Example: replies of 20.5 and 30.5 with pingCount 2 give 25.5; a lone reply of 20.5 gives
     * 20.5.
     */
    public float measurePingAverage(String host, int pingCount) {
        this.pingCount = pingCount;
        // A single ping uses a tighter timeout and deadline; other counts use the defaults.
        if (pingCount == 1) {
            this.pingTimeout = 1;
            this.pingDeadline = 2;
        } else {
            this.pingTimeout = DEFAULT_PING_TIMEOUT;
            this.pingDeadline = DEFAULT_PING_DEADLINE;
        }
        float result = 0.0f;
        int replies = 0;
        String pingLine;
        Process p = null;
        try {
            // With the defaults the arguments are "-c 2", "-W 2" and "-w 4", each flag joined to
            // its value in one argument.
            p = new ProcessBuilder("ping", "-c " + pingCount,
                    "-W " + this.pingTimeout, "-w " + this.pingDeadline, host)
                    .start();
            BufferedReader stdOutput = new BufferedReader(
                    new InputStreamReader(p.getInputStream()));
            try {
                // A pid that can't be parsed is only logged, and reading the output goes on.
                this.pingPid = Integer.parseInt(String.valueOf(this.parsePid(p.toString())).trim());
            } catch (Exception e) {
                DnsLogger.logTagged("DNS Changer", e.getMessage());
            }
            while (true) {
                String line = stdOutput.readLine();
                pingLine = String.valueOf(line);
                if (line == null) {
                    break;
                }
                Matcher m = PING_REPLY_PATTERN.matcher(pingLine);
                if (m.find()) {
                    // m.group(8) is time
                    pingLine = m.group(8);
                    // A missing or empty time adds nothing to the sum.
                    if (!TextUtils.isEmpty(pingLine)) {
                        replies++;
                        try {
                            result += Float.parseFloat(pingLine);
                        } catch (NumberFormatException e) {
                            // An unparsable time adds Float.MAX_VALUE, so the average becomes huge
                            // instead of skipping that reply.
                            result += Float.MAX_VALUE;
                        }
                    }
                }
            }
            stdOutput.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The process is destroyed and signalled even after an exception, so it is stopped
            // however reading ended.
            if (p != null) p.destroy();
            this.sendInterrupt(this.pingPid);
        }
        // The average divides by the number of replies with a time, not by the requested count.
        if (result <= 0) {
            return Float.MAX_VALUE;
        }
        return result / replies;
    }


    public void restartIfRunning(Context context) {
        // A restart is only sent when DnsChangerService appears among the running services.
        if (isServiceRunning(context)) {
            restartService(context);
        }
    }
    /**
     * Sends the stop broadcast first, then starts the service again with ACTION_RESTART_NAME,
     * which sets it apart from startService's intent with no action.
     */
    public void restartService(Context context) {
        stopService(context);
        Intent intent = new Intent(context, DnsChangerService.class);
        intent.setAction(ACTION_RESTART_NAME);
        startServiceIntent(context, intent);
    }

    public void setCurrentServer(DnsServer selectedServer) {
        this.currentServer = selectedServer;
        this.dnsAddresses.clear();
        if (!TextUtils.isEmpty(selectedServer.getDns1())) {
            this.dnsAddresses.add(selectedServer.getDns1());
            DnsLogger.logTagged("DNS Changer", selectedServer.getDns1() + " server");
        }
        if (!TextUtils.isEmpty(selectedServer.getDns2())) {
            this.dnsAddresses.add(selectedServer.getDns2());
            DnsLogger.logTagged("DNS Changer", selectedServer.getDns2() + " server");
        }
        if (!TextUtils.isEmpty(selectedServer.getDns1v6())) {
            this.dnsAddresses.add(selectedServer.getDns1v6());
            DnsLogger.logTagged("DNS Changer", selectedServer.getDns1v6() + " server");
        }
        if (!TextUtils.isEmpty(selectedServer.getDns2v6())) {
            this.dnsAddresses.add(selectedServer.getDns2v6());
            DnsLogger.logTagged("DNS Changer", selectedServer.getDns2v6() + " server");
        }
    }

    /**
     * Returns null without touching the builder when builder is null or ipV4Address is empty;
     * otherwise currentServer must already be set, since hasIPv6Dns is called on it.
     */
    public VpnService.Builder configureVpnBuilder(Context context, VpnService.Builder builder, String ipV4Address, List<AppInfo> blockedApps) {
        int prefix;
        if (builder == null || TextUtils.isEmpty(ipV4Address)) {
            return null;
        }
        builder.setSession("GalveNixDnsChanger");
        builder.allowFamily(OsConstants.AF_INET);
        Integer mappedPrefix = this.prefixLengths.get(ipV4Address);
        if (mappedPrefix == null) {
            prefix = 24;
        } else {
            prefix = mappedPrefix;
        }
        builder = builder.addAddress(ipV4Address, prefix);
        // The IPv6 family and a random fd-prefixed /48 address are added only when the current
        // server has an IPv6 DNS address.
        if (this.currentServer.hasIPv6Dns()) {
            builder.allowFamily(OsConstants.AF_INET6);
            builder = builder.addAddress(generateIpv6Address(), 48);
        }
        // The Play Store and this app itself always bypass the tunnel, as do any blocked apps
        // with a non-empty package name. A package that isn't installed is skipped on its own.
        try {
            builder = builder.addDisallowedApplication("com.android.vending");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            builder = builder.addDisallowedApplication(context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if(blockedApps != null && blockedApps.size() > 0) {
            for(AppInfo app: blockedApps) {
                if(!TextUtils.isEmpty(app.getPackageName())) {
                    try {
                        builder.addDisallowedApplication(app.getPackageName());
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        String localDns;
        for (String dnsServer : this.dnsAddresses) {

            if (!TextUtils.isEmpty(dnsServer)) {

                if (dnsServer.equals("127.0.0.1")) {
                    localDns = "1.1.1.1";
                } else {
                    if (dnsServer.equals("::1")) {
                        localDns = "fdce:b45b:8dd7:6e47:1:2:3:4";
                    } else {
                        localDns = dnsServer;
                    }
                }
                builder.addDnsServer(localDns);
            }
        }

        // 1280 bytes is the minimum MTU that IPv6 requires.
        builder.setMtu(1280);
        // Opens MainHomeActivity from the system's VPN entry; recent Android versions require a
        // PendingIntent to declare mutability, hence FLAG_IMMUTABLE.
        builder.setConfigureIntent(PendingIntent.getActivity(context, 1, new Intent(context, MainHomeActivity.class), PendingIntent.FLAG_IMMUTABLE));
        return builder;
    }

    public Intent prepareVpn(Context context) {
        // Returns null when VPN permission is already granted; otherwise the returned intent must
        // be started for a result before the tunnel can be set up.
        return VpnService.prepare(context);
    }

    public void startService(Context context) {
        // No action is set, unlike the intents from restartService and stopService.
        Intent intent = new Intent(context, DnsChangerService.class);
        startServiceIntent(context, intent);
    }

    public void stopService(Context context) {
        Intent intent = new Intent(context, DnsChangerService.class);
        intent.setAction(ACTION_STOP_NAME);
        // This is a local broadcast, not Context.stopService, so only a receiver that the service
        // registers for ACTION_STOP_NAME in this process sees it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
