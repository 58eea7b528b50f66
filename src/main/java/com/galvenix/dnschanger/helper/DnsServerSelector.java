/*
 * Picks the DNS server with the lowest measured response time and reports it to a
 * ServerSelectionListener on the main thread. autoSelect picks one of two paths: ping every loaded
 * and custom server, or ping only the servers saved under the autoDnsServers preference when at
 * least two of them can be matched. Server lists come back through callbacks passed to
 * DnsManager.loadServersAsync, the blocking pings run on new threads, and the winner is posted
 * through mainHandler. The listener is kept in the shared callback field, and later
 * fastest-selection calls reuse the loadedServers cache.
 */
package com.galvenix.dnschanger.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.galvenix.dnschanger.comparators.ServerComparator;
import com.galvenix.dnschanger.data.CustomDnsLoader;

public class DnsServerSelector {

    // Marks a server that has no secondary address.
    private static final float NO_TIME_VALUE = -0.1f;
    /**
     * Cache of loaded servers; only addServersAndPing appends to it, and once it is non-empty
     * startFastestSelection skips the load and pings at once.
     */
    private final ArrayList<DnsServer> loadedServers = new ArrayList<>();
    /**
     * Listener of the latest selection; it is set only after the network check passes, and the
     * notify methods read it when the result is delivered, so a newer autoSelect replaces the
     * target of a ping still running.
     */
    private ServerSelectionListener callback;
    /**
     * Without a network connection nothing starts and the listener is never called.
     */
    private void startFastestSelection(Context context, ServerSelectionListener listener) {
        if (AppUtils.isNetworkConnected(context)) {
            AppPreferences prefs = AppPreferences.getInstance(context);
            boolean deepSpeedTest = prefs.isDeepSpeedTest();
            callback = listener;
            // An empty cache means the servers are loaded first. ServerLoadCallback is then
            // expected to fill loadedServers through addServersAndPing and start the ping.
            if (loadedServers.isEmpty()) {
                DnsManager.getInstance().loadServersAsync(context, new ServerLoadCallback(context, this, deepSpeedTest));
            } else {
                pingServersAsync(context, deepSpeedTest);
            }
        }
    }

    private Set<String> getAutoDnsServers(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing preference yields an empty set, which autoSelect treats like too few servers.
        return prefs.getStringSet("autoDnsServers", new HashSet<>());
    }

    private void startAutoSelection(Context context, final ServerSelectionListener listener) {
        Set<String> autoDnsServers = getAutoDnsServers(context);
        final ArrayList<DnsServer> finList = new ArrayList<>();

        if (AppUtils.isNetworkConnected(context)) {
            callback = listener;
            DnsManager.getInstance().loadServersAsync(context, new ServerResultCallback(this, finList, context, autoDnsServers, listener));
        }
    }

    private void selectAutoDnsServers(final List<DnsServer> finList, final Context context, final Set<String> autoDnsServers, ServerSelectionListener listener, final ArrayList<DnsServer> loadedServers) {
        // Uses the loaded list passed in, not the loadedServers field, so this path leaves the
        // cache untouched.
        finList.addAll(loadedServers);
        finList.addAll(new CustomDnsLoader(context).getAll());
        // When two servers share a key, the later one wins, so a custom server replaces a loaded
        // server with the same key.
        Map<String, DnsServer> serverMap = new HashMap<>();
        for (DnsServer server : finList) {
            String key = AppUtils.getServerKey(server);
            serverMap.put(key, server);
        }
        ArrayList<DnsServer> filteredList = new ArrayList<>();
        // Order follows the iteration order of the preference set; saved keys with no matching
        // server are dropped.
        for (String key : autoDnsServers) {
            DnsServer server = serverMap.get(key);
            if (server != null) {
                filteredList.add(server);
            }
        }
        // Fewer than two matches, for example one of three saved keys still existing, falls back
        // to pinging all servers.
        if (filteredList.size() >= 2) {
            AppPreferences prefs = AppPreferences.getInstance(context);
            boolean deepSpeedTest = prefs.isDeepSpeedTest();
            pingListAsync(filteredList, deepSpeedTest);
        } else {
            startFastestSelection(context, listener);
        }
    }

