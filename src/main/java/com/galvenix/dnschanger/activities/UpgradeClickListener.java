/*
 * Sends clicks on the upgrade screen's views to UpgradeToProActivity, using the selector fixed
 * when the listener was built. 0 calls onCloseClicked, 1 onRestoreClicked, 2 onSignInClick, 3
 * showSubscriptionCancelledInfo, 4 showSubscriptionActiveInfo, 5 showTrialInfo, 6 onPurchaseClick
 * and 7 showAnnualPlanInfo. 8, or any other value, calls showMonthlyPlanInfo.
 */
package com.galvenix.dnschanger.activities;

import android.view.View;

public final class UpgradeClickListener implements View.OnClickListener {
    public final int selector;
    public final UpgradeToProActivity activity;

    public UpgradeClickListener(UpgradeToProActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                this.activity.onCloseClicked(view);
                return;
            case 1:
                this.activity.onRestoreClicked(view);
                return;
            case 2:
                this.activity.onSignInClick(view);
                return;
            case 3:
                this.activity.showSubscriptionCancelledInfo(view);
                return;
            case 4:
                this.activity.showSubscriptionActiveInfo(view);
                return;
            case 5:
                this.activity.showTrialInfo(view);
                return;
            case 6:
                this.activity.onPurchaseClick(view);
                return;
            case 7:
                this.activity.showAnnualPlanInfo(view);
                return;
            default:
                this.activity.showMonthlyPlanInfo(view);
                return;
        }
    }
}
