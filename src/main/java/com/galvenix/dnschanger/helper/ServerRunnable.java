/*
 * Runnable holding a selector and a server that, when run, passes both to one of two
 * DnsServerSelector static callbacks chosen by type.
 */
package com.galvenix.dnschanger.helper;

import com.galvenix.dnschanger.models.DnsServer;

/**
 * type 0 reports the server picked by pingAndSort; any other value the one picked by
 * measureAndSortList.
 */
public final class ServerRunnable implements Runnable {
    public final int type;
    public final DnsServerSelector selector;
    public final DnsServer server;

    public ServerRunnable(DnsServerSelector selector, DnsServer server, int type) {

        this.type = type;
        this.selector = selector;
        this.server = server;
    }


    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Both branches receive the same selector and server; only the callback called
                // differs.
                DnsServerSelector.notifyServerSelected(this.selector, this.server);
                return;
            default:
                DnsServerSelector.notifyMainThread(this.selector, this.server);
                return;
        }
    }
}
