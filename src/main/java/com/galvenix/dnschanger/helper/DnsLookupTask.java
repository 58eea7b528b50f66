/*
 * Runs a DNS record lookup for a host name or IP address on a background thread and streams each
 * answer to a ResultListener as a DnsRecord, with a header record before the answers and a footer
 * record after them. start() builds the resolver and resolves the host on the caller's thread,
 * then hands off to runQueries on a worker thread. runQueries asks query() for one record type at
 * a time, turns each dnsjava Record into a DnsRecord through a type switch, sorts each type's
 * batch and delivers it with short pauses. stop() and the end of runQueries both lead into
 * complete(), and the finished flag lets that fire only once per start(). The nested TypeOptions
 * supplies the default type list used when the preference selects all records, and the option
 * lists for choosing a type.
 */
package com.galvenix.dnschanger.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.models.DnsRecord;
import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.utils.AppUtils;
import com.galvenix.dnschanger.utils.NetworkUtils;

import com.galvenix.dnschanger.common.HtmlTextBuilder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.xbill.DNS.A6Record;
import org.xbill.DNS.AAAARecord;
import org.xbill.DNS.AFSDBRecord;
import org.xbill.DNS.ARecord;
import org.xbill.DNS.CAARecord;
import org.xbill.DNS.CERTRecord;
import org.xbill.DNS.CNAMERecord;
import org.xbill.DNS.DClass;
import org.xbill.DNS.DLVRecord;
import org.xbill.DNS.DNAMERecord;
import org.xbill.DNS.DNSKEYRecord;
import org.xbill.DNS.DSRecord;
import org.xbill.DNS.ExtendedResolver;
import org.xbill.DNS.GPOSRecord;
import org.xbill.DNS.HINFORecord;
import org.xbill.DNS.ISDNRecord;
import org.xbill.DNS.KXRecord;
import org.xbill.DNS.LOCRecord;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.MBRecord;
import org.xbill.DNS.MDRecord;
import org.xbill.DNS.MFRecord;
import org.xbill.DNS.MGRecord;
import org.xbill.DNS.MXRecord;
import org.xbill.DNS.Message;
import org.xbill.DNS.NAPTRRecord;
import org.xbill.DNS.NSAPRecord;
import org.xbill.DNS.NSECRecord;
import org.xbill.DNS.NSRecord;
import org.xbill.DNS.Name;
import org.xbill.DNS.OPENPGPKEYRecord;
import org.xbill.DNS.PTRRecord;
import org.xbill.DNS.RPRecord;
import org.xbill.DNS.RTRecord;
import org.xbill.DNS.Record;
import org.xbill.DNS.ResolverConfig;
import org.xbill.DNS.ReverseMap;
import org.xbill.DNS.SOARecord;
import org.xbill.DNS.SRVRecord;
import org.xbill.DNS.SSHFPRecord;
import org.xbill.DNS.Section;
import org.xbill.DNS.TXTRecord;
import org.xbill.DNS.Type;
import org.xbill.DNS.URIRecord;
import org.xbill.DNS.X25Record;
import org.xbill.DNS.utils.base16;
import org.xbill.DNS.utils.base64;

/**
 * One instance tracks a single run through its worker, listener and flag fields. The server given
 * to the constructor decides which resolver later runs use, unless its primary address is empty.
 */
public class DnsLookupTask {

    /**
     * runQueries checks this before each type and each answer record, alongside the thread's
     * interrupt flag, so that it can stop early. start() sets it just before the worker starts;
     * stop(), complete() and notifyError() clear it.
     */
    private boolean running;
    /**
     * start() clears this and complete() sets it, so the footer record and finish callback go out
     * a single time even when stop() and the worker both reach complete(). The error exits in
     * start() leave it false.
     */
    private boolean finished;
    /**
     * The thread that runs runQueries. stop() interrupts it so that a pending Thread.sleep ends at
     * once, and complete() and notifyError() drop the reference.
     */
    private Thread worker;
    /**
     * Supplies the primary DNS address for createResolver. A null server or an empty primary falls
     * back to the device's resolvers.
     */
    private DnsServer server;

    /**
     * Shared by all instances. The static block below makes it pad the integer part to at least
     * three digits, so 7 formats as 007.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat();
    private ResultListener listener;

    static {
        decimalFormat.setMinimumIntegerDigits(3);

    }//end static

    /**
     * Only stores the server; no resolver is built and nothing is resolved until start().
     */
    public DnsLookupTask(DnsServer server) {
        this.server = server;
    }//end constructor

    /**
     * Emits a record that carries only the footer type, marking the end of a run's output for the
     * listener. complete() is its only caller, and the finished flag there keeps it to one footer
     * per start().
     */
    private void sendDoneMessage() {
        DnsRecord record = new DnsRecord();
        record.setType(DnsRecord.TYPE_FOOTER_RECORD);
        notifyRecord(record);
    }//end sendDoneMessage()

    /**
     * Resets the static state on DnsRecord, stores the entered text and its resolved address
     * there, and emits a header-only record. This state lives on the DnsRecord class rather than
     * on one record, so every record of the run shares it, and the counter increments in
     * runQueries build on this reset.
     */
    private void sendStartMessage(String host, String address) {
        DnsRecord record = new DnsRecord();
        DnsRecord.reset();
        DnsRecord.setEnteredIpOrHost(host);
        DnsRecord.setIpAddress(address);
        record.setType(DnsRecord.TYPE_HEADER_RECORD);
        notifyRecord(record);
    }//end sendStartMessage()

    /**
     * Renders raw record bytes as hex text for the CERT, DS, DLV, SSHFP and OPENPGPKEY fields.
     */
    private String toHex(byte[] data) {
        return base16.toString(data);
    }//end toHex()

    /**
     * Renders bytes as base64. Only the DNSKEY public key uses it; the other binary fields are
     * shown as hex.
     */
    private String toBase64(byte[] data) {
        return base64.toString(data);
    }//end toBase64()

    /**
     * The finished flag makes sure the done message and the finish callback go out only once per
     * start(). Both stop() and the end of runQueries call this method, possibly on different
     * threads, so it is synchronized.
     */
    private synchronized void complete() {
        // running and worker are cleared on every call, even a repeated one, so isRunning()
        // reports false after either stop() or the natural end of a run.
        running = false;
        worker = null;
        if (!finished) {
            finished = true;
            // The footer is sent before the finish callback, so a listener sees the last record
            // before it is told that the run ended.
            sendDoneMessage();
            notifyFinished();
        }
    }//end complete()

    /**
     * start() uses this when setup fails: type 2 means no resolver could be built and type 1 means
     * the host did not resolve. It clears the running state as complete() does, but it sends no
     * footer and leaves finished alone. For that reason start() calls notifyFinished() itself
     * right after.
     */
    private void notifyError(int errorType, String query) {
        running = false;
        worker = null;
        if (listener != null) listener.onValidationError(errorType, query);
    }//end notifyError()

