package com.galvenix.dnschanger.activities;

/**
 * Modes 0 to 2 fetch the public IP, show it as unavailable, or show it as unknown. Any other value
 * starts polling.
 */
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
                NetworkInfoActivity.fetchPublicIp(activity);
                break;
            }
            case 1: {
                NetworkInfoActivity.showIpUnavailable(activity);
                break;
            }
            case 2: {
                NetworkInfoActivity.showIpUnknown(activity);
                break;
            }
            default: {
                NetworkInfoActivity.startPolling(activity);
                break;
            }
        }
    }
}
