package com.galvenix.dnschanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.galvenix.dnschanger.activities.SettingsActivity;
import com.galvenix.dnschanger.data.CustomDnsLoader;
import com.galvenix.dnschanger.data.InstalledAppLoader;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.models.AppInfo;
import com.galvenix.dnschanger.utils.BackupUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = AppPreferences.getInstance(ctx);
    private CustomDnsLoader servers;
    private InstalledAppLoader apps;

    @Before
    public void proUserWithData() throws Exception {
        // Robolectric keeps the public Documents folder apart from the external storage root that
        // FileProvider reads (one place on a device), and FileProvider caches its roots statically.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        prefs.setInAppDone(true);
        servers = new CustomDnsLoader(ctx);
        apps = new InstalledAppLoader(ctx);
        SettingsTest.addLocalServers(servers);
        AppInfo app = new AppInfo();
        app.setAppName("Example");
        app.setPackageName("org.example.app");
        apps.addApp(app);
        prefs.setAppTheme("theme_black");
        prefs.setDeepSpeedTest(true);
    }

    @After
    public void closeDatabase() throws Exception {
        TestSupport.closeDatabase();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the backup preference, then the dialog's backup (left) or restore (right) side. */
    private static SettingsActivity.SettingsFragment choose(int sideId) {
        SettingsActivity.SettingsFragment f = SettingsTest.open();
        f.onDisplayPreferenceDialog(f.findPreference("backupRestore"));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment df = (DialogFragment) f.getParentFragmentManager().findFragmentByTag("BackupRestoreDialog");
        df.requireView().findViewById(sideId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }

    private static void pick(SettingsActivity.SettingsFragment f, File file) {
        Activity a = f.requireActivity();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private void clearAll() {
        servers.clear();
        apps.clear();
        prefs.setAppTheme("theme_light");
        prefs.setDeepSpeedTest(false);
    }

    @Test
    public void backupThenClearThenRestoreBringsEverythingBack() throws Exception {
        choose(R.id.left_container);
        File dir = BackupUtils.getBackupDirectory();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".dcb"));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) shown.findViewById(android.R.id.message)).getText().toString().contains(files[0].getAbsolutePath()));

        clearAll();
        assertTrue(servers.getAll().isEmpty());
        SettingsActivity.SettingsFragment f = choose(R.id.right_container);
        prefs.setInAppDone(false);
        pick(f, files[0]);
        waitUntil(() -> ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog() instanceof AlertDialog);

        assertEquals(2, servers.getAll().size());
        assertEquals("127.0.0.3", servers.getAll().get(1).getDns1());
        assertEquals("org.example.app", apps.getApps().get(0).getPackageName());
        assertEquals("theme_black", prefs.getAppTheme());
        assertTrue(prefs.isDeepSpeedTest());
        assertFalse(prefs.hasAccess());
        assertEquals(ctx.getString(R.string.restore_success_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void damagedFileGivesFailureAndChangesNothing() throws Exception {
        File bad = new File(ctx.getFilesDir(), "damaged.dcb");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("PK\u0003\u0004 not really a backup".getBytes());
        }
        SettingsActivity.SettingsFragment f = choose(R.id.right_container);
        pick(f, bad);
        String failed = ctx.getString(R.string.restore_failed_message);
        waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertEquals(2, servers.getAll().size());
        assertEquals(1, apps.getApps().size());
        assertEquals("theme_black", prefs.getAppTheme());
    }
}
