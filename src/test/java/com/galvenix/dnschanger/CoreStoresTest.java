/*
 * Checks the stores behind custom servers and preferences: CustomDnsLoader writes DnsServer rows
 * to the Room database, AppPreferences restores values from a backup map, and PrefStore exports
 * them. The database is closed after each test through TestSupport.
 */
package com.galvenix.dnschanger;

import android.content.Context;

import com.galvenix.dnschanger.data.CustomDnsLoader;
import com.galvenix.dnschanger.data.PrefStore;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.models.DnsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CoreStoresTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        TestSupport.closeDatabase();
    }

    private static DnsServer server(String name, String dns1) {
        DnsServer s = new DnsServer();
        s.setServerName(name);
        s.setDns1(dns1);
        // Marked custom so the custom flag can be checked after the round trip.
        s.setCustom(true);
        return s;
    }

    @Test
    public void customServersInsertUpdateDeleteThroughRoom() {
        CustomDnsLoader loader = new CustomDnsLoader(ctx);
        loader.insert(server("Local", "127.0.0.1"));
        loader.insert(server("Local2", "127.0.0.2"));
        List<DnsServer> all = loader.getAll();
        assertEquals(2, all.size());
        DnsServer first = all.get(0);
        // Rows read back from the database carry an id above zero.
        assertTrue(first.getId() > 0);
        first.setDns2("127.0.0.3");
        loader.update(first);
        // After updating the first row and deleting the second, one row remains, and it carries
        // the new second address.
        loader.delete(all.get(1));
        all = loader.getAll();
        assertEquals(1, all.size());
        assertEquals("127.0.0.3", all.get(0).getDns2());
        assertTrue(all.get(0).isCustom());
    }

    @Test
    public void restoreTurnsJsonNumbersAndListsBackIntoPreferenceTypes() {
        AppPreferences prefs = AppPreferences.getInstance(ctx);
        prefs.setAppTypeFilter(2);
        // A backup read back from JSON gives numbers as Double and string sets as lists.
        Map<String, Object> backup = new HashMap<>();
        // 1.0 must come back as the int 1 for a key read as an int.
        backup.put("appTypeFilter", 1.0);
        // The list must come back as a string set, compared without order.
        backup.put("autoDnsServers", Arrays.asList("a", "b"));
        prefs.restorePreferences(backup);
        assertEquals(1, prefs.getAppTypeFilter());
        assertEquals(new HashSet<>(Arrays.asList("a", "b")),
                androidx.preference.PreferenceManager.getDefaultSharedPreferences(ctx).getStringSet("autoDnsServers", null));
    }

    @Test
    public void backupNeverCarriesNorRestoresPurchaseState() {
        AppPreferences prefs = AppPreferences.getInstance(ctx);
        prefs.setInAppDone(true);
        // getAll returns sections by name; the first entry of the PREFS section is the map of
        // preference keys.
        Map<String, List<Object>> sections = new PrefStore(ctx).getAll();
        assertFalse(((Map<?, ?>) sections.get(PrefStore.PREFS).get(0)).containsKey("inAppDone"));
        prefs.setInAppDone(false);
        // Purchase keys in a restored map are ignored, so access stays off even when they claim
        // true.
        Map<String, Object> forged = new HashMap<>();
        forged.put("inAppDone", true);
        forged.put("subscribed", true);
        prefs.restorePreferences(forged);
        assertFalse(prefs.hasAccess());
    }
}
