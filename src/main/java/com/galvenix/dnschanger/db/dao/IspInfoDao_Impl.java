/*
 * Stores and reads DnsProfile rows in the isp_info table through Room's connection API, using the
 * columns id, ip_address and isp. Each public method runs its SQL inside DBUtil.performBlocking:
 * reads run read-only without a transaction, and writes run writable inside a transaction. Two
 * insert adapters bind the columns the same way and differ only in how they handle conflicts:
 * insert uses INSERT OR ABORT and insertAll uses INSERT OR REPLACE. Queries build a new DnsProfile
 * from each result row, finding column positions by name.
 */
package com.galvenix.dnschanger.db.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.galvenix.dnschanger.models.DnsProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IspInfoDao_Impl implements DnsProfileDao {
    private final RoomDatabase database;
    /**
     * Used by insert; a row that violates a constraint aborts the statement and the call fails
     * with an exception instead of overwriting.
     */
    private final EntityInsertAdapter<DnsProfile> insertAbortAdapter;
    /**
     * Used by insertAll; a row that clashes with an existing row on a key or unique column
     * replaces that row.
     */
    private final EntityInsertAdapter<DnsProfile> insertReplaceAdapter;

    public IspInfoDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAbortAdapter = new EntityInsertAdapter<DnsProfile>() {
            @Override
            public void bind(SQLiteStatement statement, DnsProfile entity) {
                // Positions follow the VALUES list: 1 is id, 2 is ip_address and 3 is isp; null
                // strings are bound as SQL NULL.
                statement.bindLong(1, entity.getId());
                if (entity.getIpAddress() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getIpAddress());
                }
                if (entity.getIsp() == null) {
                    statement.bindNull(3);
                    return;
                }
                statement.bindText(3, entity.getIsp());
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL when the bound id is 0, so an id of 0 never goes into
                // the table as a literal 0; an id of 7 goes through as 7.
                return "INSERT OR ABORT INTO `isp_info` (`id`,`ip_address`,`isp`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.insertReplaceAdapter = new EntityInsertAdapter<DnsProfile>() {
            @Override
            public void bind(SQLiteStatement statement, DnsProfile entity) {
                // Same binding as the abort adapter; only the conflict clause in createQuery
                // differs.
                statement.bindLong(1, entity.getId());
                if (entity.getIpAddress() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getIpAddress());
                }
                if (entity.getIsp() == null) {
                    statement.bindNull(3);
                    return;
                }
                statement.bindText(3, entity.getIsp());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `isp_info` (`id`,`ip_address`,`isp`) VALUES (nullif(?, 0),?,?)";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every column is bound directly as a long or a
        // string.
        return Collections.EMPTY_LIST;
    }

    @Override
    public List<Long> insertAll(List<DnsProfile> records) {
        // Returns the new row ids in the order of records; the batch runs in one transaction, so a
        // failure partway rolls back the earlier rows.
        return DBUtil.performBlocking(database, false, true,
                connection -> insertReplaceAdapter.insertAndReturnIdsList(connection, records));
    }

    @Override
    public void deleteAll() {
        DBUtil.performBlocking(database, false, true, connection -> {
            // Removes every row; closing the statement in finally releases it even if step throws.
            SQLiteStatement statement = connection.prepare("DELETE FROM isp_info");
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }

    /**
     * Matches on ip_address. It returns only the first matching row, or null when none match.
     */
    @Override
    public DnsProfile getByIpAddress(String query) {
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM isp_info WHERE ip_address= ?");
            DnsProfile result;
            try {
                // A null query binds NULL, and ip_address = NULL is never true in SQL, so a null
                // argument always yields a null result.
                if (query == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, query);
                }
                // Column positions are found by name before stepping; a missing column throws
                // rather than reading the wrong index.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int ipAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ip_address");
                int ispIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isp");
                result = null;
                if (statement.step()) {
                    result = new DnsProfile();
                    result.setId(statement.getLong(idIndex));
                    // isNull is checked first so that a NULL column becomes a null field.
                    result.setIpAddress(statement.isNull(ipAddressIndex) ? null : statement.getText(ipAddressIndex));
                    result.setIsp(statement.isNull(ispIndex) ? null : statement.getText(ispIndex));
                }
            } finally {
                statement.close();
            }
            return result;
        });
    }

    @Override
    public void insert(DnsProfile record) {
        DBUtil.performBlocking(database, false, true, connection -> {
            // The generated row id is discarded; insertAll is the path that returns ids.
            insertAbortAdapter.insert(connection, record);
            return null;
        });
    }

    @Override
    public List<DnsProfile> getAll() {
        return DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM isp_info");
            List<DnsProfile> list;
            try {
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int ipAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ip_address");
                int ispIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isp");
                // An empty table yields an empty list, never null.
                list = new ArrayList<>();
                while (statement.step()) {
                    DnsProfile item = new DnsProfile();
                    item.setId(statement.getLong(idIndex));
                    item.setIpAddress(statement.isNull(ipAddressIndex) ? null : statement.getText(ipAddressIndex));
                    item.setIsp(statement.isNull(ispIndex) ? null : statement.getText(ispIndex));
                    list.add(item);
                }
            } finally {
                statement.close();
            }
            return list;
        });
    }
}
