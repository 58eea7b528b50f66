/*
 * Runs a connection-status update through the static entry points of
 * MainHomeActivity.StatusHandler: mode 0 applies the connected state and every other mode the
 * disconnected one. The field named activity holds the handler.
 */
package com.galvenix.dnschanger.activities;

public final class MainHomeMenuRunnable implements Runnable {
    public final int mode;
    public final MainHomeActivity.StatusHandler activity;

    public MainHomeMenuRunnable(final MainHomeActivity.StatusHandler activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                MainHomeActivity.StatusHandler.handleConnected(activity);
                break;
            }
            default: {
                MainHomeActivity.StatusHandler.handleDisconnected(activity);
                break;
            }
        }
    }
}