    public void autoSelect(Context context, final ServerSelectionListener listener) {
        Set<String> autoDnsServers = getAutoDnsServers(context);
        AppPreferences prefs = AppPreferences.getInstance(context);
        boolean isAutoDnsAllSelected = prefs.isAutoDnsAllSelected();
        // The size check already covers the empty set; with one saved server, or with the
        // all-servers option on, the full fastest search runs instead.
        if (isAutoDnsAllSelected || autoDnsServers == null || autoDnsServers.isEmpty() || autoDnsServers.size() < 2) {
            startFastestSelection(context, listener);
        } else {
            startAutoSelection(context, listener);
        }
    }

    /**
     * The ping runs on a new thread because measurePingAverage blocks. Each call starts another
     * thread; the ping and the cache update are synchronized, so two runs take turns.
     */
    private void pingServersAsync(final Context context, final boolean deepSpeedTest) {
        new Thread(new DispatchRunnable(this, deepSpeedTest, context, 0)).start();
    }

    /**
     * Bound to the main looper, so results posted by the ping methods run on the main thread even
     * though pinging happens on a worker thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    private synchronized void pingAndSort(boolean deepSpeedTest, Context context) {
        // Deep mode takes two ping samples per address instead of one, doubling the number of
        // pings.
        int pingSamples = deepSpeedTest ? 2 : 1;
        CustomDnsLoader manager = new CustomDnsLoader(context);
        ArrayList<DnsServer> customDnsList = manager.getAll();
        ArrayList<DnsServer> list = new ArrayList<>();
        // Custom servers come first; Collections.sort is stable, so this order decides only
        // between servers the comparator rates as equal.
        list.addAll(customDnsList);
        list.addAll(loadedServers);
        DnsManager dnsManager = DnsManager.getInstance();
        final ArrayList<DnsServer> localServers = new ArrayList<>();
        // Servers are timed one after another, so a run takes roughly the sum of all ping times;
        // setTime changes the DnsServer objects themselves, including cached ones.
        for (DnsServer server : list) {
            float time;
            float time1 = dnsManager.measurePingAverage(server.getDns1(), pingSamples);
            float time2;
            if (!TextUtils.isEmpty(server.getDns2())) {
                time2 = dnsManager.measurePingAverage(server.getDns2(), pingSamples);
            } else {
                time2 = NO_TIME_VALUE;
            }
            // Average both addresses when a secondary is set; unreachable servers sort last.
            if ((time1 < Float.MAX_VALUE) && (time2 < Float.MAX_VALUE) && time1 >= 0.0f) {
                // Example: dns1 at 20 and dns2 at 30 give 25; with no dns2, time2 is NO_TIME_VALUE
                // (-0.1), which passes the check above, so the score is dns1's 20. A negative dns1
                // or MAX_VALUE from either address scores MAX_VALUE.
                if (time2 != NO_TIME_VALUE) {
                    time = (time1 + time2) / 2;
                } else {
                    time = time1;
                }
                server.setTime(time);
            } else {
                server.setTime(Float.MAX_VALUE);
            }
            localServers.add(server);
        }
        Collections.sort(localServers, new ServerComparator(7));
        if (!localServers.isEmpty() && callback != null) {
            final DnsServer best = localServers.get(0);
            // If even the best server is unreachable, nothing is posted and the listener is not
            // called.
            if (best != null && best.getTime() < Float.MAX_VALUE) {
                mainHandler.post(new ServerRunnable(this, best, 0));
            }
        }
    }

    /**
     * Reads callback at delivery time, so a listener must have been set; pingAndSort checks it for
     * null before posting.
     */
    private void notifyMainThread(final DnsServer best) {
        callback.onServerSelected(best);
    }

    /**
     * Ascending by time; Float.compare places MAX_VALUE scores after every measured time.
     */
    private static int compareTimes(DnsServer a, DnsServer b) {
        return Float.compare(a.getTime(), b.getTime());
    }

