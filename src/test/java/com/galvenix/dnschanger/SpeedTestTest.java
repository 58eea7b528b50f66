/*
 * Robolectric tests of the latency test tab on the home screen. One custom server points at the
 * loopback address, so at least one server answers. setUp marks the terms accepted, sets a
 * whats-new version, seeds that server and waits for home's server list to load. scan() switches
 * to the test tab, starts a run from the header and waits until the results are shown.
 */
package com.galvenix.dnschanger;

import static com.galvenix.dnschanger.ServerListTest.get;
import static com.galvenix.dnschanger.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.dnschanger.activities.MainHomeActivity;
import com.galvenix.dnschanger.adapters.LatencyServerAdapter;
import com.galvenix.dnschanger.fragments.DnsTestFragment;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.models.DnsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    /**
     * Set per test. scan() fills binding, and the tests reuse it to reach the tab's views.
     */
    private MainHomeActivity home;
    private Object binding;

    @Before
    public void setUp() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTermsAccepted(true);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setWhatsNewVersion(59);
        ServerListTest.custom("Local", "127.0.0.1");
        home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        // Home fills its server list in the background, and a scan started before that would run
        // over an empty list.
        waitFor(() -> !home.getServerList().isEmpty());
    }

    @After
    public void closeDatabase() throws Exception {
        TestSupport.closeDatabase();
    }

    /** Starts the test from the header and waits until the result list shows. */
    private LatencyServerAdapter scan() throws Exception {
        DnsTestFragment fragment = null;
        // Keeps the last DnsTestFragment among the manager's fragments. If there is none, fragment
        // stays null and the reflective read below fails.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof DnsTestFragment) fragment = (DnsTestFragment) f;
        home.applyTabSelection(R.id.tab_test, false);
        binding = get(fragment, "binding");
        ((View) get(binding, "headerLayout")).performClick();
        RecyclerView list = get(binding, "listView");
        // The list becomes visible with a bound first row only once the results are in.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.findViewHolderForAdapterPosition(0) != null);
        return (LatencyServerAdapter) list.getAdapter();
    }

    @Test
    public void scanMeasuresLocalServerAndMarksUnreachableOnesFailed() throws Exception {
        LatencyServerAdapter adapter = scan();
        DnsServer first = adapter.getServer(0), last = adapter.getServer(adapter.getItemCount() - 1);
        assertEquals("Local", first.getServerName());
        // Local answers, so its time is a real measurement. The last row never answered and keeps
        // Float.MAX_VALUE, the failed value.
        assertTrue(first.getTime() >= 0 && first.getTime() < Float.MAX_VALUE);
        assertEquals(Float.MAX_VALUE, last.getTime(), 0f);
        assertEquals(home.getServerList().size() + 1, adapter.getItemCount());

        // the free allowance is one run: the rescan ends at the upgrade offer
        ((View) get(binding, "fabButton")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.galvenix.dnschanger.activities.UpgradeToProActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingResultSelectsIt() throws Exception {
        LatencyServerAdapter adapter = scan();
        RecyclerView list = get(binding, "listView");
        // Tapping the first result stores it as the current server and switches the pager back to
        // page 0.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectIcon).performClick();
        assertEquals("Local", AppPreferences.getInstance(home).getCurrentDnsServer().getServerName());
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) get(get(home, "binding"), "viewPager")).getCurrentItem());
    }
}
