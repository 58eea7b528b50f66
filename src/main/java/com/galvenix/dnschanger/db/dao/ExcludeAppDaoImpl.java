/*
 * Persists AppInfo entries in the exclude_apps table. Each public method passes
 * DBUtil.performBlocking a lambda or method reference that receives the connection and calls a
 * static *InTransaction bridge. The bridge forwards to a private method that runs either an
 * adapter or a prepared statement. Writes run read-write in a transaction and getAll runs
 * read-only without one. insertAll uses the replacing adapter and returns row ids, while insert
 * uses the aborting adapter and returns nothing.
 */
package com.galvenix.dnschanger.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.galvenix.dnschanger.models.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style DAO for exclude_apps: insertionAdapter replaces on conflict, abortInsertionAdapter
 * aborts.
 */
public final class ExcludeAppDaoImpl implements ExcludeAppDao {
    private final RoomDatabase database;
    /**
     * Serves only insert(), so inserting an app whose id is already stored throws instead of
     * overwriting the row.
     */
    private final EntityInsertAdapter<AppInfo> abortInsertionAdapter;
    /**
     * Serves only insertAll(), so a batch overwrites any stored rows that conflict with it.
     */
    private final EntityInsertAdapter<AppInfo> insertionAdapter;

    public ExcludeAppDaoImpl(RoomDatabase database) {
        this.database = database;
        this.abortInsertionAdapter = new EntityInsertAdapter<AppInfo>() {
            @Override
            public String createQuery() {
                // nullif maps an id of 0 to NULL. An AppInfo with id 7 is written with id 7, and
                // one with id 0 is written with a NULL id.
                return "INSERT OR ABORT INTO `exclude_apps` (`id`,`app_name`,`package_name`,`internet_permission`,`last_updated`,`system_app`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, AppInfo value) {
                // Placeholders 1 to 6 follow the column order of the query above.
                statement.bindLong(1, value.getId());
                if (value.getAppName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, value.getAppName());
                }

                if (value.getPackageName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, value.getPackageName());
                }

                // Booleans are stored as 1 or 0, and last_updated is stored as the raw long from
                // getLastUpdated; queryAllApps reverses both.
                statement.bindLong(4, (long)(value.isInternetPermission() ? 1 : 0));
                statement.bindLong(5, value.getLastUpdated());
                statement.bindLong(6, (long)(value.isSystemApp() ? 1 : 0));
            }
        };
        // Has the same bindings as abortInsertionAdapter; only the conflict clause in the SQL
        // differs.
        this.insertionAdapter = new EntityInsertAdapter<AppInfo>() {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `exclude_apps` (`id`,`app_name`,`package_name`,`internet_permission`,`last_updated`,`system_app`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, AppInfo value) {
                statement.bindLong(1, value.getId());
                if (value.getAppName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, value.getAppName());
                }

                if (value.getPackageName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, value.getPackageName());
                }

                statement.bindLong(4, (long)(value.isInternetPermission() ? 1 : 0));
                statement.bindLong(5, value.getLastUpdated());
                statement.bindLong(6, (long)(value.isSystemApp() ? 1 : 0));
            }
        };
    }

    /**
     * Every column is a long, boolean or String, so no type converters are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public List<Long> insertAll(final List<AppInfo> apps) {
        // Returns one row id per app from insertAndReturnIdsList; the raw cast adapts
        // performBlocking's Object result.
        return (List) DBUtil.performBlocking(this.database, false, true, connection -> insertAllInTransaction(this, apps, connection));
    }

    @Override
    public void deleteAll() {
        // deleteAll and clear run the same DELETE FROM exclude_apps, so either one empties the
        // table.
        DBUtil.performBlocking(this.database, false, true, ExcludeAppDaoImpl::deleteAllInTransaction);
    }

    @Override
    public void insert(final AppInfo app) {
        DBUtil.performBlocking(this.database, false, true, connection -> insertInTransaction(this, app, connection));
    }

    @Override
    public void deleteByPackageName(final String packageName) {
        // The lambda captures packageName, so the static helper needs no DAO instance.
        DBUtil.performBlocking(this.database, false, true, connection -> deleteByPackageNameInTransaction(packageName, connection));
    }

    @Override
    public List<AppInfo> getAll() {
        // Runs read-only and outside a transaction, since the single SELECT needs no write access.
        return (List) DBUtil.performBlocking(this.database, true, false, ExcludeAppDaoImpl::queryAllInTransaction);
    }

    @Override
    public void clear() {
        DBUtil.performBlocking(this.database, false, true, ExcludeAppDaoImpl::clearInTransaction);
    }

    public static Object deleteByPackageNameInTransaction(String packageName, SQLiteConnection connection) {
        return deleteRowsByPackageName(packageName, connection);
    }

    public static List queryAllInTransaction(SQLiteConnection connection) {
        return queryAllApps(connection);
    }

    public static Object deleteAllInTransaction(SQLiteConnection connection) {
        return deleteAllRows(connection);
    }

    /**
     * The DAO is passed explicitly because this bridge is static while insertRow is an instance
     * method.
     */
    public static Object insertInTransaction(ExcludeAppDaoImpl dao, AppInfo app, SQLiteConnection connection) {
        return dao.insertRow(app, connection);
    }

    public static Object clearInTransaction(SQLiteConnection connection) {
        return clearRows(connection);
    }

    public static List insertAllInTransaction(ExcludeAppDaoImpl dao, List apps, SQLiteConnection connection) {
        return dao.insertAllRows(apps, connection);
    }

    private static Object deleteAllRows(SQLiteConnection connection) {
        final SQLiteStatement statement = connection.prepare("DELETE FROM exclude_apps");
        try {
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }

    private static Object deleteRowsByPackageName(String packageName, SQLiteConnection connection) {
        // Removes every row with that package name, so rows stored under different ids but the
        // same name are all deleted.
        final SQLiteStatement statement = connection.prepare("DELETE FROM exclude_apps WHERE package_name = ?");
        try {
            // A null name is bound as NULL. Since package_name = NULL is never true in SQL, this
            // case deletes nothing.
            if (packageName == null) {
                statement.bindNull(1);
            }
            else {
                statement.bindText(1, packageName);
            }
            statement.step();
        }
        finally {
            statement.close();
        }
        return null;
    }

    private static Object clearRows(SQLiteConnection connection) {
        final SQLiteStatement statement = connection.prepare("DELETE FROM exclude_apps");
        try {
            statement.step();
        }
        finally {
            statement.close();
        }
        return null;
    }

    private static List queryAllApps(SQLiteConnection connection) {
        // Indices are resolved by name once before the loop; getColumnIndexOrThrow fails at once
        // if a mapped column is missing.
        final SQLiteStatement statement = connection.prepare("SELECT * FROM exclude_apps");
        try {
            final int _idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            final int _appNameIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "app_name");
            final int _packageNameIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "package_name");
            final int _internetPermissionIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "internet_permission");
            final int _lastUpdatedIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_updated");
            final int _systemAppIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "system_app");
            final List<AppInfo> _result = new ArrayList<AppInfo>();
            // The loop stops when step() returns false, so an empty table gives an empty list.
            while (statement.step()) {
                final AppInfo _item = new AppInfo();
                _item.setId(statement.getLong(_idIdx));
                final String _tmpAppName;
                if (statement.isNull(_appNameIdx)) {
                    _tmpAppName = null;
                }
                else {
                    _tmpAppName = statement.getText(_appNameIdx);
                }
                _item.setAppName(_tmpAppName);
                final String _tmpPackageName;
                if (statement.isNull(_packageNameIdx)) {
                    _tmpPackageName = null;
                }
                else {
                    _tmpPackageName = statement.getText(_packageNameIdx);
                }
                _item.setPackageName(_tmpPackageName);
                // A nonzero stored value reads as true, matching the 1 or 0 written by the
                // adapters.
                _item.setInternetPermission((int) statement.getLong(_internetPermissionIdx) != 0);
                _item.setLastUpdated(statement.getLong(_lastUpdatedIdx));
                _item.setSystemApp((int) statement.getLong(_systemAppIdx) != 0);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            // The finally block closes the statement, so a mapping error still releases it.
            statement.close();
        }
    }

    private Object insertRow(AppInfo app, SQLiteConnection connection) {
        // No row id is requested, so insert() returns nothing to its caller.
        this.abortInsertionAdapter.insert(connection, app);
        return null;
    }

    private List insertAllRows(List apps, SQLiteConnection connection) {
        return this.insertionAdapter.insertAndReturnIdsList(connection, apps);
    }
}
