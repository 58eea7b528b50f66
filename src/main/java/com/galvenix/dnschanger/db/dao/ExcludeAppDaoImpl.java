package com.galvenix.dnschanger.db.dao;

import androidx.room.N_2;
import androidx.room.support.h_2;
import androidx.room.support.i_2;
import androidx.room.util.k_2;
import androidx.room.y_2;

import com.galvenix.dnschanger.models.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style DAO for exclude_apps. Note the field names are swapped against the SQL:
 * insertionAdapter aborts on conflict, abortInsertionAdapter replaces.
 */
public final class ExcludeAppDaoImpl implements ExcludeAppDao {
    private final y_2 database;
    private final androidx.room.f_2 insertionAdapter;
    private final androidx.room.f_2 abortInsertionAdapter;

    public ExcludeAppDaoImpl(y_2 __db) {
        this.database = __db;
        // Used by the single insert: INSERT OR ABORT makes a duplicate id throw instead of
        // overwriting the existing row.
        this.insertionAdapter = new androidx.room.f_2() {
            @Override
            public void a(P.e_2 statement, Object value) {
                bind(statement, (AppInfo) value);
            }

            @Override
            public String b() {
                // nullif(?, 0) lets an id of 0 get an auto-assigned rowid.
                return "INSERT OR ABORT INTO `exclude_apps` (`id`,`app_name`,`package_name`,`internet_permission`,`last_updated`,`system_app`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            public void bind(P.e_2 statement, AppInfo value) {
                statement.y(1, value.getId());
                if (value.getAppName() == null) {
                    statement.B(2);
                } else {
                    statement.L0(2, value.getAppName());
                }

                if (value.getPackageName() == null) {
                    statement.B(3);
                } else {
                    statement.L0(3, value.getPackageName());
                }

                statement.y(4, (long)(value.isInternetPermission() ? 1 : 0));
                // The last-updated value is stored as a raw long with no conversion.
                statement.y(5, value.getLastUpdated());
                statement.y(6, (long)(value.isSystemApp() ? 1 : 0));
            }
        };
        // Used by insertAll: INSERT OR REPLACE overwrites rows with a matching id.
        this.abortInsertionAdapter = new androidx.room.f_2() {
            @Override
            public void a(P.e_2 statement, Object value) {
                bind(statement, (AppInfo) value);
            }

            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `exclude_apps` (`id`,`app_name`,`package_name`,`internet_permission`,`last_updated`,`system_app`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            public void bind(P.e_2 statement, AppInfo value) {
                statement.y(1, value.getId());
                if (value.getAppName() == null) {
                    statement.B(2);
                } else {
                    statement.L0(2, value.getAppName());
                }

                if (value.getPackageName() == null) {
                    statement.B(3);
                } else {
                    statement.L0(3, value.getPackageName());
                }

                statement.y(4, (long)(value.isInternetPermission() ? 1 : 0));
                statement.y(5, value.getLastUpdated());
                statement.y(6, (long)(value.isSystemApp() ? 1 : 0));
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public List<Long> insertAll(final List<AppInfo> apps) {
        // Returns the row ids in input order; existing ids are replaced, not rejected.
        return (List) androidx.room.util.b_2.h(this.database, false, true, new i_2(this, apps, 5));
    }

    @Override
    public void deleteAll() {
        androidx.room.util.b_2.h(this.database, false, true, new N_2(10));
    }

    @Override
    public void insert(final AppInfo apps) {
        androidx.room.util.b_2.h(this.database, false, true, new i_2(this, apps, 4));
    }

    @Override
    public void deleteByPackageName(final String packageName) {
        androidx.room.util.b_2.h(this.database, false, true, new h_2(packageName, 1));
    }

    @Override
    public List<AppInfo> getAll() {
        return (List) androidx.room.util.b_2.h(this.database, true, false, new N_2(12));
    }

    @Override
    public void clear() {
        // Runs the same DELETE as deleteAll, so the two calls behave the same.
        androidx.room.util.b_2.h(this.database, false, true, new N_2(11));
    }

    public static Object deleteByPackageNameInTransaction(String packageName, P.b_2 connection) {
        return deleteRowsByPackageName(packageName, connection);
    }

    public static List queryAllInTransaction(P.b_2 connection) {
        return queryAllApps(connection);
    }

    public static Object deleteAllInTransaction(P.b_2 connection) {
        return deleteAllRows(connection);
    }

    public static Object insertInTransaction(ExcludeAppDaoImpl dao, AppInfo app, P.b_2 connection) {
        return dao.insertRow(app, connection);
    }

    public static Object clearInTransaction(P.b_2 connection) {
        return clearRows(connection);
    }

    public static List insertAllInTransaction(ExcludeAppDaoImpl dao, List apps, P.b_2 connection) {
        return dao.insertAllRows(apps, connection);
    }

    private static Object deleteAllRows(P.b_2 connection) {
        final P.e_2 statement = connection.D2("DELETE FROM exclude_apps");
        try {
            statement.u2();
        } finally {
            statement.close();
        }
        return null;
    }

    private static Object deleteRowsByPackageName(String packageName, P.b_2 connection) {
        final P.e_2 statement = connection.D2("DELETE FROM exclude_apps WHERE package_name = ?");
        try {
            // A null package name is bound as NULL; in SQL, = NULL is never true, so nothing is
            // deleted.
            if (packageName == null) {
                statement.B(1);
            }
            else {
                statement.L0(1, packageName);
            }
            statement.u2();
        }
        finally {
            statement.close();
        }
        return null;
    }

    private static Object clearRows(P.b_2 connection) {
        final P.e_2 statement = connection.D2("DELETE FROM exclude_apps");
        try {
            statement.u2();
        }
        finally {
            statement.close();
        }
        return null;
    }

    private static List queryAllApps(P.b_2 connection) {
        final P.e_2 statement = connection.D2("SELECT * FROM exclude_apps");
        try {
            // Columns are looked up by name before reading any rows.
            final int _idIdx = k_2.d(statement, "id");
            final int _appNameIdx = k_2.d(statement, "app_name");
            final int _packageNameIdx = k_2.d(statement, "package_name");
            final int _internetPermissionIdx = k_2.d(statement, "internet_permission");
            final int _lastUpdatedIdx = k_2.d(statement, "last_updated");
            final int _systemAppIdx = k_2.d(statement, "system_app");
            final List<AppInfo> _result = new ArrayList<AppInfo>();
            while (statement.u2()) {
                final AppInfo _item = new AppInfo();
                _item.setId(statement.getLong(_idIdx));
                final String _tmpAppName;
                if (statement.isNull(_appNameIdx)) {
                    _tmpAppName = null;
                }
                else {
                    _tmpAppName = statement.A1(_appNameIdx);
                }
                _item.setAppName(_tmpAppName);
                final String _tmpPackageName;
                if (statement.isNull(_packageNameIdx)) {
                    _tmpPackageName = null;
                }
                else {
                    _tmpPackageName = statement.A1(_packageNameIdx);
                }
                _item.setPackageName(_tmpPackageName);
                // Both boolean columns read as true when the stored value is non-zero.
                _item.setInternetPermission((int) statement.getLong(_internetPermissionIdx) != 0);
                _item.setLastUpdated(statement.getLong(_lastUpdatedIdx));
                _item.setSystemApp((int) statement.getLong(_systemAppIdx) != 0);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            statement.close();
        }
    }

    private Object insertRow(AppInfo apps, P.b_2 connection) {
        this.insertionAdapter.d(connection, apps);
        return null;
    }

    private List insertAllRows(List apps, P.b_2 connection) {
        return this.abortInsertionAdapter.k(connection, apps);
    }
}
