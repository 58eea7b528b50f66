package com.galvenix.dnschanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.galvenix.dnschanger.activities.DNSLookupActivity;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.BackgroundTaskHelper;
import com.galvenix.dnschanger.models.DnsRecord;
import com.galvenix.dnschanger.models.DnsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.databinding.LookupLayoutBinding;

@RunWith(RobolectricTestRunner.class)
public class LookupTest {
    private DNSLookupActivity activity;

    /**
     * Each round idles the main looper for 20 ms of virtual time and sleeps 30 ms of real time,
     * for at most seconds × 20 rounds; with 10 that is 200 rounds, about 10 s of real sleep. The
     * final check fails if done never became true.
     */
    private static void waitFor(BooleanSupplier done, int seconds) throws Exception {
        for (int i = 0; i < seconds * 20 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(30);
        }
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) throws Exception {
        Field f = DNSLookupActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(activity);
    }

    private LookupLayoutBinding open(String host) throws Exception {
        DnsServer local = new DnsServer();
        local.setCustom(true);
        local.setServerName("Local");
        local.setDns1("127.0.0.1");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setCurrentDnsServer(local);
        // The last looked-up host fills the input when the activity starts.
        prefs.setLastLookUpHost(host);
        activity = Robolectric.buildActivity(DNSLookupActivity.class).setup().get();
        return field("binding");
    }

    /** Presses the lookup button and waits for the end row; returns the rows shown. */
    private List<DnsRecord> lookup(LookupLayoutBinding binding, int seconds) throws Exception {
        binding.lookupInput.actionButton.performClick();
        // results is the activity's own row list, so the poll sees rows as they are added.
        List<DnsRecord> rows = field("results");
        waitFor(() -> rows.stream().anyMatch(r -> r.getType() == 2 || r.getType() == 3), seconds);
        // One more idle runs any UI work posted after the end row.
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    private static List<String> records(List<DnsRecord> rows) {
        return rows.stream().filter(r -> r.getType() == 0)
                .map(r -> r.getDnsRecordType() + " " + r.getRawString().replaceAll(".*\\s", "")).collect(Collectors.toList());
    }

    @Test
    public void lookupOfNameListsItsRecordsFromTheLocalServer() throws Exception {
        LookupLayoutBinding binding = open("example.test");
        List<DnsRecord> rows = lookup(binding, 40);
        List<String> found = records(rows);
        assertTrue(found.toString(), found.contains("A 127.0.0.10"));
        assertTrue(found.toString(), found.contains("MX mail.example.test."));
        assertTrue(found.toString(), found.contains("TXT \"v=test\""));
        // Row 0 is of type 1, ahead of the records, and with results shown the empty view is
        // hidden.
        assertEquals(1, rows.get(0).getType());
        assertEquals(View.GONE, binding.emptyLayout.emptyView.getVisibility());
    }

    @Test
    public void typeChosenInOptionsDialogIsTheOnlyOneQueried() throws Exception {
        LookupLayoutBinding binding = open("example.test");
        shadowOf(activity).clickMenuItem(R.id.action_servers);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        int mx = 0;
        while (!list.getAdapter().getItem(mx).toString().startsWith("MX ")) mx++;
        shadowOf(list).performItemClick(mx);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // The stored type is 15, the DNS record type number for MX.
        assertEquals(15, AppPreferences.getInstance(activity).getDnsLookupQueryRecordType());

        assertEquals(List.of("MX mail.example.test."), records(lookup(binding, 10)));
    }

    @Test
    public void addressGivesItsPtrRecord() throws Exception {
        // An address is looked up in reverse and gives a PTR record.
        assertEquals(List.of("PTR www.example.test."), records(lookup(open("127.0.0.10"), 10)));
    }

    @Test
    public void unknownHostGivesTheErrorRow() throws Exception {
        List<DnsRecord> rows = lookup(open("no-such-host.invalid"), 20);
        assertEquals(1, rows.size());
        // Only one row comes back: the end row of type 3 with error type 1.
        assertEquals(3, rows.get(0).getType());
        assertEquals(1, rows.get(0).getErrorType());
    }

    @Test
    public void secondPressStopsARunningLookup() throws Exception {
        LookupLayoutBinding binding = open("example.test");
        binding.lookupInput.actionButton.performClick();
        BackgroundTaskHelper manager = field("lookupManager");
        // Polls up to 500 times, 10 ms apart, for the background task to start.
        for (int i = 0; i < 500 && !manager.isRunning(); i++) Thread.sleep(10);
        assertTrue(manager.isRunning());
        binding.lookupInput.actionButton.performClick();
        // The second press cancels at once; an end row of type 2 follows, lookupState returns to 0
        // and the host input is enabled again.
        assertFalse(manager.isRunning());
        List<DnsRecord> rows = field("results");
        waitFor(() -> rows.stream().anyMatch(r -> r.getType() == 2), 2);
        assertEquals(0, (int) field("lookupState"));
        assertTrue(binding.lookupInput.hostInput.isEnabled());
        // After 1.5 s no further rows have been added, so the cancelled work posts nothing late.
        int shown = rows.size();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, rows.size());
    }
}
