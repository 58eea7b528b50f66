package com.galvenix.dnschanger.activities;

/**
 * Mode 0 refreshes status, 1 updates server views and 2 shows the pending dialog. Any other value
 * resumes the connection.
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
                MainHomeActivity.refreshStatus(activity);
                break;
            }
            case 1: {
                MainHomeActivity.updateServerViews(activity);
                break;
            }
            case 2: {
                MainHomeActivity.showPendingDialog(activity);
                break;
            }
            default: {
                MainHomeActivity.resumeConnection(activity);
                break;
            }
        }
    }
}
