/*
 * Robolectric tests of the apps tab. Setup puts three fake packages into the shadowed package
 * manager, opens MainHomeActivity, finds the AppsListFragment and its ExcludeAppAdapter, and waits
 * for the asynchronous load to show all three. The tests click row icons, drive the filter dialog
 * and the search field, then check the adapter's rows and the InstalledAppLoader store. The
 * database is closed after each test.
 */
package com.galvenix.dnschanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.dnschanger.activities.MainHomeActivity;
import com.galvenix.dnschanger.adapters.ExcludeAppAdapter;
import com.galvenix.dnschanger.data.InstalledAppLoader;
import com.galvenix.dnschanger.fragments.AppsListFragment;
import com.galvenix.dnschanger.helper.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppsListTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private MainHomeActivity home;
    private RecyclerView list;
    private ExcludeAppAdapter adapter;
    private Fragment tab;

    private void install(String pkg, String label, boolean system, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        info.applicationInfo.sourceDir = "/nonexistent/" + pkg;
        // Only Alpha requests INTERNET; Beta and Gamma are installed with no requested
        // permissions.
        info.requestedPermissions = permissions;
        shadowOf(ctx.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        // Every call adds a launcher entry for the same MAIN/LAUNCHER intent, so all three
        // packages resolve as launchable apps.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
    }

    /**
     * This polls up to 100 times, sleeping 50 ms each time (about 5 s), and idles the main looper
     * so that results posted from background threads get delivered. It returns quietly on timeout,
     * leaving the following assertion to fail.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String names() {
        StringBuilder sb = new StringBuilder();
        // Comma-joined row names, e.g. "Alpha,Beta,Gamma", so each assertion checks both
        // membership and order.
        for (int i = 0; i < adapter.getItemCount(); i++) sb.append(sb.length() > 0 ? "," : "").append(adapter.getApp(i).getAppName());
        return sb.toString();
    }

    @Before
    public void openAppsTab() throws Exception {
        install("org.example.alpha", "Alpha", false, Manifest.permission.INTERNET);
        install("org.example.beta", "Beta", true);
        install("org.example.gamma", "Gamma", false);
        AppPreferences.getInstance(ctx).setTermsAccepted(true);
        AppPreferences.getInstance(ctx).setWhatsNewVersion(59);
        home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        // tab holds the last AppsListFragment found and stays null if there is none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof AppsListFragment) tab = f;
        list = tab.requireView().findViewById(R.id.recycler_view);
        adapter = (ExcludeAppAdapter) list.getAdapter();
        waitUntil(() -> adapter.getItemCount() == 3);
    }

    @After
    public void closeDatabase() throws Exception {
        TestSupport.closeDatabase();
    }

    private View rowIcon(int position, int id) {
        // A layout pass at an exact 1080x1920 size makes the RecyclerView bind its rows. Without
        // it, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void installedAppsAreListedAndExcludingStoresThenIncludingRemoves() {
        assertEquals("Alpha,Beta,Gamma", names());
        // A separate loader reads the stored exclusions, so the assertions check what was
        // persisted and not just the adapter's state.
        InstalledAppLoader store = new InstalledAppLoader(ctx);

        rowIcon(0, R.id.second_icon).performClick();
        assertTrue(adapter.getApp(0).isExcluded());
        assertEquals(1, store.getApps().size());
        assertEquals("org.example.alpha", store.getApps().get(0).getPackageName());

        // The third icon reverses the exclusion and removes the package from the store again.
        rowIcon(0, R.id.third_icon).performClick();
        assertFalse(adapter.getApp(0).isExcluded());
        assertTrue(store.getApps().isEmpty());
    }

    @Test
    public void filterDialogAndNameSearchNarrowTheList() throws Exception {
        tab.requireView().findViewById(R.id.trailing_icon).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // User apps only (no system apps), with INTERNET permission only.
        ((CheckBox) dialog.findViewById(R.id.check_four)).setChecked(false);
        ((CheckBox) dialog.findViewById(R.id.check_two)).setChecked(false);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // The test then waits, because the list is rebuilt asynchronously after the dialog closes.
        // Only Alpha is a non-system app that requests INTERNET.
        assertEquals(1, AppPreferences.getInstance(ctx).getAppTypeFilter());
        waitUntil(() -> adapter.getItemCount() == 1);
        assertEquals("Alpha", names());

        // Clearing the permission filter and confirming the dialog again keeps the type filter.
        // Gamma returns, while Beta stays hidden as a system app.
        AppPreferences.getInstance(ctx).setAppPermissionFilter(0);
        tab.requireView().findViewById(R.id.trailing_icon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> adapter.getItemCount() == 2);
        assertEquals("Alpha,Gamma", names());

        // "GAM" still matches Gamma, so the name search ignores case.
        home.getBinding().navHeader.searchField.setText("GAM");
        waitUntil(() -> adapter.getItemCount() == 1);
        assertEquals("Gamma", names());
    }
}
