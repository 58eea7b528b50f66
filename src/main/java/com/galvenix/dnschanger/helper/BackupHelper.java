package com.galvenix.dnschanger.helper;

import com.galvenix.dnschanger.utils.BackupUtils;
import android.graphics.drawable.Drawable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Writes and reads the .dcb backup file: a zip holding one JSON entry per section, named
 * "<SECTION>.json" after {@link BackupSection}.
 */
public class BackupHelper {

    public enum BackupSection {
        DNS_SERVERS, EXCLUDE_APPS, ISP_INFO_LIST, PREFS;

        /** Section of a zip entry name, or null when the name is no section's. */
        public static BackupSection fromFileName(String fileName) {
            for (BackupSection section : values()) {
                // The match is exact and case-sensitive, so "dns_servers.json", or a name with a
                // folder prefix, returns null.
                if ((section.name() + ".json").equals(fileName)) return section;
            }
            return null;
        }
    }

    // The app icon (AppInfo.icon) is a live Drawable and is not serialized.
    private final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Only fields declared exactly as Drawable are skipped, on both write and read, so a
            // restored AppInfo has no icon.
            return f.getDeclaredClass() == Drawable.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    /** Writes the sections to a new file in the backup folder; null when writing failed. */
    public File exportBackup(Map<String, List<Object>> entries) {
        return (File) new BackupTask(this, 0, BackupUtils.getBackupFile(), entries).call();
    }

    /** Entry name → JSON text of every section in the file; empty when the file is unreadable. */
    @SuppressWarnings("unchecked")
    public Map<String, String> readEntriesFromPath(String path) {
        // The file stream is closed here once the entries are read, whether reading succeeded or
        // not.
        try (InputStream in = new FileInputStream(path)) {
            return (Map<String, String>) new AsyncCallable(this, in, 0).call();
        } catch (Exception e) {
            return new LinkedHashMap<>();
        }
    }

    /**
     * The element type is built at runtime, so items come back as the given class rather than as
     * Gson's generic maps. Gson gives null for null or empty text.
     */
    public <T> List<T> fromJsonList(String json, Class<T> type) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    public List<Map<String, Object>> parseJsonMaps(String json) {
        // Values are untyped here, so Gson turns every JSON number into a Double (3 becomes 3.0).
        return gson.fromJson(json, new TypeToken<List<Map<String, Object>>>() {}.getType());
    }

    public static Map<String, String> readBackupStream(BackupHelper helper, InputStream in) {
        Map<String, String> entries = new LinkedHashMap<>();
        try {
            ZipInputStream zip = new ZipInputStream(in);
            ZipEntry entry;
            // Every entry is kept, even names that match no section. An entry name seen twice
            // keeps the later text, and the map keeps the zip's order.
            while ((entry = zip.getNextEntry()) != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = zip.read(buffer)) != -1) out.write(buffer, 0, n);
                entries.put(entry.getName(), new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // A damaged file yields nothing, so no store is touched.
            entries.clear();
        }
        return entries;
    }

    public static File writeBackupFile(BackupHelper helper, File file, Map<String, List<Object>> entries) {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (Map.Entry<String, List<Object>> entry : entries.entrySet()) {
                // The key plus ".json" must equal a BackupSection name plus ".json", or
                // fromFileName will not find the entry on restore.
                zip.putNextEntry(new ZipEntry(entry.getKey() + ".json"));
                zip.write(helper.gson.toJson(entry.getValue()).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write removes the partial zip, so no half backup is left in the folder.
            file.delete();
            return null;
        }
    }
}
