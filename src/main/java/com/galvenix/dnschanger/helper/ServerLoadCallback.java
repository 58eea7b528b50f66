package com.galvenix.dnschanger.helper;

import android.content.Context;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

/**
 * A single class serving two roles. The first constructor pairs with onDnsListLoaded; the second
 * pairs with then(). Calling the method meant for the other role fails its casts.
 */
public final class ServerLoadCallback implements DnsListListener, SuccessContinuation {
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public ServerLoadCallback(Context context, DnsServerSelector selector, boolean monitor) {
        this.target = selector;
        this.argument = context;
        this.flag = monitor;
    }

    public ServerLoadCallback(com.google.firebase.remoteconfig.internal.d_2 remoteConfig, boolean internalConfig,
            com.google.firebase.remoteconfig.internal.f_2 metadata) {
        this.target = remoteConfig;
        this.flag = internalConfig;
        this.argument = metadata;
    }

    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.d_2 remoteConfig = (com.google.firebase.remoteconfig.internal.d_2) this.target;
        com.google.firebase.remoteconfig.internal.f_2 metadata = (com.google.firebase.remoteconfig.internal.f_2) this.argument;
        Void result = (Void) obj;
        return com.google.firebase.remoteconfig.internal.d_2.a(remoteConfig, this.flag, metadata, result);
    }

    @Override
    public final void onDnsListLoaded(ArrayList arrayList) {
        DnsServerSelector.forwardAddServers((DnsServerSelector) this.target, (Context) this.argument, this.flag, arrayList);
    }

}
