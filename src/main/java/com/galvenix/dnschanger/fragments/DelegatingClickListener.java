/*
 * Routes a view click to one of two DnsTestFragment handlers by the action code given at
 * construction: 0 calls onStartClick, and any other value calls onScanClick with the clicked view.
 */
package com.galvenix.dnschanger.fragments;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {

    public final int action;
    public final DnsTestFragment fragment;

    public DelegatingClickListener(DnsTestFragment dnsTestFragment, int action) {
        this.action = action;
        this.fragment = dnsTestFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.onStartClick(view);
                return;
            default:
                this.fragment.onScanClick(view);
                return;
        }
    }
}