    /**
     * Reports the end of a run, or a failed setup, through the listener's onStart callback. It
     * does nothing when no listener is set.
     */
    private void notifyFinished() {
        if (listener != null) listener.onStart();
    }//end notifyFinished()

    /**
     * Turns a count of seconds into a readable span: whole days first, then the hours, minutes and
     * seconds left after each larger unit. For 90061 it computes 1 day, 25 - 24 = 1 hour, 1501 -
     * 25*60 = 1 minute and 90061 - 1501*60 = 1 second, which gives (1 Day 1 Hour 1 Minute 1
     * Second). Units that are zero are skipped, so 3600 yields (1 Hour) once trim() removes the
     * trailing space, and 0 yields ().
     */
    private String formatDuration(long seconds) {
        int day = (int) TimeUnit.SECONDS.toDays(seconds);
        long hours = TimeUnit.SECONDS.toHours(seconds) - (day * 24);
        // Minutes left after whole hours are the total minutes less the total hours times 60. For
        // 3725 seconds that is 62 - 1*60 = 2.
        long minute = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds) * 60);
        long second = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) * 60);
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        if (day != 0) {
            if (day == 1) builder.append(day).append(" Day ");
            else builder.append(day).append(" Days ");
        }//end if
        if (hours != 0) {
            if (hours == 1) builder.append(hours).append(" Hour ");
            else builder.append(hours).append(" Hours ");
        }//end if
        if (minute != 0) {
            if (minute == 1) builder.append(minute).append(" Minute ");
            else builder.append(minute).append(" Minutes ");
        }//end if
        if (second != 0) {
            if (second == 1) builder.append(second).append(" Second");
            else builder.append(second).append(" Seconds");
        }//end if
        return builder.toString().trim() + ")";
    }//end formatDuration()

    /**
     * Chooses which record types a run asks for. A typeId of 0 is the all-records option that
     * fillTypeOptions puts first. For a reverse lookup, 0 narrows to PTR alone; for a name, it
     * expands to the default list from TypeOptions. Any other id is queried on its own, so picking
     * MX for an IP address runs a single MX query through the Lookup path of query().
     */
    private ArrayList<Integer> buildTypeList(boolean isReverse, int typeId) {
        ArrayList<Integer> types = new ArrayList<>();
        if (isReverse) {
            if (typeId == 0) {
                types.add(Type.PTR);
            } else {
                types.add(typeId);
            }
        } else {
            if (typeId == 0) {
                // getDefaultTypes builds a new list on each call, so the list a run walks is not
                // shared with other runs.
                types = TypeOptions.getDefaultTypes();
            } else {
                types.add(typeId);
            }
        }
        return types;
    }//end buildTypeList()

    /**
     * Joins the type names from an NSEC type array with commas, adding the separator after every
     * entry except the last. The codes 1 and 28 give A, AAAA, and an empty array gives an empty
     * string.
     */
    private String typesToString(int[] types) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < types.length; i++) {
            stringBuilder.append(Type.string(types[i]));
            if (i != (types.length - 1)) {
                stringBuilder.append(", ");
            }//end if
        }//end for
        return stringBuilder.toString();
    }//end typesToString()

    /**
     * Picks the servers for every query of a run in this order: the configured server's primary
     * address when it is non-empty, then the device's DNS servers, then 8.8.8.8. Each branch
     * builds an ExtendedResolver, whose constructor is declared to throw UnknownHostException.
     * start() reports that exception as error type 2.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private ExtendedResolver createResolver(Context context) throws UnknownHostException {
        String primary = server != null ? server.getDns1() : "";
        // Turns an empty primary into null, so an unset server and a blank address take the same
        // fallback path.
        primary = TextUtils.isEmpty(primary) ? null : primary;
        if (primary != null) {
            return new ExtendedResolver(new String[]{primary});
        } else {
            // On Oreo and later, or when dnsjava's own configuration found no servers, the list
            // comes from NetworkUtils instead of ResolverConfig.
            if (AppUtils.isOreoOrNewer() || ResolverConfig.getCurrentConfig().servers() == null) {
                ArrayList<String> dnsList = new ArrayList<>();
                List<String> dnsUnfiltered = NetworkUtils.getDnsServers(context);
                for (int i = 0; i < dnsUnfiltered.size(); i++) {
                    String s = dnsUnfiltered.get(i);
                    // Keeps only entries shaped like dotted IPv4 or lowercase, colon-separated
                    // IPv6 text. The IPv4 pattern checks the shape and not the range of each part.
                    // fe80::1 passes, while ::1, uppercase hex or an entry with a %zone suffix
                    // does not. contains() drops duplicates and keeps the first-seen order.
                    if (s != null && (s.matches("^\\d+(\\.\\d+){3}$") || s.matches("^[0-9a-f]+(:[0-9a-f]*)+:[0-9a-f]+$"))) {
                        if (!dnsList.contains(s)) {
                            dnsList.add(s);
                        }//end if
                    }//end if
                }//end for
                if (dnsList.size() > 0) {
                    return new ExtendedResolver(dnsList.toArray(new String[0]));
                }//end if
            } else {
                // This branch is reached only when servers() was non-null in the condition above.
                // The second null check covers a new call that returns null.
                String dns[] = ResolverConfig.getCurrentConfig().servers();
                if (dns == null) return new ExtendedResolver(new String[]{"8.8.8.8"});
                else return new ExtendedResolver(dns);
            }//end if
        }//end if
        return new ExtendedResolver(new String[]{"8.8.8.8"});
    }//end createResolver()

    /**
     * Treats null, and the literal text null in any letter case, as missing, so values turned into
     * text with String.valueOf are not shown as the word null. An empty string still counts as
     * valid.
     */
    private boolean isValidString(String targetString) {
        return targetString != null && !"null".equalsIgnoreCase(targetString);
    }//end isValidString()

    /**
     * An address counts only when its host-address text passes isValidString.
     */
    private boolean isValidAddress(InetAddress address) {
        return address != null && isValidString(address.getHostAddress());
    }//end isValidAddress()

    /**
     * Applies the same null and literal-null test to a DNS name, using its text form.
     */
    private boolean isValidName(Name name) {
        return name != null && !"null".equalsIgnoreCase(String.valueOf(name));
    }//end isValidName()

    /**
     * Rejects only null. An empty array passes and is shown as empty text.
     */
    private boolean hasBytes(byte[] data) {
        return data != null;
    }//end hasBytes()

    /**
     * Applies the same null-only test to the NSEC type array.
     */
    private boolean hasTypes(int[] types) {
        return types != null;
    }//end hasTypes()

    /**
     * Body of the worker thread. For each type from buildTypeList it calls query(), converts every
     * answer into a DnsRecord, sorts that type's batch and sends it to the listener, and it ends
     * through complete(). The long parameter list carries the localized titles that start()
     * loaded, one per record type plus the priority label, so the per-record conversion needs no
     * resource lookups.
     */
    private void runQueries(final InetAddress thisHost, final String query, final boolean isReverse, final Context context, final ExtendedResolver resolver, final String titleA, final String titleNs, final String titleMd, final String titleMf, final String titleCname, final String titleSoa, final String titleMb, final String titleMg, final String titleMr, final String titleNull, final String titleWks, final String titleHinfo, final String titleMinfo, final String titlePtr, final String titleMx, final String labelPriority, final String titleTxt, final String titleRp, final String titleAfsdb, final String titleSig, final String titleX25, final String titleIsdn, final String titleRt, final String titleNsap, final String titleKey, final String titleGpos, final String titleAaaa, final String titleLoc, final String titleNxt, final String titleEid, final String titleNimloc,
                            final String titleSrv, final String titleAtma, final String titleNaptr, final String titleKx, final String titleCert, final String titleA6, final String titleDname, final String titleApl, final String titleDs, final String titleSshfp, final String titleIpseckey, final String titleRrsig, final String titleNsec, final String titleDnskey, final String titleDhcid, final String titleNsec3, final String titleNsec3param, final String titleTlsa, final String titleSmimea, final String titleOpenpgpkey, final String titleSpf, final String titleOther, final String titleUri, final String titleCaa, final String titleDlv) {
        // The header goes out only when a host was resolved. With a null host no header is sent,
        // and the static DnsRecord state is not reset for this run.
        if (thisHost != null) sendStartMessage(query, thisHost.getHostAddress());
        Record[] lookupRecords;
        Record aRecord;
        DnsRecord record;
        ArrayList<DnsRecord> recordList = new ArrayList<>();
        // The label names the per-type loop that the InterruptedException handler leaves.
        loop:
        for (final int thisType : buildTypeList(isReverse, AppPreferences.getInstance(context).getDnsLookupQueryRecordType())) {
            // Checked before each type, so a stop() between queries sends nothing for the types
            // that are left.
            if (!running || Thread.currentThread().isInterrupted()) break;
            try {
                // query() returns null when a Lookup finds no answer, and such types are skipped
                // by the continue below. An IOException jumps to the catch instead, which skips
                // both the counter and the pause for that type.
                lookupRecords = query(query, isReverse, thisType, resolver);
                // Counted only after query() returns. A type whose query threw is not counted,
                // while a type with no answer is.
                DnsRecord.incrementQueriesProcessed();
                if (lookupRecords == null) {
                    continue;
                }//end if
                // The list is reused for each type, so the sorting and sending below cover one
                // type's answers at a time.
                recordList.clear();
                for (int i = 0, lookupRecordsLength = lookupRecords.length; i < lookupRecordsLength; i++) {
                    // This break ends only the record loop. The check after the loop carries the
                    // stop out to the type loop.
                    if (!running || Thread.currentThread().isInterrupted()) {
                        break;
                    }//end if
                    aRecord = lookupRecords[i];
                    record = new DnsRecord();
                    // The generic fields come first: the full record text, the data part as the
                    // default description, the TTL as text, and the numeric and named type. The
                    // cases below override the description or add fields. A type without a case
                    // keeps only these fields and gets no title.
                    record.setRawString(String.valueOf(aRecord));
                    record.setDescription(aRecord.rdataToString());
                    record.setTtl(String.valueOf(aRecord.getTTL()));
                    record.setDnsRecordTypeValue(aRecord.getType());
                    record.setDnsRecordType(Type.string(aRecord.getType()));
                    switch (aRecord.getType()) {
                        // Replaces the default description with the plain address text from
                        // getHostAddress().
                        case Type.A: {
                            ARecord record1 = (ARecord) aRecord;
                            record.setTitle(titleA);
                            if (isValidAddress(record1.getAddress())) {
                                record.setHostAddress(String.valueOf(record1.getAddress().getHostAddress()));
                                record.setDescription(record.getHostAddress());
                            }//end if
                            break;
                        }
                        case Type.NS: {
                            NSRecord nsRecord = (NSRecord) aRecord;
                            record.setTitle(titleNs);
                            record.setDescription(String.valueOf(nsRecord.getTarget()));
                            break;
                        }
                        case Type.SOA: {

                            SOARecord record1 = (SOARecord) aRecord;
                            record.setTitle(titleSoa);
                            record.setAdmin(String.valueOf(record1.getAdmin()));
                            record.setHost(String.valueOf(record1.getHost()));
                            record.setSerial(String.valueOf(record1.getSerial()));
                            // Each SOA timer is shown as its raw seconds followed by
                            // formatDuration. For example, a minimum of 3600 becomes 3600 (1
                            // Hour).
                            record.setMinimum(record1.getMinimum() + " " + formatDuration(record1.getMinimum()));
                            record.setRefresh(record1.getRefresh() + " " + formatDuration(record1.getRefresh()));
                            record.setRetry(record1.getRetry() + " " + formatDuration(record1.getRetry()));
                            record.setExpire(record1.getExpire() + " " + formatDuration(record1.getExpire()));
                            break;
                        }
                        case Type.TXT: {
                            TXTRecord record1 = (TXTRecord) aRecord;
                            record.setTitle(titleTxt);
                            record.setValue(record1.rdataToString());
                            break;
                        }
                        case Type.MX: {
                            MXRecord record1 = (MXRecord) aRecord;
                            record.setTitle(titleMx);
                            record.setPriority(record1.getPriority());
                            record.setHost(String.valueOf(record1.getTarget()));
                            // The description is HTML. With the label Priority, preference 10 and
                            // target mail.example.com. it reads Priority <b>10</b>,
                            // mail.example.com. SRV, KX and URI below use the same layout.
                            record.setDescription(labelPriority + " <b>" + record1.getPriority() + "</b>, " + record1.getTarget());
                            break;
                        }
                        case Type.MD: {
                            MDRecord record1 = (MDRecord) aRecord;
                            record.setTitle(titleMd);
                            if (isValidName(record1.getMailAgent())) {
                                record.setDescription(String.valueOf(record1.getMailAgent()));
                                record.setMailAgent(String.valueOf(record1.getMailAgent()));
                            }//end if
                            break;
                        }
                        case Type.MF: {
                            MFRecord record1 = (MFRecord) aRecord;
                            record.setTitle(titleMf);
                            if (isValidName(record1.getMailAgent())) {
                                record.setDescription(String.valueOf(record1.getMailAgent()));
                                record.setMailAgent(String.valueOf(record1.getMailAgent()));
                            }//end if
                            break;
                        }
                        case Type.CNAME: {

                            CNAMERecord record1 = (CNAMERecord) aRecord;
                            record.setTitle(titleCname);
                            if (isValidName(record1.getAlias())) {
                                record.setAlias(String.valueOf(record1.getAlias()));
                                record.setDescription(String.valueOf(record1.getAlias()));
                            }//end if
                            break;
                        }
                        case Type.MB: {
                            MBRecord record1 = (MBRecord) aRecord;
                            record.setTitle(titleMb);
                            if (isValidName(record1.getMailbox())) {
                                record.setDescription(String.valueOf(record1.getMailbox()));
                                record.setMailBox(String.valueOf(record1.getMailbox()));
                            }//end if
                            break;
                        }
                        case Type.MG: {
                            MGRecord record1 = (MGRecord) aRecord;
                            record.setTitle(titleMg);
                            if (isValidName(record1.getMailbox())) {
                                record.setDescription(String.valueOf(record1.getMailbox()));
                                record.setMailBox(String.valueOf(record1.getMailbox()));
                            }//end if
                            break;
                        }
                        case Type.MR: {
                            // MR, NULL and WKS receive only a title and keep the generic
                            // description from rdataToString.
                            record.setTitle(titleMr);
                            break;
                        }
                        case Type.NULL: {
                            record.setTitle(titleNull);
                            break;
                        }
                        case Type.WKS: {
                            record.setTitle(titleWks);
                            break;
                        }
                        case Type.PTR: {
                            PTRRecord record1 = (PTRRecord) aRecord;
                            record.setTitle(titlePtr);
                            record.setDescription(String.valueOf(record1.getTarget()));
                            break;
                        }
                        case Type.HINFO: {
                            // CPU and OS go into their own fields, and the description keeps the
                            // generic data text.
                            HINFORecord record1 = (HINFORecord) aRecord;
                            record.setTitle(titleHinfo);
                            if (isValidString(record1.getCPU())) {
                                record.setCpu(record1.getCPU());
                            }//end if
                            if (isValidString(record1.getOS())) {
                                record.setOs(record1.getOS());
                            }//end if
                            break;
                        }
                        case Type.MINFO: {
                            record.setTitle(titleMinfo);
                            break;
                        }
                        case Type.RP: {
                            RPRecord record1 = (RPRecord) aRecord;
                            record.setTitle(titleRp);
                            if (isValidName(record1.getMailbox())) {
                                record.setMailBox(String.valueOf(record1.getMailbox()));
                            }//end if
                            if (isValidName(record1.getTextDomain())) {
                                // The RP text-domain name is stored in the host field.
                                record.setHost(String.valueOf(record1.getTextDomain()));
                            }//end if
                            break;
                        }
                        case Type.AFSDB: {
                            AFSDBRecord record1 = (AFSDBRecord) aRecord;
                            record.setTitle(titleAfsdb);
                            if (isValidName(record1.getHost())) {
                                record.setHost(String.valueOf(record1.getHost()));
                            }//end if
                            record.setSubtype(record1.getSubtype());
                            break;
                        }
                        case Type.SIG: {
                            record.setTitle(titleSig);
                            break;
                        }
                        case Type.KEY: {
                            record.setTitle(titleKey);
                            break;
                        }
                        case Type.X25: {
                            X25Record record1 = (X25Record) aRecord;
                            record.setTitle(titleX25);
                            // The X25 address replaces the description only when present; ISDN and
                            // NSAP below follow the same rule.
                            if (isValidString(record1.getAddress())) {
                                record.setDescription(record1.getAddress());
                            }//end if
                            break;
                        }
                        case Type.ISDN: {
                            ISDNRecord record1 = (ISDNRecord) aRecord;
                            record.setTitle(titleIsdn);
                            if (isValidString(record1.getAddress())) {
                                record.setDescription(record1.getAddress());
                            }//end if
                            break;
                        }
                        case Type.RT: {
                            RTRecord record1 = (RTRecord) aRecord;
                            record.setTitle(titleRt);
                            if (isValidName(record1.getIntermediateHost())) {
                                record.setDescription(String.valueOf(record1.getIntermediateHost()));
                                record.setHost(String.valueOf(record1.getIntermediateHost()));
                            }//end if
                            break;
                        }
                        case Type.NSAP: {
                            NSAPRecord record1 = (NSAPRecord) aRecord;
                            record.setTitle(titleNsap);
                            if (isValidString(record1.getAddress())) {
                                record.setDescription(record1.getAddress());
                            }//end if
                            break;
                        }
                        case Type.GPOS: {
                            GPOSRecord record1 = (GPOSRecord) aRecord;
                            record.setTitle(titleGpos);
                            // GPOS coordinates are kept as the record's own strings. LOC below
                            // stores numeric values turned into text with String.valueOf.
                            if (isValidString(record1.getAltitudeString())) {
                                record.setAltitude(record1.getAltitudeString());
                            }//end if
                            if (isValidString(record1.getLatitudeString())) {
                                record.setLatitude(record1.getLatitudeString());
                            }//end if
                            if (isValidString(record1.getLongitudeString())) {
                                record.setLongitude(record1.getLongitudeString());
                            }//end if
                            break;
                        }
                        case Type.AAAA: {
                            AAAARecord record1 = (AAAARecord) aRecord;
                            record.setTitle(titleAaaa);
                            if (isValidAddress(record1.getAddress())) {
                                record.setHostAddress(String.valueOf(record1.getAddress().getHostAddress()));
                                record.setDescription(record.getHostAddress());
                            }//end if
                            break;
                        }
                        case Type.LOC: {
                            LOCRecord record1 = (LOCRecord) aRecord;
                            record.setTitle(titleLoc);
                            record.setAltitude(String.valueOf(record1.getAltitude()));
                            record.setLatitude(String.valueOf(record1.getLatitude()));
                            record.setLongitude(String.valueOf(record1.getLongitude()));
                            record.sethPrecision(String.valueOf(record1.getHPrecision()));
                            record.setvPrecision(String.valueOf(record1.getVPrecision()));
                            record.setSize(String.valueOf(record1.getSize()));
                            break;
                        }
                        case Type.NXT: {
                            record.setTitle(titleNxt);
                            break;
                        }
                        case Type.EID: {
                            record.setTitle(titleEid);
                            break;
                        }
                        case Type.NIMLOC: {
                            record.setTitle(titleNimloc);
                            break;
                        }
                        case Type.SRV: {
                            SRVRecord record1 = (SRVRecord) aRecord;
                            record.setTitle(titleSrv);
                            // Priority, port and weight go into separate fields. The host field is
                            // set only for a valid target, while the description line uses
                            // getTarget() directly.
                            record.setPriority(record1.getPriority());
                            if (isValidName(record1.getTarget())) {
                                record.setHost(String.valueOf(record1.getTarget()));
                            }//end if
                            record.setPort(record1.getPort());
                            record.setWeight(record1.getWeight());
                            record.setDescription(labelPriority + " <b>" + record1.getPriority() + "</b>, " + record1.getTarget());
                            break;
                        }
                        case Type.ATMA: {
                            record.setTitle(titleAtma);
                            break;
                        }
                        case Type.NAPTR: {
                            NAPTRRecord record1 = (NAPTRRecord) aRecord;
                            record.setTitle(titleNaptr);
                            if (isValidName(record1.getReplacement())) {
                                record.setHost(String.valueOf(record1.getReplacement()));
                            }//end if
                            if (isValidString(record1.getRegexp())) {
                                record.setRegExp(record1.getRegexp());
                            }//end if
                            if (isValidString(record1.getService())) {
                                record.setService(record1.getService());
                            }//end if
                            if (isValidString(record1.getFlags())) {
                                record.setFlags(record1.getFlags());
                            }//end if
                            // The NAPTR preference is stored in the same priority field that MX,
                            // SRV and KX fill, and the replacement name is stored as the host.
                            record.setPriority(record1.getPreference());
                            record.setOrder(record1.getOrder());
                            break;
                        }
                        case Type.KX: {
                            KXRecord record1 = (KXRecord) aRecord;
                            record.setTitle(titleKx);
                            // The KX preference is stored as priority, matching the MX layout.
                            record.setPriority(record1.getPreference());
                            record.setHost(String.valueOf(record1.getTarget()));
                            record.setDescription(labelPriority + " <b>" + record1.getPreference() + "</b>, " + record1.getTarget());
                            break;
                        }
                        case Type.CERT: {
                            CERTRecord record1 = (CERTRecord) aRecord;
                            record.setTitle(titleCert);
                            record.setAlgorithm(record1.getAlgorithm());
                            record.setKeyTag(record1.getKeyTag());
                            record.setCertType(record1.getCertType());
                            if (hasBytes(record1.getCert())) {
                                // The certificate bytes are shown as hex through toHex.
                                record.setCert(toHex(record1.getCert()));
                            }//end if
                            break;
                        }
                        case Type.A6: {
                            A6Record record1 = (A6Record) aRecord;
                            record.setTitle(titleA6);
                            // When the suffix address is valid it replaces the description.
                            // Otherwise the generic data text, which includes the prefix fields,
                            // stays.
                            if (isValidAddress(record1.getSuffix())) {
                                record.setHostAddress(String.valueOf(record1.getSuffix().getHostAddress()));
                                record.setDescription(record.getHostAddress());
                            }//end if
                            break;
                        }
                        case Type.DNAME: {
                            DNAMERecord record1 = (DNAMERecord) aRecord;
                            record.setTitle(titleDname);
                            if (isValidName(record1.getAlias())) {
                                record.setAlias(String.valueOf(record1.getAlias()));
                                record.setDescription(String.valueOf(record1.getAlias()));
                            }//end if
                            break;
                        }
                        case Type.APL: {
                            record.setTitle(titleApl);
                            break;
                        }
                        case Type.DS: {
                            DSRecord record1 = (DSRecord) aRecord;
                            record.setTitle(titleDs);
                            // Algorithm, digest type and key footprint get separate fields, and
                            // the digest is shown as hex. DLV below fills the same fields in the
                            // same way.
                            record.setAlgorithm(record1.getAlgorithm());
                            record.setDigestID(record1.getDigestID());
                            record.setFootprint(record1.getFootprint());
                            if (hasBytes(record1.getDigest())) {
                                record.setDigest(toHex(record1.getDigest()));
                            }//end if
                            break;
                        }
                        case Type.SSHFP: {

                            SSHFPRecord record1 = (SSHFPRecord) aRecord;
                            record.setTitle(titleSshfp);
                            record.setAlgorithm(record1.getAlgorithm());
                            record.setDigestType(record1.getDigestType());
                            if (hasBytes(record1.getFingerPrint())) {
                                record.setFingerPrint(toHex(record1.getFingerPrint()));
                            }//end if
                            break;
                        }
                        case Type.IPSECKEY: {
                            record.setTitle(titleIpseckey);
                            break;
                        }
                        case Type.RRSIG: {
                            record.setTitle(titleRrsig);
                            break;
                        }
                        case Type.NSEC: {
                            NSECRecord record1 = (NSECRecord) aRecord;
                            record.setTitle(titleNsec);
                            // The next owner name and the list of covered types, joined by
                            // typesToString, are stored separately.
                            if (isValidName(record1.getNext())) {
                                record.setNextDomainName(String.valueOf(record1.getNext()));
                            }//end if
                            if (hasTypes(record1.getTypes())) {
                                record.setRecordTypes(typesToString(record1.getTypes()));
                            }//end if
                            break;
                        }
                        case Type.DNSKEY: {
                            DNSKEYRecord record1 = (DNSKEYRecord) aRecord;
                            record.setTitle(titleDnskey);
                            // DNSKEY flags are stored as text in the same field that CAA and NAPTR
                            // use, and the key is base64 while the digests elsewhere are hex.
                            record.setFlags(String.valueOf(record1.getFlags()));
                            record.setProtocol(record1.getProtocol());
                            record.setAlgorithm(record1.getAlgorithm());
                            record.setFootprint(record1.getFootprint());
                            if (hasBytes(record1.getKey())) {
                                record.setKey(toBase64(record1.getKey()));
                            }//end if
                            break;
                        }
                        case Type.DHCID: {
                            record.setTitle(titleDhcid);
                            break;
                        }
                        case Type.NSEC3: {
                            record.setTitle(titleNsec3);
                            break;
                        }
                        case Type.NSEC3PARAM: {
                            record.setTitle(titleNsec3param);
                            break;
                        }
                        case Type.TLSA: {
                            record.setTitle(titleTlsa);
                            break;
                        }
                        case Type.SMIMEA: {
                            record.setTitle(titleSmimea);
                            break;
                        }
                        case Type.OPENPGPKEY: {
                            OPENPGPKEYRecord record1 = (OPENPGPKEYRecord) aRecord;
                            record.setTitle(titleOpenpgpkey);
                            if (hasBytes(record1.getCert())) {
                                record.setCert(toHex(record1.getCert()));
                            }//end if
                            break;
                        }
                        case Type.SPF: {
                            record.setTitle(titleSpf);
                            break;
                        }
                        case Type.URI: {
                            URIRecord record1 = (URIRecord) aRecord;
                            record.setTitle(titleUri);
                            record.setPriority(record1.getPriority());
                            // The URI target is a plain string, so isValidString guards it instead
                            // of isValidName.
                            if (isValidString(record1.getTarget())) {
                                record.setHost(record1.getTarget());
                            }//end if
                            record.setWeight(record1.getWeight());
                            record.setDescription(labelPriority + " <b>" + record1.getPriority() + "</b>, " + record1.getTarget());
                            break;
                        }
                        case Type.CAA: {
                            CAARecord record1 = (CAARecord) aRecord;
                            record.setTitle(titleCaa);
                            record.setFlags(String.valueOf(record1.getFlags()));
                            // Tag and value go into separate fields. The value field is the one
                            // TXT fills with its data text.
                            if (isValidString(record1.getTag())) {
                                record.setTag(record1.getTag());
                            }//end if
                            if (isValidString(record1.getValue())) {
                                record.setValue(record1.getValue());
                            }//end if
                            break;
                        }
                        case Type.DLV: {
                            DLVRecord record1 = (DLVRecord) aRecord;
                            record.setTitle(titleDlv);
                            record.setAlgorithm(record1.getAlgorithm());
                            record.setDigestID(record1.getDigestID());
                            record.setFootprint(record1.getFootprint());
                            if (hasBytes(record1.getDigest())) {
                                record.setDigest(toHex(record1.getDigest()));
                            }//end if
                            break;
                        }
                        case Type.TKEY: {
                            // TKEY answers get the generic title for other types.
                            record.setTitle(titleOther);
                            break;
                        }
                    }//end switch

                    // Every converted answer is added, whether or not its type had a case above.
                    recordList.add(record);
                }//end for
                // Without this check, a stop during conversion would still sort and send the
                // partial batch.
                if (!running || Thread.currentThread().isInterrupted()) {
                    break;
                }//end if
                // Sorting uses DnsRecord's natural order and only within the current type's batch.
                // Results therefore still arrive grouped by type, in the order of the type list.
                Collections.sort(recordList);
                for (DnsRecord dnsRecord : recordList) {
                    // A 300 ms pause comes before each record and after each type, so a type with
                    // three answers takes at least 1.2 s. stop() interrupts the thread, which
                    // makes a pending sleep throw InterruptedException and ends the run.
                    Thread.sleep(300);
                    // The received counter rises only for records actually sent, so a stop in the
                    // middle of a batch leaves it below the number of answers found.
                    DnsRecord.incrementRecordReceived();
                    notifyRecord(dnsRecord);
                }//end for
                Thread.sleep(300);
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (InterruptedException e) {
                // The interrupt ends the whole run. complete() below still sends the footer unless
                // stop() already did.
                running = false;
                e.printStackTrace();
                break loop;
            }//end try-catch
        }//end for
        // Reached whenever the loop ends, whether it ran out of types or broke on a stop. If
        // stop() already completed, finished makes this call send nothing.
        complete();
    }//end runQueries()

    /**
     * Callbacks run on whichever thread calls this method. That is the worker for the header,
     * records and usually the footer, or the thread calling stop() when stop() reaches complete()
     * first.
     */
    private void notifyRecord(DnsRecord dnsRecord) {
        if (listener != null) listener.onResult(dnsRecord);
    }//end notifyRecord()

    /**
     * True from just before the worker starts until stop(), complete() or a setup error clears it.
     */
    public boolean isRunning() {
        return running;
    }//end isRunning()

    /**
     * Prepares and launches one run. The resolver and host are set up on the calling thread, and
     * only if both succeed does running become true and the worker start. A setup failure reports
     * onValidationError with the unstripped query, then the finish callback, with no header or
     * footer record. finished is cleared first so the next complete() can send its footer.
     */
    public void start(final Context context, final String query, ResultListener listener) {
        // The text from NetworkUtils.stripHttpPrefix is what gets resolved and queried, while the
        // error callbacks below receive the original query.
        final String thisQuery = NetworkUtils.stripHttpPrefix(query);
        this.listener = listener;
        finished = false;
        // Every title is read here, before the worker exists, and the lambda below captures it.
        final String titleA = context.getString(R.string.dns_type_A);
        final String titleNs = context.getString(R.string.dns_type_NS);
        final String titleSoa = context.getString(R.string.dns_type_SOA);
        final String titleMx = context.getString(R.string.dns_type_MX);
        final String titleTxt = context.getString(R.string.dns_type_TXT);
        final String titleAaaa = context.getString(R.string.dns_type_AAAA);
        final String titleCaa = context.getString(R.string.dns_type_CAA);
        final String titleMd = context.getString(R.string.dns_type_MD);
        final String titleMf = context.getString(R.string.dns_type_MF);
        final String titleCname = context.getString(R.string.dns_type_CNAME);
        final String titleMb = context.getString(R.string.dns_type_MB);
        final String titleMg = context.getString(R.string.dns_type_MG);
        final String titleMr = context.getString(R.string.dns_type_MR);
        final String titleNull = context.getString(R.string.dns_type_NULL);
        final String titleWks = context.getString(R.string.dns_type_WKS);
        final String titlePtr = context.getString(R.string.dns_type_PTR);
        final String labelPriority = context.getString(R.string.label_title_priority);
        final String titleHinfo = context.getString(R.string.dns_type_HINFO);
        final String titleMinfo = context.getString(R.string.dns_type_MINFO);
        final String titleRp = context.getString(R.string.dns_type_RP);
        final String titleAfsdb = context.getString(R.string.dns_type_AFSDB);
        final String titleIsdn = context.getString(R.string.dns_type_ISDN);
        final String titleX25 = context.getString(R.string.dns_type_X25);
        final String titleRt = context.getString(R.string.dns_type_RT);
        final String titleNsap = context.getString(R.string.dns_type_NSAP);
        final String titleSig = context.getString(R.string.dns_type_SIG);
        final String titleKey = context.getString(R.string.dns_type_KEY);
        final String titleGpos = context.getString(R.string.dns_type_GPOS);
        final String titleLoc = context.getString(R.string.dns_type_LOC);
        final String titleNxt = context.getString(R.string.dns_type_NXT);
        final String titleEid = context.getString(R.string.dns_type_EID);
        final String titleNimloc = context.getString(R.string.dns_type_NIMLOC);
        final String titleSrv = context.getString(R.string.dns_type_SRV);
        final String titleAtma = context.getString(R.string.dns_type_ATMA);
        final String titleNaptr = context.getString(R.string.dns_type_NAPTR);
        final String titleKx = context.getString(R.string.dns_type_KX);
        final String titleCert = context.getString(R.string.dns_type_CERT);
        final String titleA6 = context.getString(R.string.dns_type_A6);
        final String titleDname = context.getString(R.string.dns_type_DNAME);
        final String titleApl = context.getString(R.string.dns_type_APL);
        final String titleDs = context.getString(R.string.dns_type_DS);
        final String titleSshfp = context.getString(R.string.dns_type_SSHFP);
        final String titleIpseckey = context.getString(R.string.dns_type_IPSECKEY);
        final String titleRrsig = context.getString(R.string.dns_type_RRSIG);
        final String titleNsec = context.getString(R.string.dns_type_NSEC);
        final String titleDnskey = context.getString(R.string.dns_type_DNSKEY);
        final String titleDhcid = context.getString(R.string.dns_type_DHCID);
        final String titleNsec3 = context.getString(R.string.dns_type_NSEC3);
        final String titleNsec3param = context.getString(R.string.dns_type_NSEC3PARAM);
        final String titleTlsa = context.getString(R.string.dns_type_TLSA);
        final String titleSmimea = context.getString(R.string.dns_type_SMIMEA);
        final String titleOpenpgpkey = context.getString(R.string.dns_type_OPENPGPKEY);
        final String titleSpf = context.getString(R.string.dns_type_SPF);
        final String titleOther = context.getString(R.string.dns_type_other);
        final String titleUri = context.getString(R.string.dns_type_URI);
        final String titleDlv = context.getString(R.string.dns_type_DLV);
        final ExtendedResolver resolver;
        try {
            resolver = createResolver(context);
        } catch (UnknownHostException e1) {
            notifyError(2, query);
            notifyFinished();
            return;
        }//end try-catch
        final InetAddress thisHost;
        // The host is resolved before isReverse is decided. A name that cannot be resolved stops
        // the run here with error type 1, before any record query is sent.
        try {
            thisHost = NetworkUtils.resolveHost(thisQuery);
        } catch (UnknownHostException e1) {
            notifyError(1, query);
            notifyFinished();
            return;
        }//end try-catch
        // When the stripped query is an IP address, the run is treated as a reverse lookup
        // (isReverse). That flag changes both the type list and the query path.
        final boolean isReverse = NetworkUtils.isValidIpAddress(thisQuery);
        // Set before the thread starts, so the worker's first check sees a live run.
        running = true;
        // The lambda captures the final locals, and runQueries owns the run from here until it
        // calls complete().
        worker = new Thread(() -> runQueries(thisHost, thisQuery, isReverse, context, resolver, titleA, titleNs, titleMd, titleMf, titleCname, titleSoa, titleMb, titleMg, titleMr, titleNull, titleWks, titleHinfo, titleMinfo, titlePtr, titleMx, labelPriority, titleTxt, titleRp, titleAfsdb, titleSig, titleX25, titleIsdn, titleRt, titleNsap, titleKey, titleGpos, titleAaaa, titleLoc, titleNxt, titleEid, titleNimloc, titleSrv, titleAtma, titleNaptr, titleKx, titleCert, titleA6, titleDname, titleApl, titleDs, titleSshfp, titleIpseckey, titleRrsig, titleNsec, titleDnskey, titleDhcid, titleNsec3, titleNsec3param, titleTlsa, titleSmimea, titleOpenpgpkey, titleSpf, titleOther, titleUri, titleCaa, titleDlv));
        worker.start();
    }//end start()

    /**
     * Clears running, interrupts the worker, then completes at once, so the caller gets the footer
     * and finish callback without waiting for the worker to notice. interrupt() has to come before
     * complete() because complete() nulls worker. After a completed run, finished is true and
     * nothing more is sent. On a new instance, or after a setup error, finished is false, so
     * stop() still sends the footer and callback once.
     */
    public void stop() {
        running = false;
        if (worker != null) worker.interrupt();
        complete();
    }//end stop()

    private Record[] query(String query, boolean isReverse, int thisType, ExtendedResolver resolver) throws IOException {
        Lookup lookup;
        if (isReverse && (thisType == Type.PTR || thisType == 0)) {
            // IP addresses are queried directly through their reverse-map name
            Message message = Message.newQuery(Record.newRecord(ReverseMap.fromAddress(query), thisType, DClass.IN));
            Message response = resolver.send(message);
            return response.getSectionArray(Section.ANSWER);
        } else {
            lookup = new Lookup(query, thisType);
            // A null cache keeps this lookup from reusing answers held in dnsjava's default cache,
            // so each run asks the chosen resolver.
            lookup.setCache(null);
            lookup.setResolver(resolver);
        }//end if
        return lookup.run();
    }//end query()


    /**
     * Static helpers for record-type lists. They provide the default set that runQueries uses for
     * all records, and the index-aligned value and title lists for a type picker.
     */
    public static class TypeOptions {
        /**
         * Private, so the class is used only through its static methods.
         */
        private TypeOptions() {

        }//end TypeOptions()

        /**
         * Returns a new list on each call, typed as a raw ArrayList, which buildTypeList assigns
         * to an ArrayList<Integer>.
         */
        public static ArrayList getDefaultTypes() {
            return buildDefaultTypes();
        }//end getDefaultTypes()

        /**
         * Appends to the caller's two lists so that typeValues.get(i) and typeTitles.get(i)
         * describe the same option, provided both lists start with the same length. The first
         * appended entry is value 0 for all records, which buildTypeList expands. The rest follow
         * the insertion order of buildTypeLabels, because a LinkedHashMap iterates keySet() and
         * values() in the same order.
         */
        public static void fillTypeOptions(final Context context, ArrayList<Integer> typeValues, ArrayList<String> typeTitles) {
            typeValues.add(0);
            typeTitles.add(context.getString(R.string.label_option_all_records));
            LinkedHashMap<Integer, String> typeMap = buildTypeLabels(context);
            typeTitles.addAll(typeMap.values());
            typeValues.addAll(typeMap.keySet());
        }//end fillTypeOptions()

        /**
         * Passes a wider set of types than buildDefaultTypes: it also passes X25, ISDN, RT, NSAP,
         * GPOS, NXT, EID, NIMLOC, ATMA, A6 and SPF, and it ends with ANY. Each addValues call
         * passes one type, the target list and three more types.
         */
        private static ArrayList<Integer> buildAllTypes() {
            ArrayList<Integer> types = new ArrayList<>();
            HtmlTextBuilder.addValues(Type.A, types, Type.NS, Type.MD, Type.MF);
            HtmlTextBuilder.addValues(Type.CNAME, types, Type.SOA, Type.MB, Type.MG);
            HtmlTextBuilder.addValues(Type.MR, types, Type.PTR, Type.HINFO, Type.MINFO);
            HtmlTextBuilder.addValues(Type.MX, types, Type.TXT, Type.RP, Type.AFSDB);
            HtmlTextBuilder.addValues(Type.X25, types, Type.ISDN, Type.RT, Type.NSAP);
            HtmlTextBuilder.addValues(Type.SIG, types, Type.KEY, Type.GPOS, Type.AAAA);
            HtmlTextBuilder.addValues(Type.LOC, types, Type.NXT, Type.EID, Type.NIMLOC);
            HtmlTextBuilder.addValues(Type.SRV, types, Type.ATMA, Type.NAPTR, Type.KX);
            HtmlTextBuilder.addValues(Type.CERT, types, Type.A6, Type.DNAME, Type.APL);
            HtmlTextBuilder.addValues(Type.DS, types, Type.SSHFP, Type.IPSECKEY, Type.RRSIG);
            HtmlTextBuilder.addValues(Type.NSEC, types, Type.DNSKEY, Type.DHCID, Type.NSEC3);
            HtmlTextBuilder.addValues(Type.NSEC3PARAM, types, Type.TLSA, Type.SMIMEA, Type.OPENPGPKEY);
            HtmlTextBuilder.addValues(Type.SPF, types, Type.URI, Type.CAA, Type.DLV);
            types.add(Type.ANY);
            return types;
        }//end buildAllTypes()

        /**
         * Builds the list that runQueries walks when the all-records option is chosen for a name.
         * Types not passed here, such as X25, GPOS, A6, SPF, NULL and WKS, are not asked for by an
         * all-records run.
         */
        private static ArrayList<Integer> buildDefaultTypes() {
            ArrayList<Integer> types = new ArrayList<>();
            HtmlTextBuilder.addValues(Type.A, types, Type.NS, Type.MD, Type.MF);
            HtmlTextBuilder.addValues(Type.CNAME, types, Type.SOA, Type.MB, Type.MG);
            HtmlTextBuilder.addValues(Type.MR, types, Type.PTR, Type.HINFO, Type.MINFO);
            HtmlTextBuilder.addValues(Type.MX, types, Type.TXT, Type.RP, Type.AFSDB);
            HtmlTextBuilder.addValues(Type.SIG, types, Type.KEY, Type.AAAA, Type.LOC);
            HtmlTextBuilder.addValues(Type.SRV, types, Type.NAPTR, Type.KX, Type.CERT);
            HtmlTextBuilder.addValues(Type.DNAME, types, Type.APL, Type.DS, Type.SSHFP);
            HtmlTextBuilder.addValues(Type.IPSECKEY, types, Type.RRSIG, Type.NSEC, Type.DNSKEY);
            HtmlTextBuilder.addValues(Type.DHCID, types, Type.NSEC3, Type.NSEC3PARAM, Type.TLSA);
            HtmlTextBuilder.addValues(Type.SMIMEA, types, Type.OPENPGPKEY, Type.URI, Type.CAA);
            types.add(Type.DLV);
            return types;
        }//end buildDefaultTypes()

        /**
         * Maps each selectable type to its picker label, which HtmlTextBuilder builds from a bold
         * type-name prefix and the localized type title. The insertion order here is the order of
         * the picker after the all-records entry. NULL, WKS and ANY are offered here but are not
         * in the default list, so they are queried only when chosen directly.
         */
        private static LinkedHashMap<Integer, String> buildTypeLabels(Context context) {
            LinkedHashMap<Integer, String> titleMap = new LinkedHashMap<>();
            HtmlTextBuilder.putLabel(context, R.string.dns_type_A, new StringBuilder("<b>A</b> - "), titleMap, Type.A);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_NS, new StringBuilder("<b>NS</b> - "), titleMap, Type.NS);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_MD, new StringBuilder("<b>MD</b> - "), titleMap, Type.MD);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_MF, new StringBuilder("<b>MF</b> - "), titleMap, Type.MF);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_CNAME, new StringBuilder("<b>CNAME</b> - "), titleMap, Type.CNAME);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_SOA, new StringBuilder("<b>SOA</b> - "), titleMap, Type.SOA);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_MB, new StringBuilder("<b>MB</b> - "), titleMap, Type.MB);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_MG, new StringBuilder("<b>MG</b> - "), titleMap, Type.MG);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_MR, new StringBuilder("<b>MR</b> - "), titleMap, Type.MR);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_NULL, new StringBuilder("<b>NULL</b> - "), titleMap, Type.NULL);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_WKS, new StringBuilder("<b>WKS</b> - "), titleMap, Type.WKS);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_PTR, new StringBuilder("<b>PTR</b> - "), titleMap, Type.PTR);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_HINFO, new StringBuilder("<b>HINFO</b> - "), titleMap, Type.HINFO);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_MINFO, new StringBuilder("<b>MINFO</b> - "), titleMap, Type.MINFO);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_MX, new StringBuilder("<b>MX</b> - "), titleMap, Type.MX);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_TXT, new StringBuilder("<b>TXT</b> - "), titleMap, Type.TXT);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_RP, new StringBuilder("<b>RP</b> - "), titleMap, Type.RP);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_AFSDB, new StringBuilder("<b>AFSDB</b> - "), titleMap, Type.AFSDB);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_X25, new StringBuilder("<b>X25</b> - "), titleMap, Type.X25);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_ISDN, new StringBuilder("<b>ISDN</b> - "), titleMap, Type.ISDN);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_RT, new StringBuilder("<b>RT</b> - "), titleMap, Type.RT);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_NSAP, new StringBuilder("<b>NSAP</b> - "), titleMap, Type.NSAP);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_SIG, new StringBuilder("<b>SIG</b> - "), titleMap, Type.SIG);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_KEY, new StringBuilder("<b>KEY</b> - "), titleMap, Type.KEY);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_GPOS, new StringBuilder("<b>GPOS</b> - "), titleMap, Type.GPOS);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_AAAA, new StringBuilder("<b>AAAA</b> -"), titleMap, Type.AAAA);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_LOC, new StringBuilder("<b>LOC</b> - "), titleMap, Type.LOC);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_NXT, new StringBuilder("<b>NXT</b> - "), titleMap, Type.NXT);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_EID, new StringBuilder("<b>EID</b> - "), titleMap, Type.EID);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_NIMLOC, new StringBuilder("<b>NIMLOC</b> - "), titleMap, Type.NIMLOC);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_SRV, new StringBuilder("<b>SRV</b> - "), titleMap, Type.SRV);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_ATMA, new StringBuilder("<b>ATMA</b> - "), titleMap, Type.ATMA);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_NAPTR, new StringBuilder("<b>NAPTR</b> - "), titleMap, Type.NAPTR);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_KX, new StringBuilder("<b>KX</b> - "), titleMap, Type.KX);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_CERT, new StringBuilder("<b>CERT</b> - "), titleMap, Type.CERT);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_A6, new StringBuilder("<b>A6</b> - "), titleMap, Type.A6);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_DNAME, new StringBuilder("<b>DNAME</b> - "), titleMap, Type.DNAME);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_APL, new StringBuilder("<b>APL</b> - "), titleMap, Type.APL);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_DS, new StringBuilder("<b>DS</b> - "), titleMap, Type.DS);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_SSHFP, new StringBuilder("<b>SSHFP</b> - "), titleMap, Type.SSHFP);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_IPSECKEY, new StringBuilder("<b>IPSECKEY</b> - "), titleMap, Type.IPSECKEY);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_RRSIG, new StringBuilder("<b>RRSIG</b> - "), titleMap, Type.RRSIG);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_NSEC, new StringBuilder("<b>NSEC</b> - "), titleMap, Type.NSEC);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_DNSKEY, new StringBuilder("<b>DNSKEY</b> - "), titleMap, Type.DNSKEY);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_DHCID, new StringBuilder("<b>DHCID</b> - "), titleMap, Type.DHCID);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_NSEC3, new StringBuilder("<b>NSEC3</b> - "), titleMap, Type.NSEC3);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_NSEC3PARAM, new StringBuilder("<b>NSEC3PARAM</b> - "), titleMap, Type.NSEC3PARAM);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_TLSA, new StringBuilder("<b>TLSA</b> - "), titleMap, Type.TLSA);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_SMIMEA, new StringBuilder("<b>SMIMEA</b> - "), titleMap, Type.SMIMEA);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_OPENPGPKEY, new StringBuilder("<b>OPENPGPKEY</b> - "), titleMap, Type.OPENPGPKEY);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_SPF, new StringBuilder("<b>SPF</b> - "), titleMap, Type.SPF);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_URI, new StringBuilder("<b>URI</b> - "), titleMap, Type.URI);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_CAA, new StringBuilder("<b>CAA</b> - "), titleMap, Type.CAA);
            HtmlTextBuilder.putLabel(context, R.string.dns_type_DLV, new StringBuilder("<b>DLV</b> - "), titleMap, Type.DLV);
            // Choosing ANY sends one query of that type, and each answer then takes the switch
            // case for its own type in runQueries.
            HtmlTextBuilder.putLabel(context, R.string.dns_type_ANY, new StringBuilder("<b>ANY</b> - "), titleMap, Type.ANY);
            return titleMap;
        }//end buildTypeLabels()
    }//end class
}//end class
