/*
 * Robolectric tests of the DNS server list and its add/edit screen, run against the real
 * custom-server store. Each test seeds that store through custom(), and closeDatabase() resets it
 * afterwards. The list loads in the background, so openList() waits for more than one item and a
 * bound first row before a test touches any row. Dialogs are driven through ShadowDialog, and
 * launched screens are read from the activity shadow. Private bindings are reached with the
 * reflective get() helper, which SpeedTestTest reuses along with custom().
 */
package com.galvenix.dnschanger;

import static com.galvenix.dnschanger.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.dnschanger.activities.DnsServerAddActivity;
import com.galvenix.dnschanger.activities.DnsServerListActivity;
import com.galvenix.dnschanger.adapters.ServerListAdapter;
import com.galvenix.dnschanger.data.CustomDnsLoader;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.models.DnsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {

    /**
     * Runs after every test so the next test opens a fresh database.
     */
    @After
    public void closeDatabase() throws Exception {
        TestSupport.closeDatabase();
    }

    /**
     * Reads a field declared on the object's own runtime class, not on a superclass. The unchecked
     * cast means a wrong expected type fails only where the caller assigns the result, with
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    static <T> T get(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /**
     * Inserts a custom server straight into the store before any screen opens, so the list loads
     * it. Only the name and the first DNS address are set.
     */
    static DnsServer custom(String name, String dns1) {
        DnsServer s = new DnsServer();
        s.setCustom(true);
        s.setServerName(name);
        s.setDns1(dns1);
        store().insert(s);
        return s;
    }

    private static CustomDnsLoader store() {
        return new CustomDnsLoader(RuntimeEnvironment.getApplication());
    }

    /**
     * More than one item means the custom row and the built-in servers have both arrived. The
     * view-holder check ensures that row() can find views at position 0.
     */
    private DnsServerListActivity openList() throws Exception {
        DnsServerListActivity a = Robolectric.buildActivity(DnsServerListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(0) != null);
        return a;
    }

    /**
     * Throws NullPointerException if the row at pos has no bound view holder, which is why callers
     * wait for one first.
     */
    private static View row(DnsServerListActivity a, int pos, int id) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /**
     * Clicks the positive button of the most recent dialog, then idles the main looper so the work
     * posted by the click runs before the test asserts.
     */
    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void builtInListLoadsWithCustomServersFirst() throws Exception {
        custom("Local", "127.0.0.1");
        DnsServerListActivity a = openList();
        ServerListAdapter adapter = (ServerListAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals("Local", adapter.getServer(0).getServerName());
        assertFalse(adapter.getServer(1).isCustom());
        assertFalse(adapter.getServer(adapter.getItemCount() - 1).isCustom());

        // After a speed test the list shows the quickest server first; unmeasured ones go last.
        DnsServer quickest = adapter.getServer(adapter.getItemCount() - 1);
        // Timings are set directly on the adapter's server objects: every row after the custom one
        // gets 50, then the last row gets 10, and Local stays unmeasured. The reopened list must
        // therefore put the last row first and Local last. assertSame relies on the reopened list
        // holding these same objects.
        for (int i = 1; i < adapter.getItemCount(); i++) adapter.getServer(i).setTime(50f);
        quickest.setTime(10f);
        try {
            adapter = (ServerListAdapter) ((RecyclerView) openList().findViewById(R.id.recyclerView)).getAdapter();
            assertSame(quickest, adapter.getServer(0));
            assertEquals("Local", adapter.getServer(adapter.getItemCount() - 1).getServerName());
        } finally {
            // Every server is reset to Float.MAX_VALUE, the unmeasured value, so speeds set here
            // do not leak into later tests through the same objects.
            for (int i = 0; i < adapter.getItemCount(); i++) adapter.getServer(i).setTime(Float.MAX_VALUE);
        }
    }

    @Test
    public void addValidatesAndSavesReachableServer() throws Exception {
        DnsServerAddActivity a = Robolectric.buildActivity(DnsServerAddActivity.class).setup().get();
        Object b = get(a, "binding");
        EditText name = get(b, "serverNameInput"), dns1 = get(b, "dns1Input");
        View save = get(b, "saveButton");
        // The first save has an empty name, so the name field gets an error. The second has a
        // three-part address, which is refused. Neither attempt writes to the store.
        dns1.setText("127.0.0.1");
        save.performClick();
        assertNotNull(name.getError());
        name.setText("Local");
        dns1.setText("127.0.0");
        save.performClick();
        assertNotNull(dns1.getError());
        assertTrue(store().getAll().isEmpty());

        // A valid address lets the save finish the activity with RESULT_OK. This happens only
        // after background work, hence waitFor.
        dns1.setText("127.0.0.1");
        save.performClick();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        ArrayList<DnsServer> saved = store().getAll();
        assertEquals("127.0.0.1", saved.get(0).getDns1());
        assertTrue(saved.get(0).isCustom());
    }

    @Test
    public void secondCustomServerNeedsUpgradeForFreeUser() throws Exception {
        custom("Local", "127.0.0.1");
        DnsServerListActivity a = openList();
        ((View) get(get(a, "binding"), "fab")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Confirming the prompt starts the upgrade screen, which is checked by class name.
        confirmLatestDialog();
        assertEquals("com.galvenix.dnschanger.activities.UpgradeToProActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editThenDeleteCustomServer() throws Exception {
        custom("Local", "127.0.0.1");
        DnsServerListActivity a = openList();
        row(a, 0, R.id.editButton).performClick();
        // The edit button starts the add screen for a result, carrying the server as a parcelable
        // extra.
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("Local", ((DnsServer) edit.getParcelableExtra(DnsServerAddActivity.EXTRA_DNS_SERVER)).getServerName());

        // The editor is built from that same intent. In edit mode the name field is disabled, and
        // saving changes the address in place, so the store still holds a single row.
        DnsServerAddActivity editor = Robolectric.buildActivity(DnsServerAddActivity.class, edit).setup().get();
        Object b = get(editor, "binding");
        assertFalse(((View) get(b, "serverNameInput")).isEnabled());
        ((EditText) get(b, "dns1Input")).setText("127.0.0.2");
        ((View) get(b, "saveButton")).performClick();
        waitFor(editor::isFinishing);
        assertEquals("127.0.0.2", store().getAll().get(0).getDns1());
        assertEquals(1, store().getAll().size());

        // Delete asks for confirmation. After confirming, the store is empty and the list's first
        // row is a built-in server.
        row(a, 0, R.id.deleteButton).performClick();
        confirmLatestDialog();
        assertTrue(store().getAll().isEmpty());
        ServerListAdapter adapter = (ServerListAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        assertFalse(adapter.getServer(0).isCustom());
    }

    @Test
    public void filterShowsOnlyCustomServers() throws Exception {
        custom("Local", "127.0.0.1");
        DnsServerListActivity a = openList();
        // The refresh menu item opens the filter dialog. Unchecking its first box and confirming
        // leaves only the one custom server listed and closes the dialog.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refresh));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.first_check_box)).setChecked(false);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void choosingRowStoresItAndReturnsOk() throws Exception {
        DnsServerListActivity a = openList();
        ServerListAdapter adapter = (ServerListAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        String chosen = adapter.getServer(1).getServerName();
        // Waits until row 1 has a bound holder so row() can reach its select icon.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1) != null);
        row(a, 1, R.id.selectIcon).performClick();
        // Selecting stores the server as current in preferences and finishes with RESULT_OK before
        // performClick returns, so no waiting is needed.
        assertEquals(chosen, AppPreferences.getInstance(a).getCurrentDnsServer().getServerName());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
