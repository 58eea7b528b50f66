/*
 * Runs one of four NetworkInfoActivity steps as a Runnable: mode 0 fetches the public IP, 1 shows
 * it as unavailable, 2 shows it as unknown, and any other value starts polling.
 */
package com.galvenix.dnschanger.activities;

public final class NetworkInfoRunnable implements Runnable {
    public final int mode;
    public final NetworkInfoActivity activity;

    public NetworkInfoRunnable(final NetworkInfoActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                activity.fetchPublicIp();
                break;
            }
            case 1: {
                activity.showIpUnavailable();
                break;
            }
            case 2: {
                activity.showIpUnknown();
                break;
            }
            default: {
                activity.startPolling();
                break;
            }
        }
    }
}
