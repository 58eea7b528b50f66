/*
 * Holds a DnsServer and a mode so a record operation on DnsServerAddActivity can run later as a
 * Runnable: mode 0 updates the record, 1 measures latency and then saves, and any other value
 * inserts it.
 */
package com.galvenix.dnschanger.activities;

import com.galvenix.dnschanger.models.DnsServer;

public final class DnsServerAddRunnable implements Runnable {
    public final int mode;
    public final DnsServerAddActivity activity;
    /**
     * Fixed at construction, so each runnable always acts on the same server.
     */
    public final DnsServer server;

    public DnsServerAddRunnable(final DnsServerAddActivity activity, final DnsServer server, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.server = server;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                DnsServerAddActivity.dispatchUpdateServerRecord(activity, server);
                break;
            }
            case 1: {
                DnsServerAddActivity.dispatchMeasureLatencyAndSave(activity, server);
                break;
            }
            default: {
                DnsServerAddActivity.dispatchInsertServerRecord(activity, server);
                break;
            }
        }
    }
}
