/*
 * Runs one of two DNSLookupActivity tasks as a Runnable: mode 0 resets the query focus, and every
 * other mode, not only 1, loads the selected server.
 */
package com.galvenix.dnschanger.activities;

public final class DnsLookupRunnable implements Runnable {
    public final int mode;
    public final DNSLookupActivity activity;

    public DnsLookupRunnable(final DNSLookupActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                activity.resetQueryFocus();
                break;
            }
            default: {
                activity.loadSelectedServer();
                break;
            }
        }
    }
}
