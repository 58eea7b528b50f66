package com.galvenix.dnschanger.data;

import android.content.Context;

import com.galvenix.dnschanger.helper.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects what a backup holds, one list per section, keyed by the backup section's name (BackupHelper.BackupSection): the custom servers, the excluded apps, the ISP records and the settings (one map).
 */
public class PrefStore {
    public static final String DNS_SERVERS = "DNS_SERVERS";
    public static final String EXCLUDE_APPS = "EXCLUDE_APPS";
    public static final String ISP_INFO_LIST = "ISP_INFO_LIST";
    public static final String PREFS = "PREFS";

    private final Context context;

    public PrefStore(Context context) {
        this.context = context;
    }

    public Map<String, List<Object>> getAll() {
        // A HashMap, so the order of the sections is not fixed.
        Map<String, List<Object>> sections = new HashMap<>();
        // Each call reads all three tables on the calling thread.
        sections.put(DNS_SERVERS, new ArrayList<>(new CustomDnsLoader(context).getAll()));
        sections.put(EXCLUDE_APPS, new ArrayList<>(new InstalledAppLoader(context).getApps()));
        sections.put(ISP_INFO_LIST, new ArrayList<>(new IpStore(context).getAll()));
        // The settings go in as one element, a copied map, so the PREFS list always holds exactly
        // one entry.
        sections.put(PREFS, new ArrayList<>(Collections.singletonList(new HashMap<>(AppPreferences.getInstance(context).getAll()))));
        return sections;
    }
}
