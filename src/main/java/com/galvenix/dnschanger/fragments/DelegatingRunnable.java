/*
 * Lets one Runnable class post any of six DnsTestFragment steps, chosen by the action code given
 * at construction. Codes 0 and 2 advance quick and slow progress, 1 and 3 finish a quick or slow
 * scan step, 4 measures servers slowly, and any other code measures them quickly.
 */
package com.galvenix.dnschanger.fragments;

public final class DelegatingRunnable implements Runnable {

    public final int action;
    public final DnsTestFragment fragment;

    public DelegatingRunnable(DnsTestFragment dnsTestFragment, int action) {
        this.action = action;
        this.fragment = dnsTestFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.fragment.stepQuickProgress();
                return;
            case 1:
                this.fragment.finishQuickScanStep();
                return;
            case 2:
                this.fragment.stepSlowProgress();
                return;
            case 3:
                this.fragment.finishSlowScanStep();
                return;
            case 4:
                this.fragment.measureServersSlow();
                return;
            default:
                this.fragment.measureServersQuick();
                return;
        }
    }
}
