/*
 * Packs one write on a DnsServer into a callback that DnsServerDaoImpl hands to
 * DBUtil.performBlocking. performBlocking supplies the connection and calls invoke, and kind
 * selects which static helper of the DAO runs. Each of those helpers returns null.
 */
package com.galvenix.dnschanger.db.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.galvenix.dnschanger.models.DnsServer;

public final class DaoCallable implements Function1<SQLiteConnection, Object> {
    /**
     * Fixed at construction; DnsServerDaoImpl passes 0 for insert, 1 for update and 2 for delete.
     */
    public final int kind;
    public final DnsServerDaoImpl dao;
    public final DnsServer server;

    public DaoCallable(DnsServerDaoImpl dao, DnsServer server, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.server = server;
    }

    // kind 0 inserts, 1 updates, anything else deletes
    @Override
    public final Object invoke(SQLiteConnection connection) {
        switch (kind) {
            case 0:
                return DnsServerDaoImpl.insertInTransaction(dao, server, connection);
            case 1:
                return DnsServerDaoImpl.updateInTransaction(dao, server, connection);
            default:
                return DnsServerDaoImpl.deleteInTransaction(dao, server, connection);
        }
    }
}
