package com.galvenix.dnschanger.db.dao;

import androidx.room.N_2;
import androidx.room.support.i_2;
import androidx.room.util.k_2;
import androidx.room.y_2;

import com.galvenix.dnschanger.models.DnsServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style DAO for dns_servers: bulk inserts replace rows on conflict, single inserts and
 * updates abort on conflict, and deletes match by id only.
 */
public final class DnsServerDaoImpl implements DnsServerDao {
    private final y_2 database;
    private final androidx.room.f_2 insertionAdapter;
    private final androidx.room.f_2 abortInsertionAdapter;
    private final androidx.room.e_2 deletionAdapter;
    private final androidx.room.e_2 updateAdapter;

    public DnsServerDaoImpl(y_2 __db) {
        this.database = __db;
        // Used by insertAll: INSERT OR REPLACE means a row whose id already exists is replaced,
        // not rejected.
        this.insertionAdapter = new androidx.room.f_2() {
            @Override
            public void a(P.e_2 statement, Object value) {
                bind(statement, (DnsServer) value);
            }

            @Override
            public String b() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid; any
                // non-zero id is written as given.
                return "INSERT OR REPLACE INTO `dns_servers` (`id`,`server_name`,`about`,`features`,`dns1_v4`,`dns2_v4`,`dns1_v6`,`dns2_v6`,`is_custom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            // Parameter order must match the column list in the SQL above, starting at index 1;
            // each nullable string is bound as SQL NULL when absent.
            public void bind(P.e_2 statement, DnsServer value) {
                statement.y(1, value.getId());
                if (value.getServerName() == null) {
                    statement.B(2);
                } else {
                    statement.L0(2, value.getServerName());
                }

                if (value.getAbout() == null) {
                    statement.B(3);
                } else {
                    statement.L0(3, value.getAbout());
                }

                if (value.getFeatures() == null) {
                    statement.B(4);
                } else {
                    statement.L0(4, value.getFeatures());
                }

                if (value.getDns1() == null) {
                    statement.B(5);
                } else {
                    statement.L0(5, value.getDns1());
                }

                if (value.getDns2() == null) {
                    statement.B(6);
                } else {
                    statement.L0(6, value.getDns2());
                }

                if (value.getDns1v6() == null) {
                    statement.B(7);
                } else {
                    statement.L0(7, value.getDns1v6());
                }

                if (value.getDns2v6() == null) {
                    statement.B(8);
                } else {
                    statement.L0(8, value.getDns2v6());
                }

                // Booleans are stored as integers, 1 for true and 0 for false, and read back as
                // non-zero means true.
                statement.y(9, (long)(value.isCustom() ? 1 : 0));
            }
        };
        // Used by the single insert: INSERT OR ABORT makes a duplicate id fail the statement
        // instead of overwriting the existing row.
        this.abortInsertionAdapter = new androidx.room.f_2() {
            @Override
            public void a(P.e_2 statement, Object value) {
                bind(statement, (DnsServer) value);
            }

            @Override
            public String b() {
                return "INSERT OR ABORT INTO `dns_servers` (`id`,`server_name`,`about`,`features`,`dns1_v4`,`dns2_v4`,`dns1_v6`,`dns2_v6`,`is_custom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            public void bind(P.e_2 statement, DnsServer value) {
                statement.y(1, value.getId());
                if (value.getServerName() == null) {
                    statement.B(2);
                } else {
                    statement.L0(2, value.getServerName());
                }

                if (value.getAbout() == null) {
                    statement.B(3);
                } else {
                    statement.L0(3, value.getAbout());
                }

                if (value.getFeatures() == null) {
                    statement.B(4);
                } else {
                    statement.L0(4, value.getFeatures());
                }

                if (value.getDns1() == null) {
                    statement.B(5);
                } else {
                    statement.L0(5, value.getDns1());
                }

                if (value.getDns2() == null) {
                    statement.B(6);
                } else {
                    statement.L0(6, value.getDns2());
                }

                if (value.getDns1v6() == null) {
                    statement.B(7);
                } else {
                    statement.L0(7, value.getDns1v6());
                }

                if (value.getDns2v6() == null) {
                    statement.B(8);
                } else {
                    statement.L0(8, value.getDns2v6());
                }

                statement.y(9, (long)(value.isCustom() ? 1 : 0));
            }
        };
        // Deletes by primary key only, so the other fields of the passed server do not matter; an
        // id with no row deletes nothing.
        this.deletionAdapter = new androidx.room.e_2() {
            @Override
            public String b() {
                return "DELETE FROM `dns_servers` WHERE `id` = ?";
            }

            @Override
            public void a(P.e_2 statement, Object value) {
                bind(statement, (DnsServer) value);
            }

            public void bind(P.e_2 statement, DnsServer value) {
                statement.y(1, value.getId());
            }
        };
        // The id is bound twice, once to SET and once to WHERE, so the update cannot move a row to
        // a different id.
        this.updateAdapter = new androidx.room.e_2() {
            @Override
            public String b() {
                // UPDATE OR ABORT fails on a constraint conflict; an id with no matching row
                // updates nothing.
                return "UPDATE OR ABORT `dns_servers` SET `id` = ?,`server_name` = ?,`about` = ?,`features` = ?,`dns1_v4` = ?,`dns2_v4` = ?,`dns1_v6` = ?,`dns2_v6` = ?,`is_custom` = ? WHERE `id` = ?";
            }

            @Override
            public void a(P.e_2 statement, Object value) {
                bind(statement, (DnsServer) value);
            }

            public void bind(P.e_2 statement, DnsServer value) {
                statement.y(1, value.getId());
                if (value.getServerName() == null) {
                    statement.B(2);
                } else {
                    statement.L0(2, value.getServerName());
                }

                if (value.getAbout() == null) {
                    statement.B(3);
                } else {
                    statement.L0(3, value.getAbout());
                }

                if (value.getFeatures() == null) {
                    statement.B(4);
                } else {
                    statement.L0(4, value.getFeatures());
                }

                if (value.getDns1() == null) {
                    statement.B(5);
                } else {
                    statement.L0(5, value.getDns1());
                }

                if (value.getDns2() == null) {
                    statement.B(6);
                } else {
                    statement.L0(6, value.getDns2());
                }

                if (value.getDns1v6() == null) {
                    statement.B(7);
                } else {
                    statement.L0(7, value.getDns1v6());
                }

                if (value.getDns2v6() == null) {
                    statement.B(8);
                } else {
                    statement.L0(8, value.getDns2v6());
                }

                statement.y(9, (long)(value.isCustom() ? 1 : 0));
                // Binds the WHERE id; this must stay the tenth parameter to match the SQL.
                statement.y(10, value.getId());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public List<Long> insertAll(final List<DnsServer> servers) {
        // Write call in a transaction; returns the new row ids in the same order as the input
        // list.
        return (List) androidx.room.util.b_2.h(this.database, false, true, new i_2(this, servers, 3));
    }

    @Override
    public void deleteAll() {
        // Removes every row; the same SQL is also used by deleteAllRows below.
        androidx.room.util.b_2.h(this.database, false, true, new N_2(9));
    }

    @Override
    public void insert(final DnsServer server) {
        androidx.room.util.b_2.h(this.database, false, true, new DaoCallable(this, server, 0));
    }

    @Override
    public void update(final DnsServer server) {
        androidx.room.util.b_2.h(this.database, false, true, new DaoCallable(this, server, 1));
    }

    /**
     * Read-only call with no transaction; returns an empty list when the table has no rows.
     */
    @Override
    public List<DnsServer> getAll() {
        return (List) androidx.room.util.b_2.h(this.database, true, false, new N_2(8));
    }

    @Override
    public void delete(final DnsServer server) {
        androidx.room.util.b_2.h(this.database, false, true, new DaoCallable(this, server, 2));
    }

    /**
     * The static bridges below let callback objects reach private helpers with an open connection.
     */
    public static List insertAllInTransaction(DnsServerDaoImpl dao, List servers, P.b_2 connection) {
        return dao.insertAllRows(servers, connection);
    }

    public static Object deleteAllInTransaction(P.b_2 connection) {
        return deleteAllRows(connection);
    }

    public static Object insertInTransaction(DnsServerDaoImpl dao, DnsServer server, P.b_2 connection) {
        return dao.insertRow(server, connection);
    }

    public static Object deleteInTransaction(DnsServerDaoImpl dao, DnsServer server, P.b_2 connection) {
        return dao.deleteRow(server, connection);
    }

    public static List getAllInTransaction(P.b_2 connection) {
        return queryAllServers(connection);
    }

    public static Object updateInTransaction(DnsServerDaoImpl dao, DnsServer server, P.b_2 connection) {
        return dao.updateRow(server, connection);
    }

    /**
     * The statement is closed in finally so it is released even if the step throws.
     */
    private static Object deleteAllRows(P.b_2 connection) {
        final P.e_2 statement = connection.D2("DELETE FROM dns_servers");
        try {
            statement.u2();
        } finally {
            statement.close();
        }
        return null;
    }

    private List insertAllRows(List servers, P.b_2 connection) {
        return this.insertionAdapter.k(connection, servers);
    }

    private Object insertRow(DnsServer server, P.b_2 connection) {
        this.abortInsertionAdapter.d(connection, server);
        return null;
    }

    private Object deleteRow(DnsServer server, P.b_2 connection) {
        this.deletionAdapter.c(connection, server);
        return null;
    }

    /**
     * Column indexes are found by name, so the query keeps working if the table's column order
     * changes.
     */
    private static List queryAllServers(P.b_2 connection) {
        final P.e_2 statement = connection.D2("SELECT * FROM dns_servers");
        try {
            final int _idIdx = k_2.d(statement, "id");
            final int _serverNameIdx = k_2.d(statement, "server_name");
            final int _aboutIdx = k_2.d(statement, "about");
            final int _featuresIdx = k_2.d(statement, "features");
            final int _dns1V4Idx = k_2.d(statement, "dns1_v4");
            final int _dns2V4Idx = k_2.d(statement, "dns2_v4");
            final int _dns1V6Idx = k_2.d(statement, "dns1_v6");
            final int _dns2V6Idx = k_2.d(statement, "dns2_v6");
            final int _isCustomIdx = k_2.d(statement, "is_custom");
            final List<DnsServer> _result = new ArrayList<DnsServer>();
            // Each step moves to the next row; the loop ends when no rows remain.
            while (statement.u2()) {
                final DnsServer _item = new DnsServer();
                _item.setId(statement.getLong(_idIdx));
                final String _tmpServerName;
                if (statement.isNull(_serverNameIdx)) {
                    _tmpServerName = null;
                }
                else {
                    _tmpServerName = statement.A1(_serverNameIdx);
                }
                _item.setServerName(_tmpServerName);
                final String _tmpAbout;
                if (statement.isNull(_aboutIdx)) {
                    _tmpAbout = null;
                }
                else {
                    _tmpAbout = statement.A1(_aboutIdx);
                }
                _item.setAbout(_tmpAbout);
                final String _tmpFeatures;
                if (statement.isNull(_featuresIdx)) {
                    _tmpFeatures = null;
                }
                else {
                    _tmpFeatures = statement.A1(_featuresIdx);
                }
                _item.setFeatures(_tmpFeatures);
                final String _tmpDns1;
                if (statement.isNull(_dns1V4Idx)) {
                    _tmpDns1 = null;
                }
                else {
                    _tmpDns1 = statement.A1(_dns1V4Idx);
                }
                _item.setDns1(_tmpDns1);
                final String _tmpDns2;
                if (statement.isNull(_dns2V4Idx)) {
                    _tmpDns2 = null;
                }
                else {
                    _tmpDns2 = statement.A1(_dns2V4Idx);
                }
                _item.setDns2(_tmpDns2);
                final String _tmpDns1v6;
                if (statement.isNull(_dns1V6Idx)) {
                    _tmpDns1v6 = null;
                }
                else {
                    _tmpDns1v6 = statement.A1(_dns1V6Idx);
                }
                _item.setDns1v6(_tmpDns1v6);
                final String _tmpDns2v6;
                if (statement.isNull(_dns2V6Idx)) {
                    _tmpDns2v6 = null;
                }
                else {
                    _tmpDns2v6 = statement.A1(_dns2V6Idx);
                }
                _item.setDns2v6(_tmpDns2v6);
                // Any non-zero stored value reads as true.
                _item.setCustom((int) statement.getLong(_isCustomIdx) != 0);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            statement.close();
        }
    }

    private Object updateRow(DnsServer server, P.b_2 connection) {
        this.updateAdapter.c(connection, server);
        return null;
    }
}
