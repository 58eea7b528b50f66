/*
 * Robolectric tests of the settings screen, driven through the preferences of its fragment.
 * callChangeListener runs the same listener a user's change would, and its return value says
 * whether the change was accepted. Results are checked in the AppPreferences singleton and in the
 * next activity the fragment's host started. Pro status is set with setInAppDone, and the
 * custom-server store is reset after every test.
 */
package com.galvenix.dnschanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.galvenix.dnschanger.activities.MainHomeActivity;
import com.galvenix.dnschanger.activities.SettingsActivity;
import com.galvenix.dnschanger.activities.UpgradeToProActivity;
import com.galvenix.dnschanger.data.CustomDnsLoader;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.models.DnsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Both fields are created per test instance, so prefs belongs to the current test's
     * Application.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = AppPreferences.getInstance(ctx);

    @After
    public void closeDatabase() throws Exception {
        TestSupport.closeDatabase();
    }

    /**
     * Builds and starts the settings activity, then returns the fragment hosted in its container.
     */
    static SettingsActivity.SettingsFragment open() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        return (SettingsActivity.SettingsFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
    }

    /**
     * Stores two custom servers named after their addresses. The pro test expects the first of
     * them to lead the auto-change list.
     */
    static void addLocalServers(CustomDnsLoader store) {
        for (String ip : new String[]{"127.0.0.2", "127.0.0.3"}) {
            DnsServer s = new DnsServer();
            s.setServerName("Local " + ip);
            s.setDns1(ip);
            s.setCustom(true);
            store.insert(s);
        }
    }

    /**
     * Takes the next started activity from the shadow, so each call consumes one launch. Returns
     * null if nothing was started.
     */
    private static String nextStarted(SettingsActivity.SettingsFragment f) {
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void themeAndLanguageAreStoredAppliedAndRelaunchHome() {
        SettingsActivity.SettingsFragment f = open();
        // A theme change is saved, finishes the settings screen and relaunches home.
        assertTrue(((ListPreference) f.findPreference("themeType")).callChangeListener("theme_black"));
        assertEquals("theme_black", prefs.getAppTheme());
        assertTrue(f.getActivity().isFinishing());
        assertEquals(MainHomeActivity.class.getName(), nextStarted(f));

        // "in" is stored as chosen and applied as its current code "id".
        assertTrue(((ListPreference) f.findPreference("languageType")).callChangeListener("in"));
        assertEquals("in", prefs.getAppLanguage());
        // The home relaunch for a language change shows up only after the main looper advances, so
        // the test idles 100 ms before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainHomeActivity.class.getName(), nextStarted(f));

        // A freshly opened settings screen shows both choices applied: the black theme style and
        // the "id" locale language.
        SettingsActivity again = (SettingsActivity) open().getActivity();
        assertEquals(R.style.AppThemeBlack, (int) shadowOf(again).callGetThemeResId());
        assertEquals("id", again.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void freeUserIsRefusedProSettingsAndSentToUpgrade() {
        SettingsActivity.SettingsFragment f = open();
        SwitchPreferenceCompat auto = f.findPreference("autoChangeDns");
        assertFalse(auto.isChecked());
        // For a free user the switch listener refuses the change, the stored value stays off and
        // the upgrade screen starts. The device-auth switch and the backup dialog below behave the
        // same way, and no backup dialog fragment is added.
        assertFalse(auto.callChangeListener(true));
        assertFalse(prefs.isAutoChangeDns());
        assertEquals(UpgradeToProActivity.class.getName(), nextStarted(f));

        assertFalse(f.findPreference("authPref").callChangeListener(true));
        assertFalse(prefs.isUseDeviceAuth());
        assertEquals(UpgradeToProActivity.class.getName(), nextStarted(f));

        f.onDisplayPreferenceDialog(f.findPreference("backupRestore"));
        assertNull(f.getParentFragmentManager().findFragmentByTag("BackupRestoreDialog"));
        assertEquals(UpgradeToProActivity.class.getName(), nextStarted(f));
    }

    @Test
    public void proUserTurnsOnAutoChangeAndPicksAtLeastTwoServers() throws Exception {
        // Marks the user as pro before the screen opens.
        prefs.setInAppDone(true);
        addLocalServers(new CustomDnsLoader(ctx));
        SettingsActivity.SettingsFragment f = open();
        MultiSelectListPreference servers = f.findPreference(SettingsActivity.PREF_AUTO_DNS_SERVERS);
        // The server picker stays disabled until auto-change is switched on.
        assertFalse(servers.isEnabled());
        assertTrue(f.findPreference("autoChangeDns").callChangeListener(true));
        assertTrue(prefs.isAutoChangeDns());
        assertTrue(servers.isEnabled());
        // The entries are filled in by background loading, so the loop polls up to 100 times at 50
        // ms.
        for (int i = 0; i < 100 && servers.getEntries() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Custom servers come first, then the built-in list; all start selected.
        assertEquals("Local 127.0.0.2", servers.getEntries()[0].toString());
        assertTrue(servers.getEntries().length > 2);
        // Every entry value starts out selected.
        assertEquals(servers.getEntryValues().length, servers.getValues().size());

        String a = servers.getEntryValues()[0].toString(), b = servers.getEntryValues()[1].toString();
        // A single choice is refused with a toast. Two choices are accepted, recorded as not all
        // selected, and summarised by their count, e.g. "2 servers".
        assertFalse(servers.callChangeListener(new HashSet<>(Arrays.asList(a))));
        assertEquals(ctx.getString(R.string.msg_select_at_least_two_auto_servers), ShadowToast.getTextOfLatestToast());
        assertTrue(servers.callChangeListener(new HashSet<>(Arrays.asList(a, b))));
        assertFalse(prefs.isAutoDnsAllSelected());
        assertEquals("2 " + ctx.getString(R.string.servers), servers.getSummary().toString());
    }
}
