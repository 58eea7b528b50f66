/*
 * Routes a click on a lookup-screen view to one of three DNSLookupActivity handlers, picked by the
 * mode set at construction: 0 clears the query, 1 runs the lookup, and any other value opens the
 * server picker.
 */
package com.galvenix.dnschanger.activities;

import android.view.View;

public final class DnsLookupClickListener implements View.OnClickListener {
    public final int mode;
    public final DNSLookupActivity activity;

    public DnsLookupClickListener(final DNSLookupActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0: {
                activity.clearQueryText(view);
                break;
            }
            case 1: {
                activity.onLookupClicked(view);
                break;
            }
            default: {
                activity.onServerPickerClicked(view);
                break;
            }
        }
    }
}
