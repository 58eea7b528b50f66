package com.galvenix.dnschanger.helper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Set;

/**
 * The five untyped slots are cast to the selector's argument types, so the constructor's argument
 * order must match the caller.
 */
public final class ServerResultCallback implements DnsListListener {
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public ServerResultCallback(Object object, Object object2, Object object3, Object object4, Object object5) {
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.fourth = object4;
        this.fifth = object5;
    }


    @Override
    public final void onDnsListLoaded(ArrayList arrayList) {
        DnsServerSelector.selectAutoDnsServers((DnsServerSelector) this.first, (ArrayList) this.second, (Context) this.third, (Set) this.fourth, (ServerSelectionListener) this.fifth, arrayList);
    }

}
