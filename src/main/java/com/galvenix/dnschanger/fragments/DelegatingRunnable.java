package com.galvenix.dnschanger.fragments;

/**
 * Runnable that forwards to one DnsTestFragment step chosen by action: 0 and 2 tick quick or slow
 * progress, 1 and 3 finish those scans, 4 runs the slow measure, any other value the quick
 * measure.
 */
public final class DelegatingRunnable implements Runnable {

    public final int action;
    public final DnsTestFragment fragment;

    public DelegatingRunnable(DnsTestFragment dnsTestFragment, int i) {
        this.action = i;
        this.fragment = dnsTestFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DnsTestFragment.tickQuickProgress(this.fragment);
                return;
            case 1:
                DnsTestFragment.finishQuickScan(this.fragment);
                return;
            case 2:
                DnsTestFragment.tickSlowProgress(this.fragment);
                return;
            case 3:
                DnsTestFragment.finishSlowScan(this.fragment);
                return;
            case 4:
                DnsTestFragment.runSlowMeasure(this.fragment);
                return;
            default:
                DnsTestFragment.runQuickMeasure(this.fragment);
                return;
        }
    }
}
