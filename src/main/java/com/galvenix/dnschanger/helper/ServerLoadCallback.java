/*
 * DnsListListener that hands the loaded list to DnsServerSelector.addServersAndPing, together with
 * the selector, context and deepSpeedTest flag saved at construction. The constructor's typed
 * parameters are what make the casts in onDnsListLoaded hold.
 */
package com.galvenix.dnschanger.helper;

import android.content.Context;

import java.util.ArrayList;

/**
 * Hands the loaded server list to the selector.
 */
public final class ServerLoadCallback implements DnsListListener {
    public final Object target;
    public final Object argument;
    public final boolean deepSpeedTest;

    public ServerLoadCallback(Context context, DnsServerSelector selector, boolean deepSpeedTest) {
        this.target = selector;
        this.argument = context;
        this.deepSpeedTest = deepSpeedTest;
    }

    @Override
    public final void onDnsListLoaded(ArrayList arrayList) {
        DnsServerSelector.addServersAndPing((DnsServerSelector) this.target, (Context) this.argument, this.deepSpeedTest, arrayList);
    }

}
