/*
 * Joins two callbacks into DnsServerListActivity: an activity result is cast to ActivityResult and
 * passed to the add-result handler, and a loaded DNS list goes to the merge handler. A result of
 * any other type throws ClassCastException.
 */
package com.galvenix.dnschanger.activities;

import java.util.ArrayList;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvenix.dnschanger.helper.DnsListListener;

public final class DnsServerListCallback implements ActivityResultCallback, DnsListListener {
    public final DnsServerListActivity activity;

    public DnsServerListCallback(final DnsServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(final Object result) {
        DnsServerListActivity.dispatchAddResult(this.activity, (ActivityResult)result);
    }

    @Override
    public void onDnsListLoaded(final ArrayList list) {
        DnsServerListActivity.dispatchMergeServers(this.activity, list);
    }
}
