package com.galvenix.dnschanger.models;

/**
 * One row of the isp_info table: a public address and the provider it belongs to.
 */
public class DnsProfile {
    /**
     * This is the table row id. It stays 0 until setId is called.
     */
    private long id;
    private String ipAddress;
    private String isp;

    /**
     * The empty constructor lets a row be built first and then filled field by field through the
     * setters.
     */
    public DnsProfile() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIsp() {
        return isp;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }
}
