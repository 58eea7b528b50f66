package com.galvenix.dnschanger.activities;

/**
 * Mode 0 refreshes purchases, 1 asks for the device unlock and 2 refreshes the home card. Any
 * other value selects the home tab.
 */
public final class MainHomeRunnable implements Runnable {
    public final int mode;
    public final MainHomeActivity activity;

    public MainHomeRunnable(final MainHomeActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                activity.refreshStatus();
                break;
            }
            case 1: {
                activity.authenticateUser();
                break;
            }
            case 2: {
                activity.refreshHomeIfAlive();
                break;
            }
            default: {
                activity.selectHomeTab();
                break;
            }
        }
    }
}
