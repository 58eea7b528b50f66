/*
 * Keeps a deduplicated record of public IP addresses in the Room DAO, plus bulk load, read and
 * clear used for backup and restore.
 */
package com.galvenix.dnschanger.data;

import android.content.Context;

import com.galvenix.dnschanger.db.Database;
import com.galvenix.dnschanger.db.dao.DnsProfileDao;
import com.galvenix.dnschanger.models.DnsProfile;

import java.util.List;

/**
 * Store of the public addresses seen (Room table isp_info).
 */
public class IpStore {
    private final DnsProfileDao dao;

    public IpStore(Context context) {
        dao = Database.getInstance(context).getIspInfoDao();
    }

    /** Adds the address unless it is stored already. */
    public void saveIp(String ipAddress) {
        // Checks by address first, so saving the same address twice leaves a single row. Only the
        // address is set on the new profile.
        if (dao.getByIpAddress(ipAddress) == null) {
            DnsProfile profile = new DnsProfile();
            profile.setIpAddress(ipAddress);
            dao.insert(profile);
        }
    }

    public List<DnsProfile> getAll() {
        return dao.getAll();
    }

    public void clear() {
        dao.deleteAll();
    }

    /**
     * Inserts the list as given, without the per-address check that saveIp makes.
     */
    public void addIspList(List<DnsProfile> profiles) {
        dao.insertAll(profiles);
    }
}
