package com.galvenix.dnschanger.db.dao;

import com.galvenix.dnschanger.models.DnsProfile;

import java.util.List;

/**
 * Data access for DNS profiles, including lookup by IP address.
 */
public interface DnsProfileDao {
    List<Long> insertAll(List<DnsProfile> profiles);

    void deleteAll();

    DnsProfile getByIpAddress(String ipAddress);

    void insert(DnsProfile profile);

    List<DnsProfile> getAll();
}
