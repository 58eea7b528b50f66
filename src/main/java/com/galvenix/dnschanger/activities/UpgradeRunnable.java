/*
 * A Runnable that makes one call on UpgradeToProActivity, chosen by its selector: 0 calls
 * loadIfAvailable, 1 showInfoDialog and 2 showProgress. Any other value calls dismissAndFinish.
 */
package com.galvenix.dnschanger.activities;

public final class UpgradeRunnable implements Runnable {
    public final int selector;
    public final UpgradeToProActivity activity;

    public UpgradeRunnable(UpgradeToProActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                this.activity.loadIfAvailable();
                return;
            case 1:
                this.activity.showInfoDialog();
                return;
            case 2:
                this.activity.showProgress();
                return;
            default:
                this.activity.dismissAndFinish();
                return;
        }
    }
}
