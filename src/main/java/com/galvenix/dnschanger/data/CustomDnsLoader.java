package com.galvenix.dnschanger.data;

import android.content.Context;

import com.galvenix.dnschanger.db.Database;
import com.galvenix.dnschanger.db.dao.DnsServerDao;
import com.galvenix.dnschanger.models.DnsServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Store of the user's own DNS servers (Room table dns_servers). Calls block: run them off the main
 * thread where the caller allows.
 */
public class CustomDnsLoader {
    private final DnsServerDao dao;

    public CustomDnsLoader(Context context) {
        dao = Database.getInstance(context).getDnsServerDao();
    }

    /** Every custom server, as a list the caller may change. */
    public ArrayList<DnsServer> getAll() {
        // Copied into a new list, so callers can sort or change it without touching the list the
        // DAO returned.
        return new ArrayList<>(dao.getAll());
    }

    public void insert(DnsServer server) {
        dao.insert(server);
    }

    public void update(DnsServer server) {
        dao.update(server);
    }

    public void delete(DnsServer server) {
        dao.delete(server);
    }

    public void clear() {
        dao.deleteAll();
    }

    public void addDnsServers(List<DnsServer> servers) {
        dao.insertAll(servers);
    }
}
