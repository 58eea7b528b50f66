package com.galvenix.dnschanger.helper;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.galvenix.dnschanger.models.AppInfo;
import com.galvenix.dnschanger.models.DnsProfile;
import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.utils.AppUtils;

import com.galvenix.dnschanger.data.CustomDnsLoader;
import com.galvenix.dnschanger.data.InstalledAppLoader;
import com.galvenix.dnschanger.data.IpStore;
import com.galvenix.dnschanger.data.PrefStore;

import com.galvenix.dnschanger.tasks.IpUpdateTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * BackupRestoreManager orchestrates backup and restore operations within the app.
 * <p>
 * This class handles both synchronous and asynchronous export/import of application data
 * including DNS servers, excluded apps, ISP info, and user preferences.
 * It abstracts the complexities of interacting with storage, custom DNS,
 * installed apps, ISP data, and shared preferences.
 * 
 * Usage:
 * - Call {@link #exportBackupAsync()} to start exporting data asynchronously.
 * - Call {@link #importBackupAsync(Uri)} with a backup file URI to restore data asynchronously.
 * </p>
 */
public class BackupRestoreManager {

    private final BackupHelper backupHelper;
    private final Context context;

    private final CustomDnsLoader dnsStore;
    private final InstalledAppLoader appStore;
    private final IpStore ispStore;
    private final PrefStore prefStore;
    private final AppPreferences settings;

    public BackupRestoreManager(Context context) {
        this.context = context;
        this.dnsStore = new CustomDnsLoader(context);
        this.appStore = new InstalledAppLoader(context);
        this.ispStore = new IpStore(context);
        this.prefStore = new PrefStore(context);
        this.backupHelper = new BackupHelper();
        this.settings = AppPreferences.getInstance(context);
    }

    /**
     * Collects the data to back up as a map of keys to lists of values.
     *
     * @return Map of settings data collected from the app.
     */
    private Map<String, List<Object>> collectSettings() {
        return prefStore.getAll();
    }

    /**
     * Performs the export operation synchronously and posts its result.
     *
     * @param liveData Live data to post the resulting file to.
     */
    private void exportBackup(MutableLiveData<File> liveData) {
        Map<String, List<Object>> entries = collectSettings();
        // Runs on the background thread from exportBackupAsync, so the result is posted rather
        // than set directly.
        liveData.postValue(backupHelper.exportBackup(entries));
    }

    /**
     * Performs the import operation synchronously.
     * Reads backup entries from the files and restores them.
     *
     * @param uri Uri of the backup file.
     * @param result Live data to post a success boolean result.
     */
    private void importBackup(Uri uri, MutableLiveData<Boolean> result) {
        // Copy the file to the cache directory
        String filePath = copyUriToCache(context, uri);

        // A null path means the copy failed; false is posted and nothing is left to delete.
        if (filePath != null) {
            Map<String, String> map = backupHelper.readEntriesFromPath(filePath);
            // An empty or unreadable backup is reported as failure before any store is cleared, so
            // existing data stays intact.
            if (map == null || map.size() <= 0) {
                result.postValue(false);
            } else {
                result.postValue(applyBackup(map));
            }
        } else {
            result.postValue(false);
            return;
        }

        // Delete the temp copied file
        new File(filePath).delete();
    }

    /**
     * Copy from the provided Uri into a file in cache directory.
     *
     * @param context Application context
     * @param uri     The Uri of the backup document
     *
     * @return Returns a file path pointing to the File in cache directory, or null on failure.
     */
    private String copyUriToCache(Context context, Uri uri) {
        // The display name comes from the content provider and may be null; "temp" is used then.
        String fileName = AppUtils.getFileName(context, uri);
        if (fileName == null)
            fileName = "temp";
        // Keep only the last path segment so the copy stays inside the cache directory
        fileName = new File(fileName).getName();

        FileOutputStream fileOutputStream = null;
        InputStream in = null;
        String copiedFilePath = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream may return null; copiedFilePath then stays null and the caller
            // treats it as failure.
            if (in != null) {
                File copiedFile = new File(context.getCacheDir(), fileName);
                fileOutputStream = new FileOutputStream(copiedFile);

                // Copies in 4 KB chunks; for example, a 10,000-byte file takes three reads of
                // 4096, 4096 and 1808 bytes.
                byte[] byteBuffer = new byte[1024 * 4];
                int n;
                while ((n = in.read(byteBuffer)) != -1) {
                    fileOutputStream.write(byteBuffer, 0, n);
                }
                fileOutputStream.flush();
                // The path is set only after every byte is written, so a partial copy after an
                // IOException returns null.
                copiedFilePath = copiedFile.getAbsolutePath();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // If closing in throws, fileOutputStream is not closed in this block.
                if (in != null) in.close();
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return copiedFilePath;
    }

    /**
     * Initiates the export backup asynchronously using a background thread.
     *
     * @return LiveData with the exported backup File.
     */
    public MutableLiveData<File> exportBackupAsync() {
        MutableLiveData<File> liveData = new MutableLiveData<>();
        // Each call creates a new single-thread executor, shut down once its one task is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Task type 14 is what routes IpUpdateTask to the export path.
        executor.execute(new IpUpdateTask(this, liveData, 14));
        executor.shutdown();
        return liveData;
    }

    /**
     * Performs a complete backup restore operation of the collected entries.
     *
     * @param entries Map containing backup entry file names and their serialized contents.
     * @return true if the restore was successful, false otherwise.
     */
    public boolean applyBackup(Map<String, String> entries) {
        try {
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                String entryName = entry.getKey();
                String json = entry.getValue();

                // Entries are applied in map iteration order, and each section is cleared before
                // its new data is added. An exception midway leaves earlier sections already
                // replaced, while false is still returned.
                switch (BackupHelper.BackupSection.fromFileName(entryName)) {
                    case DNS_SERVERS:
                        List<DnsServer> dnsServers = backupHelper.fromJsonList(json, DnsServer.class);
                        dnsStore.clear();
                        dnsStore.addDnsServers(dnsServers);
                        break;

                    case EXCLUDE_APPS:
                        List<AppInfo> excludeApps = backupHelper.fromJsonList(json, AppInfo.class);
                        appStore.clear();
                        appStore.addApps(excludeApps);
                        break;

                    case ISP_INFO_LIST:
                        List<DnsProfile> list = backupHelper.fromJsonList(json, DnsProfile.class);
                        ispStore.clear();
                        ispStore.addIspList(list);
                        break;

                    case PREFS:
                        List<Map<String, Object>> pref = backupHelper.parseJsonMaps(json);
                        // Only the first map in the PREFS list is restored; later maps are
                        // ignored.
                        if (!pref.isEmpty()) {
                            settings.restorePreferences(pref.get(0));
                        }
                        break;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Initiates the import backup asynchronously using a background thread.
     *
     * @param backupFile File containing the backup data.
     * @return LiveData with Boolean indicating success or failure.
     */
    public MutableLiveData<Boolean> importBackupAsync(Uri backupFile) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The result is posted from the background thread, so observers see it later on the main
        // thread.
        executor.execute(() -> {
            importBackup(backupFile, result);
        });
        executor.shutdown();
        return result;
    }

    // Entry points used by the background tasks:

    public static void startExport(BackupRestoreManager backupRestoreManager, MutableLiveData<File> liveData) {
        backupRestoreManager.exportBackup(liveData);
    }

    public static void startImport(BackupRestoreManager backupRestoreManager, Uri uri, MutableLiveData<Boolean> liveDataImport) {
        backupRestoreManager.importBackup(uri, liveDataImport);
    }
}
