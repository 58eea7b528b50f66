/*
 * Describes one DNS resolver: a display name, IPv4 and IPv6 primary and secondary addresses,
 * descriptive text, a custom flag and a measured time. It can be sent through a Parcel;
 * writeToParcel and both readers walk the same field order, so a field added to one must be added
 * to all three at the same position. isEmptyDns and hasIPv6Dns answer only from the four address
 * strings.
 */
package com.galvenix.dnschanger.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class DnsServer implements Parcelable {
    private String serverName = "";
    private long id;
    private String about = "";
    private String features = "";
    private String dns1 = "";
    private String dns2 = "";
    private String dns1v6 = "";
    private String dns2v6 = "";
    private boolean isCustom;
    /**
     * Starts at Float.MAX_VALUE so a server with no measured time compares as slower than any
     * measured one; for example, 40 < Float.MAX_VALUE, so a less-than comparison always prefers
     * the measured server.
     */
    private float time = Float.MAX_VALUE;

    private boolean childVisible;
    public DnsServer() {
    }

    // Parcelling part
    public DnsServer(Parcel in) {
        id = in.readLong();
        serverName = in.readString();
        dns1 = in.readString();
        dns2 = in.readString();
        dns1v6 = in.readString();
        dns2v6 = in.readString();
        // Each boolean travels as one byte; any nonzero value reads as true, matching the 1 or 0
        // that is written.
        isCustom = in.readByte() != 0;
        childVisible = in.readByte() != 0;
        time = in.readFloat();
    }

    public static final Parcelable.Creator<DnsServer> CREATOR = new Parcelable.Creator<DnsServer>() {
        public DnsServer createFromParcel(Parcel in) {
            return new DnsServer(in);
        }

        public DnsServer[] newArray(int size) {
            return new DnsServer[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing needing special handling, such as a file descriptor, is written, so no content
        // flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(serverName);
        dest.writeString(dns1);
        dest.writeString(dns2);
        dest.writeString(dns1v6);
        dest.writeString(dns2v6);
        dest.writeByte((byte) (isCustom ? 1 : 0));
        dest.writeByte((byte) (childVisible ? 1 : 0));
        dest.writeFloat(time);
    }

    /**
     * Overwrites this object in place using the constructor's order; about and features are not
     * read, so they keep whatever values they already held.
     */
    public void readFromParcel(Parcel source) {
        id = source.readLong();
        serverName = source.readString();
        dns1 = source.readString();
        dns2 = source.readString();
        dns1v6 = source.readString();
        dns2v6 = source.readString();
        isCustom = source.readByte() != 0;
        childVisible = source.readByte() != 0;
        time = source.readFloat();
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public String getDns1v6() {
        return dns1v6;
    }

    public void setDns1v6(String dns1v6) {
        this.dns1v6 = dns1v6;
    }

    public String getDns2v6() {
        return dns2v6;
    }

    public void setDns2v6(String dns2v6) {
        this.dns2v6 = dns2v6;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public boolean isChildVisible() {
        return childVisible;
    }

    public void setChildVisible(boolean childVisible) {
        this.childVisible = childVisible;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Returns only the name, so wherever the object is turned into text, serverName is what
        // appears.
        return serverName;
    }

    public boolean isEmptyDns() {
        // True only when all four addresses are empty; TextUtils.isEmpty also counts null as
        // empty.
        return TextUtils.isEmpty(dns1) && TextUtils.isEmpty(dns2) && TextUtils.isEmpty(dns1v6) && TextUtils.isEmpty(dns2v6);
    }

    public boolean hasIPv6Dns() {
        // True when at least one IPv6 address is present, whatever the IPv4 addresses hold.
        return !TextUtils.isEmpty(dns1v6) || !TextUtils.isEmpty(dns2v6);
    }

}
