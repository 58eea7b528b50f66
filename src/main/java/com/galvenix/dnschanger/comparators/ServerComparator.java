/*
 * Bundles several sort orders into one raw Comparator. The int fixed at construction selects which
 * static compare method, over DnsServer or AppInfo, handles every call.
 */
package com.galvenix.dnschanger.comparators;

import com.galvenix.dnschanger.adapters.LatencyServerAdapter;
import com.galvenix.dnschanger.adapters.ServerListAdapter;
import com.galvenix.dnschanger.helper.DnsManager;
import com.galvenix.dnschanger.helper.DnsServerSelector;
import com.galvenix.dnschanger.helper.InstalledAppsLoader;
import com.galvenix.dnschanger.models.AppInfo;
import com.galvenix.dnschanger.models.DnsServer;

import java.util.Comparator;

/**
 * One Comparator for several sorts; mode picks the compare method (servers or apps).
 */
@SuppressWarnings("rawtypes")
public final class ServerComparator implements Comparator {
    /**
     * Fixed for the comparator's lifetime, so one instance always sorts one way.
     */
    public final int mode;

    public ServerComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object first, Object second) {
        // Modes 2 to 7 map to explicit cases. Any other value, for example 0, 1 or 8, falls
        // through to compareServerTimeValues. The casts throw ClassCastException if the sorted
        // elements are not the type the mode expects, such as AppInfo objects under mode 2.
        switch (mode) {
            case 2:
                return ServerListAdapter.compareServers((DnsServer) first, (DnsServer) second);
            case 3:
                return LatencyServerAdapter.compareServers((DnsServer) first, (DnsServer) second);
            case 4:
                return InstalledAppsLoader.compareByName((AppInfo) first, (AppInfo) second);
            case 5:
                return InstalledAppsLoader.compareByDate((AppInfo) first, (AppInfo) second);
            case 6:
                return DnsManager.compareServers((DnsServer) first, (DnsServer) second);
            case 7:
                return DnsServerSelector.compareServerTimes((DnsServer) first, (DnsServer) second);
            default:
                return DnsServerSelector.compareServerTimeValues((DnsServer) first, (DnsServer) second);
        }
    }
}
