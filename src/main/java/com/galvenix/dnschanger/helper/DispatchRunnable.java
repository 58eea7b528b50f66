/*
 * Runnable that defers one of two DnsServerSelector routines, chosen by type. Type 0 pings and
 * sorts with the argument as a Context; any other type measures and sorts with it as a List.
 */
package com.galvenix.dnschanger.helper;

import android.content.Context;

import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final DnsServerSelector selector;
    public final boolean deepSpeedTest;
    public final Object argument;

    public DispatchRunnable(DnsServerSelector selector, boolean deepSpeedTest, Object argument, int type) {
        this.type = type;
        this.selector = selector;
        this.deepSpeedTest = deepSpeedTest;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // A non-Context argument with type 0 makes run throw ClassCastException.
                DnsServerSelector.pingAndSort((Context) this.argument, this.selector, this.deepSpeedTest);
                return;
            default:
                DnsServerSelector.measureAndSortList(this.selector, this.deepSpeedTest, (List) this.argument);
                return;
        }
    }
}
