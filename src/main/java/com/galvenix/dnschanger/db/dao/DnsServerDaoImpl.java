/*
 * Stores and loads DnsServer rows in the dns_servers table through Room's connection API. Each
 * public method passes DBUtil.performBlocking a callback that receives a SQLiteConnection and
 * calls a public static *InTransaction bridge. The bridge forwards to a private method, which runs
 * either a prepared statement or one of the four adapters built in the constructor. Single-row
 * insert, update and delete go through DaoCallable with kinds 0, 1 and 2, while insertAll,
 * deleteAll and getAll use a lambda or a method reference. Writes run read-write inside a
 * transaction, and getAll runs read-only without one.
 */
package com.galvenix.dnschanger.db.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.galvenix.dnschanger.models.DnsServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DnsServerDaoImpl implements DnsServerDao {
    /**
     * Every public method runs against this database through performBlocking. The adapters hold
     * only SQL and binding logic and are given the connection on each call.
     */
    private final RoomDatabase database;
    /**
     * Used only by insertAll. Because of OR REPLACE, a server whose id is already stored replaces
     * that row instead of failing the batch.
     */
    private final EntityInsertAdapter<DnsServer> insertionAdapter;
    /**
     * Used only by insert. Because of OR ABORT, a conflicting id raises an error that propagates
     * out of insert() instead of overwriting the stored row.
     */
    private final EntityInsertAdapter<DnsServer> abortInsertionAdapter;
    /**
     * Matches rows by id only, so the other fields of the passed server play no part in choosing
     * which row is deleted.
     */
    private final EntityDeleteOrUpdateAdapter<DnsServer> deletionAdapter;
    /**
     * Rewrites every column, id included, of the row whose id equals the server's id.
     */
    private final EntityDeleteOrUpdateAdapter<DnsServer> updateAdapter;

    public DnsServerDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter<DnsServer>() {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL and leaves any other id as it is. For
                // example, a new DnsServer with id 0 is written with a NULL id, while one with id
                // 5 replaces any row already stored under 5.
                return "INSERT OR REPLACE INTO `dns_servers` (`id`,`server_name`,`about`,`features`,`dns1_v4`,`dns2_v4`,`dns1_v6`,`dns2_v6`,`is_custom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, DnsServer value) {
                // This value feeds the nullif in the query, so an id of 0 is sent to the table as
                // NULL.
                statement.bindLong(1, value.getId());
                // Each nullable text field is bound as SQL NULL when its getter returns null. The
                // isNull checks in queryAllServers turn NULL back into null.
                if (value.getServerName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, value.getServerName());
                }

                if (value.getAbout() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, value.getAbout());
                }

                if (value.getFeatures() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, value.getFeatures());
                }

                // getDns1 and getDns2 fill the dns1_v4 and dns2_v4 columns at placeholders 5 and
                // 6, and the v6 getters fill placeholders 7 and 8.
                if (value.getDns1() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, value.getDns1());
                }

                if (value.getDns2() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, value.getDns2());
                }

                if (value.getDns1v6() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, value.getDns1v6());
                }

                if (value.getDns2v6() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, value.getDns2v6());
                }

                // The boolean is stored as 1 or 0, and queryAllServers reads a nonzero value back
                // as true.
                statement.bindLong(9, (long)(value.isCustom() ? 1 : 0));
            }
        };
        // Uses the same column list and bindings as insertionAdapter; only the conflict clause in
        // the SQL differs.
        this.abortInsertionAdapter = new EntityInsertAdapter<DnsServer>() {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `dns_servers` (`id`,`server_name`,`about`,`features`,`dns1_v4`,`dns2_v4`,`dns1_v6`,`dns2_v6`,`is_custom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, DnsServer value) {
                statement.bindLong(1, value.getId());
                if (value.getServerName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, value.getServerName());
                }

                if (value.getAbout() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, value.getAbout());
                }

                if (value.getFeatures() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, value.getFeatures());
                }

                if (value.getDns1() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, value.getDns1());
                }

                if (value.getDns2() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, value.getDns2());
                }

                if (value.getDns1v6() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, value.getDns1v6());
                }

                if (value.getDns2v6() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, value.getDns2v6());
                }

                statement.bindLong(9, (long)(value.isCustom() ? 1 : 0));
            }
        };
        this.deletionAdapter = new EntityDeleteOrUpdateAdapter<DnsServer>() {
            @Override
            public String createQuery() {
                return "DELETE FROM `dns_servers` WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, DnsServer value) {
                // Only the id is bound. A server whose id matches no row deletes nothing and
                // raises no error.
                statement.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<DnsServer>() {
            @Override
            public String createQuery() {
                // The id appears twice: placeholder 1 sets the new value and placeholder 10
                // selects the row. Both are bound from the same getId(), so the stored key stays
                // unchanged, and a server whose id has no stored row updates nothing.
                return "UPDATE OR ABORT `dns_servers` SET `id` = ?,`server_name` = ?,`about` = ?,`features` = ?,`dns1_v4` = ?,`dns2_v4` = ?,`dns1_v6` = ?,`dns2_v6` = ?,`is_custom` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, DnsServer value) {
                statement.bindLong(1, value.getId());
                if (value.getServerName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, value.getServerName());
                }

                if (value.getAbout() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, value.getAbout());
                }

                if (value.getFeatures() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, value.getFeatures());
                }

                if (value.getDns1() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, value.getDns1());
                }

                if (value.getDns2() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, value.getDns2());
                }

                if (value.getDns1v6() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, value.getDns1v6());
                }

                if (value.getDns2v6() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, value.getDns2v6());
                }

                statement.bindLong(9, (long)(value.isCustom() ? 1 : 0));
                // This binds the WHERE id, so it must stay index 10 to match the tenth placeholder
                // in the query.
                statement.bindLong(10, value.getId());
            }
        };
    }

    /**
     * Every column maps to long, boolean or String, so no type converters are listed; the method
     * returns the shared immutable empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public List<Long> insertAll(final List<DnsServer> servers) {
        // The raw cast adapts performBlocking's Object result to the list of row ids from
        // insertAndReturnIdsList, one for each server in input order.
        return (List) DBUtil.performBlocking(this.database, false, true, connection -> insertAllInTransaction(this, servers, connection));
    }

    @Override
    public void deleteAll() {
        // Runs the unconditional DELETE in a write transaction; the helper's null result is
        // discarded.
        DBUtil.performBlocking(this.database, false, true, DnsServerDaoImpl::deleteAllInTransaction);
    }

    @Override
    public void insert(final DnsServer server) {
        // Kind 0 makes DaoCallable call insertInTransaction, which uses the OR ABORT adapter.
        DBUtil.performBlocking(this.database, false, true, new DaoCallable(this, server, 0));
    }

    @Override
    public void update(final DnsServer server) {
        // Kind 1 routes to updateInTransaction and the updateAdapter.
        DBUtil.performBlocking(this.database, false, true, new DaoCallable(this, server, 1));
    }

    @Override
    public List<DnsServer> getAll() {
        // Runs read-only and outside a transaction, since the single SELECT needs no write access.
        // The result is a new ArrayList, which is empty when the table has no rows.
        return (List) DBUtil.performBlocking(this.database, true, false, DnsServerDaoImpl::getAllInTransaction);
    }

    @Override
    public void delete(final DnsServer server) {
        // DaoCallable treats any kind other than 0 or 1 as a delete; 2 is the value passed here.
        DBUtil.performBlocking(this.database, false, true, new DaoCallable(this, server, 2));
    }

    /**
     * These bridges are public and static so that DaoCallable, a separate class, can reach the
     * private instance methods by passing the DAO explicitly along with the connection.
     */
    public static List insertAllInTransaction(DnsServerDaoImpl dao, List servers, SQLiteConnection connection) {
        return dao.insertAllRows(servers, connection);
    }

    public static Object deleteAllInTransaction(SQLiteConnection connection) {
        return deleteAllRows(connection);
    }

    public static Object insertInTransaction(DnsServerDaoImpl dao, DnsServer server, SQLiteConnection connection) {
        return dao.insertRow(server, connection);
    }

    public static Object deleteInTransaction(DnsServerDaoImpl dao, DnsServer server, SQLiteConnection connection) {
        return dao.deleteRow(server, connection);
    }

    public static List getAllInTransaction(SQLiteConnection connection) {
        return queryAllServers(connection);
    }

    public static Object updateInTransaction(DnsServerDaoImpl dao, DnsServer server, SQLiteConnection connection) {
        return dao.updateRow(server, connection);
    }

    private static Object deleteAllRows(SQLiteConnection connection) {
        // step() executes the DELETE, which returns no rows. The finally block releases the
        // statement even if the delete throws.
        final SQLiteStatement statement = connection.prepare("DELETE FROM dns_servers");
        try {
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }

    private List insertAllRows(List servers, SQLiteConnection connection) {
        // Binds and executes the OR REPLACE statement once per server on the caller's connection
        // and collects each resulting row id.
        return this.insertionAdapter.insertAndReturnIdsList(connection, servers);
    }

    private Object insertRow(DnsServer server, SQLiteConnection connection) {
        // Calls insert rather than an id-returning variant, so insert() gives its caller no row
        // id.
        this.abortInsertionAdapter.insert(connection, server);
        return null;
    }

    private Object deleteRow(DnsServer server, SQLiteConnection connection) {
        // The affected-row count from handle is dropped, so delete() cannot report whether any row
        // matched.
        this.deletionAdapter.handle(connection, server);
        return null;
    }

    private static List queryAllServers(SQLiteConnection connection) {
        // SELECT * gives no fixed column order here, so each index is looked up by column name.
        final SQLiteStatement statement = connection.prepare("SELECT * FROM dns_servers");
        try {
            // Each lookup throws if its column is absent, so a table missing any mapped column
            // fails before any row is read.
            final int _idIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            final int _serverNameIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "server_name");
            final int _aboutIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "about");
            final int _featuresIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "features");
            final int _dns1V4Idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dns1_v4");
            final int _dns2V4Idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dns2_v4");
            final int _dns1V6Idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dns1_v6");
            final int _dns2V6Idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dns2_v6");
            final int _isCustomIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_custom");
            final List<DnsServer> _result = new ArrayList<DnsServer>();
            // step() advances one row per call and returns false after the last row, so an empty
            // table yields an empty list.
            while (statement.step()) {
                final DnsServer _item = new DnsServer();
                _item.setId(statement.getLong(_idIdx));
                final String _tmpServerName;
                // Each text column maps SQL NULL back to a null field, the reverse of the
                // adapters' bindings.
                if (statement.isNull(_serverNameIdx)) {
                    _tmpServerName = null;
                }
                else {
                    _tmpServerName = statement.getText(_serverNameIdx);
                }
                _item.setServerName(_tmpServerName);
                final String _tmpAbout;
                if (statement.isNull(_aboutIdx)) {
                    _tmpAbout = null;
                }
                else {
                    _tmpAbout = statement.getText(_aboutIdx);
                }
                _item.setAbout(_tmpAbout);
                final String _tmpFeatures;
                if (statement.isNull(_featuresIdx)) {
                    _tmpFeatures = null;
                }
                else {
                    _tmpFeatures = statement.getText(_featuresIdx);
                }
                _item.setFeatures(_tmpFeatures);
                final String _tmpDns1;
                if (statement.isNull(_dns1V4Idx)) {
                    _tmpDns1 = null;
                }
                else {
                    // dns1_v4 feeds setDns1, matching bind index 5 in the adapters.
                    _tmpDns1 = statement.getText(_dns1V4Idx);
                }
                _item.setDns1(_tmpDns1);
                final String _tmpDns2;
                if (statement.isNull(_dns2V4Idx)) {
                    _tmpDns2 = null;
                }
                else {
                    _tmpDns2 = statement.getText(_dns2V4Idx);
                }
                _item.setDns2(_tmpDns2);
                final String _tmpDns1v6;
                if (statement.isNull(_dns1V6Idx)) {
                    _tmpDns1v6 = null;
                }
                else {
                    _tmpDns1v6 = statement.getText(_dns1V6Idx);
                }
                _item.setDns1v6(_tmpDns1v6);
                final String _tmpDns2v6;
                if (statement.isNull(_dns2V6Idx)) {
                    _tmpDns2v6 = null;
                }
                else {
                    _tmpDns2v6 = statement.getText(_dns2V6Idx);
                }
                _item.setDns2v6(_tmpDns2v6);
                // A nonzero value after the int cast reads as true; the adapters only ever write 1
                // or 0.
                _item.setCustom((int) statement.getLong(_isCustomIdx) != 0);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            // The finally block closes the statement even when a lookup or getter throws, so a
            // failed read does not leave the prepared statement open.
            statement.close();
        }
    }

    private Object updateRow(DnsServer server, SQLiteConnection connection) {
        // As in deleteRow, the affected-row count is not returned, so update() cannot tell whether
        // any row matched.
        this.updateAdapter.handle(connection, server);
        return null;
    }
}
