/*
 * Holds a call to an activity so it can be run later as a Runnable. With selector 0 it casts the
 * target to UpgradeToProActivity and passes the flag to showPurchaseResult; every other selector
 * does nothing.
 */
package com.galvenix.dnschanger.activities;

import android.view.KeyEvent;

public final class CallbackRunnable implements Runnable {
    public final int selector;
    public final KeyEvent.Callback target;
    public final boolean flag;

    public CallbackRunnable(KeyEvent.Callback callback, boolean flag, int selector) {
        this.selector = selector;
        this.target = callback;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                ((UpgradeToProActivity) this.target).showPurchaseResult(this.flag);
                return;
            default:
                // Every other selector does nothing.
                return;
        }
    }
}
