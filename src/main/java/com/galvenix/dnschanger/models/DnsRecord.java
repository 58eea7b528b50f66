/*
 * Holds one DNS lookup result as a mutable bean, with fields for many record kinds that are all
 * independent and unvalidated. A query count, a received-record count, an IP address and the
 * entered host or address live at class level, are shared by every instance and are cleared
 * together by reset. compareTo orders records by priority when the other record is MX and by
 * description otherwise, so a result list can be sorted with Collections.sort.
 */
package com.galvenix.dnschanger.models;

import org.xbill.DNS.Type;

public class DnsRecord implements Comparable<DnsRecord> {

    /**
     * Four distinct integer kind codes, 0 to 3; nothing in this class checks which field holds
     * them.
     */
    public static final int TYPE_RECORD = 0;
    public static final int TYPE_HEADER_RECORD = 1;
    public static final int TYPE_FOOTER_RECORD = 2;
    public static final int TYPE_HEADER_RECORD_ERROR = 3;

    /**
     * Class-wide state, not per record: every DnsRecord reads and writes the same four values,
     * which persist until reset.
     */
    private static int queriesProcessed = 0;
    private static String ipAddress = "";
    private static int recordReceived = 0;
    private static String enteredIpOrHost = "";


    /**
     * dnsRecordTypeValue, type and dnsRecordType are three separate fields; setting one never
     * updates the others.
     */
    public int getDnsRecordTypeValue() {
        return dnsRecordTypeValue;
    }

    public void setDnsRecordTypeValue(int dnsRecordTypeValue) {
        this.dnsRecordTypeValue = dnsRecordTypeValue;
    }

    private int dnsRecordTypeValue;
    private int type;
    /**
     * Starts empty rather than null, as do title, description, host and admin through expire; the
     * other object fields start null, so their getters can return null.
     */
    private String dnsRecordType = "";
    private String rawString;
    private int keyTag;
    private int algorithm;
    private int digestID;
    private int digestType;
    private String digest;
    private String title = "";
    private String description = "";
    private int certType;
    private String cert;
    private String key;
    private String fingerPrint;
    private int protocol;
    private int footprint;
    /**
     * priority, weight and port are plain ints defaulting to 0; of the three, only priority takes
     * part in compareTo.
     */
    private int priority;
    private int weight;
    private int port;
    private String host = "";
    private String hostAddress;
    private String nextDomainName;
    private String recordTypes;
    /**
     * Kept as text, like serial, refresh, retry, minimum, expire and size, so no arithmetic or
     * range check is done on it here.
     */
    private String ttl;
    private String altitude;
    private String longitude;
    private String latitude;
    private String hPrecision;
    private String vPrecision;
    private int order;
    private int subtype;
    private String tag;
    private String value;
    private String admin = "";
    private String serial = "";
    private String refresh = "";
    private String retry = "";
    private String minimum = "";
    private String expire = "";
    private String mailBox;
    private String mailAgent;
    private String regExp;
    private String flags;
    private String service;
    private String os;
    private String cpu;
    private String alias;
    private int errorType;
    private String size;

    /**
     * Overwrites the shared count; incrementQueriesProcessed adds one to the same value.
     */
    public static void setQueriesProcessed(int count) {
        queriesProcessed = count;
    }

    public static int getQueriesProcessed(){
        return queriesProcessed;
    }

    public static void incrementQueriesProcessed() {
        queriesProcessed++;
    }

    public static void setIpAddress(String ipAddress) {
        DnsRecord.ipAddress = ipAddress;
    }

    public static String getIpAddress() {
        return ipAddress;
    }

    /**
     * Returns every static field to its start value, counts to 0 and both strings to empty;
     * instance fields of existing records are not touched.
     */
    public static void reset() {

        queriesProcessed = 0;
        ipAddress = "";
        recordReceived = 0;
        enteredIpOrHost = "";
    }

    /**
     * A separate counter from queriesProcessed; the two move independently and only reset clears
     * both.
     */
    public static void incrementRecordReceived() {
        recordReceived++;
    }

    public static int getRecordReceived() {
        return recordReceived;
    }

    public static void setRecordReceived(int recordReceived) {
        DnsRecord.recordReceived = recordReceived;
    }

    /**
     * One string shared by all records; each call replaces the previous value.
     */
    public static void setEnteredIpOrHost(String ipOrHost) {
        enteredIpOrHost = ipOrHost;
    }

    public static String getEnteredIpOrHost() {
        return enteredIpOrHost;
    }

    public int getKeyTag() {
        return keyTag;
    }

    public void setKeyTag(int keyTag) {
        this.keyTag = keyTag;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public int getDigestID() {
        return digestID;
    }

    public void setDigestID(int digestID) {
        this.digestID = digestID;
    }

    public int getDigestType() {
        return digestType;
    }

    public void setDigestType(int digestType) {
        this.digestType = digestType;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRawString() {
        return rawString;
    }

    public void setRawString(String rawString) {
        this.rawString = rawString;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDnsRecordType() {
        return dnsRecordType;
    }

    public void setDnsRecordType(String dnsRecordType) {
        this.dnsRecordType = dnsRecordType;
    }

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFingerPrint() {
        return fingerPrint;
    }

    public void setFingerPrint(String fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getFootprint() {
        return footprint;
    }

    public void setFootprint(int footprint) {
        this.footprint = footprint;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getPort() {
        return port;
    }

    /**
     * Setters store values exactly as given, with no validation; setPort, for example, accepts any
     * int, including negatives.
     */
    public void setPort(int port) {
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public void setHostAddress(String hostAddress) {
        this.hostAddress = hostAddress;
    }

    public String getNextDomainName() {
        return nextDomainName;
    }

    public void setNextDomainName(String nextDomainName) {
        this.nextDomainName = nextDomainName;
    }

    public String getRecordTypes() {
        return recordTypes;
    }

    public void setRecordTypes(String recordTypes) {
        this.recordTypes = recordTypes;
    }

    public String getTtl() {
        return ttl;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Spelled with a lowercase h after get, matching the field; callers must use this exact name.
     */
    public String gethPrecision() {
        return hPrecision;
    }

    public void sethPrecision(String hPrecision) {
        this.hPrecision = hPrecision;
    }

    public String getvPrecision() {
        return vPrecision;
    }

    public void setvPrecision(String vPrecision) {
        this.vPrecision = vPrecision;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public String getRetry() {
        return retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getMailBox() {
        return mailBox;
    }

    public void setMailBox(String mailBox) {
        this.mailBox = mailBox;
    }

    public String getMailAgent() {
        return mailAgent;
    }

    public void setMailAgent(String mailAgent) {
        this.mailAgent = mailAgent;
    }

    public String getRegExp() {
        return regExp;
    }

    public void setRegExp(String regExp) {
        this.regExp = regExp;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Only the other record's dnsRecordType is checked, case-insensitively, against the MX name
     * from dnsjava's Type table.
     */
    @Override
    public int compareTo(DnsRecord another) {
        if (Type.string(Type.MX).equalsIgnoreCase(another.dnsRecordType)) {
            // Subtraction gives ascending order: this at 10 and another at 20 returns -10, so the
            // lower priority sorts first.
            return priority - another.getPriority();
        } else {
            // String.compareTo is case-sensitive and compares UTF-16 code units, so "Zeta" sorts
            // before "alpha"; a null description on either side throws NullPointerException.
            return this.description.compareTo(another.getDescription());
        }
    }
}
