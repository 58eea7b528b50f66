package com.galvenix.dnschanger.helper;

import com.galvenix.dnschanger.models.DnsServer;

/**
 * type 0 pings the server; any other value measures it.
 */
public final class ServerRunnable implements Runnable {
    public final int type;
    public final DnsServerSelector selector;
    public final DnsServer server;

    public ServerRunnable(DnsServerSelector service, DnsServer server, int i) {

        this.type = i;
        this.selector = service;
        this.server = server;
    }


    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DnsServerSelector.b(this.selector, this.server);
                return;
            default:
                DnsServerSelector.c(this.selector, this.server);
                return;
        }
    }
}
