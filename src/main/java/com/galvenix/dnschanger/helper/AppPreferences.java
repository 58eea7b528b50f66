/*
 * Typed access to the app settings in the default SharedPreferences, plus the purchase flags in a
 * separate private file. Callers share one instance per application context. getCurrentDnsServer
 * and setCurrentDnsServer store the selected server as a JSON string. getAll and
 * restorePreferences carry the default file through backup and restore, converting the types that
 * a JSON round trip changes.
 */
package com.galvenix.dnschanger.helper;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.galvenix.dnschanger.models.DnsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

/**
 * Settings store over the default SharedPreferences, which the settings screen writes under the
 * same keys. The purchase state and the free speed-test allowance live in a file of their own, so
 * a backup never carries them and a restore never sets them.
 */
public class AppPreferences {
    /**
     * volatile so a thread that sees a non-null instance also sees its fully built fields, which
     * the double-checked locking below depends on.
     */
    private static volatile AppPreferences instance;
    private final Context appContext;
    private final SharedPreferences prefs;
    private final SharedPreferences purchasePrefs;

    private AppPreferences(Context context) {
        appContext = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        purchasePrefs = context.getSharedPreferences("purchase_state", Context.MODE_PRIVATE);
    }

    /** One instance per application (a new one only when the application object changes, as between test runs). */
    public static AppPreferences getInstance(Context context) {
        // Holding the application context instead of an activity keeps activities from being
        // retained. The raw context is used only when getApplicationContext() returns null.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            synchronized (AppPreferences.class) {
                // Checked again under the lock, so two threads racing past the first check create
                // just one instance.
                if (instance == null || instance.appContext != app) {
                    instance = new AppPreferences(app);
                }
            }
        }
        return instance;
    }

    /** A one-time purchase or a subscription (a cancelled one runs on until it ends) gives access. */
    public boolean hasAccess() {
        // True when either flag is set. The cancelled flag is not consulted.
        return isInAppDone() || isSubscribed();
    }

    public boolean isInAppDone() { return purchasePrefs.getBoolean("inAppDone", false); }

    public void setInAppDone(boolean value) { purchasePrefs.edit().putBoolean("inAppDone", value).apply(); }

    public boolean isSubscribed() { return purchasePrefs.getBoolean("subscribed", false); }

    public void setSubscribed(boolean value) { purchasePrefs.edit().putBoolean("subscribed", value).apply(); }

    public boolean isSubscriptionCanceled() { return purchasePrefs.getBoolean("subscriptionCanceled", false); }

    public void setSubscriptionCanceled(boolean value) { purchasePrefs.edit().putBoolean("subscriptionCanceled", value).apply(); }

    /** One free speed test: the first call uses it and returns false, later calls return true (blocked). */
    public boolean consumeFreeSpeedTest() {
        // Example: on a fresh install the flag is false, so the first call sets it and returns
        // false, meaning the test may run. Every later call returns true. apply() writes to disk
        // asynchronously, but the in-memory value changes at once, so a quick second call already
        // sees true.
        if (purchasePrefs.getBoolean("freeSpeedTestUsed", false)) return true;
        purchasePrefs.edit().putBoolean("freeSpeedTestUsed", true).apply();
        return false;
    }

    public DnsServer getCurrentDnsServer() {
        String json = prefs.getString("currentDnsServer", null);
        // No server was ever chosen, or the selection was cleared.
        if (json == null) return null;
        try {
            JSONObject serverJson = new JSONObject(json);
            DnsServer server = new DnsServer();
            // optLong gives 0 and optString gives an empty string for missing keys, so an entry
            // missing some fields still yields a server with blanks.
            server.setId(serverJson.optLong("id"));
            server.setServerName(serverJson.optString("serverName"));
            server.setAbout(serverJson.optString("about"));
            server.setFeatures(serverJson.optString("features"));
            server.setDns1(serverJson.optString("dns1"));
            server.setDns2(serverJson.optString("dns2"));
            server.setDns1v6(serverJson.optString("dns1v6"));
            server.setDns2v6(serverJson.optString("dns2v6"));
            server.setCustom(serverJson.optBoolean("isCustom"));
            return server;
        } catch (JSONException e) {
            // A corrupt stored string reads as no server rather than throwing.
            return null;
        }
    }

    public void setCurrentDnsServer(DnsServer server) {
        if (server == null) {
            // Passing null clears the selection, so getCurrentDnsServer then returns null.
            prefs.edit().remove("currentDnsServer").apply();
            return;
        }
        try {
            JSONObject serverJson = new JSONObject();
            // In org.json, putting a null value removes the key, so a null field is read back as
            // an empty string.
            serverJson.put("id", server.getId());
            serverJson.put("serverName", server.getServerName());
            serverJson.put("about", server.getAbout());
            serverJson.put("features", server.getFeatures());
            serverJson.put("dns1", server.getDns1());
            serverJson.put("dns2", server.getDns2());
            serverJson.put("dns1v6", server.getDns1v6());
            serverJson.put("dns2v6", server.getDns2v6());
            serverJson.put("isCustom", server.isCustom());
            prefs.edit().putString("currentDnsServer", serverJson.toString()).apply();
        } catch (JSONException e) {
            // On failure nothing is written, and the earlier selection stays.
            e.printStackTrace();
        }
    }

    /**
     * Defaults apply until the settings screen or a restore writes these keys.
     */
    public String getAppLanguage() { return prefs.getString("languageType", "auto"); }

    public void setAppLanguage(String value) { prefs.edit().putString("languageType", value).apply(); }

    public String getAppTheme() { return prefs.getString("themeType", "theme_dark"); }

    public void setAppTheme(String value) { prefs.edit().putString("themeType", value).apply(); }

    public boolean isUseDeviceAuth() { return prefs.getBoolean("authPref", false); }

    public void setUseDeviceAuth(boolean value) { prefs.edit().putBoolean("authPref", value).apply(); }

    public boolean isAutoChangeDns() { return prefs.getBoolean("autoChangeDns", false); }

    public void setAutoChangeDns(boolean value) { prefs.edit().putBoolean("autoChangeDns", value).apply(); }

    public boolean isAutoDnsAllSelected() { return prefs.getBoolean("autoDnsAllSelected", false); }

    public void setAutoDnsAllSelected(boolean value) { prefs.edit().putBoolean("autoDnsAllSelected", value).apply(); }

    public boolean isDeepSpeedTest() { return prefs.getBoolean("deepTest", false); }

    /**
     * The boxed Boolean is unboxed by putBoolean, so passing null throws NullPointerException.
     */
    public void setDeepSpeedTest(Boolean value) { prefs.edit().putBoolean("deepTest", value).apply(); }

    public boolean isStartOnBoot() { return prefs.getBoolean("startOnBoot", false); }

    /**
     * Same boxed parameter as setDeepSpeedTest: null throws when unboxed.
     */
    public void setStartOnBoot(Boolean value) { prefs.edit().putBoolean("startOnBoot", value).apply(); }

    public boolean isPersistentNotification() { return prefs.getBoolean("persistentNotification", false); }

    public void setPersistentNotification(boolean value) { prefs.edit().putBoolean("persistentNotification", value).apply(); }

    /**
     * The three app-list filter settings default to 0 until set.
     */
    public int getAppTypeFilter() { return prefs.getInt("appTypeFilter", 0); }

    public void setAppTypeFilter(int value) { prefs.edit().putInt("appTypeFilter", value).apply(); }

    public int getAppPermissionFilter() { return prefs.getInt("appPermissionFilter", 0); }

    public void setAppPermissionFilter(int value) { prefs.edit().putInt("appPermissionFilter", value).apply(); }

    public int getAppSortByFilter() { return prefs.getInt("appSortByFilter", 0); }

    public void setAppSortByFilter(int value) { prefs.edit().putInt("appSortByFilter", value).apply(); }

    /** 0 means all the default record types. */
    public int getDnsLookupQueryRecordType() { return prefs.getInt("dnsLookupQueryRecordType", 0); }

    /**
     * Written only by the lookup options dialog's apply button.
     */
    public void setDnsLookupQueryRecordType(int value) { prefs.edit().putInt("dnsLookupQueryRecordType", value).apply(); }

    /**
     * Empty until a lookup host is stored.
     */
    public String getLastLookUpHost() { return prefs.getString("lastLookUpHost", ""); }

    public void setLastLookUpHost(String value) { prefs.edit().putString("lastLookUpHost", value).apply(); }

    /**
     * Stays 0 until a version is stored.
     */
    public int getWhatsNewVersion() { return prefs.getInt("whatsNewVersion", 0); }

    public void setWhatsNewVersion(int value) { prefs.edit().putInt("whatsNewVersion", value).apply(); }

    /**
     * The getter's name differs from its setter's, but both use the termsAccepted key.
     */
    public boolean isTermsPrivacyAccepted() { return prefs.getBoolean("termsAccepted", false); }

    public void setTermsAccepted(boolean value) { prefs.edit().putBoolean("termsAccepted", value).apply(); }

    /** Everything the settings backup holds (PrefStore); the purchase state is not part of it. */
    public Map<String, ?> getAll() { return prefs.getAll(); }

    /**
     * Writes back a map read from a backup. JSON numbers come back as Double and string sets as
     * lists: a number goes back as the type its key holds now (long, float), else as an int when
     * it is whole.
     */
    public void restorePreferences(Map<String, Object> values) {
        // Snapshot of existing value types, taken before editing, to decide how to write numbers.
        Map<String, ?> current = prefs.getAll();
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            // Keys in the backup but absent from the map are not removed, and keys missing from
            // the backup keep their values.
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Number) {
                Number number = (Number) value;
                // Example: a key now holding a Long, restored from 1.7E12, goes back as a long.
                if (current.get(key) instanceof Long) {
                    editor.putLong(key, number.longValue());
                } else if (current.get(key) instanceof Float || number.doubleValue() != Math.rint(number.doubleValue())) {
                    editor.putFloat(key, number.floatValue());
                } else {
                    // Example: 5.0 becomes int 5. A whole number beyond int range saturates at
                    // Integer.MAX_VALUE or MIN_VALUE under Java's double-to-int narrowing, unless
                    // its key already holds a Long.
                    editor.putInt(key, number.intValue());
                }
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Collection) {
                HashSet<String> set = new HashSet<>();
                // Every element is stringified, so a null element becomes the text "null", and
                // duplicates collapse in the set.
                for (Object item : (Collection<?>) value) set.add(String.valueOf(item));
                editor.putStringSet(key, set);
            }
        }
        // One editor for all keys, so the whole restore is committed in a single apply. Values of
        // any other type, such as null or maps, are skipped.
        editor.apply();
    }
}
