/*
 * Declares the blocking reads and the bulk and single-row writes on stored DnsServer entries.
 */
package com.galvenix.dnschanger.db.dao;

import com.galvenix.dnschanger.models.DnsServer;

import java.util.List;

public interface DnsServerDao {
    List<Long> insertAll(List<DnsServer> servers);

    void deleteAll();

    void insert(DnsServer server);

    void update(DnsServer server);

    List<DnsServer> getAll();

    void delete(DnsServer server);
}
