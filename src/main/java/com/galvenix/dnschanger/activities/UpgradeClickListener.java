package com.galvenix.dnschanger.activities;

import android.view.View;

/**
 * Routes one shared listener type to several click handlers of the activity, chosen by the index
 * given at construction.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final int selector;
    public final UpgradeToProActivity activity;

    public UpgradeClickListener(UpgradeToProActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any selector above 7 falls through to the default handler, so an out-of-range index
        // still runs a handler instead of being ignored.
        switch (this.selector) {
            case 0:
                UpgradeToProActivity.dispatchFirstClick(this.activity, view);
                return;
            case 1:
                UpgradeToProActivity.dispatchSecondClick(this.activity, view);
                return;
            case 2:
                UpgradeToProActivity.dispatchThirdClick(this.activity, view);
                return;
            case 3:
                UpgradeToProActivity.dispatchFourthClick(this.activity, view);
                return;
            case 4:
                UpgradeToProActivity.dispatchFifthClick(this.activity, view);
                return;
            case 5:
                UpgradeToProActivity.dispatchSixthClick(this.activity, view);
                return;
            case 6:
                UpgradeToProActivity.dispatchSeventhClick(this.activity, view);
                return;
            case 7:
                UpgradeToProActivity.dispatchEighthClick(this.activity, view);
                return;
            default:
                UpgradeToProActivity.dispatchOtherClick(this.activity, view);
                return;
        }
    }
}