    private void pingListAsync(List<DnsServer> finList, boolean deepSpeedTest) {
        new Thread(new DispatchRunnable(this, deepSpeedTest, finList, 1)).start();
    }

    /**
     * Same scoring as pingAndSort, but applied only to the given list. loadedServers and
     * CustomDnsLoader are not read here.
     */
    private synchronized void measureAndSortList(boolean deepSpeedTest, List<DnsServer> finList) {
        int pingSamples = deepSpeedTest ? 2 : 1;
        DnsManager dnsManager = DnsManager.getInstance();

        final ArrayList<DnsServer> localServers = new ArrayList<>();
        for (DnsServer server : finList) {
            float time;
            float time1 = dnsManager.measurePingAverage(server.getDns1(), pingSamples);
            float time2;
            if (!TextUtils.isEmpty(server.getDns2())) {
                time2 = dnsManager.measurePingAverage(server.getDns2(), pingSamples);
            } else {
                time2 = NO_TIME_VALUE;
            }
            if ((time1 < Float.MAX_VALUE) && (time2 < Float.MAX_VALUE) && time1 >= 0.0f) {
                if (time2 != NO_TIME_VALUE) {
                    time = (time1 + time2) / 2;
                } else {
                    time = time1;
                }
                server.setTime(time);
            } else {
                server.setTime(Float.MAX_VALUE);
            }
            localServers.add(server);
        }

        Collections.sort(localServers, new ServerComparator(8));
        if (!localServers.isEmpty() && callback != null) {
            final DnsServer best = localServers.get(0);
            if (best != null && best.getTime() < Float.MAX_VALUE) {
                mainHandler.post(new ServerRunnable(this, best, 1));
            }
        }
    }

    private static int compareTimeValues(DnsServer a, DnsServer b) {
        return Float.compare(a.getTime(), b.getTime());
    }

    /**
     * These static methods forward to private members so the runnable and callback classes can
     * reach them.
     */
    public static int compareServerTimes(DnsServer a, DnsServer b) {
        return compareTimes(a, b);
    }

    /**
     * The raw types pass unchecked into the typed private method, so callers must supply DnsServer
     * lists and a String set.
     */
    public static void selectAutoDnsServers(DnsServerSelector selector, ArrayList candidates, Context context, Set autoDnsServers, ServerSelectionListener listener, ArrayList loadedServers) {
        selector.selectAutoDnsServers(candidates, context, autoDnsServers, listener, loadedServers);
    }

    public static int compareServerTimeValues(DnsServer a, DnsServer b) {
        return compareTimeValues(a, b);
    }

    public static void measureAndSortList(DnsServerSelector selector, boolean deepSpeedTest, List servers) {
        selector.measureAndSortList(deepSpeedTest, servers);
    }

    public static void addServersAndPing(DnsServerSelector selector, Context context, boolean deepSpeedTest, ArrayList loadedServers) {
        selector.addServersAndPing(context, deepSpeedTest, loadedServers);
    }

    public static void pingAndSort(Context context, DnsServerSelector selector, boolean deepSpeedTest) {
        selector.pingAndSort(deepSpeedTest, context);
    }

    public static void notifyServerSelected(DnsServerSelector selector, DnsServer server) {
        selector.notifyServerSelected(server);
    }

    public static void notifyMainThread(DnsServerSelector selector, DnsServer server) {
        selector.notifyMainThread(server);
    }

    /**
     * Synchronized with the ping methods, so the cache cannot change while pingAndSort iterates
     * it; the list is never cleared, so each call appends again.
     */
    private synchronized void addServersAndPing(Context context, boolean deepSpeedTest, ArrayList<DnsServer> servers) {
        loadedServers.addAll(servers);
        pingServersAsync(context, deepSpeedTest);
    }

    /**
     * Like notifyMainThread, this needs callback to be non-null when it runs.
     */
    private void notifyServerSelected(DnsServer best) {
        callback.onServerSelected(best);
    }

}
