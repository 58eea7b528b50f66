package com.galvenix.dnschanger.helper;

import android.content.Context;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * The five untyped slots are cast differently depending on which callback method runs, so the
 * constructor's argument order must match the caller.
 */
public final class ServerResultCallback implements DnsListListener, Continuation {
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
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.g_2 remoteConfig = (com.google.firebase.remoteconfig.internal.g_2) this.first;
        return com.google.firebase.remoteconfig.internal.g_2.a(remoteConfig, (Task) this.second, (Task) this.third, (Date) this.fourth, (Map) this.fifth, task);
    }

    @Override
    public final void onDnsListLoaded(ArrayList arrayList) {
        DnsServerSelector.forwardSelectAutoDns((DnsServerSelector) this.first, (ArrayList) this.second, (Context) this.third, (Set) this.fourth, (ServerSelectionListener) this.fifth, arrayList);
    }

}
