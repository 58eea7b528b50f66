/*
 * DnsListListener that, once servers are loaded, passes them on to
 * DnsServerSelector.selectAutoDnsServers. The selector, final list, context, auto-DNS set and
 * selection listener saved at construction go along with them.
 */
package com.galvenix.dnschanger.helper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Set;

/**
 * The five untyped slots are cast to the selector's argument types, so the constructor's argument
 * order must match the caller.
 */
public final class ServerResultCallback implements DnsListListener {
    public final Object selector;

    public final Object finList;

    public final Object context;

    public final Object autoDnsServers;

    public final Object listener;

    public ServerResultCallback(Object selector, Object finList, Object context, Object autoDnsServers, Object listener) {
        this.selector = selector;
        this.finList = finList;
        this.context = context;
        this.autoDnsServers = autoDnsServers;
        this.listener = listener;
    }


    @Override
    public final void onDnsListLoaded(ArrayList arrayList) {
        // A wrong type shows up here as ClassCastException, not at construction; finList must be
        // an ArrayList and autoDnsServers a Set.
        DnsServerSelector.selectAutoDnsServers((DnsServerSelector) this.selector, (ArrayList) this.finList, (Context) this.context, (Set) this.autoDnsServers, (ServerSelectionListener) this.listener, arrayList);
    }

}
