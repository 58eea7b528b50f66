package com.galvenix.dnschanger.helper;

import android.content.Context;

import java.util.List;

/**
 * Runs one of two selector tasks chosen by type. type 0 expects a Context argument; any other
 * value expects a List.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final DnsServerSelector selector;
    public final boolean flag;
    public final Object argument;

    public DispatchRunnable(DnsServerSelector dnsService, boolean z, Object obj, int i) {
        this.type = i;
        this.selector = dnsService;
        this.flag = z;
        this.argument = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DnsServerSelector.pingAndSort((Context) this.argument, this.selector, this.flag);
                return;
            default:
                List list = (List) this.argument;
                DnsServerSelector.measureAndSortList(this.selector, this.flag, list);
                return;
        }
    }
}
