/*
 * Declares blocking single and bulk inserts, deletes by package name or of the whole table, and a
 * full read of AppInfo entries.
 */
package com.galvenix.dnschanger.db.dao;

import com.galvenix.dnschanger.models.AppInfo;

import java.util.List;

public interface ExcludeAppDao {
    List<Long> insertAll(List<AppInfo> apps);

    void deleteAll();

    void insert(AppInfo app);

    void deleteByPackageName(String packageName);

    List<AppInfo> getAll();

    void clear();
}
