/*
 * Persists the set of apps excluded from the tunnel through the Room DAO. Reads return a fresh
 * list, and single removals match on package name only.
 */
package com.galvenix.dnschanger.data;

import android.content.Context;

import com.galvenix.dnschanger.db.Database;
import com.galvenix.dnschanger.db.dao.ExcludeAppDao;
import com.galvenix.dnschanger.models.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Store of the apps kept out of the DNS tunnel (Room table exclude_apps).
 */
public class InstalledAppLoader {
    private final ExcludeAppDao dao;

    public InstalledAppLoader(Context context) {
        dao = Database.getInstance(context).getExcludeAppDao();
    }

    /**
     * Copies the DAO result, so the caller can change the list without touching the stored data.
     */
    public ArrayList<AppInfo> getApps() {
        return new ArrayList<>(dao.getAll());
    }

    public void addApp(AppInfo app) {
        dao.insert(app);
    }

    public void removeApp(AppInfo app) {
        // Deletes by package name, so any AppInfo carrying the same package removes the stored
        // row.
        dao.deleteByPackageName(app.getPackageName());
    }

    public void clear() {
        dao.deleteAll();
    }

    public void addApps(List<AppInfo> apps) {
        dao.insertAll(apps);
    }
}
